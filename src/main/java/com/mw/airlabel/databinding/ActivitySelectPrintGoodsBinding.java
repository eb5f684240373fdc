/*
 * Binds the views of the activity_select_print_goods layout to typed final fields: seventeen
 * required children plus the root, which must be a RelativeLayout. The inflate overloads inflate
 * the layout and pass its root to bind, and callers with an existing tree call bind directly. bind
 * looks the children up in a fixed order and builds the binding only after all seventeen are
 * found. Otherwise it throws with the resource name of the first one not found. The fields mix
 * platform widgets with an app view class and a template library view, so each id must resolve to
 * a view of the declared type.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.TempletView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * filled once there.
 */
public final class ActivitySelectPrintGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbEditAllselect;

  /**
   * Of an app-specific FrameLayout type. The generic lookup casts to this type when assigning, so
   * a view of any other type at editScrollView fails with ClassCastException in bind.
   */
  @NonNull
  public final LMMyFrameLayout editScrollView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView. Whatever the layout puts at iv_next must be a TextView or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivNext;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivShowImage1;

  @NonNull
  public final LinearLayout llPrinterStep;

  @NonNull
  public final RelativeLayout llTagEditOpt;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final RelativeLayout rlTitlebar;

  /**
   * Of the template library's view type. bind casts the lookup result to it in the same way as for
   * the platform widgets.
   */
  @NonNull
  public final TempletView templetView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the lookup for view_line1 accepts any view class, and only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Arguments follow the field order. bind is the only caller and passes non-null views only.
   */
  private ActivitySelectPrintGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbEditAllselect, @NonNull LMMyFrameLayout editScrollView,
      @NonNull EditText etSearchInput, @NonNull ImageView ivBack, @NonNull TextView ivNext,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivShowImage1,
      @NonNull LinearLayout llPrinterStep, @NonNull RelativeLayout llTagEditOpt,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchTitle,
      @NonNull RelativeLayout rlTitlebar, @NonNull TempletView templetView,
      @NonNull TextView tvCancel, @NonNull TextView tvSelectCount, @NonNull TextView tvTitle,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cbEditAllselect = cbEditAllselect;
    this.editScrollView = editScrollView;
    this.etSearchInput = etSearchInput;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivSearchIcon = ivSearchIcon;
    this.ivShowImage1 = ivShowImage1;
    this.llPrinterStep = llPrinterStep;
    this.llTagEditOpt = llTagEditOpt;
    this.rlSearch = rlSearch;
    this.rlSearchTitle = rlSearchTitle;
    this.rlTitlebar = rlTitlebar;
    this.templetView = templetView;
    this.tvCancel = tvCancel;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPrintGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root then has no container layout params and is not attached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPrintGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build matching layout params. attachToParent
    // true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_print_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPrintGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each break leaves this block with id set to the lookup that just failed, so control skips
    // the return and reaches the throw. For example, if tv_cancel is missing, the first thirteen
    // lookups succeed and the message names tv_cancel.
    missingId: {
      id = R.id.cb_edit_allselect;
      ImageView cbEditAllselect = ViewBindings.findChildViewById(rootView, id);
      if (cbEditAllselect == null) {
        break missingId;
      }

      id = R.id.editScrollView;
      LMMyFrameLayout editScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editScrollView == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      // The view found at iv_next is taken as a TextView here. The inferred generic type inserts
      // that cast at this assignment.
      TextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_image_1;
      ImageView ivShowImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage1 == null) {
        break missingId;
      }

      id = R.id.ll_printer_step;
      LinearLayout llPrinterStep = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterStep == null) {
        break missingId;
      }

      id = R.id.ll_tag_edit_opt;
      RelativeLayout llTagEditOpt = ViewBindings.findChildViewById(rootView, id);
      if (llTagEditOpt == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_title;
      RelativeLayout rlSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTitle == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.templetView;
      TempletView templetView = ViewBindings.findChildViewById(rootView, id);
      if (templetView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // Last lookup. Any view at this id passes, because the target type is plain View.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // before a root that is not a RelativeLayout, which fails with ClassCastException at this
      // point.
      return new ActivitySelectPrintGoodsBinding((RelativeLayout) rootView, cbEditAllselect,
          editScrollView, etSearchInput, ivBack, ivNext, ivSearchIcon, ivShowImage1, llPrinterStep,
          llTagEditOpt, rlSearch, rlSearchTitle, rlTitlebar, templetView, tvCancel, tvSelectCount,
          tvTitle, viewLine1);
    }
    // Resolves the stored id into a resource name for the message and throws NullPointerException
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
