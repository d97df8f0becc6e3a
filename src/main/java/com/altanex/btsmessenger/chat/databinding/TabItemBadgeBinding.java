/*
 * Binds the tab_item_badge layout, whose only required child is badgeNb, a TextView on a
 * LinearLayout root. With a single lookup, bind checks that view directly instead of tracking a
 * failing id through a labeled block.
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

public final class TabItemBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeNb;

  private TabItemBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeNb) {
    this.rootView = rootView;
    this.badgeNb = badgeNb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is returned unattached so bind gets the badge root; addView runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBadgeBinding bind(@NonNull View rootView) {
    TextView badgeNb = ViewBindings.findChildViewById(rootView, R.id.badgeNb);
    if (badgeNb == null) {
      String missingId = rootView.getResources().getResourceName(R.id.badgeNb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting requires the root to be a LinearLayout; another root type throws ClassCastException.
    return new TabItemBadgeBinding((LinearLayout) rootView, badgeNb);
  }
}
