/*
 * Binds the adapter_onecode_item_layout layout, whose FrameLayout root holds two text views, to
 * typed fields. inflate creates the view tree and passes its root to bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up the content view before the
 * index view and throws on the first one that is absent, so a finished instance always holds both.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterOnecodeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView onecodeItemContent;

  @NonNull
  public final TextView onecodeItemIndex;

  private AdapterOnecodeItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView onecodeItemContent, @NonNull TextView onecodeItemIndex) {
    this.rootView = rootView;
    this.onecodeItemContent = onecodeItemContent;
    this.onecodeItemIndex = onecodeItemIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOnecodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOnecodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_onecode_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOnecodeItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.onecode_item_content;
      // findChildViewById infers its return type from this variable, so a view with this id that
      // is not a TextView fails with a ClassCastException here rather than returning null.
      TextView onecodeItemContent = ViewBindings.findChildViewById(rootView, id);
      if (onecodeItemContent == null) {
        break missingId;
      }

      id = R.id.onecode_item_index;
      TextView onecodeItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (onecodeItemIndex == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout fails at this cast.
      return new AdapterOnecodeItemLayoutBinding((FrameLayout) rootView, onecodeItemContent,
          onecodeItemIndex);
    }
    // The numeric id is turned into its resource name, in the form package:id/name, so the message
    // points to the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
