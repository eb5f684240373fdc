/*
 * Binds the register screen's layout, R.layout.activity_register, to typed references. The views
 * are found once by id and kept in final public fields beside the root LinearLayout, so callers
 * reach them without repeated findViewById calls. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance comes from bind. bind either finds
 * all 35 views or throws a NullPointerException naming the first id it could not find, so a
 * half-filled binding never escapes. The fields never change after construction.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and reachable only through getRoot; every other
   * field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLoginEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeLoginIcon;

  @NonNull
  public final ImageView ivLoginFacebook;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivPwdIcon;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final LinearLayout llCitySelect;

  @NonNull
  public final LinearLayout llCodeHide;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llLoginSavepwd;

  @NonNull
  public final LinearLayout llLoginThird;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwdHide;

  @NonNull
  public final EditText loginCodeLoginEt;

  /**
   * Typed as TextView even though the name ends in Et, so EditText-only methods need a cast; the
   * layout must put a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView loginCountryEt;

  @NonNull
  public final LinearLayout loginCountryLl;

  @NonNull
  public final LinearLayout loginLoginLl;

  @NonNull
  public final TextView loginOption;

  @NonNull
  public final EditText loginPasswordEt;

  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final LinearLayout loginRegisterLl;

  /**
   * Also a TextView rather than a Button despite the Btn suffix; click listeners still attach,
   * since they live on View.
   */
  @NonNull
  public final TextView loginVerificationCodeBtn;

  @NonNull
  public final EditText loginVerificationCodeEt;

  @NonNull
  public final RadioButton rbEmailLogin;

  @NonNull
  public final RadioButton rbPwdLogin;

  @NonNull
  public final EditText registerPasswordEt;

  @NonNull
  public final LinearLayout registerPasswordLl;

  /**
   * Whether rbEmailLogin and rbPwdLogin sit inside this group is decided by the layout, not by
   * this class; the three are looked up independently.
   */
  @NonNull
  public final RadioGroup rgLoginType;

  @NonNull
  public final RelativeLayout rlCodeLogin;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so only bind can build an instance, after it has checked every view for null. It just
   * stores the references in the order bind passes them, so the argument order here and in bind's
   * final call must match field for field. Swapping two arguments of the same type, such as two
   * ImageViews, would compile and silently cross the fields.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etLoginEmail,
      @NonNull ImageView ivBack, @NonNull ImageView ivCodeLoginIcon,
      @NonNull ImageView ivLoginFacebook, @NonNull ImageView ivLoginQq,
      @NonNull ImageView ivLoginWechat, @NonNull ImageView ivPwdClear, @NonNull ImageView ivPwdIcon,
      @NonNull ImageView ivPwdVisible, @NonNull LinearLayout llCitySelect,
      @NonNull LinearLayout llCodeHide, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llLoginSavepwd, @NonNull LinearLayout llLoginThird,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwdHide,
      @NonNull EditText loginCodeLoginEt, @NonNull TextView loginCountryEt,
      @NonNull LinearLayout loginCountryLl, @NonNull LinearLayout loginLoginLl,
      @NonNull TextView loginOption, @NonNull EditText loginPasswordEt, @NonNull EditText loginPhoneEt,
      @NonNull LinearLayout loginRegisterLl, @NonNull TextView loginVerificationCodeBtn,
      @NonNull EditText loginVerificationCodeEt, @NonNull RadioButton rbEmailLogin,
      @NonNull RadioButton rbPwdLogin, @NonNull EditText registerPasswordEt,
      @NonNull LinearLayout registerPasswordLl, @NonNull RadioGroup rgLoginType,
      @NonNull RelativeLayout rlCodeLogin, @NonNull RelativeLayout rlPwd,
      @NonNull TextView tvGetCode, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etLoginEmail = etLoginEmail;
    this.ivBack = ivBack;
    this.ivCodeLoginIcon = ivCodeLoginIcon;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.ivPwdClear = ivPwdClear;
    this.ivPwdIcon = ivPwdIcon;
    this.ivPwdVisible = ivPwdVisible;
    this.llCitySelect = llCitySelect;
    this.llCodeHide = llCodeHide;
    this.llEmail = llEmail;
    this.llLoginSavepwd = llLoginSavepwd;
    this.llLoginThird = llLoginThird;
    this.llPhone = llPhone;
    this.llPwdHide = llPwdHide;
    this.loginCodeLoginEt = loginCodeLoginEt;
    this.loginCountryEt = loginCountryEt;
    this.loginCountryLl = loginCountryLl;
    this.loginLoginLl = loginLoginLl;
    this.loginOption = loginOption;
    this.loginPasswordEt = loginPasswordEt;
    this.loginPhoneEt = loginPhoneEt;
    this.loginRegisterLl = loginRegisterLl;
    this.loginVerificationCodeBtn = loginVerificationCodeBtn;
    this.loginVerificationCodeEt = loginVerificationCodeEt;
    this.rbEmailLogin = rbEmailLogin;
    this.rbPwdLogin = rbPwdLogin;
    this.registerPasswordEt = registerPasswordEt;
    this.registerPasswordLl = registerPasswordLl;
    this.rgLoginType = rgLoginType;
    this.rlCodeLogin = rlCodeLogin;
    this.rlPwd = rlPwd;
    this.tvGetCode = tvGetCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true, inflate
    // would return parent rather than the layout's own root, so bind would search from the wrong
    // view and fail the LinearLayout cast. Passing parent still lets the inflater build
    // LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching by hand after inflation keeps root as the layout's top view; parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its top is a LinearLayout and every
   * id below exists beneath it. The checks run in field order, so when several ids are missing
   * only the first in this order is reported; supplying it can expose the next.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // The labeled block acts as a jump target: every break skips the return and goes straight to
    // the throw, with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.et_login_email;
      // findChildViewById returns a generic type, so this assignment casts the found view; a view
      // of the wrong class under this id throws ClassCastException here instead of yielding null.
      EditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      // Example: if iv_back is missing but et_login_email exists, id is left as R.id.iv_back and
      // the break skips the remaining 33 lookups. The message then ends with the full resource
      // name of iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_pwd_clear;
      ImageView ivPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.iv_pwd_icon;
      ImageView ivPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIcon == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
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

      id = R.id.ll_pwd_hide;
      LinearLayout llPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (llPwdHide == null) {
        break missingId;
      }

      id = R.id.login_code_login_et;
      EditText loginCodeLoginEt = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeLoginEt == null) {
        break missingId;
      }

      id = R.id.login_country_et;
      TextView loginCountryEt = ViewBindings.findChildViewById(rootView, id);
      if (loginCountryEt == null) {
        break missingId;
      }

      id = R.id.login_country_ll;
      LinearLayout loginCountryLl = ViewBindings.findChildViewById(rootView, id);
      if (loginCountryLl == null) {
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

      id = R.id.login_password_et;
      EditText loginPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEt == null) {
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
      TextView loginVerificationCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginVerificationCodeBtn == null) {
        break missingId;
      }

      id = R.id.login_verification_code_et;
      EditText loginVerificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (loginVerificationCodeEt == null) {
        break missingId;
      }

      id = R.id.rb_email_login;
      RadioButton rbEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (rbEmailLogin == null) {
        break missingId;
      }

      id = R.id.rb_pwd_login;
      RadioButton rbPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (rbPwdLogin == null) {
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

      id = R.id.rg_login_type;
      RadioGroup rgLoginType = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginType == null) {
        break missingId;
      }

      id = R.id.rl_code_login;
      RelativeLayout rlCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeLogin == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded, so every constructor argument is non-null; the
      // cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityRegisterBinding((LinearLayout) rootView, etLoginEmail, ivBack,
          ivCodeLoginIcon, ivLoginFacebook, ivLoginQq, ivLoginWechat, ivPwdClear, ivPwdIcon,
          ivPwdVisible, llCitySelect, llCodeHide, llEmail, llLoginSavepwd, llLoginThird, llPhone,
          llPwdHide, loginCodeLoginEt, loginCountryEt, loginCountryLl, loginLoginLl, loginOption,
          loginPasswordEt, loginPhoneEt, loginRegisterLl, loginVerificationCodeBtn,
          loginVerificationCodeEt, rbEmailLogin, rbPwdLogin, registerPasswordEt, registerPasswordLl,
          rgLoginType, rlCodeLogin, rlPwd, tvGetCode, tvRegister);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull return contract, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
