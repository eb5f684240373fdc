/*
 * Binds the adapter_tip_empty layout, a RelativeLayout root with one tip text view, to typed
 * fields. inflate builds the tree and passes the root to bind, and bind can also take a root that
 * already exists. With only one required child, bind checks it directly and throws naming that id
 * when it is absent.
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

public final class AdapterTipEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemEmptyTipText;

  private AdapterTipEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemEmptyTipText) {
    this.rootView = rootView;
    this.itemEmptyTipText = itemEmptyTipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTipEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTipEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView means a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tip_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTipEmptyBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup and the failure path use the id constant directly
    // and need no tracking variable. A view with this id that is not a TextView fails with a
    // ClassCastException.
    TextView itemEmptyTipText = ViewBindings.findChildViewById(rootView, R.id.item_empty_tip_text);
    if (itemEmptyTipText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_empty_tip_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws.
    return new AdapterTipEmptyBinding((RelativeLayout) rootView, itemEmptyTipText);
  }
}
