/*
 * Binds the device-info layout to twenty-eight typed child views under a RelativeLayout root. Both
 * inflate methods build the tree and call bind; bind finds each view by id in a fixed order, stops
 * at the first absent one and throws an exception naming it, and otherwise passes all of them to
 * the private constructor. The views span two Buttons, a ConstraintLayout, a LinearLayout,
 * ProgressBar and TextView with download ids, two ImageViews, a second LinearLayout, the
 * rl_setting_navbar RelativeLayout, thirteen further TextViews and five plain Views. Fields are
 * final and set once, so callers read them directly.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityLmDeviceInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its RelativeLayout type is set by the cast at the end of
   * bind, separately from the rlSettingNavbar child of the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two Button fields whose ids follow different styles, bt_device_disconnect and btnUpdate; a
   * rename in the layout has to match each spelling exactly.
   */
  @NonNull
  public final Button btDeviceDisconnect;

  @NonNull
  public final Button btnUpdate;

  /**
   * ConstraintLayout is the androidx class; if the view with id cl_shutdown were some other type,
   * the typed assignment in bind would throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout clShutdown;

  /**
   * Parent, progress bar and text are each bound by their own id, download_parent,
   * download_progressBar and download_text; the mixed case in download_progressBar is part of the
   * id and must match the layout.
   */
  @NonNull
  public final LinearLayout downloadParent;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * Same id names as the matching fields in ActivityLanguageSetBinding; R.id gives each name one
   * value app-wide, and each binding searches only its own root, so the two do not collide.
   */
  @NonNull
  public final ImageView ivNavbarBack;

  @NonNull
  public final LinearLayout layoutTest;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  /**
   * Twelve TextView fields named as title/value pairs; the binding keeps no link between the two
   * of a pair, so a caller fills each one separately.
   */
  @NonNull
  public final TextView tvDevinfoBatteryTitle;

  @NonNull
  public final TextView tvDevinfoBatteryValue;

  @NonNull
  public final TextView tvDevinfoFirmwareTitle;

  @NonNull
  public final TextView tvDevinfoFirmwareValue;

  @NonNull
  public final TextView tvDevinfoMacTitle;

  @NonNull
  public final TextView tvDevinfoMacValue;

  @NonNull
  public final TextView tvDevinfoNameTitle;

  @NonNull
  public final TextView tvDevinfoNameValue;

  @NonNull
  public final TextView tvDevinfoPowerTitle;

  @NonNull
  public final TextView tvDevinfoPowerValue;

  @NonNull
  public final TextView tvDevinfoSnTitle;

  @NonNull
  public final TextView tvDevinfoSnValue;

  @NonNull
  public final TextView tvNavbarTitle;

  /**
   * Five plain View fields; any View subclass carrying these ids satisfies the lookup, since the
   * declared type is View.
   */
  @NonNull
  public final View viewLineBattery;

  @NonNull
  public final View viewLineFirmware;

  @NonNull
  public final View viewLineMac;

  @NonNull
  public final View viewLineName;

  @NonNull
  public final View viewLineSn;

  private ActivityLmDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btDeviceDisconnect, @NonNull Button btnUpdate,
      @NonNull ConstraintLayout clShutdown, @NonNull LinearLayout downloadParent,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView downloadText,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivNavbarBack,
      @NonNull LinearLayout layoutTest, @NonNull RelativeLayout rlSettingNavbar,
      @NonNull TextView tvDevinfoBatteryTitle, @NonNull TextView tvDevinfoBatteryValue,
      @NonNull TextView tvDevinfoFirmwareTitle, @NonNull TextView tvDevinfoFirmwareValue,
      @NonNull TextView tvDevinfoMacTitle, @NonNull TextView tvDevinfoMacValue,
      @NonNull TextView tvDevinfoNameTitle, @NonNull TextView tvDevinfoNameValue,
      @NonNull TextView tvDevinfoPowerTitle, @NonNull TextView tvDevinfoPowerValue,
      @NonNull TextView tvDevinfoSnTitle, @NonNull TextView tvDevinfoSnValue,
      @NonNull TextView tvNavbarTitle, @NonNull View viewLineBattery,
      @NonNull View viewLineFirmware, @NonNull View viewLineMac, @NonNull View viewLineName,
      @NonNull View viewLineSn) {
    this.rootView = rootView;
    this.btDeviceDisconnect = btDeviceDisconnect;
    this.btnUpdate = btnUpdate;
    this.clShutdown = clShutdown;
    this.downloadParent = downloadParent;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadText = downloadText;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivNavbarBack = ivNavbarBack;
    this.layoutTest = layoutTest;
    this.rlSettingNavbar = rlSettingNavbar;
    this.tvDevinfoBatteryTitle = tvDevinfoBatteryTitle;
    this.tvDevinfoBatteryValue = tvDevinfoBatteryValue;
    this.tvDevinfoFirmwareTitle = tvDevinfoFirmwareTitle;
    this.tvDevinfoFirmwareValue = tvDevinfoFirmwareValue;
    this.tvDevinfoMacTitle = tvDevinfoMacTitle;
    this.tvDevinfoMacValue = tvDevinfoMacValue;
    this.tvDevinfoNameTitle = tvDevinfoNameTitle;
    this.tvDevinfoNameValue = tvDevinfoNameValue;
    this.tvDevinfoPowerTitle = tvDevinfoPowerTitle;
    this.tvDevinfoPowerValue = tvDevinfoPowerValue;
    this.tvDevinfoSnTitle = tvDevinfoSnTitle;
    this.tvDevinfoSnValue = tvDevinfoSnValue;
    this.tvNavbarTitle = tvNavbarTitle;
    this.viewLineBattery = viewLineBattery;
    this.viewLineFirmware = viewLineFirmware;
    this.viewLineMac = viewLineMac;
    this.viewLineName = viewLineName;
    this.viewLineSn = viewLineSn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLmDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root stays detached and its layout attributes produce no
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLmDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies LayoutParams, and addView
    // below attaches when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lm_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLmDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Twenty-eight lookups run in this fixed order and the first null breaks out, so with
      // cl_shutdown and view_line_sn both missing, only cl_shutdown is reported.
      id = R.id.bt_device_disconnect;
      Button btDeviceDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDeviceDisconnect == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cl_shutdown;
      ConstraintLayout clShutdown = ViewBindings.findChildViewById(rootView, id);
      if (clShutdown == null) {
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

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      // layoutTest is a LinearLayout looked up and required like every other view, so removing it
      // from the layout makes bind throw.
      id = R.id.layoutTest;
      LinearLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      // The title/value TextViews are checked in pairs, title first, following the id order.
      id = R.id.tv_devinfo_battery_title;
      TextView tvDevinfoBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_battery_value;
      TextView tvDevinfoBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_firmware_title;
      TextView tvDevinfoFirmwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoFirmwareTitle == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_firmware_value;
      TextView tvDevinfoFirmwareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoFirmwareValue == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_mac_title;
      TextView tvDevinfoMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoMacTitle == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_mac_value;
      TextView tvDevinfoMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoMacValue == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_name_title;
      TextView tvDevinfoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_name_value;
      TextView tvDevinfoNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoNameValue == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_power_title;
      TextView tvDevinfoPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_power_value;
      TextView tvDevinfoPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_sn_title;
      TextView tvDevinfoSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_devinfo_sn_value;
      TextView tvDevinfoSnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevinfoSnValue == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      // The divider lookups come last, so a missing divider is reported only when all twenty-three
      // earlier views were found.
      id = R.id.view_line_battery;
      View viewLineBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBattery == null) {
        break missingId;
      }

      id = R.id.view_line_firmware;
      View viewLineFirmware = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFirmware == null) {
        break missingId;
      }

      id = R.id.view_line_mac;
      View viewLineMac = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMac == null) {
        break missingId;
      }

      id = R.id.view_line_name;
      View viewLineName = ViewBindings.findChildViewById(rootView, id);
      if (viewLineName == null) {
        break missingId;
      }

      id = R.id.view_line_sn;
      View viewLineSn = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSn == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other root type throws ClassCastException here even
      // after all twenty-eight views were found.
      return new ActivityLmDeviceInfoBinding((RelativeLayout) rootView, btDeviceDisconnect,
          btnUpdate, clShutdown, downloadParent, downloadProgressBar, downloadText, ivDeviceIcon,
          ivNavbarBack, layoutTest, rlSettingNavbar, tvDevinfoBatteryTitle, tvDevinfoBatteryValue,
          tvDevinfoFirmwareTitle, tvDevinfoFirmwareValue, tvDevinfoMacTitle, tvDevinfoMacValue,
          tvDevinfoNameTitle, tvDevinfoNameValue, tvDevinfoPowerTitle, tvDevinfoPowerValue,
          tvDevinfoSnTitle, tvDevinfoSnValue, tvNavbarTitle, viewLineBattery, viewLineFirmware,
          viewLineMac, viewLineName, viewLineSn);
    }
    // Reached only by a break, so id is the first missing one; for example a missing btnUpdate
    // gives a message ending in id/btnUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
