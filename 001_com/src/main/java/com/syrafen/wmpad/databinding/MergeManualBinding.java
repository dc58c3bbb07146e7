/*
 * Wraps a merge_manual view tree whose root is a ConstraintLayout, exposing a Layer, a
 * RecyclerView, seven TextViews and a plain View as typed fields. Whether callers inflate fresh or
 * already hold a root, control reaches bind. bind casts the root, then resolves the children one
 * id at a time in a fixed order. Only a full set of children yields a binding; the first missing
 * id stops the search and is reported in a NullPointerException.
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

public final class MergeManualBinding implements ViewBinding {
  /**
   * rootView and clManual hold the same ConstraintLayout, because bind hands the cast root to both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clManual;

  @NonNull
  public final Layer layer1;

  @NonNull
  public final RecyclerView rcvMan;

  @NonNull
  public final TextView tvCheckName;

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

  @NonNull
  public final TextView tvNumManual;

  @NonNull
  public final View v1;

  private MergeManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clManual, @NonNull Layer layer1, @NonNull RecyclerView rcvMan,
      @NonNull TextView tvCheckName, @NonNull TextView tvN1, @NonNull TextView tvN2,
      @NonNull TextView tvN3, @NonNull TextView tvN4, @NonNull TextView tvN5,
      @NonNull TextView tvNumManual, @NonNull View v1) {
    this.rootView = rootView;
    this.clManual = clManual;
    this.layer1 = layer1;
    this.rcvMan = rcvMan;
    this.tvCheckName = tvCheckName;
    this.tvN1 = tvN1;
    this.tvN2 = tvN2;
    this.tvN3 = tvN3;
    this.tvN4 = tvN4;
    this.tvN5 = tvN5;
    this.tvNumManual = tvNumManual;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and gets no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false only derives layout params. Attaching
    // happens in the addView call instead, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.merge_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeManualBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type throws ClassCastException,
      // not the missing-id exception.
      ConstraintLayout clManual = (ConstraintLayout) rootView;

      id = R.id.layer1;
      Layer layer1 = ViewBindings.findChildViewById(rootView, id);
      if (layer1 == null) {
        break missingId;
      }

      id = R.id.rcv_man;
      RecyclerView rcvMan = ViewBindings.findChildViewById(rootView, id);
      if (rcvMan == null) {
        break missingId;
      }

      // tv_check_name is checked third, ahead of tv_n1 through tv_n5. If tv_check_name and tv_n2
      // are both missing, only tv_check_name is reported.
      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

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

      // Each break leaves id at the lookup that failed. For example, if tv_n5 and tv_num_manual
      // are both absent, the search ends here with id equal to R.id.tv_n5.
      id = R.id.tv_n5;
      TextView tvN5 = ViewBindings.findChildViewById(rootView, id);
      if (tvN5 == null) {
        break missingId;
      }

      id = R.id.tv_num_manual;
      TextView tvNumManual = ViewBindings.findChildViewById(rootView, id);
      if (tvNumManual == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new MergeManualBinding((ConstraintLayout) rootView, clManual, layer1, rcvMan,
          tvCheckName, tvN1, tvN2, tvN3, tvN4, tvN5, tvNumManual, v1);
    }
    // This is reached only through a break from the block above. getResourceName converts the
    // failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
