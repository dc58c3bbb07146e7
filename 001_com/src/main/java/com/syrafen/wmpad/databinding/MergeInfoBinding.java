/*
 * Wraps a merge_info view tree whose root is a ConstraintLayout, exposing a Layer, a RecyclerView,
 * seven TextViews and a plain View as typed fields. Callers either inflate the layout, optionally
 * attaching it to a parent, or hand an existing root to bind. Both routes end in bind, which casts
 * the root and looks up each child by id in a fixed order. It builds the binding only when every
 * child is present; otherwise it throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class MergeInfoBinding implements ViewBinding {
  /**
   * rootView and clInfo refer to the same ConstraintLayout object, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final Layer layer2;

  @NonNull
  public final RecyclerView rcvBase;

  @NonNull
  public final TextView tv2N1;

  @NonNull
  public final TextView tv2N2;

  @NonNull
  public final TextView tv2N3;

  @NonNull
  public final TextView tv2N4;

  @NonNull
  public final TextView tv2N5;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvNumInfo;

  @NonNull
  public final View v21;

  private MergeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInfo,
      @NonNull Layer layer2, @NonNull RecyclerView rcvBase, @NonNull TextView tv2N1,
      @NonNull TextView tv2N2, @NonNull TextView tv2N3, @NonNull TextView tv2N4,
      @NonNull TextView tv2N5, @NonNull TextView tvCheckName, @NonNull TextView tvNumInfo,
      @NonNull View v21) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.layer2 = layer2;
    this.rcvBase = rcvBase;
    this.tv2N1 = tv2N1;
    this.tv2N2 = tv2N2;
    this.tv2N3 = tv2N3;
    this.tv2N4 = tv2N4;
    this.tv2N5 = tv2N5;
    this.tvCheckName = tvCheckName;
    this.tvNumInfo = tvNumInfo;
    this.v21 = v21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The explicit
    // addView below does the attaching, which means attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.merge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout clInfo = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both tv2_n3 and v2_1 are absent,
      // the error names only tv2_n3, and v2_1 is never looked up.
      id = R.id.layer2;
      Layer layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
        break missingId;
      }

      id = R.id.rcv_base;
      RecyclerView rcvBase = ViewBindings.findChildViewById(rootView, id);
      if (rcvBase == null) {
        break missingId;
      }

      id = R.id.tv2_n1;
      TextView tv2N1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2N1 == null) {
        break missingId;
      }

      id = R.id.tv2_n2;
      TextView tv2N2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2N2 == null) {
        break missingId;
      }

      id = R.id.tv2_n3;
      TextView tv2N3 = ViewBindings.findChildViewById(rootView, id);
      if (tv2N3 == null) {
        break missingId;
      }

      id = R.id.tv2_n4;
      TextView tv2N4 = ViewBindings.findChildViewById(rootView, id);
      if (tv2N4 == null) {
        break missingId;
      }

      id = R.id.tv2_n5;
      TextView tv2N5 = ViewBindings.findChildViewById(rootView, id);
      if (tv2N5 == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_num_info;
      TextView tvNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumInfo == null) {
        break missingId;
      }

      id = R.id.v2_1;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      return new MergeInfoBinding((ConstraintLayout) rootView, clInfo, layer2, rcvBase, tv2N1, tv2N2,
          tv2N3, tv2N4, tv2N5, tvCheckName, tvNumInfo, v21);
    }
    // This is reached only through a break. id holds the failed lookup, and getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
