/*
 * Binds the layout_discussion_list_row_out layout, giving typed access to its textOut and timeOut
 * views. The inflate overloads create the row and pass it to bind, which resolves text_out first,
 * then time_out, and returns a binding only when both exist.
 */
package com.altanex.btsmessenger.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altanex.btsmessenger.chat.R;

public final class LayoutDiscussionListRowOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOut;

  @NonNull
  public final TextView timeOut;

  private LayoutDiscussionListRowOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOut, @NonNull TextView timeOut) {
    this.rootView = rootView;
    this.textOut = textOut;
    this.timeOut = timeOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscussionListRowOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscussionListRowOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the row view that bind expects; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_discussion_list_row_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscussionListRowOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_out;
      TextView textOut = ViewBindings.findChildViewById(rootView, id);
      if (textOut == null) {
        break missingId;
      }

      id = R.id.time_out;
      TextView timeOut = ViewBindings.findChildViewById(rootView, id);
      if (timeOut == null) {
        break missingId;
      }

      // rootView and getRoot refer to the very view passed in; a root of another type than
      // LinearLayout fails at this cast.
      return new LayoutDiscussionListRowOutBinding((LinearLayout) rootView, textOut, timeOut);
    }
    // Reached only by a break above. For example, if text_out is found but time_out is absent, id
    // still equals time_out here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
