/*
 * Gives typed access to the bind phone layout, whose LinearLayout root must contain twenty-four
 * child views: five edit texts, four image views, nine linear layouts, five text views and one
 * relative layout. An instance comes from one of the two inflate methods, which inflate the layout
 * and pass its root on, or from calling bind on a view inflated elsewhere. bind looks up the
 * children in the order written, stops at the first one missing and throws with that resource
 * name. Only when all are present does it call the private constructor, so every public field of a
 * returned holder refers to a non-null view.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it as a LinearLayout, and bind casts the incoming
     * view to that type.
     */
    private final LinearLayout rootView;

    public final EditText etLoginEmail;

    public final ImageView ivCodeLoginIcon;

    public final ImageView ivLoginFacebook;

    public final ImageView ivLoginQq;

    public final ImageView ivLoginWechat;

    public final LinearLayout llCitySelect;

    public final LinearLayout llCodeHide;

    public final LinearLayout llEmail;

    public final LinearLayout llLoginSavepwd;

    public final LinearLayout llLoginThird;

    public final LinearLayout llPhone;

    public final EditText loginCodeLoginEt;

    public final TextView loginCountryEt;

    public final LinearLayout loginCountryLl;

    public final TextView loginOption;

    public final EditText loginPhoneEt;

    public final LinearLayout loginRegisterLl;

    public final TextView loginVerificationCodeBtn;

    public final EditText loginVerificationCodeEt;

    public final EditText registerPasswordEt;

    public final LinearLayout registerPasswordLl;

    public final RelativeLayout rlCodeLogin;

    public final TextView tvBind;

    public final TextView tvGetCode;

    /**
     * Parameters follow the order in which bind resolves the views. Many share a type, so swapping
     * two of the same type still compiles but stores the views in the wrong fields.
     */
    private ActivityBindPhoneBinding(LinearLayout rootView, EditText etLoginEmail,
            ImageView ivCodeLoginIcon, ImageView ivLoginFacebook, ImageView ivLoginQq,
            ImageView ivLoginWechat, LinearLayout llCitySelect, LinearLayout llCodeHide,
            LinearLayout llEmail, LinearLayout llLoginSavepwd, LinearLayout llLoginThird,
            LinearLayout llPhone, EditText loginCodeLoginEt, TextView loginCountryEt,
            LinearLayout loginCountryLl, TextView loginOption, EditText loginPhoneEt,
            LinearLayout loginRegisterLl, TextView loginVerificationCodeBtn,
            EditText loginVerificationCodeEt, EditText registerPasswordEt,
            LinearLayout registerPasswordLl, RelativeLayout rlCodeLogin, TextView tvBind,
            TextView tvGetCode) {
        this.rootView = rootView;
        this.etLoginEmail = etLoginEmail;
        this.ivCodeLoginIcon = ivCodeLoginIcon;
        this.ivLoginFacebook = ivLoginFacebook;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginWechat = ivLoginWechat;
        this.llCitySelect = llCitySelect;
        this.llCodeHide = llCodeHide;
        this.llEmail = llEmail;
        this.llLoginSavepwd = llLoginSavepwd;
        this.llLoginThird = llLoginThird;
        this.llPhone = llPhone;
        this.loginCodeLoginEt = loginCodeLoginEt;
        this.loginCountryEt = loginCountryEt;
        this.loginCountryLl = loginCountryLl;
        this.loginOption = loginOption;
        this.loginPhoneEt = loginPhoneEt;
        this.loginRegisterLl = loginRegisterLl;
        this.loginVerificationCodeBtn = loginVerificationCodeBtn;
        this.loginVerificationCodeEt = loginVerificationCodeEt;
        this.registerPasswordEt = registerPasswordEt;
        this.registerPasswordLl = registerPasswordLl;
        this.rlCodeLogin = rlCodeLogin;
        this.tvBind = tvBind;
        this.tvGetCode = tvGetCode;
    }

    /**
     * Narrows the interface's View return to LinearLayout, matching the type of the stored root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root carries no container-derived layout parameters and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to build layout parameters of the parent's type. Attaching
        // is left to the addView below, which throws NullPointerException if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBindPhoneBinding bind(View rootView) {
        // Looks up each required child in turn; the first missing one is reported by ID.
        int id;
        // id is reassigned before every lookup, so on any break out of this block it still names
        // the view that was not found. The return at the block's end is the only normal exit.
        missingId: {
            id = R.id.et_login_email;
            // findChildViewById searches the root's descendants rather than the root itself and
            // returns null if rootView is not a ViewGroup. Its result is assigned without a
            // visible cast, so a view of the wrong type under this ID would fail with
            // ClassCastException instead of yielding null.
            EditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
            if (etLoginEmail == null) {
                break missingId;
            }

            id = R.id.iv_code_login_icon;
            ImageView ivCodeLoginIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCodeLoginIcon == null) {
                break missingId;
            }

            id = R.id.iv_login_facebook;
            ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginFacebook == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginQq == null) {
                break missingId;
            }

            id = R.id.iv_login_wechat;
            ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginWechat == null) {
                break missingId;
            }

            id = R.id.ll_city_select;
            LinearLayout llCitySelect = ViewBindings.findChildViewById(rootView, id);
            if (llCitySelect == null) {
                break missingId;
            }

            id = R.id.ll_code_hide;
            LinearLayout llCodeHide = ViewBindings.findChildViewById(rootView, id);
            if (llCodeHide == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_login_savepwd;
            LinearLayout llLoginSavepwd = ViewBindings.findChildViewById(rootView, id);
            if (llLoginSavepwd == null) {
                break missingId;
            }

            id = R.id.ll_login_third;
            LinearLayout llLoginThird = ViewBindings.findChildViewById(rootView, id);
            if (llLoginThird == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.login_code_login_et;
            EditText loginCodeLoginEt = ViewBindings.findChildViewById(rootView, id);
            if (loginCodeLoginEt == null) {
                break missingId;
            }

            id = R.id.login_country_et;
            // This lookup accepts the view as a TextView, so an EditText or any other TextView
            // subclass under this ID also passes. Only TextView members are reachable through the
            // field without a further cast.
            TextView loginCountryEt = ViewBindings.findChildViewById(rootView, id);
            if (loginCountryEt == null) {
                break missingId;
            }

            id = R.id.login_country_ll;
            LinearLayout loginCountryLl = ViewBindings.findChildViewById(rootView, id);
            if (loginCountryLl == null) {
                break missingId;
            }

            id = R.id.login_option;
            TextView loginOption = ViewBindings.findChildViewById(rootView, id);
            if (loginOption == null) {
                break missingId;
            }

            id = R.id.login_phone_et;
            EditText loginPhoneEt = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneEt == null) {
                break missingId;
            }

            id = R.id.login_register_ll;
            LinearLayout loginRegisterLl = ViewBindings.findChildViewById(rootView, id);
            if (loginRegisterLl == null) {
                break missingId;
            }

            id = R.id.login_verification_code_btn;
            // Checks run in this fixed sequence, so when several views are absent only the first
            // in it is reported. For example, if both this view and tv_bind are missing, the
            // message names login_verification_code_btn.
            TextView loginVerificationCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginVerificationCodeBtn == null) {
                break missingId;
            }

            id = R.id.login_verification_code_et;
            EditText loginVerificationCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (loginVerificationCodeEt == null) {
                break missingId;
            }

            id = R.id.register_password_et;
            EditText registerPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (registerPasswordEt == null) {
                break missingId;
            }

            id = R.id.register_password_ll;
            LinearLayout registerPasswordLl = ViewBindings.findChildViewById(rootView, id);
            if (registerPasswordLl == null) {
                break missingId;
            }

            id = R.id.rl_code_login;
            RelativeLayout rlCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (rlCodeLogin == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            TextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            // All twenty-four lookups succeeded by this point; the cast to LinearLayout assumes
            // the layout's root has that type and throws ClassCastException otherwise.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, etLoginEmail,
                    ivCodeLoginIcon, ivLoginFacebook, ivLoginQq, ivLoginWechat, llCitySelect,
                    llCodeHide, llEmail, llLoginSavepwd, llLoginThird, llPhone, loginCodeLoginEt,
                    loginCountryEt, loginCountryLl, loginOption, loginPhoneEt, loginRegisterLl,
                    loginVerificationCodeBtn, loginVerificationCodeEt, registerPasswordEt,
                    registerPasswordLl, rlCodeLogin, tvBind, tvGetCode);
        }
        // Reached only by a break. getResourceName turns the saved integer ID into a
        // package:type/entry name, so a missing tv_get_code yields a message ending in
        // id/tv_get_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
