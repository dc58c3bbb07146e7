/*
 * Binds adapter_main, a RelativeLayout row with a progress bar, a name text and a progress text.
 * bind looks up the three children by ID in that order and treats the root itself as
 * rlAdapterMain, so getRoot and rlAdapterMain return the same view. If a child is missing, bind
 * throws with that view's name. The two inflate methods only produce a root and pass it to bind.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class AdapterMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbAdapterMain;

  @NonNull
  public final RelativeLayout rlAdapterMain;

  @NonNull
  public final TextView tvNameAdapterMain;

  @NonNull
  public final TextView tvProgressAdapterMain;

  private AdapterMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbAdapterMain, @NonNull RelativeLayout rlAdapterMain,
      @NonNull TextView tvNameAdapterMain, @NonNull TextView tvProgressAdapterMain) {
    this.rootView = rootView;
    this.pbAdapterMain = pbAdapterMain;
    this.rlAdapterMain = rlAdapterMain;
    this.tvNameAdapterMain = tvNameAdapterMain;
    this.tvProgressAdapterMain = tvProgressAdapterMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is this layout's own root. Attaching is
    // done by addView and needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id holding that view's ID, so the views after it in the
    // sequence are not looked up.
    missingId: {
      id = R.id.pb_adapter_main;
      ProgressBar pbAdapterMain = ViewBindings.findChildViewById(rootView, id);
      if (pbAdapterMain == null) {
        break missingId;
      }

      // The root doubles as rlAdapterMain. Like the cast on the return, this one throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlAdapterMain = (RelativeLayout) rootView;

      id = R.id.tv_name_adapter_main;
      TextView tvNameAdapterMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAdapterMain == null) {
        break missingId;
      }

      id = R.id.tv_progress_adapter_main;
      TextView tvProgressAdapterMain = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAdapterMain == null) {
        break missingId;
      }

      return new AdapterMainBinding((RelativeLayout) rootView, pbAdapterMain, rlAdapterMain,
          tvNameAdapterMain, tvProgressAdapterMain);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
