/*
 * Wraps a merge_io view tree whose root is a ConstraintLayout, giving typed fields for a Layer, a
 * RecyclerView, seven TextViews and a plain View. Both inflate overloads funnel into bind, as does
 * any caller that already holds a root. bind casts the root and resolves each child id in a fixed
 * sequence. It constructs the binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class MergeIoBinding implements ViewBinding {
  /**
   * This is the same object as clIo, since bind passes the cast root into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIo;

  @NonNull
  public final Layer layer2;

  @NonNull
  public final RecyclerView rcvIo;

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
  public final TextView tvNumIo;

  @NonNull
  public final View v21;

  private MergeIoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clIo,
      @NonNull Layer layer2, @NonNull RecyclerView rcvIo, @NonNull TextView tv2N1,
      @NonNull TextView tv2N2, @NonNull TextView tv2N3, @NonNull TextView tv2N4,
      @NonNull TextView tv2N5, @NonNull TextView tvCheckName, @NonNull TextView tvNumIo,
      @NonNull View v21) {
    this.rootView = rootView;
    this.clIo = clIo;
    this.layer2 = layer2;
    this.rcvIo = rcvIo;
    this.tv2N1 = tv2N1;
    this.tv2N2 = tv2N2;
    this.tv2N3 = tv2N3;
    this.tv2N4 = tv2N4;
    this.tv2N5 = tv2N5;
    this.tvCheckName = tvCheckName;
    this.tvNumIo = tvNumIo;
    this.v21 = v21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeIoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root has no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeIoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can build matching layout params, and the false
    // flag keeps it from attaching. The addView below attaches instead, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.merge_io, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeIoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of any other type raises ClassCastException before any id is
      // checked.
      ConstraintLayout clIo = (ConstraintLayout) rootView;

      id = R.id.layer2;
      Layer layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
        break missingId;
      }

      // If rcv_io is absent, the block breaks here with id equal to R.id.rcv_io, and none of the
      // later ids are looked up.
      id = R.id.rcv_io;
      RecyclerView rcvIo = ViewBindings.findChildViewById(rootView, id);
      if (rcvIo == null) {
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

      id = R.id.tv_num_io;
      TextView tvNumIo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumIo == null) {
        break missingId;
      }

      id = R.id.v2_1;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      return new MergeIoBinding((ConstraintLayout) rootView, clIo, layer2, rcvIo, tv2N1, tv2N2,
          tv2N3, tv2N4, tv2N5, tvCheckName, tvNumIo, v21);
    }
    // When a break lands here, id keeps the value of the failed lookup, and getResourceName
    // renders it as the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
