/*
 * Binds the activity_bulk_print layout to typed, final view references, so callers reach its views
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up each required view under the root in a fixed order. On the first view it cannot find, it
 * throws a NullPointerException naming that ID. Only when every lookup succeeds does it call the
 * private constructor, so an instance never holds a null view, and the root must be a
 * RelativeLayout.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.TempletView;

/**
 * Immutable holder: every field is public, final and set once by the private constructor, so the
 * view references cannot be swapped after bind returns.
 */
public final class ActivityBulkPrintBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as printerSetRootView,
   * because bind fills both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectTitleTv;

  @NonNull
  public final LMMyFrameLayout editScrollView;

  /**
   * The four radio buttons are each looked up by their own ID. The fields drop the underscore that
   * the IDs and constructor parameters carry, so editset_0 becomes editset0.
   */
  @NonNull
  public final RadioButton editset0;

  @NonNull
  public final RadioButton editset180;

  @NonNull
  public final RadioButton editset270;

  @NonNull
  public final RadioButton editset90;

  @NonNull
  public final ImageView editsetSelectDevicename;

  @NonNull
  public final EditText etPageEnd;

  @NonNull
  public final EditText etPageStart;

  @NonNull
  public final EditText etPrinterDensity;

  @NonNull
  public final EditText etPrinterEnd;

  @NonNull
  public final EditText etPrinterStart;

  /**
   * Declared as a TextView in spite of its iv prefix, so callers must use it through the TextView
   * API.
   */
  @NonNull
  public final TextView ivAnge;

  @NonNull
  public final ImageView ivPrintIcon;

  @NonNull
  public final ImageView ivPrintLast;

  @NonNull
  public final ImageView ivPrintNext;

  @NonNull
  public final ImageView ivPrinterDensityAdd;

  @NonNull
  public final ImageView ivPrinterDensityPlus;

  @NonNull
  public final ImageView ivPrinterEndAdd;

  @NonNull
  public final ImageView ivPrinterEndPlus;

  @NonNull
  public final ImageView ivPrinterStartAdd;

  @NonNull
  public final ImageView ivPrinterStartPlus;

  @NonNull
  public final LinearLayout loginBackLl;

  @NonNull
  public final ImageView printerCopyAddIv;

  @NonNull
  public final ImageView printerCopyLessIv;

  @NonNull
  public final EditText printerCopyTv;

  /**
   * Has no ID lookup of its own: bind casts the root view and stores it here, so this field and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout printerSetRootView;

  @NonNull
  public final RadioGroup rgPrintAngel;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RelativeLayout rlPrintConcentration;

  @NonNull
  public final RelativeLayout rlPrintDevicetype;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SeekBar sbPrintConcentration;

  /**
   * Comes from the template library. bind only checks that a view with this ID exists and has this
   * type; it does not configure it.
   */
  @NonNull
  public final TempletView templetView;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvConcentrationTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvPageNumAll;

  @NonNull
  public final TextView tvPrintDevicename;

  @NonNull
  public final TextView tvPrintStart;

  /**
   * Declared as an ImageView in spite of its tv prefix, as is tvPrinterIcon2.
   */
  @NonNull
  public final ImageView tvPrinterIcon1;

  @NonNull
  public final ImageView tvPrinterIcon2;

  private ActivityBulkPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectTitleTv, @NonNull LMMyFrameLayout editScrollView,
      @NonNull RadioButton editset_0, @NonNull RadioButton editset_180,
      @NonNull RadioButton editset_270, @NonNull RadioButton editset_90,
      @NonNull ImageView editsetSelectDevicename, @NonNull EditText etPageEnd,
      @NonNull EditText etPageStart, @NonNull EditText etPrinterDensity,
      @NonNull EditText etPrinterEnd, @NonNull EditText etPrinterStart, @NonNull TextView ivAnge,
      @NonNull ImageView ivPrintIcon, @NonNull ImageView ivPrintLast,
      @NonNull ImageView ivPrintNext, @NonNull ImageView ivPrinterDensityAdd,
      @NonNull ImageView ivPrinterDensityPlus, @NonNull ImageView ivPrinterEndAdd,
      @NonNull ImageView ivPrinterEndPlus, @NonNull ImageView ivPrinterStartAdd,
      @NonNull ImageView ivPrinterStartPlus, @NonNull LinearLayout loginBackLl,
      @NonNull ImageView printerCopyAddIv, @NonNull ImageView printerCopyLessIv,
      @NonNull EditText printerCopyTv, @NonNull RelativeLayout printerSetRootView,
      @NonNull RadioGroup rgPrintAngel, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlPreview, @NonNull RelativeLayout rlPrintConcentration,
      @NonNull RelativeLayout rlPrintDevicetype, @NonNull RelativeLayout rlTitle,
      @NonNull SeekBar sbPrintConcentration, @NonNull TempletView templetView,
      @NonNull TextView tvConcentration, @NonNull TextView tvConcentrationTitle,
      @NonNull TextView tvDeviceName, @NonNull TextView tvPageNum, @NonNull TextView tvPageNumAll,
      @NonNull TextView tvPrintDevicename, @NonNull TextView tvPrintStart,
      @NonNull ImageView tvPrinterIcon1, @NonNull ImageView tvPrinterIcon2) {
    this.rootView = rootView;
    this.connectTitleTv = connectTitleTv;
    this.editScrollView = editScrollView;
    this.editset0 = editset_0;
    this.editset180 = editset_180;
    this.editset270 = editset_270;
    this.editset90 = editset_90;
    this.editsetSelectDevicename = editsetSelectDevicename;
    this.etPageEnd = etPageEnd;
    this.etPageStart = etPageStart;
    this.etPrinterDensity = etPrinterDensity;
    this.etPrinterEnd = etPrinterEnd;
    this.etPrinterStart = etPrinterStart;
    this.ivAnge = ivAnge;
    this.ivPrintIcon = ivPrintIcon;
    this.ivPrintLast = ivPrintLast;
    this.ivPrintNext = ivPrintNext;
    this.ivPrinterDensityAdd = ivPrinterDensityAdd;
    this.ivPrinterDensityPlus = ivPrinterDensityPlus;
    this.ivPrinterEndAdd = ivPrinterEndAdd;
    this.ivPrinterEndPlus = ivPrinterEndPlus;
    this.ivPrinterStartAdd = ivPrinterStartAdd;
    this.ivPrinterStartPlus = ivPrinterStartPlus;
    this.loginBackLl = loginBackLl;
    this.printerCopyAddIv = printerCopyAddIv;
    this.printerCopyLessIv = printerCopyLessIv;
    this.printerCopyTv = printerCopyTv;
    this.printerSetRootView = printerSetRootView;
    this.rgPrintAngel = rgPrintAngel;
    this.rlDevice = rlDevice;
    this.rlPreview = rlPreview;
    this.rlPrintConcentration = rlPrintConcentration;
    this.rlPrintDevicetype = rlPrintDevicetype;
    this.rlTitle = rlTitle;
    this.sbPrintConcentration = sbPrintConcentration;
    this.templetView = templetView;
    this.tvConcentration = tvConcentration;
    this.tvConcentrationTitle = tvConcentrationTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvPageNum = tvPageNum;
    this.tvPageNumAll = tvPageNumAll;
    this.tvPrintDevicename = tvPrintDevicename;
    this.tvPrintStart = tvPrintStart;
    this.tvPrinterIcon1 = tvPrinterIcon1;
    this.tvPrinterIcon2 = tvPrinterIcon2;
  }

  /**
   * Part of the ViewBinding contract; it returns the root without any lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot build layout params for the root, and the layout_*
   * attributes on the root element are dropped. The returned tree is detached.
   */
  @NonNull
  public static ActivityBulkPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityBulkPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always left to the explicit addView below, which is why false is passed here.
    View root = inflater.inflate(R.layout.activity_bulk_print, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing view, the root stays
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding. The tree may come from inflate or from anywhere
   * else, as long as it contains every ID below and its root is a RelativeLayout.
   */
  @NonNull
  public static ActivityBulkPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding the ID that
    // failed. The success path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported; views after
      // it are not checked at all.
      id = R.id.connect_title_tv;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared type at assignment, so a view with the right ID but another type throws
      // ClassCastException instead of being reported as missing.
      TextView connectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTv == null) {
        break missingId;
      }

      id = R.id.editScrollView;
      LMMyFrameLayout editScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editScrollView == null) {
        break missingId;
      }

      id = R.id.editset_0;
      RadioButton editset_0 = ViewBindings.findChildViewById(rootView, id);
      if (editset_0 == null) {
        break missingId;
      }

      id = R.id.editset_180;
      RadioButton editset_180 = ViewBindings.findChildViewById(rootView, id);
      if (editset_180 == null) {
        break missingId;
      }

      id = R.id.editset_270;
      RadioButton editset_270 = ViewBindings.findChildViewById(rootView, id);
      if (editset_270 == null) {
        break missingId;
      }

      id = R.id.editset_90;
      RadioButton editset_90 = ViewBindings.findChildViewById(rootView, id);
      if (editset_90 == null) {
        break missingId;
      }

      id = R.id.editset_select_devicename;
      ImageView editsetSelectDevicename = ViewBindings.findChildViewById(rootView, id);
      if (editsetSelectDevicename == null) {
        break missingId;
      }

      id = R.id.et_page_end;
      EditText etPageEnd = ViewBindings.findChildViewById(rootView, id);
      if (etPageEnd == null) {
        break missingId;
      }

      id = R.id.et_page_start;
      EditText etPageStart = ViewBindings.findChildViewById(rootView, id);
      if (etPageStart == null) {
        break missingId;
      }

      id = R.id.et_printer_density;
      EditText etPrinterDensity = ViewBindings.findChildViewById(rootView, id);
      if (etPrinterDensity == null) {
        break missingId;
      }

      id = R.id.et_printer_end;
      EditText etPrinterEnd = ViewBindings.findChildViewById(rootView, id);
      if (etPrinterEnd == null) {
        break missingId;
      }

      id = R.id.et_printer_start;
      EditText etPrinterStart = ViewBindings.findChildViewById(rootView, id);
      if (etPrinterStart == null) {
        break missingId;
      }

      id = R.id.iv_ange;
      TextView ivAnge = ViewBindings.findChildViewById(rootView, id);
      if (ivAnge == null) {
        break missingId;
      }

      id = R.id.iv_print_icon;
      ImageView ivPrintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintIcon == null) {
        break missingId;
      }

      id = R.id.iv_print_last;
      ImageView ivPrintLast = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintLast == null) {
        break missingId;
      }

      id = R.id.iv_print_next;
      ImageView ivPrintNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintNext == null) {
        break missingId;
      }

      id = R.id.iv_printer_density_add;
      ImageView ivPrinterDensityAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterDensityAdd == null) {
        break missingId;
      }

      id = R.id.iv_printer_density_plus;
      ImageView ivPrinterDensityPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterDensityPlus == null) {
        break missingId;
      }

      id = R.id.iv_printer_end_add;
      ImageView ivPrinterEndAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterEndAdd == null) {
        break missingId;
      }

      id = R.id.iv_printer_end_plus;
      ImageView ivPrinterEndPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterEndPlus == null) {
        break missingId;
      }

      id = R.id.iv_printer_start_add;
      ImageView ivPrinterStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterStartAdd == null) {
        break missingId;
      }

      id = R.id.iv_printer_start_plus;
      ImageView ivPrinterStartPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterStartPlus == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.printer_copy_add_iv;
      ImageView printerCopyAddIv = ViewBindings.findChildViewById(rootView, id);
      if (printerCopyAddIv == null) {
        break missingId;
      }

      id = R.id.printer_copy_less_iv;
      ImageView printerCopyLessIv = ViewBindings.findChildViewById(rootView, id);
      if (printerCopyLessIv == null) {
        break missingId;
      }

      id = R.id.printer_copy_tv;
      EditText printerCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (printerCopyTv == null) {
        break missingId;
      }

      // Not a lookup, so id still holds printer_copy_tv here. If the root is not a RelativeLayout,
      // this cast throws ClassCastException. It is reached only when all earlier lookups have
      // succeeded; otherwise the missing-view exception comes first.
      RelativeLayout printerSetRootView = (RelativeLayout) rootView;

      id = R.id.rg_print_angel;
      RadioGroup rgPrintAngel = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintAngel == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_preview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.rl_print_concentration;
      RelativeLayout rlPrintConcentration = ViewBindings.findChildViewById(rootView, id);
      if (rlPrintConcentration == null) {
        break missingId;
      }

      id = R.id.rl_print_devicetype;
      RelativeLayout rlPrintDevicetype = ViewBindings.findChildViewById(rootView, id);
      if (rlPrintDevicetype == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sb_print_concentration;
      SeekBar sbPrintConcentration = ViewBindings.findChildViewById(rootView, id);
      if (sbPrintConcentration == null) {
        break missingId;
      }

      // The same generic cast applies to this library type: the view found under templetView must
      // be a TempletView, or the assignment fails.
      id = R.id.templetView;
      TempletView templetView = ViewBindings.findChildViewById(rootView, id);
      if (templetView == null) {
        break missingId;
      }

      id = R.id.tv_concentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView tvConcentrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_page_num_all;
      TextView tvPageNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumAll == null) {
        break missingId;
      }

      id = R.id.tv_print_devicename;
      TextView tvPrintDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDevicename == null) {
        break missingId;
      }

      id = R.id.tv_print_start;
      TextView tvPrintStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintStart == null) {
        break missingId;
      }

      id = R.id.tv_printer_icon_1;
      ImageView tvPrinterIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterIcon1 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means that all required IDs were found.
      id = R.id.tv_printer_icon_2;
      ImageView tvPrinterIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterIcon2 == null) {
        break missingId;
      }

      // The root is cast again here and also passed as printerSetRootView, so the rootView and
      // printerSetRootView fields alias one object.
      return new ActivityBulkPrintBinding((RelativeLayout) rootView, connectTitleTv, editScrollView,
          editset_0, editset_180, editset_270, editset_90, editsetSelectDevicename, etPageEnd,
          etPageStart, etPrinterDensity, etPrinterEnd, etPrinterStart, ivAnge, ivPrintIcon,
          ivPrintLast, ivPrintNext, ivPrinterDensityAdd, ivPrinterDensityPlus, ivPrinterEndAdd,
          ivPrinterEndPlus, ivPrinterStartAdd, ivPrinterStartPlus, loginBackLl, printerCopyAddIv,
          printerCopyLessIv, printerCopyTv, printerSetRootView, rgPrintAngel, rlDevice, rlPreview,
          rlPrintConcentration, rlPrintDevicetype, rlTitle, sbPrintConcentration, templetView,
          tvConcentration, tvConcentrationTitle, tvDeviceName, tvPageNum, tvPageNumAll,
          tvPrintDevicename, tvPrintStart, tvPrinterIcon1, tvPrinterIcon2);
    }
    // Turns the numeric ID into its full resource name. For example, if et_page_end is absent, the
    // lookups before it succeed, id is set to R.id.et_page_end, the break lands here, and the name
    // ends in id/et_page_end.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException rather than a custom one. Its message is the
    // fixed prefix followed by the name, e.g. one ending in id/et_page_end.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
