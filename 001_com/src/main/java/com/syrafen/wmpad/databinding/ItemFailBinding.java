/*
 * Binds item_fail, a ConstraintLayout with five text views (tv2N1 to tv2N5) and one plain View,
 * view2N5. The inflate methods produce the root and hand it to bind. bind looks the six children
 * up by ID in the order n1, n2, n3, n4, n5 and then the view, and throws with the name of the
 * first one absent. A returned binding therefore always has all six views, and its root is the
 * ConstraintLayout.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ItemFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final View view2N5;

  /**
   * Private, so every instance goes through bind's checks.
   */
  private ItemFailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv2N1,
      @NonNull TextView tv2N2, @NonNull TextView tv2N3, @NonNull TextView tv2N4,
      @NonNull TextView tv2N5, @NonNull View view2N5) {
    this.rootView = rootView;
    this.tv2N1 = tv2N1;
    this.tv2N2 = tv2N2;
    this.tv2N3 = tv2N3;
    this.tv2N4 = tv2N4;
    this.tv2N5 = tv2N5;
    this.view2N5 = view2N5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params. If attachToParent is true, addView
    // attaches the root below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched for. When tv2_n1 to tv2_n3 are found but
    // tv2_n4 is not, the break leaves id at tv2_n4, and neither tv2_n5 nor view2_n5 is looked up.
    int id;
    missingId: {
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

      // view2N5 is looked up as a plain View, so it may be of any view type in the layout.
      id = R.id.view2_n5;
      View view2N5 = ViewBindings.findChildViewById(rootView, id);
      if (view2N5 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFailBinding((ConstraintLayout) rootView, tv2N1, tv2N2, tv2N3, tv2N4, tv2N5,
          view2N5);
    }
    // Turns the failing ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
