/*
 * Wraps the activity_main layout: inflate builds the tree from R.layout.activity_main and passes
 * it to bind, which finds the iv_add and main_container children, casts the root to LinearLayout
 * and stores them in final fields; a missing child ends in a NullPointerException naming its ID.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * A view binding object for the layout file named activity_main.xml. This object
 * contains direct references to all views in that layout with an ID.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout mainRootView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull FrameLayout mainContainer, @NonNull LinearLayout mainRootView) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.mainContainer = mainContainer;
    this.mainRootView = mainRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater take layout params from parent
    // without adding the view; the manual add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root doubles as mainRootView, so this field and getRoot return the same LinearLayout;
      // a root of another type throws ClassCastException here.
      LinearLayout mainRootView = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, ivAdd, mainContainer, mainRootView);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
