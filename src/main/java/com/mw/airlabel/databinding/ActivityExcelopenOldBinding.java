/*
 * Binds the activity_excelopen_old layout, a LinearLayout root with a back container, a
 * RecyclerView and a title TextView, into typed fields. It carries the same fields as the
 * activity_excelopen binding minus the load text and the sheet tab. inflate inflates without
 * attaching and calls bind, which checks the three children in order and throws on the first one
 * absent.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityExcelopenOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout excelOpenRootView;

  @NonNull
  public final LinearLayout excelopenBackLl;

  @NonNull
  public final RecyclerView excelopenRv;

  @NonNull
  public final TextView excelopenTitle;

  private ActivityExcelopenOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout excelOpenRootView, @NonNull LinearLayout excelopenBackLl,
      @NonNull RecyclerView excelopenRv, @NonNull TextView excelopenTitle) {
    this.rootView = rootView;
    this.excelOpenRootView = excelOpenRootView;
    this.excelopenBackLl = excelopenBackLl;
    this.excelopenRv = excelopenRv;
    this.excelopenTitle = excelopenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelopenOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelopenOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. The parent, if non-null, only
    // lends layout params, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_excelopen_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelopenOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root, so this field and getRoot return the same view. id is first
      // written just below, before any break, so the error path always has a value.
      LinearLayout excelOpenRootView = (LinearLayout) rootView;

      id = R.id.excelopen_back_ll;
      LinearLayout excelopenBackLl = ViewBindings.findChildViewById(rootView, id);
      if (excelopenBackLl == null) {
        break missingId;
      }

      id = R.id.excelopen_rv;
      RecyclerView excelopenRv = ViewBindings.findChildViewById(rootView, id);
      if (excelopenRv == null) {
        break missingId;
      }

      id = R.id.excelopen_title;
      TextView excelopenTitle = ViewBindings.findChildViewById(rootView, id);
      if (excelopenTitle == null) {
        break missingId;
      }

      return new ActivityExcelopenOldBinding((LinearLayout) rootView, excelOpenRootView,
          excelopenBackLl, excelopenRv, excelopenTitle);
    }
    // For example, if excelopen_rv is absent, id still holds R.id.excelopen_rv and the message
    // ends with its resource name. excelopen_title is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
