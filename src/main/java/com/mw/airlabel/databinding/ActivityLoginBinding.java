/*
 * Holds typed references to the login screen's views so callers can reach each widget without
 * searching the view tree again. An instance comes from one of the inflate overloads, which
 * inflate R.layout.activity_login and hand the root to bind, or from calling bind directly on a
 * view that already holds that layout. bind looks up 46 child views by id in a fixed order and
 * builds the object only when every one is found; otherwise it throws, naming the first id it
 * could not find. After construction the object holds no state beyond these references, and none
 * of them can be reassigned.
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

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * which screen it belongs to.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top-level element must be a LinearLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the name reads like a checkbox, this is an ImageView, so it has no checked state; any
   * agree or disagree state has to be kept and drawn by the caller.
   */
  @NonNull
  public final ImageView cbLoginPrivacyAgree;

  @NonNull
  public final ImageView cbLoginPrivacyDisagree;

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
  public final LinearLayout llLoginPrivacyAgree;

  @NonNull
  public final LinearLayout llLoginPrivacyDisagree;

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
   * Typed as TextView, not EditText, despite the Et suffix, so EditText-only calls need a cast and
   * would fail if the layout element were not an EditText.
   */
  @NonNull
  public final TextView loginCountryEt;

  @NonNull
  public final LinearLayout loginCountryLl;

  /**
   * A TextView despite the Btn suffix; it gets its click behaviour only from listeners that
   * callers attach.
   */
  @NonNull
  public final TextView loginForgetPasswordBtn;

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

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView loginVerificationCodeBtn;

  @NonNull
  public final EditText loginVerificationCodeEt;

  /**
   * These three radio buttons are held apart from rgLoginType, and nothing in this class ties them
   * to that group; any grouping comes from the layout itself.
   */
  @NonNull
  public final RadioButton rbEmailLogin;

  @NonNull
  public final RadioButton rbPwdLogin;

  @NonNull
  public final RadioButton rbVerificationCodeLogin;

  @NonNull
  public final EditText registerPasswordEt;

  @NonNull
  public final LinearLayout registerPasswordLl;

  /**
   * The RadioGroup is stored as its own reference, so callers can read the checked id from it or
   * use the three button fields directly.
   */
  @NonNull
  public final RadioGroup rgLoginType;

  @NonNull
  public final RelativeLayout rlCodeLogin;

  @NonNull
  public final RelativeLayout rlLoginPrivacy;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacySubtitle;

  @NonNull
  public final TextView tvPrivacySubtitleUserprivacy;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * only after it is found to be non-null. Many parameters share a type, such as the ImageView and
   * LinearLayout runs, so the compiler cannot catch two same-typed arguments swapped in bind's
   * call; keep the parameter order and that call in step.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbLoginPrivacyAgree, @NonNull ImageView cbLoginPrivacyDisagree,
      @NonNull EditText etLoginEmail, @NonNull ImageView ivBack, @NonNull ImageView ivCodeLoginIcon,
      @NonNull ImageView ivLoginFacebook, @NonNull ImageView ivLoginQq,
      @NonNull ImageView ivLoginWechat, @NonNull ImageView ivPwdClear,
      @NonNull ImageView ivPwdIcon, @NonNull ImageView ivPwdVisible,
      @NonNull LinearLayout llCitySelect, @NonNull LinearLayout llCodeHide,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llLoginPrivacyAgree,
      @NonNull LinearLayout llLoginPrivacyDisagree, @NonNull LinearLayout llLoginSavepwd,
      @NonNull LinearLayout llLoginThird, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPwdHide, @NonNull EditText loginCodeLoginEt,
      @NonNull TextView loginCountryEt, @NonNull LinearLayout loginCountryLl,
      @NonNull TextView loginForgetPasswordBtn, @NonNull LinearLayout loginLoginLl,
      @NonNull TextView loginOption, @NonNull EditText loginPasswordEt,
      @NonNull EditText loginPhoneEt, @NonNull LinearLayout loginRegisterLl,
      @NonNull TextView loginTv, @NonNull TextView loginVerificationCodeBtn,
      @NonNull EditText loginVerificationCodeEt, @NonNull RadioButton rbEmailLogin,
      @NonNull RadioButton rbPwdLogin, @NonNull RadioButton rbVerificationCodeLogin,
      @NonNull EditText registerPasswordEt, @NonNull LinearLayout registerPasswordLl,
      @NonNull RadioGroup rgLoginType, @NonNull RelativeLayout rlCodeLogin,
      @NonNull RelativeLayout rlLoginPrivacy, @NonNull RelativeLayout rlPwd,
      @NonNull TextView tvGetCode, @NonNull TextView tvPrivacySubtitle,
      @NonNull TextView tvPrivacySubtitleUserprivacy, @NonNull TextView tvPrivacyTitle,
      @NonNull TextView tvRegister) {
    // The constructor only stores each reference, with no lookups or checks of its own; the
    // non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.cbLoginPrivacyAgree = cbLoginPrivacyAgree;
    this.cbLoginPrivacyDisagree = cbLoginPrivacyDisagree;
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
    this.llLoginPrivacyAgree = llLoginPrivacyAgree;
    this.llLoginPrivacyDisagree = llLoginPrivacyDisagree;
    this.llLoginSavepwd = llLoginSavepwd;
    this.llLoginThird = llLoginThird;
    this.llPhone = llPhone;
    this.llPwdHide = llPwdHide;
    this.loginCodeLoginEt = loginCodeLoginEt;
    this.loginCountryEt = loginCountryEt;
    this.loginCountryLl = loginCountryLl;
    this.loginForgetPasswordBtn = loginForgetPasswordBtn;
    this.loginLoginLl = loginLoginLl;
    this.loginOption = loginOption;
    this.loginPasswordEt = loginPasswordEt;
    this.loginPhoneEt = loginPhoneEt;
    this.loginRegisterLl = loginRegisterLl;
    this.loginTv = loginTv;
    this.loginVerificationCodeBtn = loginVerificationCodeBtn;
    this.loginVerificationCodeEt = loginVerificationCodeEt;
    this.rbEmailLogin = rbEmailLogin;
    this.rbPwdLogin = rbPwdLogin;
    this.rbVerificationCodeLogin = rbVerificationCodeLogin;
    this.registerPasswordEt = registerPasswordEt;
    this.registerPasswordLl = registerPasswordLl;
    this.rgLoginType = rgLoginType;
    this.rlCodeLogin = rlCodeLogin;
    this.rlLoginPrivacy = rlLoginPrivacy;
    this.rlPwd = rlPwd;
    this.tvGetCode = tvGetCode;
    this.tvPrivacySubtitle = tvPrivacySubtitle;
    this.tvPrivacySubtitleUserprivacy = tvPrivacySubtitleUserprivacy;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvRegister = tvRegister;
  }

  /**
   * Returns the exact view bind received, already cast to LinearLayout, so callers can attach or
   * display the whole screen without a further cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false. With no parent, the
   * inflater has nothing to build layout params from, so the root keeps none until something adds
   * it to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the method calls parent.addView on
   * it. When only a parent is given with false, that parent still shapes the root's layout params
   * but the root is not attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which is the view bind needs. Attaching, when asked for, is done separately on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Added only after inflation, so bind below still receives the layout root and not the
      // parent it was put into.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere. It returns a
   * fully populated binding or throws NullPointerException; it never returns null or a partly
   * filled object.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still set to the lookup that failed. The return inside the block is reached only when
    // every lookup has succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one id is
      // reported, even when several are missing.
      id = R.id.cb_login_privacy_agree;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view with the right id but an incompatible class therefore throws ClassCastException here
      // rather than producing a null.
      ImageView cbLoginPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.cb_login_privacy_disagree;
      ImageView cbLoginPrivacyDisagree = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPrivacyDisagree == null) {
        break missingId;
      }

      id = R.id.et_login_email;
      EditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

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

      id = R.id.ll_login_privacy_agree;
      LinearLayout llLoginPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.ll_login_privacy_disagree;
      LinearLayout llLoginPrivacyDisagree = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPrivacyDisagree == null) {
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

      // Views of different classes are all looked up the same way; the declared type on each line
      // is the only thing that fixes what class the layout must provide under that id.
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

      id = R.id.login_forget_password_btn;
      TextView loginForgetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPasswordBtn == null) {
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

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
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

      id = R.id.rb_verification_code_login;
      RadioButton rbVerificationCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (rbVerificationCodeLogin == null) {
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

      id = R.id.rl_login_privacy;
      RelativeLayout rlLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginPrivacy == null) {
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

      id = R.id.tv_privacy_subtitle;
      TextView tvPrivacySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_subtitle_userprivacy;
      TextView tvPrivacySubtitleUserprivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySubtitleUserprivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // The last lookup; a missing tv_register is reported only after all 45 earlier ids have been
      // found.
      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child lookup has succeeded, so a root of
      // another type shows up as ClassCastException and not as a missing-view error.
      return new ActivityLoginBinding((LinearLayout) rootView, cbLoginPrivacyAgree,
          cbLoginPrivacyDisagree, etLoginEmail, ivBack, ivCodeLoginIcon, ivLoginFacebook,
          ivLoginQq, ivLoginWechat, ivPwdClear, ivPwdIcon, ivPwdVisible, llCitySelect, llCodeHide,
          llEmail, llLoginPrivacyAgree, llLoginPrivacyDisagree, llLoginSavepwd, llLoginThird,
          llPhone, llPwdHide, loginCodeLoginEt, loginCountryEt, loginCountryLl, loginForgetPasswordBtn,
          loginLoginLl, loginOption, loginPasswordEt, loginPhoneEt, loginRegisterLl, loginTv,
          loginVerificationCodeBtn, loginVerificationCodeEt, rbEmailLogin, rbPwdLogin,
          rbVerificationCodeLogin, registerPasswordEt, registerPasswordLl, rgLoginType,
          rlCodeLogin, rlLoginPrivacy, rlPwd, tvGetCode, tvPrivacySubtitle,
          tvPrivacySubtitleUserprivacy, tvPrivacyTitle, tvRegister);
    }
    // Turns the numeric id into its resource name. For example, if the fourth lookup (iv_back)
    // fails, the first three have succeeded, id still holds R.id.iv_back, and the message reads
    // "Missing required view with ID: <package>:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not a resource exception, so callers that catch by type need
    // to expect it from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
