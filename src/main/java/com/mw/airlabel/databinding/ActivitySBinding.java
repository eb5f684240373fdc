/*
 * Binds R.layout.activity_s, whose top view is a RelativeLayout, to its two named children
 * llBottom and rcvLanguage. Control runs from inflate to bind to the constructor, and bind throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivitySBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout despite the ll prefix, so LinearLayout methods are not available on
   * it.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final RecyclerView rcvLanguage;

  private ActivitySBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llBottom,
      @NonNull RecyclerView rcvLanguage) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rcvLanguage = rcvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      // Reached only after both lookups found a view; the cast requires the layout's top element
      // to be a RelativeLayout.
      return new ActivitySBinding((RelativeLayout) rootView, llBottom, rcvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
