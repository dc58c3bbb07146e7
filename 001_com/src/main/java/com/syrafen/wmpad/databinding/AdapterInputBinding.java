/*
 * Binds adapter_input, whose whole layout is a single IconTv, so there are no child lookups. The
 * root view itself fills both the private root and the public icontvItem field, and getRoot
 * returns that same object.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrafen.wmpad.R;
import com.syrafen.wmpad.widget.IconTv;

public final class AdapterInputBinding implements ViewBinding {
  @NonNull
  private final IconTv rootView;

  @NonNull
  public final IconTv icontvItem;

  private AdapterInputBinding(@NonNull IconTv rootView, @NonNull IconTv icontvItem) {
    this.rootView = rootView;
    this.icontvItem = icontvItem;
  }

  @Override
  @NonNull
  public IconTv getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInputBinding bind(@NonNull View rootView) {
    // This check is explicit because no ID lookup runs that would otherwise surface a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an IconTv; the same object then fills both
    // constructor arguments.
    IconTv icontvItem = (IconTv) rootView;

    return new AdapterInputBinding((IconTv) rootView, icontvItem);
  }
}
