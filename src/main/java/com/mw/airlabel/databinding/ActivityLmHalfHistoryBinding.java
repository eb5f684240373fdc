/*
 * Binds the half-history screen layout, whose root is a RelativeLayout, to typed final fields.
 * These cover a navbar back icon, title and edit text, a tab bar, a SmartRefreshLayout, a result
 * RecyclerView and an empty-state container. Either inflate overload builds the tree from
 * activity_lm_half_history and passes it on to bind, and bind can also be called alone on an
 * existing tree. bind checks the eight children in field order and stops at the first one missing,
 * throwing with its resource name. An instance therefore only exists when every field is non-null.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mw.airlabel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLmHalfHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the given root, so a root of another type
     * fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final ImageView ivNavbarBack;
    public final LinearLayout llNoDataOption;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlSettingNavbar;
    public final RecyclerView rvResultTag;
    public final TabLayout tlMyHistoryTab;
    public final TextView tvNavbarEdit;
    public final TextView tvNavbarTitle;

    private ActivityLmHalfHistoryBinding(
            RelativeLayout rootView,
            ImageView ivNavbarBack,
            LinearLayout llNoDataOption,
            SmartRefreshLayout refreshLayout,
            RelativeLayout rlSettingNavbar,
            RecyclerView rvResultTag,
            TabLayout tlMyHistoryTab,
            TextView tvNavbarEdit,
            TextView tvNavbarTitle
    ) {
        this.rootView = rootView;
        this.ivNavbarBack = ivNavbarBack;
        this.llNoDataOption = llNoDataOption;
        this.refreshLayout = refreshLayout;
        this.rlSettingNavbar = rlSettingNavbar;
        this.rvResultTag = rvResultTag;
        this.tlMyHistoryTab = tlMyHistoryTab;
        this.tvNavbarEdit = tvNavbarEdit;
        this.tvNavbarTitle = tvNavbarTitle;
    }

    @Override
    public RelativeLayout getRoot() { return rootView; }

    public static ActivityLmHalfHistoryBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with no attach, so the root's layout parameters come only from the
        // layout itself.
        return inflate(inflater, null, false);
    }

    public static ActivityLmHalfHistoryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that parent only provides layout parameters, and the view is
        // added by hand below. Passing true for attachToParent with a null parent throws when
        // addView is called.
        View root = inflater.inflate(R.layout.activity_lm_half_history, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLmHalfHistoryBinding bind(View rootView) {
        int id;
        // Any break leaves the block with id still set to the view that was not found, and the
        // code below the block turns it into an exception.
        findView:
        {
            id = R.id.iv_navbar_back;
            ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavbarBack == null) break findView;

            id = R.id.ll_no_data_option;
            LinearLayout llNoDataOption = ViewBindings.findChildViewById(rootView, id);
            if (llNoDataOption == null) break findView;

            id = R.id.refreshLayout;
            // The lookup searches the root's descendants, not the root itself. The found view must
            // be a SmartRefreshLayout, or this assignment throws ClassCastException instead of the
            // missing-view error.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break findView;

            id = R.id.rl_setting_navbar;
            RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingNavbar == null) break findView;

            id = R.id.rv_result_tag;
            RecyclerView rvResultTag = ViewBindings.findChildViewById(rootView, id);
            if (rvResultTag == null) break findView;

            id = R.id.tl_my_history_tab;
            TabLayout tlMyHistoryTab = ViewBindings.findChildViewById(rootView, id);
            if (tlMyHistoryTab == null) break findView;

            id = R.id.tv_navbar_edit;
            TextView tvNavbarEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvNavbarEdit == null) break findView;

            id = R.id.tv_navbar_title;
            TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNavbarTitle == null) break findView;

            return new ActivityLmHalfHistoryBinding(
                    (RelativeLayout) rootView,
                    ivNavbarBack,
                    llNoDataOption,
                    refreshLayout,
                    rlSettingNavbar,
                    rvResultTag,
                    tlMyHistoryTab,
                    tvNavbarEdit,
                    tvNavbarTitle
            );
        }
        // A required child view was not found; id holds the missing one
        String missing = rootView.getResources().getResourceName(id);
        // For example, a layout lacking tv_navbar_edit passes the first six checks and then stops
        // here with a message naming tv_navbar_edit.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
