/*
 * Ties each required child of R.layout.activity_connection_list to a typed final field under a
 * RelativeLayout root returned by getRoot. inflate builds the tree and always ends in bind. bind
 * searches for each child in declaration order and hands all of them to the private constructor.
 * The binding keeps no state beyond these references, set once. bind either returns a complete
 * object or throws a NullPointerException naming the first child it could not find.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityConnectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNodataReflush;

  @NonNull
  public final ImageView ivNavbarBack;

  @NonNull
  public final ImageView ivNoConnectRefresh;

  @NonNull
  public final ImageView ivScanNodataTip;

  /**
   * Typed LinearLayout, so the view under rl_connected must be a LinearLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlConnected;

  @NonNull
  public final RelativeLayout rlNoConnect;

  @NonNull
  public final RelativeLayout rlNodataTip;

  @NonNull
  public final RelativeLayout rlScanDevice;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  @NonNull
  public final RecyclerView rvMyConnectedList;

  @NonNull
  public final RecyclerView rvMyScanList;

  @NonNull
  public final TextView tvDeivceListTitle;

  @NonNull
  public final TextView tvNavbarTitle;

  /**
   * Typed Button, so the child under tv_navbar_title_right must be a Button or a subclass. A plain
   * TextView there would fail the cast in bind.
   */
  @NonNull
  public final Button tvNavbarTitleRight;

  @NonNull
  public final TextView tvNoConnectTitle;

  @NonNull
  public final TextView tvScanNodataSubtitle;

  @NonNull
  public final TextView tvScanNodataTitle;

  /**
   * Typed only as View, so any view class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private ActivityConnectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btNodataReflush, @NonNull ImageView ivNavbarBack,
      @NonNull ImageView ivNoConnectRefresh, @NonNull ImageView ivScanNodataTip,
      @NonNull LinearLayout rlConnected, @NonNull RelativeLayout rlNoConnect,
      @NonNull RelativeLayout rlNodataTip, @NonNull RelativeLayout rlScanDevice,
      @NonNull RelativeLayout rlSettingNavbar, @NonNull RecyclerView rvMyConnectedList,
      @NonNull RecyclerView rvMyScanList, @NonNull TextView tvDeivceListTitle,
      @NonNull TextView tvNavbarTitle, @NonNull Button tvNavbarTitleRight,
      @NonNull TextView tvNoConnectTitle, @NonNull TextView tvScanNodataSubtitle,
      @NonNull TextView tvScanNodataTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btNodataReflush = btNodataReflush;
    this.ivNavbarBack = ivNavbarBack;
    this.ivNoConnectRefresh = ivNoConnectRefresh;
    this.ivScanNodataTip = ivScanNodataTip;
    this.rlConnected = rlConnected;
    this.rlNoConnect = rlNoConnect;
    this.rlNodataTip = rlNodataTip;
    this.rlScanDevice = rlScanDevice;
    this.rlSettingNavbar = rlSettingNavbar;
    this.rvMyConnectedList = rvMyConnectedList;
    this.rvMyScanList = rvMyScanList;
    this.tvDeivceListTitle = tvDeivceListTitle;
    this.tvNavbarTitle = tvNavbarTitle;
    this.tvNavbarTitleRight = tvNavbarTitleRight;
    this.tvNoConnectTitle = tvNoConnectTitle;
    this.tvScanNodataSubtitle = tvScanNodataSubtitle;
    this.tvScanNodataTitle = tvScanNodataTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes are ignored, and the caller must
    // add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for building layout params. Attach stays false because attaching would
    // make inflate return the parent rather than the root that bind expects.
    View root = inflater.inflate(R.layout.activity_connection_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. Adding after inflation keeps the
      // returned binding pointing at the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the exception below can name its ID.
    int id;
    // id is updated before each lookup, so a null result leaves it holding the missing child's ID.
    // For example, if rv_my_scan_list is absent, the loop of checks stops there and the message
    // names that ID, and later views are never searched.
    missingId: {
      id = R.id.bt_nodata_reflush;
      // The generic lookup takes its type from this declaration, so a child of the wrong class
      // throws ClassCastException at this assignment instead of reaching the null check.
      Button btNodataReflush = ViewBindings.findChildViewById(rootView, id);
      if (btNodataReflush == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.iv_no_connect_refresh;
      ImageView ivNoConnectRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnectRefresh == null) {
        break missingId;
      }

      id = R.id.iv_scan_nodata_tip;
      ImageView ivScanNodataTip = ViewBindings.findChildViewById(rootView, id);
      if (ivScanNodataTip == null) {
        break missingId;
      }

      id = R.id.rl_connected;
      LinearLayout rlConnected = ViewBindings.findChildViewById(rootView, id);
      if (rlConnected == null) {
        break missingId;
      }

      id = R.id.rl_no_connect;
      RelativeLayout rlNoConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlNoConnect == null) {
        break missingId;
      }

      id = R.id.rl_nodata_tip;
      RelativeLayout rlNodataTip = ViewBindings.findChildViewById(rootView, id);
      if (rlNodataTip == null) {
        break missingId;
      }

      id = R.id.rl_scan_device;
      RelativeLayout rlScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlScanDevice == null) {
        break missingId;
      }

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      id = R.id.rv_my_connected_list;
      RecyclerView rvMyConnectedList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyConnectedList == null) {
        break missingId;
      }

      id = R.id.rv_my_scan_list;
      RecyclerView rvMyScanList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyScanList == null) {
        break missingId;
      }

      id = R.id.tv_deivce_list_title;
      TextView tvDeivceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeivceListTitle == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title_right;
      Button tvNavbarTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_no_connect_title;
      TextView tvNoConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectTitle == null) {
        break missingId;
      }

      id = R.id.tv_scan_nodata_subtitle;
      TextView tvScanNodataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanNodataSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_scan_nodata_title;
      TextView tvScanNodataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanNodataTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a
      // RelativeLayout therefore throws ClassCastException only once every lookup has passed.
      return new ActivityConnectionListBinding((RelativeLayout) rootView, btNodataReflush,
          ivNavbarBack, ivNoConnectRefresh, ivScanNodataTip, rlConnected, rlNoConnect, rlNodataTip,
          rlScanDevice, rlSettingNavbar, rvMyConnectedList, rvMyScanList, tvDeivceListTitle,
          tvNavbarTitle, tvNavbarTitleRight, tvNoConnectTitle, tvScanNodataSubtitle,
          tvScanNodataTitle, viewLine);
    }
    // Reached only through a break. getResourceName gives the ID's package:type/entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
