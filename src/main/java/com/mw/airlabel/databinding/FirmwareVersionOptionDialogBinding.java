/*
 * Gives typed access to the firmware_version_option_dialog layout: several TextViews, an
 * ImageView, a ProgressBar, a root LinearLayout and two more LinearLayouts inside it. Both inflate
 * overloads end in bind, which checks each child view by id in field order. Unlike the other
 * entries, llRoot is not searched for; it is the root view itself. bind is the only caller of the
 * private constructor, so each instance holds all twelve views plus the root, and its fields are
 * not reassigned after construction.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class FirmwareVersionOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appBtn;

  @NonNull
  public final TextView appBtnCancel;

  @NonNull
  public final TextView appContent;

  @NonNull
  public final TextView appOption;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout downloadParent;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvInstall;

  /**
   * Only bind calls this; llRoot and rootView arrive as the same object, so llRoot and getRoot()
   * return the same view.
   */
  private FirmwareVersionOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appBtn, @NonNull TextView appBtnCancel, @NonNull TextView appContent,
      @NonNull TextView appOption, @NonNull TextView appVersion,
      @NonNull LinearLayout downloadParent, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadText, @NonNull ImageView ivIcon, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llRoot, @NonNull TextView tvInstall) {
    this.rootView = rootView;
    this.appBtn = appBtn;
    this.appBtnCancel = appBtnCancel;
    this.appContent = appContent;
    this.appOption = appOption;
    this.appVersion = appVersion;
    this.downloadParent = downloadParent;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadText = downloadText;
    this.ivIcon = ivIcon;
    this.llCenter = llCenter;
    this.llRoot = llRoot;
    this.tvInstall = tvInstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareVersionOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view whose XML root layout params are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareVersionOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only shapes the layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.firmware_version_option_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or attachToParent being true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareVersionOptionDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // The first failed lookup ends the block with id still set to that view, so the message names
    // one view even when several are missing.
    missingId: {
      id = R.id.app_btn;
      TextView appBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBtn == null) {
        break missingId;
      }

      id = R.id.app_btn_cancel;
      TextView appBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (appBtnCancel == null) {
        break missingId;
      }

      id = R.id.app_content;
      TextView appContent = ViewBindings.findChildViewById(rootView, id);
      if (appContent == null) {
        break missingId;
      }

      id = R.id.app_option;
      TextView appOption = ViewBindings.findChildViewById(rootView, id);
      if (appOption == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.download_parent;
      LinearLayout downloadParent = ViewBindings.findChildViewById(rootView, id);
      if (downloadParent == null) {
        break missingId;
      }

      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      // No lookup is done for llRoot; the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here, before tv_install is checked, even if
      // tv_install is also missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      // id is reassigned only at this point; until then it still holds ll_center, which is
      // harmless because the cast above cannot break out of the block.
      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      // Repeats the cast from above on the same object, so it cannot fail at this point.
      return new FirmwareVersionOptionDialogBinding((LinearLayout) rootView, appBtn, appBtnCancel,
          appContent, appOption, appVersion, downloadParent, downloadProgressBar, downloadText,
          ivIcon, llCenter, llRoot, tvInstall);
    }
    // getResourceName gives the package:type/entry name of the id held when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
