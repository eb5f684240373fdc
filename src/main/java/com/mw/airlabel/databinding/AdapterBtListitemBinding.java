/*
 * Binds the adapter_bt_listitem layout to typed fields for an item with a RelativeLayout root.
 * There are two ImageViews, an inner RelativeLayout and two TextViews, plus rlScanItem, which is
 * the root itself. The inflate overloads produce the tree and end in bind. bind looks up the five
 * child ids in field order and constructs the binding only when all are present; otherwise it
 * throws NullPointerException carrying the resource name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterBtListitemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btItemConnect;

    @NonNull
    public final ImageView ivDeviceIcon;

    /**
     * A child RelativeLayout found by id, distinct from rlScanItem, which is the root.
     */
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final RelativeLayout rlScanItem;

    @NonNull
    public final TextView tvItemScanMac;

    @NonNull
    public final TextView tvItemScanTitle;

    private AdapterBtListitemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btItemConnect, @NonNull ImageView ivDeviceIcon,
            @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlScanItem,
            @NonNull TextView tvItemScanMac, @NonNull TextView tvItemScanTitle) {
        this.rootView = rootView;
        this.btItemConnect = btItemConnect;
        this.ivDeviceIcon = ivDeviceIcon;
        this.rlItem = rlItem;
        this.rlScanItem = rlScanItem;
        this.tvItemScanMac = tvItemScanMac;
        this.tvItemScanTitle = tvItemScanTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBtListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBtListitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not parent, reaches bind; a true
        // attachToParent requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.adapter_bt_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Failures share one exit through the labelled block, so any added view needs its id assigned
     * before its lookup, or the message would name the previous id.
     */
    @NonNull
    public static AdapterBtListitemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_item_connect;
            ImageView btItemConnect = ViewBindings.findChildViewById(rootView, id);
            if (btItemConnect == null) {
                break missingId;
            }

            id = R.id.iv_device_icon;
            ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.rl_item;
            RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            // Sits between lookups but sets no id, because the root is reused by cast and cannot
            // be missing; a root that is not a RelativeLayout throws ClassCastException instead.
            RelativeLayout rlScanItem = (RelativeLayout) rootView;

            id = R.id.tv_item_scan_mac;
            TextView tvItemScanMac = ViewBindings.findChildViewById(rootView, id);
            if (tvItemScanMac == null) {
                break missingId;
            }

            id = R.id.tv_item_scan_title;
            TextView tvItemScanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemScanTitle == null) {
                break missingId;
            }

            // Arguments are positional, and rlItem and rlScanItem share a type, as do the two
            // TextViews and the two ImageViews, so a swap would compile yet bind the wrong view.
            return new AdapterBtListitemBinding((RelativeLayout) rootView, btItemConnect,
                    ivDeviceIcon, rlItem, rlScanItem, tvItemScanMac, tvItemScanTitle);
        }
        // id names the lookup that broke out, so for a tree lacking only tv_item_scan_mac the
        // message ends in id/tv_item_scan_mac.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
