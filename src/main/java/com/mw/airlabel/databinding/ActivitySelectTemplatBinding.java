/*
 * Binds the views of the activity_select_templat layout, sixteen required children under a
 * RelativeLayout root, to typed final fields. The inflate overloads inflate the layout and hand
 * its root to bind, and code with an existing tree calls bind directly. bind looks the children up
 * in a fixed order. It constructs the binding only when every one is found, and otherwise throws
 * with the resource name of the first id not found. Each field is set once in the private
 * constructor and refers to a view inside the single tree given to bind.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * Only bind creates instances, since the constructor is private, so the fields never refer to
 * views from different trees.
 */
public final class ActivitySelectTemplatBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in bind and returned unchanged by getRoot. Unlike the child
   * fields, it is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddTemplate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistoryLine;

  @NonNull
  public final ImageView ivNewLine;

  /**
   * Declared as a TextView. The view at iv_next must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivNext;

  @NonNull
  public final LinearLayout llPrinterStep;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * The two RecyclerView fields, rcvHistoryList and rcvNewList, come from separate ids, so each
   * can hold its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rcvHistoryList;

  @NonNull
  public final RecyclerView rcvNewList;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlNew;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvItemHistory;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the field order. bind calls this only after all sixteen lookups
   * returned non-null views.
   */
  private ActivitySelectTemplatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddTemplate, @NonNull ImageView ivBack,
      @NonNull ImageView ivHistoryLine, @NonNull ImageView ivNewLine, @NonNull TextView ivNext,
      @NonNull LinearLayout llPrinterStep, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView rcvHistoryList, @NonNull RecyclerView rcvNewList,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlNew,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvItemHistory,
      @NonNull TextView tvNew, @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddTemplate = ivAddTemplate;
    this.ivBack = ivBack;
    this.ivHistoryLine = ivHistoryLine;
    this.ivNewLine = ivNewLine;
    this.ivNext = ivNext;
    this.llPrinterStep = llPrinterStep;
    this.llSelect = llSelect;
    this.rcvHistoryList = rcvHistoryList;
    this.rcvNewList = rcvNewList;
    this.rlHistory = rlHistory;
    this.rlNew = rlNew;
    this.rlTitlebar = rlTitlebar;
    this.tvItemHistory = tvItemHistory;
    this.tvNew = tvNew;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTemplatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is detached and has no container layout params until the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTemplatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to that parent without
    // attaching it. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_templat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTemplatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A lookup that finds nothing breaks out with id still holding the id just tried, so control
    // skips the return and falls through to the throw. For example, if rl_new is the first absent
    // view, the ten lookups before it succeed and the message names rl_new.
    missingId: {
      id = R.id.iv_add_template;
      ImageView ivAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTemplate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history_line;
      ImageView ivHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryLine == null) {
        break missingId;
      }

      id = R.id.iv_new_line;
      ImageView ivNewLine = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLine == null) {
        break missingId;
      }

      id = R.id.iv_next;
      // The generic lookup casts the found view to TextView at this assignment, so a different
      // view class at iv_next fails here.
      TextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_printer_step;
      LinearLayout llPrinterStep = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterStep == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rcv_history_list;
      RecyclerView rcvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryList == null) {
        break missingId;
      }

      id = R.id.rcv_new_list;
      RecyclerView rcvNewList = ViewBindings.findChildViewById(rootView, id);
      if (rcvNewList == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_new;
      RelativeLayout rlNew = ViewBindings.findChildViewById(rootView, id);
      if (rlNew == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_item_history;
      TextView tvItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistory == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore fails here with ClassCastException, while an absent child is
      // reported first through the throw below.
      return new ActivitySelectTemplatBinding((RelativeLayout) rootView, ivAddTemplate, ivBack,
          ivHistoryLine, ivNewLine, ivNext, llPrinterStep, llSelect, rcvHistoryList, rcvNewList,
          rlHistory, rlNew, rlTitlebar, tvItemHistory, tvNew, tvNoData, tvTitle);
    }
    // Converts the stored numeric id into its resource name for the message. The exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
