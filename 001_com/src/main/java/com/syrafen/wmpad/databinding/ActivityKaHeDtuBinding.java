/*
 * Binds the views of the activity_ka_he_dtu layout to typed final fields so screen code needs no
 * lookups of its own. Both inflate overloads end in bind, which callers may also call on a root
 * they inflated themselves. bind checks each id in a fixed order and builds the instance only when
 * all are found; otherwise it throws, naming the first missing id.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;
import com.syrafen.wmpad.widget.CmdView;

public final class ActivityKaHeDtuBinding implements ViewBinding {
  /**
   * Set from the root view that bind received; the same object is also stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm3;

  @NonNull
  public final ImageView dtuIcon3;

  @NonNull
  public final ImageView iv3Dtu;

  @NonNull
  public final ImageView ivBackDtu;

  /**
   * Not found by id: bind casts the root view itself, so main and getRoot() return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as the app's CmdView, so the view under rcv_dtu_3 must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CmdView rcvDtu3;

  @NonNull
  public final RelativeLayout rlTitleDtu;

  @NonNull
  public final TextView tv3Dtu;

  @NonNull
  public final TextView tvTitleDtu;

  private ActivityKaHeDtuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm3,
      @NonNull ImageView dtuIcon3, @NonNull ImageView iv3Dtu, @NonNull ImageView ivBackDtu,
      @NonNull ConstraintLayout main, @NonNull CmdView rcvDtu3,
      @NonNull RelativeLayout rlTitleDtu, @NonNull TextView tv3Dtu, @NonNull TextView tvTitleDtu) {
    this.rootView = rootView;
    this.btnConfirm3 = btnConfirm3;
    this.dtuIcon3 = dtuIcon3;
    this.iv3Dtu = iv3Dtu;
    this.ivBackDtu = ivBackDtu;
    this.main = main;
    this.rcvDtu3 = rcvDtu3;
    this.rlTitleDtu = rlTitleDtu;
    this.tv3Dtu = tv3Dtu;
    this.tvTitleDtu = tvTitleDtu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaHeDtuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaHeDtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while the
    // parent still lets it build layout params for that root. Attaching is done below, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ka_he_dtu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaHeDtuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id' for the error below.
    int id;
    // Lookups run in this order, so the error names the first absent id; with iv3_dtu and
    // tv_title_dtu both missing, for example, it reports iv3_dtu.
    missingId: {
      id = R.id.btn_confirm3;
      Button btnConfirm3 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm3 == null) {
        break missingId;
      }

      id = R.id.dtu_icon_3;
      ImageView dtuIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (dtuIcon3 == null) {
        break missingId;
      }

      id = R.id.iv3_dtu;
      ImageView iv3Dtu = ViewBindings.findChildViewById(rootView, id);
      if (iv3Dtu == null) {
        break missingId;
      }

      id = R.id.iv_back_dtu;
      ImageView ivBackDtu = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDtu == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before rcv_dtu_3 and
      // the later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_dtu_3;
      CmdView rcvDtu3 = ViewBindings.findChildViewById(rootView, id);
      if (rcvDtu3 == null) {
        break missingId;
      }

      id = R.id.rl_title_dtu;
      RelativeLayout rlTitleDtu = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleDtu == null) {
        break missingId;
      }

      id = R.id.tv3_dtu;
      TextView tv3Dtu = ViewBindings.findChildViewById(rootView, id);
      if (tv3Dtu == null) {
        break missingId;
      }

      id = R.id.tv_title_dtu;
      TextView tvTitleDtu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDtu == null) {
        break missingId;
      }

      return new ActivityKaHeDtuBinding((ConstraintLayout) rootView, btnConfirm3, dtuIcon3, iv3Dtu,
          ivBackDtu, main, rcvDtu3, rlTitleDtu, tv3Dtu, tvTitleDtu);
    }
    // getResourceName turns the int id into its full name in package:id/entry form, such as one
    // ending in id/btn_confirm3, so the message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
