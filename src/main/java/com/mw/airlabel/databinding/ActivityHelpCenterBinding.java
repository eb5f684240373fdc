/*
 * Gives typed access to the views of the activity_help_center layout. These include a WebView, a
 * RecyclerView and a SmartRefreshLayout from the scwang refresh library. inflate builds the tree
 * and hands its root to bind. bind checks sixteen child ids in order and reuses the root itself as
 * rlRootView. Any missing id stops the binding with a NullPointerException that names it.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds seventeen view references plus the root, all final, created only by bind through the
 * private constructor.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivNavbarBack;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final RadioButton rbPrinterHelp;

  @NonNull
  public final RadioButton rbSoftHelp;

  /**
   * Typed as the library's SmartRefreshLayout, so the view under this id must be that class or one
   * of its subclasses.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHtml;

  @NonNull
  public final RelativeLayout rlNavDevicetype;

  /**
   * rlRootView is not a separate child. bind sets it to the root view, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  @NonNull
  public final RecyclerView rvResultHelp;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNavDevTypeName;

  @NonNull
  public final TextView tvNavbarTitle;

  /**
   * The WebView is only located here. This class loads no content into it.
   */
  @NonNull
  public final WebView webview;

  /**
   * The constructor stores its arguments without checks. Callers must pass non-null views, and
   * they must pass the root twice, as rootView and rlRootView.
   */
  private ActivityHelpCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMoreArrow, @NonNull ImageView ivNavbarBack,
      @NonNull LinearLayout llWeb, @NonNull RadioButton rbPrinterHelp,
      @NonNull RadioButton rbSoftHelp, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rgTab, @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlHtml,
      @NonNull RelativeLayout rlNavDevicetype, @NonNull RelativeLayout rlRootView,
      @NonNull RelativeLayout rlSettingNavbar, @NonNull RecyclerView rvResultHelp,
      @NonNull TextView tvFeedback, @NonNull TextView tvNavDevTypeName,
      @NonNull TextView tvNavbarTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivMoreArrow = ivMoreArrow;
    this.ivNavbarBack = ivNavbarBack;
    this.llWeb = llWeb;
    this.rbPrinterHelp = rbPrinterHelp;
    this.rbSoftHelp = rbSoftHelp;
    this.refreshLayout = refreshLayout;
    this.rgTab = rgTab;
    this.rlFeedback = rlFeedback;
    this.rlHtml = rlHtml;
    this.rlNavDevicetype = rlNavDevicetype;
    this.rlRootView = rlRootView;
    this.rlSettingNavbar = rlSettingNavbar;
    this.rvResultHelp = rvResultHelp;
    this.tvFeedback = tvFeedback;
    this.tvNavDevTypeName = tvNavDevTypeName;
    this.tvNavbarTitle = tvNavbarTitle;
    this.webview = webview;
  }

  /**
   * Returns the RelativeLayout root, the same object held in rlRootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind needs. A true
    // value would return the parent instead.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it names the first id that was not found.
    // Steps after the failing one never run.
    missingId: {
      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.rb_printer_help;
      RadioButton rbPrinterHelp = ViewBindings.findChildViewById(rootView, id);
      if (rbPrinterHelp == null) {
        break missingId;
      }

      id = R.id.rb_soft_help;
      RadioButton rbSoftHelp = ViewBindings.findChildViewById(rootView, id);
      if (rbSoftHelp == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_html;
      RelativeLayout rlHtml = ViewBindings.findChildViewById(rootView, id);
      if (rlHtml == null) {
        break missingId;
      }

      id = R.id.rl_nav_devicetype;
      RelativeLayout rlNavDevicetype = ViewBindings.findChildViewById(rootView, id);
      if (rlNavDevicetype == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, since a child lookup under
      // rootView does not match rootView itself. The cast throws a ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      id = R.id.rv_result_help;
      RecyclerView rvResultHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvResultHelp == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_nav_dev_type_name;
      TextView tvNavDevTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDevTypeName == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded. rootView and rlRootView are
      // passed as the same object.
      return new ActivityHelpCenterBinding((RelativeLayout) rootView, ivMoreArrow, ivNavbarBack,
          llWeb, rbPrinterHelp, rbSoftHelp, refreshLayout, rgTab, rlFeedback, rlHtml, rlNavDevicetype,
          rlRootView, rlSettingNavbar, rvResultHelp, tvFeedback, tvNavDevTypeName, tvNavbarTitle,
          webview);
    }
    // This line is reached only by a break. getResourceName maps the saved id to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
