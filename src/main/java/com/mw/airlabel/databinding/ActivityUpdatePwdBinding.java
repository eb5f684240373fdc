/*
 * Gives non-null, typed references to the twenty-two id-bearing views of the activity_update_pwd
 * layout and to its LinearLayout root. A caller gets an instance in one of two ways: an inflate
 * overload inflates the layout, optionally adds it to a parent and then calls bind, or the caller
 * hands an already inflated tree straight to bind. bind looks every id up in a fixed order and
 * calls the private constructor only when all of them are found. Otherwise it throws, naming the
 * first id it could not find. The instance holds nothing but final view references into that one
 * tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * Each instance is tied to one inflated tree, and inflating the layout again yields a new binding
 * whose fields point at new views.
 */
public final class ActivityUpdatePwdBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. It is typed LinearLayout because bind casts the
     * root to that type before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, this view is found by id beneath the root, so it belongs to
     * the same tree that getRoot returns and is never null in a constructed instance.
     */
    @NonNull
    public final EditText etPwd1;

    @NonNull
    public final EditText etPwd2;

    @NonNull
    public final EditText etPwd3;

    @NonNull
    public final ImageView ivLoginFacebook;

    @NonNull
    public final ImageView ivLoginQq;

    @NonNull
    public final ImageView ivLoginWechat;

    @NonNull
    public final ImageView ivPwdClear;

    @NonNull
    public final ImageView ivPwdVisible;

    @NonNull
    public final LinearLayout llLoginSavepwd;

    @NonNull
    public final LinearLayout llLoginThird;

    @NonNull
    public final LinearLayout llPwd1;

    @NonNull
    public final LinearLayout llPwdHide;

    @NonNull
    public final LinearLayout loginLoginLl;

    @NonNull
    public final TextView loginOption;

    @NonNull
    public final LinearLayout loginRegisterLl;

    @NonNull
    public final TextView loginVerificationCodeBtn;

    @NonNull
    public final EditText loginVerificationCodeEt;

    @NonNull
    public final EditText registerPasswordEt;

    @NonNull
    public final LinearLayout registerPasswordLl;

    @NonNull
    public final RelativeLayout rlPwd;

    @NonNull
    public final RelativeLayout rlPwd2;

    @NonNull
    public final TextView tvSave;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * parameters follow field order and are stored unchanged.
     */
    private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd1,
            @NonNull EditText etPwd2, @NonNull EditText etPwd3, @NonNull ImageView ivLoginFacebook,
            @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginWechat,
            @NonNull ImageView ivPwdClear, @NonNull ImageView ivPwdVisible,
            @NonNull LinearLayout llLoginSavepwd, @NonNull LinearLayout llLoginThird,
            @NonNull LinearLayout llPwd1, @NonNull LinearLayout llPwdHide,
            @NonNull LinearLayout loginLoginLl, @NonNull TextView loginOption,
            @NonNull LinearLayout loginRegisterLl, @NonNull TextView loginVerificationCodeBtn,
            @NonNull EditText loginVerificationCodeEt, @NonNull EditText registerPasswordEt,
            @NonNull LinearLayout registerPasswordLl, @NonNull RelativeLayout rlPwd,
            @NonNull RelativeLayout rlPwd2, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etPwd1 = etPwd1;
        this.etPwd2 = etPwd2;
        this.etPwd3 = etPwd3;
        this.ivLoginFacebook = ivLoginFacebook;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginWechat = ivLoginWechat;
        this.ivPwdClear = ivPwdClear;
        this.ivPwdVisible = ivPwdVisible;
        this.llLoginSavepwd = llLoginSavepwd;
        this.llLoginThird = llLoginThird;
        this.llPwd1 = llPwd1;
        this.llPwdHide = llPwdHide;
        this.loginLoginLl = loginLoginLl;
        this.loginOption = loginOption;
        this.loginRegisterLl = loginRegisterLl;
        this.loginVerificationCodeBtn = loginVerificationCodeBtn;
        this.loginVerificationCodeEt = loginVerificationCodeEt;
        this.registerPasswordEt = registerPasswordEt;
        this.registerPasswordLl = registerPasswordLl;
        this.rlPwd = rlPwd;
        this.rlPwd2 = rlPwd2;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, and nothing is
     * attached; the root stands alone until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it;
     * when it is false, a given parent only supplies layout params for the root.
     */
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because with true LayoutInflater returns parent instead of
        // the layout root, and bind needs the layout root; attaching is done by hand just after.
        View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout root that contains all twenty-two ids. It throws
     * NullPointerException for the first absent id in lookup order, and ClassCastException if the
     * root or a found view has another type.
     */
    @NonNull
    public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
        // At the moment of any break this holds the id being looked up, so the error path below
        // knows which view was missing; each break follows an assignment, which satisfies Java's
        // definite-assignment rule.
        int id;
        // Labelled block used as a jump target: a failed lookup breaks to the error path after the
        // block, while full success returns from inside it, so that path runs only on failure.
        missingId: {
            id = R.id.et_pwd1;
            // Returns null when no view beneath rootView has this id. The lookup order, et_pwd1
            // first and tv_save last, decides which id is reported when several are absent.
            EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd1 == null) {
                break missingId;
            }

            id = R.id.et_pwd2;
            EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd2 == null) {
                break missingId;
            }

            id = R.id.et_pwd3;
            EditText etPwd3 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd3 == null) {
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

            id = R.id.iv_pwd_clear;
            ImageView ivPwdClear = ViewBindings.findChildViewById(rootView, id);
            if (ivPwdClear == null) {
                break missingId;
            }

            id = R.id.iv_pwd_visible;
            ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
            if (ivPwdVisible == null) {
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

            id = R.id.ll_pwd_1;
            LinearLayout llPwd1 = ViewBindings.findChildViewById(rootView, id);
            if (llPwd1 == null) {
                break missingId;
            }

            id = R.id.ll_pwd_hide;
            LinearLayout llPwdHide = ViewBindings.findChildViewById(rootView, id);
            if (llPwdHide == null) {
                break missingId;
            }

            id = R.id.login_login_ll;
            LinearLayout loginLoginLl = ViewBindings.findChildViewById(rootView, id);
            if (loginLoginLl == null) {
                break missingId;
            }

            id = R.id.login_option;
            TextView loginOption = ViewBindings.findChildViewById(rootView, id);
            if (loginOption == null) {
                break missingId;
            }

            id = R.id.login_register_ll;
            LinearLayout loginRegisterLl = ViewBindings.findChildViewById(rootView, id);
            if (loginRegisterLl == null) {
                break missingId;
            }

            id = R.id.login_verification_code_btn;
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

            id = R.id.rl_pwd;
            RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
            if (rlPwd == null) {
                break missingId;
            }

            id = R.id.rl_pwd2;
            RelativeLayout rlPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (rlPwd2 == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. Arguments are positional and many share a
            // type, such as the five EditTexts, so swapping two would still compile but bind the
            // wrong views.
            return new ActivityUpdatePwdBinding((LinearLayout) rootView, etPwd1, etPwd2, etPwd3,
                    ivLoginFacebook, ivLoginQq, ivLoginWechat, ivPwdClear, ivPwdVisible,
                    llLoginSavepwd, llLoginThird, llPwd1, llPwdHide, loginLoginLl, loginOption,
                    loginRegisterLl, loginVerificationCodeBtn, loginVerificationCodeEt,
                    registerPasswordEt, registerPasswordLl, rlPwd, rlPwd2, tvSave);
        }
        // getResourceName turns the numeric id into its full resource name, so if et_pwd2 alone
        // were absent the message would end in id/et_pwd2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the guarantee that a returned binding never holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
