/*
 * Finds the five views of a category header row by id, places them in the fields of
 * DeviceConnectAdapter.ViewHolder, and clears those fields again on unbind. Each lookup fails at
 * construction with the quoted field name if the id is missing or the view has another type.
 */
package com.mw.airlabel.main.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mw.airlabel.R;

public class DeviceConnectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceConnectAdapter.ViewHolder target;

  public DeviceConnectAdapter$ViewHolder_ViewBinding(DeviceConnectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_title'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItemItem'", RecyclerView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceConnectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer holds references to the row's views.
    target.rlTitle = null;
    target.tv_title = null;
    target.ivIcon = null;
    target.rvItemItem = null;
    target.ivLine = null;
  }
}
