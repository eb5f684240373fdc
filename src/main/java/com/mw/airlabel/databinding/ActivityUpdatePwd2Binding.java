/*
 * Binds the activity_update_pwd2 layout into an object whose fields give typed access to its
 * LinearLayout root and its child views, including several EditText, ImageView and RelativeLayout
 * children. inflate builds the view tree from the layout, optionally adds it to a parent, and
 * hands it to bind, which can also be called directly on a tree inflated elsewhere. bind resolves
 * each required id in a fixed order and calls the private constructor only when every one is
 * found, so each field of a returned object refers to a real view. The first absent id stops the
 * process with a NullPointerException carrying that id's resource name.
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

public final class ActivityUpdatePwd2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityUpdatePwd2Binding(@NonNull LinearLayout rootView, @NonNull EditText etPwd2,
      @NonNull EditText etPwd3, @NonNull ImageView ivLoginFacebook,
      @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginWechat,
      @NonNull ImageView ivPwdClear, @NonNull ImageView ivPwdVisible,
      @NonNull LinearLayout llLoginSavepwd, @NonNull LinearLayout llLoginThird,
      @NonNull LinearLayout llPwdHide, @NonNull LinearLayout loginLoginLl,
      @NonNull TextView loginOption, @NonNull LinearLayout loginRegisterLl,
      @NonNull TextView loginVerificationCodeBtn, @NonNull EditText loginVerificationCodeEt,
      @NonNull EditText registerPasswordEt, @NonNull LinearLayout registerPasswordLl,
      @NonNull RelativeLayout rlPwd, @NonNull RelativeLayout rlPwd2, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPwd2 = etPwd2;
    this.etPwd3 = etPwd3;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.ivPwdClear = ivPwdClear;
    this.ivPwdVisible = ivPwdVisible;
    this.llLoginSavepwd = llLoginSavepwd;
    this.llLoginThird = llLoginThird;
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
   * The single-argument form inflates with no parent, so the root element's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityUpdatePwd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, because attaching through the
    // inflater would make it return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_update_pwd2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; the root is attached
    // before bind can throw for a missing id, so it stays in parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root with every required id among its descendants; each view must also
   * match its variable's class, since the generic lookup casts on assignment and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityUpdatePwd2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id that failed, survives the break and
    // reaches the error message.
    int id;
    missingId: {
      // Order matters only for reporting: with et_pwd2 present and et_pwd3 missing, the break
      // leaves id equal to R.id.et_pwd3, and the later lookups never run.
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

      // Last lookup; passing it is the only way control reaches the return below.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast after all id checks, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-id error.
      return new ActivityUpdatePwd2Binding((LinearLayout) rootView, etPwd2, etPwd3,
          ivLoginFacebook, ivLoginQq, ivLoginWechat, ivPwdClear, ivPwdVisible, llLoginSavepwd,
          llLoginThird, llPwdHide, loginLoginLl, loginOption, loginRegisterLl,
          loginVerificationCodeBtn, loginVerificationCodeEt, registerPasswordEt, registerPasswordLl,
          rlPwd, rlPwd2, tvSave);
    }
    // Reached only through a break, so id always names a lookup that returned null;
    // getResourceName turns it into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
