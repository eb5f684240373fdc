/*
 * Binds the activity_excellist layout, a LinearLayout root holding a back-button container and a
 * RecyclerView, into typed fields. inflate inflates the layout without attaching and hands the
 * root to bind. bind looks up both children by id and throws NullPointerException naming the first
 * one not found.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityExcellistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout excellistBackLl;

  @NonNull
  public final RecyclerView excellistRv;

  private ActivityExcellistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout excellistBackLl, @NonNull RecyclerView excellistRv) {
    this.rootView = rootView;
    this.excellistBackLl = excellistBackLl;
    this.excellistRv = excellistRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcellistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_excellist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcellistBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view.
    // excellist_back_ll is checked before excellist_rv, so if both are absent only the former is
    // named.
    missingId: {
      id = R.id.excellist_back_ll;
      LinearLayout excellistBackLl = ViewBindings.findChildViewById(rootView, id);
      if (excellistBackLl == null) {
        break missingId;
      }

      id = R.id.excellist_rv;
      RecyclerView excellistRv = ViewBindings.findChildViewById(rootView, id);
      if (excellistRv == null) {
        break missingId;
      }

      return new ActivityExcellistBinding((LinearLayout) rootView, excellistBackLl, excellistRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
