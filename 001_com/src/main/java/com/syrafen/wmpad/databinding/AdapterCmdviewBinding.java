/*
 * Binds the adapter_cmdview layout, a LinearLayout holding an image and a text view, into one
 * object with those two views as fields. Both inflate overloads funnel into bind, which finds each
 * child by ID and either returns a complete binding or throws naming the first missing ID.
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

public final class AdapterCmdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdapterCmdview;

  @NonNull
  public final TextView tvAdapterCmdview;

  private AdapterCmdviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdapterCmdview,
      @NonNull TextView tvAdapterCmdview) {
    this.rootView = rootView;
    this.ivAdapterCmdview = ivAdapterCmdview;
    this.tvAdapterCmdview = tvAdapterCmdview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCmdviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCmdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because the inflater would then return
    // parent instead of this layout's root. addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_cmdview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCmdviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the constructor call to the error path with id still set to the
    // failing ID. For example, if the image is found but tv_adapter_cmdview is not, the message
    // names tv_adapter_cmdview.
    missingId: {
      id = R.id.iv_adapter_cmdview;
      ImageView ivAdapterCmdview = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterCmdview == null) {
        break missingId;
      }

      id = R.id.tv_adapter_cmdview;
      TextView tvAdapterCmdview = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterCmdview == null) {
        break missingId;
      }

      return new AdapterCmdviewBinding((LinearLayout) rootView, ivAdapterCmdview, tvAdapterCmdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
