/*
 * Gives typed access to the views of the about screen layout, whose root is a RelativeLayout
 * holding six required children: two image views, two relative layouts and two text views. Both
 * inflate methods turn the layout into views and pass the root to bind, and bind can also be
 * called directly on a view inflated elsewhere. The constructor is private and bind calls it only
 * after every lookup has succeeded, so each public field of a returned instance is non-null.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts whatever it is given to
     * RelativeLayout, so a root of another type throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final ImageView ivItemIconAgress;

    public final ImageView ivItemIconPrivacy;

    public final RelativeLayout rlSettingItemAgress;

    public final RelativeLayout rlSettingItemPrivacy;

    public final TextView tvItemTitleAgress;

    public final TextView tvItemTitlePrivacy;

    private ActivityAboutBinding(RelativeLayout rootView, ImageView ivItemIconAgress,
            ImageView ivItemIconPrivacy, RelativeLayout rlSettingItemAgress,
            RelativeLayout rlSettingItemPrivacy, TextView tvItemTitleAgress,
            TextView tvItemTitlePrivacy) {
        this.rootView = rootView;
        this.ivItemIconAgress = ivItemIconAgress;
        this.ivItemIconPrivacy = ivItemIconPrivacy;
        this.rlSettingItemAgress = rlSettingItemAgress;
        this.rlSettingItemPrivacy = rlSettingItemPrivacy;
        this.tvItemTitleAgress = tvItemTitleAgress;
        this.tvItemTitlePrivacy = tvItemTitlePrivacy;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // Supplies no parent, so the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed even when attachToParent is false so the inflater can build layout
        // parameters of the parent's type. Attaching is done by hand below, and a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        // Looks up each required child in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            id = R.id.iv_item_icon_agress;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when rootView is not a ViewGroup, which then fails this first check.
            ImageView ivItemIconAgress = ViewBindings.findChildViewById(rootView, id);
            if (ivItemIconAgress == null) {
                break missingId;
            }

            id = R.id.iv_item_icon_privacy;
            ImageView ivItemIconPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivItemIconPrivacy == null) {
                break missingId;
            }

            id = R.id.rl_setting_item_agress;
            RelativeLayout rlSettingItemAgress = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingItemAgress == null) {
                break missingId;
            }

            id = R.id.rl_setting_item_privacy;
            RelativeLayout rlSettingItemPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingItemPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_item_title_agress;
            TextView tvItemTitleAgress = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitleAgress == null) {
                break missingId;
            }

            id = R.id.tv_item_title_privacy;
            TextView tvItemTitlePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitlePrivacy == null) {
                break missingId;
            }

            return new ActivityAboutBinding((RelativeLayout) rootView, ivItemIconAgress,
                    ivItemIconPrivacy, rlSettingItemAgress, rlSettingItemPrivacy,
                    tvItemTitleAgress, tvItemTitlePrivacy);
        }
        // Reached only by a break, while id still holds the ID of the lookup that failed. If, say,
        // both icons exist but the agress row does not, the message names the resource ending in
        // id/rl_setting_item_agress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
