/*
 * Binds the thirteen views of the activity_main layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * every id in a fixed order and builds the instance only when all are present; otherwise it
 * throws, naming the first missing id. The fields mix platform widgets with a RecyclerView, a
 * ConstraintLayout Group and a SmartRefreshLayout, and each lookup is cast to its field's type.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syrafen.wmpad.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * A RelativeLayout, not a ConstraintLayout, so getRoot returns that type and bind casts the root
   * to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group, found by id like any view; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group gpNotaskMain;

  @NonNull
  public final ImageView ivIconMain;

  @NonNull
  public final ImageView ivMoreMain;

  @NonNull
  public final ImageView ivNotaskMain;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rcvMain;

  @NonNull
  public final RelativeLayout rlTitleMain;

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library, so the view under srl_main must
   * be that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNotaskMain;

  @NonNull
  public final TextView tvRefreshhintMain;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Takes the root plus thirteen views in field order; only bind calls it.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Group gpNotaskMain,
      @NonNull ImageView ivIconMain, @NonNull ImageView ivMoreMain,
      @NonNull ImageView ivNotaskMain, @NonNull LinearLayout llHead, @NonNull RecyclerView rcvMain,
      @NonNull RelativeLayout rlTitleMain, @NonNull SmartRefreshLayout srlMain,
      @NonNull TextView tvContentTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNotaskMain, @NonNull TextView tvRefreshhintMain,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.gpNotaskMain = gpNotaskMain;
    this.ivIconMain = ivIconMain;
    this.ivMoreMain = ivMoreMain;
    this.ivNotaskMain = ivNotaskMain;
    this.llHead = llHead;
    this.rcvMain = rcvMain;
    this.rlTitleMain = rlTitleMain;
    this.srlMain = srlMain;
    this.tvContentTitle = tvContentTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNotaskMain = tvNotaskMain;
    this.tvRefreshhintMain = tvRefreshhintMain;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root without attaching it, and the parent
    // only supplies layout params. attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id' for the error below.
    int id;
    // With thirteen lookups the order matters for diagnosis: if gp_notask_main is missing, it is
    // the one reported even when later ids such as tv_title_main are absent too.
    missingId: {
      id = R.id.gp_notask_main;
      // Each result is assigned to a typed local, so a view of the wrong class under the id throws
      // ClassCastException rather than breaking to the missing-id error.
      Group gpNotaskMain = ViewBindings.findChildViewById(rootView, id);
      if (gpNotaskMain == null) {
        break missingId;
      }

      id = R.id.iv_icon_main;
      ImageView ivIconMain = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMain == null) {
        break missingId;
      }

      id = R.id.iv_more_main;
      ImageView ivMoreMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMain == null) {
        break missingId;
      }

      id = R.id.iv_notask_main;
      ImageView ivNotaskMain = ViewBindings.findChildViewById(rootView, id);
      if (ivNotaskMain == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rcv_main;
      RecyclerView rcvMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvMain == null) {
        break missingId;
      }

      id = R.id.rl_title_main;
      RelativeLayout rlTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleMain == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_notask_main;
      TextView tvNotaskMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotaskMain == null) {
        break missingId;
      }

      id = R.id.tv_refreshhint_main;
      TextView tvRefreshhintMain = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshhintMain == null) {
        break missingId;
      }

      id = R.id.tv_title_main;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, gpNotaskMain, ivIconMain,
          ivMoreMain, ivNotaskMain, llHead, rcvMain, rlTitleMain, srlMain, tvContentTitle,
          tvNameTitle, tvNotaskMain, tvRefreshhintMain, tvTitleMain);
    }
    // getResourceName gives the id's full resource name, for example one ending in id/srl_main, so
    // the message names the layout entry rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
