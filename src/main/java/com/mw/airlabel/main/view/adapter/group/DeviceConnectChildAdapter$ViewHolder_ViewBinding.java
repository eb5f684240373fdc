/*
 * Finds the three child-row views of DeviceConnectChildAdapter.ViewHolder by id, placing them in
 * its fields. Each lookup fails with the quoted field name when a view is missing or of another
 * type, and unbind clears the fields again.
 */
package com.mw.airlabel.main.view.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mw.airlabel.R;

public class DeviceConnectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceConnectChildAdapter.ViewHolder target;

  public DeviceConnectChildAdapter$ViewHolder_ViewBinding(DeviceConnectChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceConnectChildAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null and no longer refer to the row's views.
    target.tvTitle = null;
    target.ivIcon = null;
    target.rlItem = null;
  }
}
