/*
 * Binds the five views of the activity_login layout to typed final fields. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves each id in turn and either returns
 * a complete instance or throws, naming the first id it could not find.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout only once all five views were found; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwdLogin;

  @NonNull
  public final EditText etUsernameLogin;

  @NonNull
  public final ImageView ivIconLogin;

  @NonNull
  public final TextView tvLoginLogin;

  @NonNull
  public final View viewBgLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPwdLogin,
      @NonNull EditText etUsernameLogin, @NonNull ImageView ivIconLogin,
      @NonNull TextView tvLoginLogin, @NonNull View viewBgLogin) {
    this.rootView = rootView;
    this.etPwdLogin = etPwdLogin;
    this.etUsernameLogin = etUsernameLogin;
    this.ivIconLogin = ivIconLogin;
    this.tvLoginLogin = tvLoginLogin;
    this.viewBgLogin = viewBgLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id' for the error below.
    int id;
    // Order decides the reported id: if et_pwd_login and view_bg_login are both missing,
    // et_pwd_login is named.
    missingId: {
      id = R.id.et_pwd_login;
      EditText etPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPwdLogin == null) {
        break missingId;
      }

      id = R.id.et_username_login;
      EditText etUsernameLogin = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameLogin == null) {
        break missingId;
      }

      id = R.id.iv_icon_login;
      ImageView ivIconLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_login;
      TextView tvLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLogin == null) {
        break missingId;
      }

      id = R.id.view_bg_login;
      // Declared as plain View, so any widget type under view_bg_login is accepted.
      View viewBgLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLogin == null) {
        break missingId;
      }

      // The root cast comes only here, so a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etPwdLogin, etUsernameLogin,
          ivIconLogin, tvLoginLogin, viewBgLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
