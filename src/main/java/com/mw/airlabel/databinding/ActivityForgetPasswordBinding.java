/*
 * Gives typed access to the views of the activity_forget_password layout, so screen code can reach
 * each one without looking it up. Both inflate overloads build the view tree from the layout, may
 * add it to a parent, and pass the root to bind. bind looks up twenty child ids in a fixed order
 * and calls the private constructor only if every lookup succeeds. If one is missing, bind throws
 * a NullPointerException naming the first absent resource, so a binding that exists has every
 * field set.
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
 * Every field is final and assigned once, and the constructor is private, so an instance can come
 * only from bind, either directly or through inflate.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and is reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view below is non-null by construction, because bind stops before calling the
   * constructor if any lookup returned null.
   */
  @NonNull
  public final EditText etLoginEmail;

  @NonNull
  public final TextView forgetCountryEt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode1;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final ImageView ivPwdIcon1;

  @NonNull
  public final RelativeLayout loginBackLl;

  @NonNull
  public final TextView loginConfirmTv;

  @NonNull
  public final LinearLayout loginCountryLl;

  @NonNull
  public final TextView loginCountryNameEt;

  @NonNull
  public final ImageView loginCountryOptionBtn;

  @NonNull
  public final TextView loginCountryTitleEt;

  @NonNull
  public final EditText loginNewPasswordEt;

  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final RelativeLayout loginRegisterLl;

  @NonNull
  public final TextView loginVerificationCodeBtn;

  @NonNull
  public final EditText loginVerificationCodeEt;

  @NonNull
  public final RelativeLayout rlEmailType;

  @NonNull
  public final RelativeLayout rlPhoneType;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etLoginEmail,
      @NonNull TextView forgetCountryEt, @NonNull ImageView ivBack, @NonNull ImageView ivCode1,
      @NonNull ImageView ivEmailIcon, @NonNull ImageView ivPhoneIcon, @NonNull ImageView ivPwdIcon1,
      @NonNull RelativeLayout loginBackLl, @NonNull TextView loginConfirmTv,
      @NonNull LinearLayout loginCountryLl, @NonNull TextView loginCountryNameEt,
      @NonNull ImageView loginCountryOptionBtn, @NonNull TextView loginCountryTitleEt,
      @NonNull EditText loginNewPasswordEt, @NonNull EditText loginPhoneEt,
      @NonNull RelativeLayout loginRegisterLl, @NonNull TextView loginVerificationCodeBtn,
      @NonNull EditText loginVerificationCodeEt, @NonNull RelativeLayout rlEmailType,
      @NonNull RelativeLayout rlPhoneType) {
    this.rootView = rootView;
    this.etLoginEmail = etLoginEmail;
    this.forgetCountryEt = forgetCountryEt;
    this.ivBack = ivBack;
    this.ivCode1 = ivCode1;
    this.ivEmailIcon = ivEmailIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivPwdIcon1 = ivPwdIcon1;
    this.loginBackLl = loginBackLl;
    this.loginConfirmTv = loginConfirmTv;
    this.loginCountryLl = loginCountryLl;
    this.loginCountryNameEt = loginCountryNameEt;
    this.loginCountryOptionBtn = loginCountryOptionBtn;
    this.loginCountryTitleEt = loginCountryTitleEt;
    this.loginNewPasswordEt = loginNewPasswordEt;
    this.loginPhoneEt = loginPhoneEt;
    this.loginRegisterLl = loginRegisterLl;
    this.loginVerificationCodeBtn = loginVerificationCodeBtn;
    this.loginVerificationCodeEt = loginVerificationCodeEt;
    this.rlEmailType = rlEmailType;
    this.rlPhoneType = rlPhoneType;
  }

  /**
   * Returns the stored root reference, the same view object that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater returns
    // the parent instead of the layout root, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this labelled block it still holds the
    // id that was not found. The first failed lookup ends the search, and later ids are never
    // tried.
    missingId: {
      id = R.id.et_login_email;
      EditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      // Example: if et_login_email is found but forget_country_et is not, the break here leaves id
      // equal to R.id.forget_country_et, and the error names that resource.
      id = R.id.forget_country_et;
      TextView forgetCountryEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetCountryEt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code_1;
      ImageView ivCode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCode1 == null) {
        break missingId;
      }

      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_pwd_icon_1;
      ImageView ivPwdIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIcon1 == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      RelativeLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.login_confirm_tv;
      TextView loginConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (loginConfirmTv == null) {
        break missingId;
      }

      id = R.id.login_country_ll;
      LinearLayout loginCountryLl = ViewBindings.findChildViewById(rootView, id);
      if (loginCountryLl == null) {
        break missingId;
      }

      id = R.id.login_country_name_et;
      TextView loginCountryNameEt = ViewBindings.findChildViewById(rootView, id);
      if (loginCountryNameEt == null) {
        break missingId;
      }

      id = R.id.login_country_option_btn;
      ImageView loginCountryOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginCountryOptionBtn == null) {
        break missingId;
      }

      id = R.id.login_country_title_et;
      TextView loginCountryTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (loginCountryTitleEt == null) {
        break missingId;
      }

      id = R.id.login_new_password_et;
      EditText loginNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_phone_et;
      EditText loginPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEt == null) {
        break missingId;
      }

      id = R.id.login_register_ll;
      RelativeLayout loginRegisterLl = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_email_type;
      RelativeLayout rlEmailType = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailType == null) {
        break missingId;
      }

      id = R.id.rl_phone_type;
      RelativeLayout rlPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneType == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups returned non-null. The cast requires the
      // layout root to be a LinearLayout; otherwise a ClassCastException is thrown here.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, etLoginEmail,
          forgetCountryEt, ivBack, ivCode1, ivEmailIcon, ivPhoneIcon, ivPwdIcon1, loginBackLl,
          loginConfirmTv, loginCountryLl, loginCountryNameEt, loginCountryOptionBtn,
          loginCountryTitleEt, loginNewPasswordEt, loginPhoneEt, loginRegisterLl,
          loginVerificationCodeBtn, loginVerificationCodeEt, rlEmailType, rlPhoneType);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatch between the layout and this class fail at bind time, before
    // any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
