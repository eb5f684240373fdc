/*
 * Binds the activity_my_tag layout, whose root is a RelativeLayout, to typed references for its
 * twenty-five identified child views, among them a search field, radio buttons, a radio group, two
 * RecyclerViews and a SmartRefreshLayout. inflate builds the tree from R.layout.activity_my_tag
 * and calls bind, which finds each child by ID in a fixed order and constructs the binding only
 * after every lookup has succeeded. The fields are final and public, so callers read the views
 * directly.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * A view binding object for the layout file named activity_my_tag.xml. This object
 * contains direct references to all views in that layout with an ID.
 */
public final class ActivityMyTagBinding implements ViewBinding {
  /**
   * Top-level view handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivNavbarBack;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llNoDataOption;

  /**
   * Declared as RelativeLayout, so the view carrying ll_tag_edit_opt in the layout must be a
   * RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llTagEditOpt;

  @NonNull
  public final RelativeLayout llTagFolderEdit;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rbLocalTag;

  @NonNull
  public final RecyclerView rcvFolder;

  /**
   * This type comes from the SmartRefreshLayout library rather than the Android framework, so that
   * dependency must be on the classpath for this class to compile.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioButton rgPrintHistory;

  @NonNull
  public final RadioButton rgSeverTemplate;

  @NonNull
  public final RadioGroup rgTopMenu;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  @NonNull
  public final RecyclerView rvResultTag;

  @NonNull
  public final TextView tvNavbarEdit;

  @NonNull
  public final TextView tvNavbarTitle;

  /**
   * Typed as CheckBox, so its checked state can be read and set directly.
   */
  @NonNull
  public final CheckBox tvTagEditAllselect;

  @NonNull
  public final TextView tvTagEditDelete;

  @NonNull
  public final TextView tvTagEditMove;

  @NonNull
  public final TextView tvTagFolderDelete;

  @NonNull
  public final TextView tvTagFolderRename;

  /**
   * Held as a plain View, so a widget of any type with ID view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityMyTagBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearchInput,
      @NonNull ImageView ivNavbarBack, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llNoDataOption, @NonNull RelativeLayout llTagEditOpt,
      @NonNull RelativeLayout llTagFolderEdit, @NonNull LinearLayout llTop,
      @NonNull RadioButton rbLocalTag, @NonNull RecyclerView rcvFolder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioButton rgPrintHistory,
      @NonNull RadioButton rgSeverTemplate, @NonNull RadioGroup rgTopMenu,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSettingNavbar,
      @NonNull RecyclerView rvResultTag, @NonNull TextView tvNavbarEdit,
      @NonNull TextView tvNavbarTitle, @NonNull CheckBox tvTagEditAllselect,
      @NonNull TextView tvTagEditDelete, @NonNull TextView tvTagEditMove,
      @NonNull TextView tvTagFolderDelete, @NonNull TextView tvTagFolderRename,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.ivNavbarBack = ivNavbarBack;
    this.ivSearchIcon = ivSearchIcon;
    this.llNoDataOption = llNoDataOption;
    this.llTagEditOpt = llTagEditOpt;
    this.llTagFolderEdit = llTagFolderEdit;
    this.llTop = llTop;
    this.rbLocalTag = rbLocalTag;
    this.rcvFolder = rcvFolder;
    this.refreshLayout = refreshLayout;
    this.rgPrintHistory = rgPrintHistory;
    this.rgSeverTemplate = rgSeverTemplate;
    this.rgTopMenu = rgTopMenu;
    this.rlSearch = rlSearch;
    this.rlSettingNavbar = rlSettingNavbar;
    this.rvResultTag = rvResultTag;
    this.tvNavbarEdit = tvNavbarEdit;
    this.tvNavbarTitle = tvNavbarTitle;
    this.tvTagEditAllselect = tvTagEditAllselect;
    this.tvTagEditDelete = tvTagEditDelete;
    this.tvTagEditMove = tvTagEditMove;
    this.tvTagFolderDelete = tvTagFolderDelete;
    this.tvTagFolderRename = tvTagFolderRename;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching is left to the explicit addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_tag, parent, false);
    // addView runs before bind, so if bind then throws, the root is still left added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTagBinding bind(@NonNull View rootView) {
    int id;
    // Label target for every failed lookup: a break skips the constructor and lands on the
    // exception path after the block.
    missingId: {
      // id is set before each search so that after a break it still holds the ID that was not
      // found; if several are missing, only the first in this order is reported.
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_data_option;
      LinearLayout llNoDataOption = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataOption == null) {
        break missingId;
      }

      id = R.id.ll_tag_edit_opt;
      RelativeLayout llTagEditOpt = ViewBindings.findChildViewById(rootView, id);
      if (llTagEditOpt == null) {
        break missingId;
      }

      id = R.id.ll_tag_folder_edit;
      RelativeLayout llTagFolderEdit = ViewBindings.findChildViewById(rootView, id);
      if (llTagFolderEdit == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Each found view stays in a local until all lookups pass, so a later failure creates no
      // binding at all.
      id = R.id.rb_local_tag;
      RadioButton rbLocalTag = ViewBindings.findChildViewById(rootView, id);
      if (rbLocalTag == null) {
        break missingId;
      }

      id = R.id.rcv_folder;
      RecyclerView rcvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rcvFolder == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup is assigned to SmartRefreshLayout; a view of another class under this
      // ID throws ClassCastException here instead of giving null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_print_history;
      RadioButton rgPrintHistory = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintHistory == null) {
        break missingId;
      }

      id = R.id.rg_sever_template;
      RadioButton rgSeverTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rgSeverTemplate == null) {
        break missingId;
      }

      id = R.id.rg_top_menu;
      RadioGroup rgTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgTopMenu == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      id = R.id.rv_result_tag;
      RecyclerView rvResultTag = ViewBindings.findChildViewById(rootView, id);
      if (rvResultTag == null) {
        break missingId;
      }

      id = R.id.tv_navbar_edit;
      TextView tvNavbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarEdit == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_edit_allselect;
      CheckBox tvTagEditAllselect = ViewBindings.findChildViewById(rootView, id);
      if (tvTagEditAllselect == null) {
        break missingId;
      }

      id = R.id.tv_tag_edit_delete;
      TextView tvTagEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTagEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag_edit_move;
      TextView tvTagEditMove = ViewBindings.findChildViewById(rootView, id);
      if (tvTagEditMove == null) {
        break missingId;
      }

      id = R.id.tv_tag_folder_delete;
      TextView tvTagFolderDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTagFolderDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag_folder_rename;
      TextView tvTagFolderRename = ViewBindings.findChildViewById(rootView, id);
      if (tvTagFolderRename == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all twenty-five children were found.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException even though all children were found.
      return new ActivityMyTagBinding((RelativeLayout) rootView, etSearchInput, ivNavbarBack,
          ivSearchIcon, llNoDataOption, llTagEditOpt, llTagFolderEdit, llTop, rbLocalTag, rcvFolder,
          refreshLayout, rgPrintHistory, rgSeverTemplate, rgTopMenu, rlSearch, rlSettingNavbar,
          rvResultTag, tvNavbarEdit, tvNavbarTitle, tvTagEditAllselect, tvTagEditDelete,
          tvTagEditMove, tvTagFolderDelete, tvTagFolderRename, viewLine, viewLine2);
    }
    // The numeric ID becomes its full resource name for the message; the thrown
    // NullPointerException is the only failure signal, since bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
