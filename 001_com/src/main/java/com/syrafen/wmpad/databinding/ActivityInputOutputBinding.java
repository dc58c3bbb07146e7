/*
 * View binding for the activity_input_output layout: two RecyclerViews, a finish TextView, two
 * hint TextViews and the included title section wrapped as an ItemTitleBinding. inflate builds the
 * view tree and passes the root to bind. bind looks up each id in a fixed order and either returns
 * a fully populated binding or throws NullPointerException naming the first view not found.
 * Because the constructor is private, every instance comes through bind.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ActivityInputOutputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv1;

  @NonNull
  public final RecyclerView rcv2;

  /**
   * Nested binding over the included title layout; the title's own views are reached through this
   * object.
   */
  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  private ActivityInputOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv1, @NonNull RecyclerView rcv2, @NonNull ItemTitleBinding title,
      @NonNull TextView tvFinish, @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.rcv1 = rcv1;
    this.rcv2 = rcv2;
    this.title = title;
    this.tvFinish = tvFinish;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_input_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputOutputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if both rcv2 and tv_hint2 are absent, only rcv2 is
    // reported.
    missingId: {
      id = R.id.rcv1;
      RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title's children are bound before tv_finish is looked up, so an error in the title
      // section surfaces first.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      return new ActivityInputOutputBinding((ConstraintLayout) rootView, rcv1, rcv2, binding_title,
          tvFinish, tvHint1, tvHint2);
    }
    // The last assigned id is the failing one, for example R.id.tv_hint1 when tvHint1 was null,
    // and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
