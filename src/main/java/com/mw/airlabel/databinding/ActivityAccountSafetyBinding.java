/*
 * Gives typed access to the ten required child views of the account safety layout under a
 * RelativeLayout root: three image views, three relative layouts and four text views. An instance
 * comes from either inflate method, which inflates the layout and passes its root on, or from
 * calling bind on an existing view. bind resolves each child by ID in a fixed order and builds the
 * holder only when all ten are present; otherwise it throws before any instance exists.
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

public final class ActivityAccountSafetyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivLogoutAccount;

    public final ImageView ivUpdatePhone;

    public final ImageView ivUpdatePwd;

    public final RelativeLayout rlLogoutAccount;

    public final RelativeLayout rlUpdatePhone;

    public final RelativeLayout rlUpdatePwd;

    public final TextView tvLogoutAccount;

    public final TextView tvLogoutLogin;

    public final TextView tvUpdatePhone;

    public final TextView tvUpdatePwd;

    /**
     * Private, so bind is the only caller. It stores the views without checks and relies on bind
     * having already rejected any null.
     */
    private ActivityAccountSafetyBinding(RelativeLayout rootView, ImageView ivLogoutAccount,
            ImageView ivUpdatePhone, ImageView ivUpdatePwd, RelativeLayout rlLogoutAccount,
            RelativeLayout rlUpdatePhone, RelativeLayout rlUpdatePwd, TextView tvLogoutAccount,
            TextView tvLogoutLogin, TextView tvUpdatePhone, TextView tvUpdatePwd) {
        this.rootView = rootView;
        this.ivLogoutAccount = ivLogoutAccount;
        this.ivUpdatePhone = ivUpdatePhone;
        this.ivUpdatePwd = ivUpdatePwd;
        this.rlLogoutAccount = rlLogoutAccount;
        this.rlUpdatePhone = rlUpdatePhone;
        this.rlUpdatePwd = rlUpdatePwd;
        this.tvLogoutAccount = tvLogoutAccount;
        this.tvLogoutLogin = tvLogoutLogin;
        this.tvUpdatePhone = tvUpdatePhone;
        this.tvUpdatePwd = tvUpdatePwd;
    }

    /**
     * Overrides the View-typed interface method with a RelativeLayout return, so callers get the
     * concrete root type without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountSafetyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it after
     * inflation. Passing parent to the inflater only shapes the root's layout parameters.
     */
    public static ActivityAccountSafetyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_safety, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountSafetyBinding bind(View rootView) {
        // Looks up each required child in turn; the first missing one is reported by ID.
        int id;
        // id is overwritten before each lookup, so after any break out of this block it names the
        // view that was not found. The return at the end of the block is the only normal exit.
        missingId: {
            id = R.id.iv_logout_account;
            // The result is assigned to an ImageView variable, so a view of another type under
            // this ID would throw ClassCastException here rather than yield null.
            ImageView ivLogoutAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoutAccount == null) {
                break missingId;
            }

            id = R.id.iv_update_phone;
            ImageView ivUpdatePhone = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdatePhone == null) {
                break missingId;
            }

            id = R.id.iv_update_pwd;
            ImageView ivUpdatePwd = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdatePwd == null) {
                break missingId;
            }

            id = R.id.rl_logout_account;
            RelativeLayout rlLogoutAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlLogoutAccount == null) {
                break missingId;
            }

            id = R.id.rl_update_phone;
            RelativeLayout rlUpdatePhone = ViewBindings.findChildViewById(rootView, id);
            if (rlUpdatePhone == null) {
                break missingId;
            }

            id = R.id.rl_update_pwd;
            RelativeLayout rlUpdatePwd = ViewBindings.findChildViewById(rootView, id);
            if (rlUpdatePwd == null) {
                break missingId;
            }

            id = R.id.tv_logout_account;
            TextView tvLogoutAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutAccount == null) {
                break missingId;
            }

            id = R.id.tv_logout_login;
            TextView tvLogoutLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutLogin == null) {
                break missingId;
            }

            id = R.id.tv_update_phone;
            TextView tvUpdatePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatePhone == null) {
                break missingId;
            }

            id = R.id.tv_update_pwd;
            TextView tvUpdatePwd = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatePwd == null) {
                break missingId;
            }

            // All ten lookups succeeded by this point; the cast to RelativeLayout assumes the
            // layout's root has that type.
            return new ActivityAccountSafetyBinding((RelativeLayout) rootView, ivLogoutAccount,
                    ivUpdatePhone, ivUpdatePwd, rlLogoutAccount, rlUpdatePhone, rlUpdatePwd,
                    tvLogoutAccount, tvLogoutLogin, tvUpdatePhone, tvUpdatePwd);
        }
        // Example: with the first seven views found but tv_logout_login absent, id holds that ID
        // and the remaining two lookups never run. The message then ends in id/tv_logout_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
