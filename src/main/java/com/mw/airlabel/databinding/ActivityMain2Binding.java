/*
 * Binds the activity_main2 layout, whose root is a RelativeLayout holding one required ImageButton
 * with the id iv_ddd. The inflate overloads inflate that layout and pass the root to bind. bind
 * returns a binding only if the button is found; otherwise it throws NullPointerException naming
 * that id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivDdd;

  private ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivDdd) {
    this.rootView = rootView;
    this.ivDdd = ivDdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent.addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one lookup, the label only directs a missing iv_ddd to the throw below, and the
      // reported name then ends with ":id/iv_ddd".
      id = R.id.iv_ddd;
      ImageButton ivDdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when iv_ddd was
      // found.
      return new ActivityMain2Binding((RelativeLayout) rootView, ivDdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
