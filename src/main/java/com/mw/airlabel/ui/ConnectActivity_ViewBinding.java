/*
 * Binds ConnectActivity's views and click handling from a root view, then undoes it on unbind. The
 * constructor looks up each required view by id, stores typed references on the activity's fields,
 * and attaches debounced listeners that all forward to the activity's onViewClicked. The four
 * clickable views are also kept here so unbind can detach their listeners later. unbind may run
 * only once, since it clears the target first.
 */
package com.mw.airlabel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mw.airlabel.R;

public class ConnectActivity_ViewBinding implements Unbinder {
  private ConnectActivity target;

  private View viewConnectItem;

  private View viewNoConnectRefresh;

  private View viewNavbarBack;

  private View viewNavbarTitleRight;

  public ConnectActivity_ViewBinding(ConnectActivity target) {
    // The window's decor view serves as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing, so a layout without these views fails at
    // bind time.
    target.rcvConnectedList = Utils.findRequiredViewAsType(source, R.id.rv_my_connected_list, "field 'rcvConnectedList'", RecyclerView.class);
    target.rcvScanDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_my_scan_list, "field 'rcvScanDeviceList'", RecyclerView.class);
    target.rlNullData = Utils.findRequiredViewAsType(source, R.id.rl_nodata_tip, "field 'rlNullData'", RelativeLayout.class);
    target.tvConnectedDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_connected_title, "field 'tvConnectedDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_connect_item, "field 'rlConnect' and method 'onViewClicked'");
    target.rlConnect = Utils.castView(view, R.id.rl_connect_item, "field 'rlConnect'", RelativeLayout.class);
    // Kept so unbind can remove this listener even after the activity field is nulled.
    viewConnectItem = view;
    // The debouncing listener filters out rapid repeated clicks, so onViewClicked is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_connect_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_no_connect_refresh, "field 'ivRefresh'", ImageView.class);
    viewNoConnectRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a click handler is bound here; the activity keeps no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_navbar_back, "method 'onViewClicked'");
    viewNavbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navbar_title_right, "method 'onViewClicked'");
    viewNavbarTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.rcvConnectedList = null;
    target.rcvScanDeviceList = null;
    target.rlNullData = null;
    target.tvConnectedDeviceName = null;
    target.rlConnect = null;
    target.ivRefresh = null;

    // Removing the listeners drops their captured reference to the activity.
    viewConnectItem.setOnClickListener(null);
    viewConnectItem = null;
    viewNoConnectRefresh.setOnClickListener(null);
    viewNoConnectRefresh = null;
    viewNavbarBack.setOnClickListener(null);
    viewNavbarBack = null;
    viewNavbarTitleRight.setOnClickListener(null);
    viewNavbarTitleRight = null;
  }
}
