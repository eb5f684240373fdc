/*
 * Binds the activity_excelopen layout into typed fields: two TextViews, a TabLayout, a back-button
 * LinearLayout and a RecyclerView, all under a LinearLayout root. inflate inflates without
 * attaching and passes the root to bind. bind looks up five children by id and throws
 * NullPointerException for the first one absent. excelOpenRootView is not looked up; it is the
 * root view itself, so that field and getRoot return the same object.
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

import com.google.android.material.tabs.TabLayout;
import com.mw.airlabel.R;

public final class ActivityExcelopenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView excelOpenLoad;

  /**
   * Same object as rootView, since bind assigns it from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout excelOpenRootView;

  @NonNull
  public final TabLayout excelOpenSheetTab;

  @NonNull
  public final LinearLayout excelopenBackLl;

  @NonNull
  public final RecyclerView excelopenRv;

  @NonNull
  public final TextView excelopenTitle;

  private ActivityExcelopenBinding(@NonNull LinearLayout rootView, @NonNull TextView excelOpenLoad,
      @NonNull LinearLayout excelOpenRootView, @NonNull TabLayout excelOpenSheetTab,
      @NonNull LinearLayout excelopenBackLl, @NonNull RecyclerView excelopenRv,
      @NonNull TextView excelopenTitle) {
    this.rootView = rootView;
    this.excelOpenLoad = excelOpenLoad;
    this.excelOpenRootView = excelOpenRootView;
    this.excelOpenSheetTab = excelOpenSheetTab;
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
  public static ActivityExcelopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so the return value is the layout root. Attaching
    // happens below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_excelopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelopenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.excel_open_load;
      TextView excelOpenLoad = ViewBindings.findChildViewById(rootView, id);
      if (excelOpenLoad == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout excelOpenRootView = (LinearLayout) rootView;

      id = R.id.excel_open_sheet_tab;
      TabLayout excelOpenSheetTab = ViewBindings.findChildViewById(rootView, id);
      if (excelOpenSheetTab == null) {
        break missingId;
      }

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

      return new ActivityExcelopenBinding((LinearLayout) rootView, excelOpenLoad, excelOpenRootView,
          excelOpenSheetTab, excelopenBackLl, excelopenRv, excelopenTitle);
    }
    // Reached only through a break. id still holds the id that failed, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
