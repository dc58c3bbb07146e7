/*
 * Gives typed access to an ImageView and a TextView inside the spinner_selected layout, whose root
 * is a RelativeLayout. The inflate overloads create the layout, optionally add it to a parent, and
 * pass the result to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class SpinnerSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpinnerselected;

  @NonNull
  public final TextView tvContentSpinnerselected;

  private SpinnerSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSpinnerselected, @NonNull TextView tvContentSpinnerselected) {
    this.rootView = rootView;
    this.ivSpinnerselected = ivSpinnerselected;
    this.tvContentSpinnerselected = tvContentSpinnerselected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the layout params. addView then attaches
    // when asked, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_spinnerselected;
      ImageView ivSpinnerselected = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerselected == null) {
        break missingId;
      }

      id = R.id.tv_content_spinnerselected;
      TextView tvContentSpinnerselected = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSpinnerselected == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after both lookups. A missing child is
      // therefore reported before a root of the wrong type can raise ClassCastException.
      return new SpinnerSelectedBinding((RelativeLayout) rootView, ivSpinnerselected,
          tvContentSpinnerselected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
