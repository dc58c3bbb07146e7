/*
 * Wraps the activity_wifi_set layout so callers reach its password field, back icon, title bar,
 * spinner and save text as typed fields instead of looking each one up. Callers either use one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every child by ID once and throws if any is absent, so a returned instance
 * always holds all five views plus its LinearLayout root.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ActivityWifiSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifipwdWifiset;

  @NonNull
  public final ImageView ivBackWifiset;

  @NonNull
  public final RelativeLayout rlTitleWifiset;

  @NonNull
  public final AppCompatSpinner spinnerWifiset;

  @NonNull
  public final TextView tvSaveWifiset;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ActivityWifiSetBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifipwdWifiset,
      @NonNull ImageView ivBackWifiset, @NonNull RelativeLayout rlTitleWifiset,
      @NonNull AppCompatSpinner spinnerWifiset, @NonNull TextView tvSaveWifiset) {
    this.rootView = rootView;
    this.etWifipwdWifiset = etWifipwdWifiset;
    this.ivBackWifiset = ivBackWifiset;
    this.rlTitleWifiset = rlTitleWifiset;
    this.spinnerWifiset = spinnerWifiset;
    this.tvSaveWifiset = tvSaveWifiset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false inflates the root on its own; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it. Attach is left false
    // because the inflater would otherwise return parent rather than this layout's root, so
    // addView attaches it instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wifi_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first view that was not found; later views are never searched.
    missingId: {
      id = R.id.et_wifipwd_wifiset;
      EditText etWifipwdWifiset = ViewBindings.findChildViewById(rootView, id);
      if (etWifipwdWifiset == null) {
        break missingId;
      }

      id = R.id.iv_back_wifiset;
      ImageView ivBackWifiset = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWifiset == null) {
        break missingId;
      }

      id = R.id.rl_title_wifiset;
      RelativeLayout rlTitleWifiset = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleWifiset == null) {
        break missingId;
      }

      id = R.id.spinner_wifiset;
      AppCompatSpinner spinnerWifiset = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWifiset == null) {
        break missingId;
      }

      id = R.id.tv_save_wifiset;
      TextView tvSaveWifiset = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWifiset == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityWifiSetBinding((LinearLayout) rootView, etWifipwdWifiset, ivBackWifiset,
          rlTitleWifiset, spinnerWifiset, tvSaveWifiset);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
