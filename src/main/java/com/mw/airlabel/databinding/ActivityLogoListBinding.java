/*
 * Holds typed references to the views of the logo list screen: a title, a back row, a TabLayout, a
 * SmartRefreshLayout and two RecyclerViews. The inflate overloads inflate
 * R.layout.activity_logo_list and pass the root to bind, which looks up all six views in a fixed
 * order and builds the object only when each one is found. Otherwise bind throws
 * NullPointerException naming the first id it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLogoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final LinearLayout loginBackLl;

  @NonNull
  public final TabLayout logoTab;

  /**
   * The declared type means the layout must use this SmartRefreshLayout class under the
   * refreshLayout id, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The two RecyclerViews come with no adapter or layout manager from here; callers must set both
   * before any items show.
   */
  @NonNull
  public final RecyclerView secondaryContentRv;

  @NonNull
  public final RecyclerView secondaryTitleRv;

  private ActivityLogoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull LinearLayout loginBackLl,
      @NonNull TabLayout logoTab, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView secondaryContentRv, @NonNull RecyclerView secondaryTitleRv) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.loginBackLl = loginBackLl;
    this.logoTab = logoTab;
    this.refreshLayout = refreshLayout;
    this.secondaryContentRv = secondaryContentRv;
    this.secondaryTitleRv = secondaryTitleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. Attaching
    // happens next, and only when asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_logo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.logo_tab;
      TabLayout logoTab = ViewBindings.findChildViewById(rootView, id);
      if (logoTab == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others, so the R.id constant and the layout
      // attribute must keep exactly that spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.secondary_content_rv;
      RecyclerView secondaryContentRv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContentRv == null) {
        break missingId;
      }

      id = R.id.secondary_title_rv;
      RecyclerView secondaryTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleRv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityLogoListBinding((LinearLayout) rootView, activityTitle, loginBackLl,
          logoTab, refreshLayout, secondaryContentRv, secondaryTitleRv);
    }
    // For example, if logo_tab is missing, the first two lookups pass, id holds R.id.logo_tab, and
    // the message ends with "<package>:id/logo_tab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
