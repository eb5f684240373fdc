/*
 * Connects the layout_main_tools layout to six typed references, one LinearLayout, one Button and
 * one TextView for each of the home and setting entries, plus the root LinearLayout. Both inflate
 * methods create the view tree and hand its root to bind, which can also take a root inflated
 * elsewhere. bind resolves all six views before it builds the object, so a returned binding has no
 * null field.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LayoutMainToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainModuleHome;

  @NonNull
  public final Button mainModuleHomeBtn;

  @NonNull
  public final TextView mainModuleHomeText;

  @NonNull
  public final LinearLayout mainModuleSetting;

  @NonNull
  public final Button mainModuleSettingBtn;

  @NonNull
  public final TextView mainModuleSettingText;

  private LayoutMainToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainModuleHome, @NonNull Button mainModuleHomeBtn,
      @NonNull TextView mainModuleHomeText, @NonNull LinearLayout mainModuleSetting,
      @NonNull Button mainModuleSettingBtn, @NonNull TextView mainModuleSettingText) {
    this.rootView = rootView;
    this.mainModuleHome = mainModuleHome;
    this.mainModuleHomeBtn = mainModuleHomeBtn;
    this.mainModuleHomeText = mainModuleHomeText;
    this.mainModuleSetting = mainModuleSetting;
    this.mainModuleSettingBtn = mainModuleSettingBtn;
    this.mainModuleSettingText = mainModuleSettingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that inflate returns the layout root, which bind
    // requires. Passing parent here only gives the root layout params.
    View root = inflater.inflate(R.layout.layout_main_tools, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainToolsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so leaving the block early keeps the
    // failing ID for the message. The order matters: with main_module_home_btn and
    // main_module_setting_text both missing, only main_module_home_btn is reported.
    missingId: {
      id = R.id.main_module_home;
      LinearLayout mainModuleHome = ViewBindings.findChildViewById(rootView, id);
      if (mainModuleHome == null) {
        break missingId;
      }

      id = R.id.main_module_home_btn;
      Button mainModuleHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainModuleHomeBtn == null) {
        break missingId;
      }

      id = R.id.main_module_home_text;
      TextView mainModuleHomeText = ViewBindings.findChildViewById(rootView, id);
      if (mainModuleHomeText == null) {
        break missingId;
      }

      id = R.id.main_module_setting;
      LinearLayout mainModuleSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainModuleSetting == null) {
        break missingId;
      }

      id = R.id.main_module_setting_btn;
      Button mainModuleSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainModuleSettingBtn == null) {
        break missingId;
      }

      id = R.id.main_module_setting_text;
      TextView mainModuleSettingText = ViewBindings.findChildViewById(rootView, id);
      if (mainModuleSettingText == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutMainToolsBinding((LinearLayout) rootView, mainModuleHome, mainModuleHomeBtn,
          mainModuleHomeText, mainModuleSetting, mainModuleSettingBtn, mainModuleSettingText);
    }
    // getResourceName expands the integer ID into its full resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
