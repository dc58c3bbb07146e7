/*
 * View binding for the activity_ble_dtu layout. It holds typed references to four parallel slots
 * numbered 0 to 3, each with a confirm button, icon images, a label and a CmdView, plus the title
 * bar and back image. inflate builds the view tree and hands its root to bind, which looks up
 * every required child by id and throws if any is absent. A constructed binding therefore never
 * holds a null view. getRoot returns the ConstraintLayout at the top of the tree.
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

public final class ActivityBleDtuBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. main refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields with the same digit belong to the same slot. For example, btnConfirm2, dtuIcon2,
   * iv2Dtu, tv2Dtu and rcvDtu2 all come from ids carrying a 2.
   */
  @NonNull
  public final Button btnConfirm0;

  @NonNull
  public final Button btnConfirm1;

  @NonNull
  public final Button btnConfirm2;

  @NonNull
  public final Button btnConfirm3;

  @NonNull
  public final ImageView dtuIcon0;

  @NonNull
  public final ImageView dtuIcon1;

  @NonNull
  public final ImageView dtuIcon2;

  @NonNull
  public final ImageView dtuIcon3;

  @NonNull
  public final ImageView iv0Dtu;

  @NonNull
  public final ImageView iv1Dtu;

  @NonNull
  public final ImageView iv2Dtu;

  @NonNull
  public final ImageView iv3Dtu;

  @NonNull
  public final ImageView ivBackDtu;

  /**
   * bind does not look this view up as a child: it assigns the cast root view here, so main and
   * getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CmdView rcvDtu0;

  @NonNull
  public final CmdView rcvDtu1;

  @NonNull
  public final CmdView rcvDtu2;

  @NonNull
  public final CmdView rcvDtu3;

  @NonNull
  public final RelativeLayout rlTitleDtu;

  @NonNull
  public final TextView tv0Dtu;

  @NonNull
  public final TextView tv1Dtu;

  @NonNull
  public final TextView tv2Dtu;

  @NonNull
  public final TextView tv3Dtu;

  @NonNull
  public final TextView tvTitleDtu;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityBleDtuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm0,
      @NonNull Button btnConfirm1, @NonNull Button btnConfirm2, @NonNull Button btnConfirm3,
      @NonNull ImageView dtuIcon0, @NonNull ImageView dtuIcon1, @NonNull ImageView dtuIcon2,
      @NonNull ImageView dtuIcon3, @NonNull ImageView iv0Dtu, @NonNull ImageView iv1Dtu,
      @NonNull ImageView iv2Dtu, @NonNull ImageView iv3Dtu, @NonNull ImageView ivBackDtu,
      @NonNull ConstraintLayout main, @NonNull CmdView rcvDtu0, @NonNull CmdView rcvDtu1,
      @NonNull CmdView rcvDtu2, @NonNull CmdView rcvDtu3, @NonNull RelativeLayout rlTitleDtu,
      @NonNull TextView tv0Dtu, @NonNull TextView tv1Dtu, @NonNull TextView tv2Dtu,
      @NonNull TextView tv3Dtu, @NonNull TextView tvTitleDtu) {
    this.rootView = rootView;
    this.btnConfirm0 = btnConfirm0;
    this.btnConfirm1 = btnConfirm1;
    this.btnConfirm2 = btnConfirm2;
    this.btnConfirm3 = btnConfirm3;
    this.dtuIcon0 = dtuIcon0;
    this.dtuIcon1 = dtuIcon1;
    this.dtuIcon2 = dtuIcon2;
    this.dtuIcon3 = dtuIcon3;
    this.iv0Dtu = iv0Dtu;
    this.iv1Dtu = iv1Dtu;
    this.iv2Dtu = iv2Dtu;
    this.iv3Dtu = iv3Dtu;
    this.ivBackDtu = ivBackDtu;
    this.main = main;
    this.rcvDtu0 = rcvDtu0;
    this.rcvDtu1 = rcvDtu1;
    this.rcvDtu2 = rcvDtu2;
    this.rcvDtu3 = rcvDtu3;
    this.rlTitleDtu = rlTitleDtu;
    this.tv0Dtu = tv0Dtu;
    this.tv1Dtu = tv1Dtu;
    this.tv2Dtu = tv2Dtu;
    this.tv3Dtu = tv3Dtu;
    this.tvTitleDtu = tvTitleDtu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleDtuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleDtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root afterwards when requested. parent
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ble_dtu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleDtuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block. Any failed lookup breaks out of it, skipping the constructor and reaching
    // the exception below. A successful run returns from inside the block.
    missingId: {
      id = R.id.btn_confirm0;
      // A null result leaves id set to R.id.btn_confirm0 and jumps to the error path.
      Button btnConfirm0 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm0 == null) {
        break missingId;
      }

      id = R.id.btn_confirm1;
      Button btnConfirm1 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm1 == null) {
        break missingId;
      }

      id = R.id.btn_confirm2;
      Button btnConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm2 == null) {
        break missingId;
      }

      id = R.id.btn_confirm3;
      Button btnConfirm3 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm3 == null) {
        break missingId;
      }

      id = R.id.dtu_icon_0;
      ImageView dtuIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (dtuIcon0 == null) {
        break missingId;
      }

      id = R.id.dtu_icon_1;
      ImageView dtuIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (dtuIcon1 == null) {
        break missingId;
      }

      id = R.id.dtu_icon_2;
      ImageView dtuIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (dtuIcon2 == null) {
        break missingId;
      }

      id = R.id.dtu_icon_3;
      ImageView dtuIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (dtuIcon3 == null) {
        break missingId;
      }

      id = R.id.iv0_dtu;
      ImageView iv0Dtu = ViewBindings.findChildViewById(rootView, id);
      if (iv0Dtu == null) {
        break missingId;
      }

      id = R.id.iv1_dtu;
      ImageView iv1Dtu = ViewBindings.findChildViewById(rootView, id);
      if (iv1Dtu == null) {
        break missingId;
      }

      id = R.id.iv2_dtu;
      ImageView iv2Dtu = ViewBindings.findChildViewById(rootView, id);
      if (iv2Dtu == null) {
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

      // The root is cast rather than looked up, so this step never breaks out. A root that is not
      // a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_dtu_0;
      // The four CmdView lookups use the same generic call, typed by the assignment target. A view
      // with this id but of another class fails at that cast rather than yielding null.
      CmdView rcvDtu0 = ViewBindings.findChildViewById(rootView, id);
      if (rcvDtu0 == null) {
        break missingId;
      }

      id = R.id.rcv_dtu_1;
      CmdView rcvDtu1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvDtu1 == null) {
        break missingId;
      }

      id = R.id.rcv_dtu_2;
      CmdView rcvDtu2 = ViewBindings.findChildViewById(rootView, id);
      if (rcvDtu2 == null) {
        break missingId;
      }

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

      id = R.id.tv0_dtu;
      TextView tv0Dtu = ViewBindings.findChildViewById(rootView, id);
      if (tv0Dtu == null) {
        break missingId;
      }

      id = R.id.tv1_dtu;
      TextView tv1Dtu = ViewBindings.findChildViewById(rootView, id);
      if (tv1Dtu == null) {
        break missingId;
      }

      id = R.id.tv2_dtu;
      TextView tv2Dtu = ViewBindings.findChildViewById(rootView, id);
      if (tv2Dtu == null) {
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

      // The root is cast again for the rootView field, and the same object also fills main.
      return new ActivityBleDtuBinding((ConstraintLayout) rootView, btnConfirm0, btnConfirm1,
          btnConfirm2, btnConfirm3, dtuIcon0, dtuIcon1, dtuIcon2, dtuIcon3, iv0Dtu, iv1Dtu, iv2Dtu,
          iv3Dtu, ivBackDtu, main, rcvDtu0, rcvDtu1, rcvDtu2, rcvDtu3, rlTitleDtu, tv0Dtu, tv1Dtu,
          tv2Dtu, tv3Dtu, tvTitleDtu);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tv3_dtu
    // is reported by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops at the first missing view, so the message names only that one, even if later
    // ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
