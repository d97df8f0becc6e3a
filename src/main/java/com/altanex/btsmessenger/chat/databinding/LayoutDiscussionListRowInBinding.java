/*
 * Binds the layout_discussion_list_row_in layout, exposing its text, thumb and time views as final
 * fields on a LinearLayout root. A row comes either from inflate, which hands the new root to
 * bind, or from bind on an existing view; either way every field is resolved once, at
 * construction.
 */
package com.altanex.btsmessenger.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altanex.btsmessenger.chat.R;

public final class LayoutDiscussionListRowInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView time;

  private LayoutDiscussionListRowInBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull ImageView thumb, @NonNull TextView time) {
    this.rootView = rootView;
    this.text = text;
    this.thumb = thumb;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscussionListRowInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscussionListRowInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new row itself rather than parent; addView below
    // attaches it only when asked, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_discussion_list_row_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscussionListRowInBinding bind(@NonNull View rootView) {
    int id;
    // Control breaks out of this block at the first view that findChildViewById cannot find, with
    // id left set to that view's id for the error message.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutDiscussionListRowInBinding((LinearLayout) rootView, text, thumb, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
