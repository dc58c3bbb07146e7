/*
 * Binds the activity_manual layout's views to typed final fields, including an included title
 * section held as its own ItemTitleBinding. The inflate overloads inflate the layout and pass its
 * root to bind, which resolves each id in a fixed order and either builds the instance or throws,
 * naming the first missing id.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ActivityManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * gp1 and gp2 are ConstraintLayout Groups; their visibility applies to the views they reference
   * in the layout.
   */
  @NonNull
  public final Group gp1;

  @NonNull
  public final Group gp2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView rcv;

  /**
   * A nested binding rather than a raw view; the views inside the title section are reached
   * through its fields.
   */
  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  private ActivityManualBinding(@NonNull ConstraintLayout rootView, @NonNull Group gp1,
      @NonNull Group gp2, @NonNull ImageView iv, @NonNull TextView next,
      @NonNull RecyclerView rcv, @NonNull ItemTitleBinding title, @NonNull TextView tvHint,
      @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.gp1 = gp1;
    this.gp2 = gp2;
    this.iv = iv;
    this.next = next;
    this.rcv = rcv;
    this.title = title;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id' for the error below.
    int id;
    // Lookup order fixes which id is reported: if both title and tv_hint1 are missing, for
    // example, title is named.
    missingId: {
      id = R.id.gp_1;
      Group gp1 = ViewBindings.findChildViewById(rootView, id);
      if (gp1 == null) {
        break missingId;
      }

      id = R.id.gp_2;
      Group gp2 = ViewBindings.findChildViewById(rootView, id);
      if (gp2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View so a missing title section is reported by its own id before
      // ItemTitleBinding is involved.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The null check above only proves the title view exists; ItemTitleBinding.bind resolves the
      // views inside it, and tv_hint and tv_hint1 are checked only after it returns.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups.
      return new ActivityManualBinding((ConstraintLayout) rootView, gp1, gp2, iv, next, rcv,
          binding_title, tvHint, tvHint1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
