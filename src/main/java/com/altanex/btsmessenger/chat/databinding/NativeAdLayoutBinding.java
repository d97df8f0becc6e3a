/*
 * Binds the native_ad_layout layout, whose RelativeLayout root holds the ad's labels, images,
 * button and text views. inflate creates that tree and hands it to bind. bind resolves nine of the
 * ten public fields by child lookup in a fixed order and fails on the first one that is missing.
 * The mopubNative field is not looked up at all: it is the root itself, so it and getRoot return
 * the same object.
 */
package com.altanex.btsmessenger.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altanex.btsmessenger.chat.R;

public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mopubAdSponsoredLabel;

  /**
   * Same object as rootView; bind assigns it from the root with no lookup, so it can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout mopubNative;

  @NonNull
  public final ImageView mopubNativeAdBadge;

  @NonNull
  public final Button mopubNativeAdCta;

  @NonNull
  public final ImageView mopubNativeAdIcon;

  @NonNull
  public final LinearLayout mopubNativeAdInfo;

  @NonNull
  public final ImageView mopubNativeAdMainImageview;

  @NonNull
  public final ImageView mopubNativeAdPrivacy;

  /**
   * Typed as AppCompatTextView, so bind's lookup is assigned to that type; the layout's
   * mopub_native_ad_text view must be of that class or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView mopubNativeAdText;

  @NonNull
  public final AppCompatTextView mopubNativeAdTitle;

  private NativeAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mopubAdSponsoredLabel, @NonNull RelativeLayout mopubNative,
      @NonNull ImageView mopubNativeAdBadge, @NonNull Button mopubNativeAdCta,
      @NonNull ImageView mopubNativeAdIcon, @NonNull LinearLayout mopubNativeAdInfo,
      @NonNull ImageView mopubNativeAdMainImageview, @NonNull ImageView mopubNativeAdPrivacy,
      @NonNull AppCompatTextView mopubNativeAdText, @NonNull AppCompatTextView mopubNativeAdTitle) {
    this.rootView = rootView;
    this.mopubAdSponsoredLabel = mopubAdSponsoredLabel;
    this.mopubNative = mopubNative;
    this.mopubNativeAdBadge = mopubNativeAdBadge;
    this.mopubNativeAdCta = mopubNativeAdCta;
    this.mopubNativeAdIcon = mopubNativeAdIcon;
    this.mopubNativeAdInfo = mopubNativeAdInfo;
    this.mopubNativeAdMainImageview = mopubNativeAdMainImageview;
    this.mopubNativeAdPrivacy = mopubNativeAdPrivacy;
    this.mopubNativeAdText = mopubNativeAdText;
    this.mopubNativeAdTitle = mopubNativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation skips attaching so the returned view is the RelativeLayout root that bind casts;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the absent view. For
    // example, if mopub_native_ad_icon is missing, the sponsored label, badge and call-to-action
    // button have already been found, and the message names mopub_native_ad_icon.
    missingId: {
      id = R.id.mopub_ad_sponsored_label;
      TextView mopubAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (mopubAdSponsoredLabel == null) {
        break missingId;
      }

      // No lookup here: ViewBindings.findChildViewById searches the root's children, not the root,
      // so the root is taken directly. This cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout mopubNative = (RelativeLayout) rootView;

      id = R.id.mopub_native_ad_badge;
      ImageView mopubNativeAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdBadge == null) {
        break missingId;
      }

      id = R.id.mopub_native_ad_cta;
      Button mopubNativeAdCta = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdCta == null) {
        break missingId;
      }

      id = R.id.mopub_native_ad_icon;
      ImageView mopubNativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdIcon == null) {
        break missingId;
      }

      id = R.id.mopub_native_ad_info;
      LinearLayout mopubNativeAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdInfo == null) {
        break missingId;
      }

      id = R.id.mopub_native_ad_main_imageview;
      ImageView mopubNativeAdMainImageview = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdMainImageview == null) {
        break missingId;
      }

      id = R.id.mopub_native_ad_privacy;
      ImageView mopubNativeAdPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdPrivacy == null) {
        break missingId;
      }

      id = R.id.mopub_native_ad_text;
      AppCompatTextView mopubNativeAdText = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdText == null) {
        break missingId;
      }

      id = R.id.mopub_native_ad_title;
      AppCompatTextView mopubNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mopubNativeAdTitle == null) {
        break missingId;
      }

      return new NativeAdLayoutBinding((RelativeLayout) rootView, mopubAdSponsoredLabel,
          mopubNative, mopubNativeAdBadge, mopubNativeAdCta, mopubNativeAdIcon, mopubNativeAdInfo,
          mopubNativeAdMainImageview, mopubNativeAdPrivacy, mopubNativeAdText, mopubNativeAdTitle);
    }
    // Translates the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
