/*
 * Binds the adapter_open_excel_item layout to typed fields: a LinearLayout root holding three text
 * views, two nested linear layouts and an image view. inflate builds the tree and forwards its
 * root to bind, which callers can also use on an existing root. bind looks up the six child ids in
 * a fixed order and stops at the first one that is missing, throwing with that id's resource name.
 * moduleParent is not looked up; it is the root itself, so it and getRoot() return the same view.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterOpenExcelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterExcelContentTv;

  @NonNull
  public final LinearLayout adapterExcelEditLl;

  @NonNull
  public final LinearLayout adapterExcelJyLl;

  @NonNull
  public final TextView adapterExcelTitleIv;

  @NonNull
  public final TextView adapterExcelZhTv;

  /**
   * This is the same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout moduleParent;

  @NonNull
  public final ImageView selectImageIcon;

  private AdapterOpenExcelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterExcelContentTv, @NonNull LinearLayout adapterExcelEditLl,
      @NonNull LinearLayout adapterExcelJyLl, @NonNull TextView adapterExcelTitleIv,
      @NonNull TextView adapterExcelZhTv, @NonNull LinearLayout moduleParent,
      @NonNull ImageView selectImageIcon) {
    this.rootView = rootView;
    this.adapterExcelContentTv = adapterExcelContentTv;
    this.adapterExcelEditLl = adapterExcelEditLl;
    this.adapterExcelJyLl = adapterExcelJyLl;
    this.adapterExcelTitleIv = adapterExcelTitleIv;
    this.adapterExcelZhTv = adapterExcelZhTv;
    this.moduleParent = moduleParent;
    this.selectImageIcon = selectImageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenExcelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenExcelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added
    // below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_open_excel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenExcelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapter_excel_content_tv;
      // The view type comes from the declared variable, so a view with this id that has a
      // different type fails with a ClassCastException rather than a null.
      TextView adapterExcelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterExcelContentTv == null) {
        break missingId;
      }

      id = R.id.adapter_excel_edit_ll;
      LinearLayout adapterExcelEditLl = ViewBindings.findChildViewById(rootView, id);
      if (adapterExcelEditLl == null) {
        break missingId;
      }

      id = R.id.adapter_excel_jy_ll;
      LinearLayout adapterExcelJyLl = ViewBindings.findChildViewById(rootView, id);
      if (adapterExcelJyLl == null) {
        break missingId;
      }

      id = R.id.adapter_excel_title_iv;
      TextView adapterExcelTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterExcelTitleIv == null) {
        break missingId;
      }

      id = R.id.adapter_excel_zh_tv;
      TextView adapterExcelZhTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterExcelZhTv == null) {
        break missingId;
      }

      // Taking the root needs no lookup, so it cannot trigger the missing-id exit; the cast fails
      // if the root is not a LinearLayout.
      LinearLayout moduleParent = (LinearLayout) rootView;

      id = R.id.select_image_icon;
      ImageView selectImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectImageIcon == null) {
        break missingId;
      }

      return new AdapterOpenExcelItemBinding((LinearLayout) rootView, adapterExcelContentTv,
          adapterExcelEditLl, adapterExcelJyLl, adapterExcelTitleIv, adapterExcelZhTv, moduleParent,
          selectImageIcon);
    }
    // For example, if the five ids before select_image_icon are all found but that one is not, id
    // holds R.id.select_image_icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
