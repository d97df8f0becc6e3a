/*
 * Binds the layout_msg_list_row layout and exposes thumb, txtFunction and txtName as non-null
 * fields. Both inflate overloads end in bind, which checks the three views in that order and
 * either builds the binding or throws, naming the first view it could not find.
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

public final class LayoutMsgListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView txtFunction;

  @NonNull
  public final TextView txtName;

  private LayoutMsgListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumb,
      @NonNull TextView txtFunction, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.txtFunction = txtFunction;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the row's own root. Attaching is done
    // separately and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgListRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view, so the
    // single throw below serves all three checks.
    missingId: {
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.txtFunction;
      TextView txtFunction = ViewBindings.findChildViewById(rootView, id);
      if (txtFunction == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutMsgListRowBinding((LinearLayout) rootView, thumb, txtFunction, txtName);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks,
    // e.g. "com.altanex.btsmessenger.chat:id/txtName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
