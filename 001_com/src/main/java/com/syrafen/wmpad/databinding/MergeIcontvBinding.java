/*
 * Gives typed access to an ImageView and a TextView that the merge_icontv layout adds into a
 * parent the caller supplies. inflate attaches the layout's views directly to that parent, then
 * passes the parent to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.syrafen.wmpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.wmpad.R;

public final class MergeIcontvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcontv;

  @NonNull
  public final TextView tvIcontv;

  private MergeIcontvBinding(@NonNull View rootView, @NonNull ImageView ivIcontv,
      @NonNull TextView tvIcontv) {
    this.rootView = rootView;
    this.ivIcontv = ivIcontv;
    this.tvIcontv = tvIcontv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeIcontvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the views to parent itself, so
    // the binding's root is parent rather than a new view.
    inflater.inflate(R.layout.merge_icontv, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeIcontvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icontv;
      ImageView ivIcontv = ViewBindings.findChildViewById(rootView, id);
      if (ivIcontv == null) {
        break missingId;
      }

      id = R.id.tv_icontv;
      TextView tvIcontv = ViewBindings.findChildViewById(rootView, id);
      if (tvIcontv == null) {
        break missingId;
      }

      return new MergeIcontvBinding(rootView, ivIcontv, tvIcontv);
    }
    // id still holds the lookup that failed, so the message names that resource. For example, if
    // only the text view is missing, id is R.id.tv_icontv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
