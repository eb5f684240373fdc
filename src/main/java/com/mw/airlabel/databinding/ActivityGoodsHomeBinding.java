/*
 * Gives typed access to the views of the activity_goods_home layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree from the layout and pass its root to bind.
 * bind resolves twenty child ids one after another and builds the binding only when all of them
 * are present. If one is missing, it throws a NullPointerException that names the first absent id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * Instances come only from bind or inflate, since the constructor is private, and they never
 * change after construction.
 */
public final class ActivityGoodsHomeBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot. Every other view is a descendant that bind
   * found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbEditAllselect;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout llTagEditOpt;

  /**
   * The RecyclerView is only located here. Its adapter and layout manager are not set by this
   * class and must be supplied by the caller before any items appear.
   */
  @NonNull
  public final RecyclerView rcvGoodsType;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlGoodsNum;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * viewLine and viewLine1 are typed as plain View, so bind accepts any view class under those two
   * ids.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * The constructor assigns its arguments without checking them. Its callers guarantee they are
   * non-null.
   */
  private ActivityGoodsHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbEditAllselect, @NonNull EditText etSearchInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchIcon, @NonNull RelativeLayout llTagEditOpt,
      @NonNull RecyclerView rcvGoodsType, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlGoodsNum, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvAdd, @NonNull TextView tvEditDelete,
      @NonNull TextView tvEditMove, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvManager, @NonNull TextView tvPrint, @NonNull TextView tvSelectCount,
      @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cbEditAllselect = cbEditAllselect;
    this.etSearchInput = etSearchInput;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.llTagEditOpt = llTagEditOpt;
    this.rcvGoodsType = rcvGoodsType;
    this.rlBottom = rlBottom;
    this.rlGoodsNum = rlGoodsNum;
    this.rlSearch = rlSearch;
    this.rlTitlebar = rlTitlebar;
    this.tvAdd = tvAdd;
    this.tvEditDelete = tvEditDelete;
    this.tvEditMove = tvEditMove;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvManager = tvManager;
    this.tvPrint = tvPrint;
    this.tvSelectCount = tvSelectCount;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument, so it is the same object passed
   * to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no container until the caller
   * adds it.
   */
  @NonNull
  public static ActivityGoodsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value as the layout root even when parent is
    // non-null. Attaching, if asked for, is done in the next step.
    View root = inflater.inflate(R.layout.activity_goods_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break from any step leaves id pointing at the view that
    // was not found. Lookups run top to bottom and stop at the first miss.
    missingId: {
      id = R.id.cb_edit_allselect;
      ImageView cbEditAllselect = ViewBindings.findChildViewById(rootView, id);
      if (cbEditAllselect == null) {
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

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_tag_edit_opt;
      RelativeLayout llTagEditOpt = ViewBindings.findChildViewById(rootView, id);
      if (llTagEditOpt == null) {
        break missingId;
      }

      // Example: if the first five ids resolve but rcv_goods_type does not, control leaves the
      // block here with id equal to R.id.rcv_goods_type. The remaining fourteen ids are never
      // searched.
      id = R.id.rcv_goods_type;
      RecyclerView rcvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoodsType == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_goods_num;
      RelativeLayout rlGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsNum == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_move;
      TextView tvEditMove = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMove == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // This line runs only after all twenty lookups succeeded. The cast requires the layout root
      // to be a RelativeLayout, or it throws a ClassCastException.
      return new ActivityGoodsHomeBinding((RelativeLayout) rootView, cbEditAllselect, etSearchInput,
          ivBack, ivSearchIcon, llTagEditOpt, rcvGoodsType, rlBottom, rlGoodsNum, rlSearch,
          rlTitlebar, tvAdd, tvEditDelete, tvEditMove, tvGoodsCount, tvGoodsTitle, tvManager,
          tvPrint, tvSelectCount, viewLine, viewLine1);
    }
    // This line is reached only through a break. The error message carries the full resource name
    // of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
