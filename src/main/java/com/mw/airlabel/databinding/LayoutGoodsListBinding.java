/*
 * Connects the layout_goods_list layout to typed references for ten of its descendants: two
 * SyncHorizontalScrollView, three LinearLayout, two NoscrollListView, one ScrollView and two
 * TextView, plus the root LinearLayout. Both inflate methods build the view tree and pass its root
 * to bind, and callers can also call bind on a root they inflated themselves. bind finds each view
 * once and stores it in a final field. Later code reads those public fields with no more lookups.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.NoscrollListView;
import com.mw.airlabel.main.view.widget.SyncHorizontalScrollView;

public final class LayoutGoodsListBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHorizontalScrollView dataHorizontal;

  @NonNull
  public final SyncHorizontalScrollView headerHorizontal;

  @NonNull
  public final LinearLayout linDataContent;

  @NonNull
  public final LinearLayout linHeaderContent;

  @NonNull
  public final LinearLayout linYearTitle;

  @NonNull
  public final NoscrollListView lvData;

  @NonNull
  public final NoscrollListView lvLeft;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private LayoutGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView dataHorizontal,
      @NonNull SyncHorizontalScrollView headerHorizontal,
      @NonNull LinearLayout linDataContent, @NonNull LinearLayout linHeaderContent,
      @NonNull LinearLayout linYearTitle, @NonNull NoscrollListView lvData,
      @NonNull NoscrollListView lvLeft, @NonNull ScrollView scrollContent,
      @NonNull TextView tvData, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.dataHorizontal = dataHorizontal;
    this.headerHorizontal = headerHorizontal;
    this.linDataContent = linDataContent;
    this.linHeaderContent = linHeaderContent;
    this.linYearTitle = linYearTitle;
    this.lvData = lvData;
    this.lvLeft = lvLeft;
    this.scrollContent = scrollContent;
    this.tvData = tvData;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to build layout params, so
    // the caller must add the root to a container with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching would make inflate return the
    // parent instead of the layout root, and bind needs the layout root. The parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_goods_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to that view's resource ID, so a break leaves id naming the
    // view that failed. The checks run in field order and stop at the first gap: if lv_data and
    // tv_data are both absent, only lv_data is reported.
    missingId: {
      id = R.id.data_horizontal;
      SyncHorizontalScrollView dataHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dataHorizontal == null) {
        break missingId;
      }

      id = R.id.header_horizontal;
      SyncHorizontalScrollView headerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (headerHorizontal == null) {
        break missingId;
      }

      id = R.id.lin_data_content;
      LinearLayout linDataContent = ViewBindings.findChildViewById(rootView, id);
      if (linDataContent == null) {
        break missingId;
      }

      id = R.id.lin_header_content;
      LinearLayout linHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (linHeaderContent == null) {
        break missingId;
      }

      id = R.id.lin_year_title;
      LinearLayout linYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linYearTitle == null) {
        break missingId;
      }

      id = R.id.lv_data;
      NoscrollListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.lv_left;
      NoscrollListView lvLeft = ViewBindings.findChildViewById(rootView, id);
      if (lvLeft == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The root is cast, not looked up; any root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutGoodsListBinding((LinearLayout) rootView, dataHorizontal, headerHorizontal,
          linDataContent, linHeaderContent, linYearTitle, lvData, lvLeft, scrollContent, tvData,
          tvGoodsName);
    }
    // Reached only through a break; getResourceName turns the last stored id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
