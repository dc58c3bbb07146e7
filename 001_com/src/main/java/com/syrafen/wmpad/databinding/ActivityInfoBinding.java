/*
 * View binding for the activity_info layout, exposing two CmdView widgets and the included title
 * section as an ItemTitleBinding. bind checks cv1, cv2 and title in that order, stops at the first
 * absent one and throws with its resource name. inflate builds the tree and then delegates to
 * bind.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;
import com.syrafen.wmpad.widget.CmdView;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CmdView cv1;

  @NonNull
  public final CmdView cv2;

  @NonNull
  public final ItemTitleBinding title;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CmdView cv1,
      @NonNull CmdView cv2, @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added here, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv1;
      CmdView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CmdView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.title;
      // The title id resolves to a plain View, which is then wrapped. A failure inside
      // ItemTitleBinding.bind propagates from there rather than through the error path below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityInfoBinding((ConstraintLayout) rootView, cv1, cv2, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
