/*
 * Binds item_fd, a ConstraintLayout holding five text views, tvN1 to tvN5. Either inflate path
 * ends in bind. bind resolves the five IDs one after another and builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing ID. getRoot
 * returns the ConstraintLayout itself, which is not exposed as a separate field.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ItemFdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvN1;

  @NonNull
  public final TextView tvN2;

  @NonNull
  public final TextView tvN3;

  @NonNull
  public final TextView tvN4;

  @NonNull
  public final TextView tvN5;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ItemFdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvN1,
      @NonNull TextView tvN2, @NonNull TextView tvN3, @NonNull TextView tvN4,
      @NonNull TextView tvN5) {
    this.rootView = rootView;
    this.tvN1 = tvN1;
    this.tvN2 = tvN2;
    this.tvN3 = tvN3;
    this.tvN4 = tvN4;
    this.tvN5 = tvN5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFdBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root, not parent. addView
    // attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_fd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFdBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for. A failed search breaks out of this
    // block, skipping the remaining searches and the constructor, so id names the failing view;
    // for example, a missing tv_n1 stops bind before tv_n2 is searched.
    missingId: {
      id = R.id.tv_n1;
      TextView tvN1 = ViewBindings.findChildViewById(rootView, id);
      if (tvN1 == null) {
        break missingId;
      }

      id = R.id.tv_n2;
      TextView tvN2 = ViewBindings.findChildViewById(rootView, id);
      if (tvN2 == null) {
        break missingId;
      }

      id = R.id.tv_n3;
      TextView tvN3 = ViewBindings.findChildViewById(rootView, id);
      if (tvN3 == null) {
        break missingId;
      }

      id = R.id.tv_n4;
      TextView tvN4 = ViewBindings.findChildViewById(rootView, id);
      if (tvN4 == null) {
        break missingId;
      }

      id = R.id.tv_n5;
      TextView tvN5 = ViewBindings.findChildViewById(rootView, id);
      if (tvN5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemFdBinding((ConstraintLayout) rootView, tvN1, tvN2, tvN3, tvN4, tvN5);
    }
    // Builds the exception text from the failing ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
