/*
 * Binds the activity_result layout's views to typed final fields. These are the gp_success and
 * gp_fail Groups with their images and texts, the tv_next and tv_next2 texts, and an included
 * title section held as an ItemTitleBinding. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves each id in a fixed order and builds the instance only when all are
 * found; otherwise it throws with the first missing id's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout once every lookup has passed; getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like gpSuccess, a ConstraintLayout Group; this binding sets no visibility on either, so which
   * one shows is left to callers.
   */
  @NonNull
  public final Group gpFail;

  @NonNull
  public final Group gpSuccess;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout ll;

  /**
   * Nested binding for the included title section; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFaildetail;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvSuccess;

  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpFail,
      @NonNull Group gpSuccess, @NonNull ImageView ivFail, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout ll, @NonNull ItemTitleBinding title, @NonNull TextView tvFail,
      @NonNull TextView tvFaildetail, @NonNull TextView tvNext, @NonNull TextView tvNext2,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.gpFail = gpFail;
    this.gpSuccess = gpSuccess;
    this.ivFail = ivFail;
    this.ivSuccess = ivSuccess;
    this.ll = ll;
    this.title = title;
    this.tvFail = tvFail;
    this.tvFaildetail = tvFaildetail;
    this.tvNext = tvNext;
    this.tvNext2 = tvNext2;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, and the parent only supplies layout
    // params; attachToParent true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id' for the error below.
    int id;
    // Eleven ids are checked in this order, so with gp_fail and tv_success both missing, for
    // example, only gp_fail is named in the exception.
    missingId: {
      id = R.id.gp_fail;
      Group gpFail = ViewBindings.findChildViewById(rootView, id);
      if (gpFail == null) {
        break missingId;
      }

      id = R.id.gp_success;
      Group gpSuccess = ViewBindings.findChildViewById(rootView, id);
      if (gpSuccess == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View first so a missing title section is reported by the title id itself.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // ItemTitleBinding.bind resolves the views inside the title section before tv_fail and the
      // remaining ids are checked.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_faildetail;
      TextView tvFaildetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFaildetail == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_next2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here rather than
      // the missing-view error.
      return new ActivityResultBinding((ConstraintLayout) rootView, gpFail, gpSuccess, ivFail,
          ivSuccess, ll, binding_title, tvFail, tvFaildetail, tvNext, tvNext2, tvSuccess);
    }
    // The int id is turned into its resource name, such as one ending in id/tv_faildetail, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
