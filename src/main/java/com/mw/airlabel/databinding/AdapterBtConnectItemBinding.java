/*
 * Binds the adapter_bt_connect_item layout, which has a RelativeLayout root, to typed fields.
 * rlConnectItem is that root, and one RelativeLayout and two TextViews are looked up by id.
 * inflate builds the tree and hands it to bind. bind fails with a NullPointerException naming the
 * first absent id, and a successful result holds only final references into that one tree.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterBtConnectItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlConnectItem;

    @NonNull
    public final RelativeLayout rlStatus;

    @NonNull
    public final TextView tvConnectStatus;

    @NonNull
    public final TextView tvConnectedTitle;

    private AdapterBtConnectItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlConnectItem, @NonNull RelativeLayout rlStatus,
            @NonNull TextView tvConnectStatus, @NonNull TextView tvConnectedTitle) {
        this.rootView = rootView;
        this.rlConnectItem = rlConnectItem;
        this.rlStatus = rlStatus;
        this.tvConnectStatus = tvConnectStatus;
        this.tvConnectedTitle = tvConnectedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBtConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBtConnectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind receives the item's own root, not parent; when
        // attachToParent is true, parent must be non-null because it receives the view through
        // addView.
        View root = inflater.inflate(R.layout.adapter_bt_connect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBtConnectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Needs no id because it cannot fail by absence, and every break below comes after id
            // is set. A root of another type throws ClassCastException here, before any lookup.
            RelativeLayout rlConnectItem = (RelativeLayout) rootView;

            // The lookup order, rl_status then tv_connect_status then tv_connected_title, decides
            // which id is named when several are absent.
            id = R.id.rl_status;
            RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlStatus == null) {
                break missingId;
            }

            id = R.id.tv_connect_status;
            TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectStatus == null) {
                break missingId;
            }

            id = R.id.tv_connected_title;
            TextView tvConnectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectedTitle == null) {
                break missingId;
            }

            // rlConnectItem and the cast root are the same object, passed twice: once as the
            // private root and once as the public field.
            return new AdapterBtConnectItemBinding((RelativeLayout) rootView, rlConnectItem,
                    rlStatus, tvConnectStatus, tvConnectedTitle);
        }
        // Runs only after a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
