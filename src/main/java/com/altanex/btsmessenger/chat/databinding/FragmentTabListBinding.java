/*
 * Wraps the fragment_tab_list layout so callers reach its MaxAdView banner, TabLayout, tabl
 * LinearLayout and ViewPager as typed fields instead of repeated view lookups. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or pass an already
 * inflated root straight to bind. bind looks each child up once, and the resulting fields never
 * change afterwards.
 */
package com.altanex.btsmessenger.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.altanex.btsmessenger.chat.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxAdView banner2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabl;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTabListBinding(@NonNull FrameLayout rootView, @NonNull MaxAdView banner2,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabl, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner2 = banner2;
    this.tabLayout = tabLayout;
    this.tabl = tabl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters while still
    // returning the inflated root itself, not the parent, which is what bind must receive.
    // Attaching, when asked for, happens just below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabListBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a lookup fails and control breaks out
    // of the block, the exception below names exactly that view. Lookups run in field order, so
    // only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.banner2;
      MaxAdView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabl;
      LinearLayout tabl = ViewBindings.findChildViewById(rootView, id);
      if (tabl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentTabListBinding((FrameLayout) rootView, banner2, tabLayout, tabl,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
