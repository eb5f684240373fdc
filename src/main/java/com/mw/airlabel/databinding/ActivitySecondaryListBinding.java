/*
 * Binds the views of the activity_secondary_list layout to typed final fields, so callers use
 * fields instead of separate id lookups. Callers either use an inflate overload, which inflates
 * the layout and ends in bind, or hand an already inflated root to bind directly. bind checks the
 * required children in a fixed order and builds the binding only when all are present. Otherwise
 * it throws, naming the resource of the first id not found. The fields are set once in the private
 * constructor, so one binding describes one inflated tree.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Instances come only from bind, because the constructor is private, so every field holds the view
 * actually found in the tree passed to bind.
 */
public final class ActivitySecondaryListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and for rlRootView, so both
   * refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cvTempletList;

  @NonNull
  public final ImageView ivNavbarBack;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final SmartRefreshLayout mFilterContentView;

  @NonNull
  public final RecyclerView rcvTempletTypeLeft;

  @NonNull
  public final RecyclerView rcvTempletTypeList;

  /**
   * Not looked up by id. bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNavbarEdit;

  @NonNull
  public final TextView tvNavbarTitle;

  private ActivitySecondaryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cvTempletList, @NonNull ImageView ivNavbarBack,
      @NonNull ImageView ivSwitch, @NonNull SmartRefreshLayout mFilterContentView,
      @NonNull RecyclerView rcvTempletTypeLeft, @NonNull RecyclerView rcvTempletTypeList,
      @NonNull RelativeLayout rlRootView, @NonNull RelativeLayout rlSettingNavbar,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDeviceName, @NonNull TextView tvNavbarEdit,
      @NonNull TextView tvNavbarTitle) {
    this.rootView = rootView;
    this.cvTempletList = cvTempletList;
    this.ivNavbarBack = ivNavbarBack;
    this.ivSwitch = ivSwitch;
    this.mFilterContentView = mFilterContentView;
    this.rcvTempletTypeLeft = rcvTempletTypeLeft;
    this.rcvTempletTypeList = rcvTempletTypeList;
    this.rlRootView = rlRootView;
    this.rlSettingNavbar = rlSettingNavbar;
    this.rlTop = rlTop;
    this.tvDeviceName = tvDeviceName;
    this.tvNavbarEdit = tvNavbarEdit;
    this.tvNavbarTitle = tvNavbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivitySecondaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params that fit that
    // parent without adding the view. The add happens below only on request. In that case parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_secondary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondaryListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and reaches the throw. For example, if iv_switch is absent, the lookups for
    // cv_templet_list and iv_navbar_back succeed and the message names iv_switch.
    missingId: {
      id = R.id.cv_templet_list;
      RecyclerView cvTempletList = ViewBindings.findChildViewById(rootView, id);
      if (cvTempletList == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.mFilterContentView;
      SmartRefreshLayout mFilterContentView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterContentView == null) {
        break missingId;
      }

      id = R.id.rcv_templet_type_left;
      RecyclerView rcvTempletTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (rcvTempletTypeLeft == null) {
        break missingId;
      }

      id = R.id.rcv_templet_type_list;
      RecyclerView rcvTempletTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvTempletTypeList == null) {
        break missingId;
      }

      // The root itself becomes rlRootView. If the layout's root is not a RelativeLayout, this
      // cast throws ClassCastException before the remaining lookups run.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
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

      // Reached only when every lookup returned a view, so each argument meets the constructor's
      // non-null annotations.
      return new ActivitySecondaryListBinding((RelativeLayout) rootView, cvTempletList,
          ivNavbarBack, ivSwitch, mFilterContentView, rcvTempletTypeLeft, rcvTempletTypeList,
          rlRootView, rlSettingNavbar, rlTop, tvDeviceName, tvNavbarEdit, tvNavbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is reported as a NullPointerException, not a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
