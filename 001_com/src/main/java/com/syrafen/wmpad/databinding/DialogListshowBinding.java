/*
 * Binds dialog_listshow, whose only view is a RecyclerView. bind casts the inflated root and uses
 * it both as the root and as rcvListshow, so anything set on the list, such as an adapter or
 * layout manager, goes on the view that getRoot returns.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrafen.wmpad.R;

public final class DialogListshowBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvListshow;

  private DialogListshowBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvListshow) {
    this.rootView = rootView;
    this.rcvListshow = rcvListshow;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListshowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the list is inflated detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the RecyclerView itself. If attachToParent is true,
    // addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_listshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListshowBinding bind(@NonNull View rootView) {
    // This is the only guard here; with no child lookups there is no missing-ID path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rcvListshow = (RecyclerView) rootView;

    return new DialogListshowBinding((RecyclerView) rootView, rcvListshow);
  }
}
