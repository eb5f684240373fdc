/*
 * Binds the language settings layout: inflate builds the RelativeLayout tree, bind pulls eight
 * child views out of it by id, and the private constructor stores them as final non-null fields
 * beside the root. Lookups go in a fixed order and stop at the first missing id, whose resource
 * name goes into the thrown exception. iv_navbar_back, rl_setting_navbar and tv_navbar_title are
 * also looked up by ActivityLmDeviceInfoBinding; R.id gives each name one value across the app,
 * and each binding searches only under its own root, so the two do not clash.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityLanguageSetBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; rlLangFollowSystem and rlSettingNavbar share its
   * RelativeLayout type but are separate views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavbarBack;

  /**
   * languageCheckedCb is a CheckBox bound like any other view; the binding sets no listener and no
   * checked state, leaving both to the caller.
   */
  @NonNull
  public final CheckBox languageCheckedCb;

  @NonNull
  public final RecyclerView languageDatasRv;

  @NonNull
  public final RelativeLayout rlLangFollowSystem;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  @NonNull
  public final TextView tvItemTitleSystem;

  @NonNull
  public final TextView tvNavbarTitle;

  @NonNull
  public final View viewLine;

  private ActivityLanguageSetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNavbarBack, @NonNull CheckBox languageCheckedCb,
      @NonNull RecyclerView languageDatasRv, @NonNull RelativeLayout rlLangFollowSystem,
      @NonNull RelativeLayout rlSettingNavbar, @NonNull TextView tvItemTitleSystem,
      @NonNull TextView tvNavbarTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivNavbarBack = ivNavbarBack;
    this.languageCheckedCb = languageCheckedCb;
    this.languageDatasRv = languageDatasRv;
    this.rlLangFollowSystem = rlLangFollowSystem;
    this.rlSettingNavbar = rlSettingNavbar;
    this.tvItemTitleSystem = tvItemTitleSystem;
    this.tvNavbarTitle = tvNavbarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller owns adding the root, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; attaching is done here by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The eight lookups run in this order and the first null ends them, so a layout missing both
      // iv_navbar_back and view_line reports only iv_navbar_back.
      id = R.id.iv_navbar_back;
      ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.language_checked_cb;
      CheckBox languageCheckedCb = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckedCb == null) {
        break missingId;
      }

      id = R.id.language_datas_rv;
      RecyclerView languageDatasRv = ViewBindings.findChildViewById(rootView, id);
      if (languageDatasRv == null) {
        break missingId;
      }

      id = R.id.rl_lang_follow_system;
      RelativeLayout rlLangFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlLangFollowSystem == null) {
        break missingId;
      }

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      id = R.id.tv_item_title_system;
      TextView tvItemTitleSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleSystem == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a RelativeLayout, even when every id was
      // found.
      return new ActivityLanguageSetBinding((RelativeLayout) rootView, ivNavbarBack,
          languageCheckedCb, languageDatasRv, rlLangFollowSystem, rlSettingNavbar,
          tvItemTitleSystem, tvNavbarTitle, viewLine);
    }
    // id holds the first missing id; getResourceName gives it a readable package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
