/*
 * Binds a home-screen module tile whose root is a RelativeLayout holding one TextView, and exposes
 * the root a second time as rlModuleParent. The inflate overloads create the view and call bind.
 * bind fails with an exception if the text child is missing.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterHomeModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlModuleParent;

  @NonNull
  public final TextView tvModuleText;

  private AdapterHomeModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlModuleParent, @NonNull TextView tvModuleText) {
    this.rootView = rootView;
    this.rlModuleParent = rlModuleParent;
    this.tvModuleText = tvModuleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and added to a parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_home_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before id is first assigned. That is allowed because the only break below
      // follows the assignment, so the error path always has a set ID; a root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout rlModuleParent = (RelativeLayout) rootView;

      id = R.id.tv_module_text;
      TextView tvModuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleText == null) {
        break missingId;
      }

      return new AdapterHomeModuleBinding((RelativeLayout) rootView, rlModuleParent, tvModuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
