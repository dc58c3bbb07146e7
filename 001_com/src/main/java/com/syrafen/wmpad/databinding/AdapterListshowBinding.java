/*
 * Binds adapter_listshow, a LinearLayout row holding an image and a text view. The row root is
 * exposed twice: as the private root returned by getRoot and as the public llItemListshowAdapter
 * field, so a change made through one is seen through the other. bind runs the lookups in order
 * and stops at the first absent ID.
 */
package com.syrafen.wmpad.databinding;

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

import com.syrafen.wmpad.R;

public final class AdapterListshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListshowAdapter;

  @NonNull
  public final LinearLayout llItemListshowAdapter;

  @NonNull
  public final TextView tvListshowAdapter;

  private AdapterListshowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListshowAdapter, @NonNull LinearLayout llItemListshowAdapter,
      @NonNull TextView tvListshowAdapter) {
    this.rootView = rootView;
    this.ivListshowAdapter = ivListshowAdapter;
    this.llItemListshowAdapter = llItemListshowAdapter;
    this.tvListshowAdapter = tvListshowAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; addView does it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_listshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListshowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path after this block can report which view
    // was missing.
    missingId: {
      id = R.id.iv_listshow_adapter;
      ImageView ivListshowAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ivListshowAdapter == null) {
        break missingId;
      }

      // No lookup happens here because the item container is the root itself. It cannot be
      // missing, and id is not changed for it.
      LinearLayout llItemListshowAdapter = (LinearLayout) rootView;

      id = R.id.tv_listshow_adapter;
      TextView tvListshowAdapter = ViewBindings.findChildViewById(rootView, id);
      if (tvListshowAdapter == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, these casts throw ClassCastException before any binding
      // exists.
      return new AdapterListshowBinding((LinearLayout) rootView, ivListshowAdapter,
          llItemListshowAdapter, tvListshowAdapter);
    }
    // Reached only through a break. For example, a missing tv_listshow_adapter gives a message
    // ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
