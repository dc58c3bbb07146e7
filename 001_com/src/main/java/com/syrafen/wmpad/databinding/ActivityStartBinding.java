/*
 * Binds the four views of the activity_start layout to typed final fields, one of them the
 * included title section wrapped in an ItemTitleBinding. The inflate overloads pass the inflated
 * root to bind, which checks each id in order and throws, naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReday;

  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvReady;

  /**
   * Declared as plain View, so any widget under R.id.view is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReday,
      @NonNull ItemTitleBinding title, @NonNull TextView tvReady, @NonNull View view) {
    this.rootView = rootView;
    this.ivReday = ivReday;
    this.title = title;
    this.tvReady = tvReady;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attachToParent true needs a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id' for the error below.
    int id;
    // Order fixes the reported id: with iv_reday and view both missing, for example, iv_reday is
    // named.
    missingId: {
      id = R.id.iv_reday;
      ImageView ivReday = ViewBindings.findChildViewById(rootView, id);
      if (ivReday == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the title view's presence was checked above; ItemTitleBinding.bind resolves its inner
      // views before tv_ready is looked up.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.tv_ready;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups.
      return new ActivityStartBinding((ConstraintLayout) rootView, ivReday, binding_title, tvReady,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
