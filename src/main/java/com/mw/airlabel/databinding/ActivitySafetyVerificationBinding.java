/*
 * Binds R.layout.activity_safety_verification to seven named views under a LinearLayout root.
 * inflate builds the view tree detached, adds it to parent only on request, and hands it to bind.
 * bind looks up each id in field order and calls the private constructor only when all seven were
 * found; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivitySafetyVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCodeHide;

  @NonNull
  public final LinearLayout llLoginSavepwd;

  @NonNull
  public final EditText loginCodeLoginEt;

  @NonNull
  public final RelativeLayout rlCodeLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvVerifiTitle;

  /**
   * Private, so only bind creates instances. bind passes the arguments in field order, and the
   * last three are all TextViews, so swapping any two of them would compile and silently cross
   * tvGetCode, tvNext and tvVerifiTitle.
   */
  private ActivitySafetyVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCodeHide, @NonNull LinearLayout llLoginSavepwd,
      @NonNull EditText loginCodeLoginEt, @NonNull RelativeLayout rlCodeLogin,
      @NonNull TextView tvGetCode, @NonNull TextView tvNext, @NonNull TextView tvVerifiTitle) {
    this.rootView = rootView;
    this.llCodeHide = llCodeHide;
    this.llLoginSavepwd = llLoginSavepwd;
    this.loginCodeLoginEt = loginCodeLoginEt;
    this.rlCodeLogin = rlCodeLogin;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvVerifiTitle = tvVerifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // LinearLayout; parent must be non-null when attachToParent is true, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_safety_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_code_hide;
      LinearLayout llCodeHide = ViewBindings.findChildViewById(rootView, id);
      if (llCodeHide == null) {
        break missingId;
      }

      id = R.id.ll_login_savepwd;
      LinearLayout llLoginSavepwd = ViewBindings.findChildViewById(rootView, id);
      if (llLoginSavepwd == null) {
        break missingId;
      }

      id = R.id.login_code_login_et;
      EditText loginCodeLoginEt = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeLoginEt == null) {
        break missingId;
      }

      id = R.id.rl_code_login;
      RelativeLayout rlCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Example: if the layout has every id up to tv_get_code but lacks tv_next, id is
      // R.id.tv_next when the break fires. tv_verifi_title is never looked up, and the message
      // names tv_next.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_verifi_title;
      TextView tvVerifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here even when all seven views were found.
      return new ActivitySafetyVerificationBinding((LinearLayout) rootView, llCodeHide,
          llLoginSavepwd, loginCodeLoginEt, rlCodeLogin, tvGetCode, tvNext, tvVerifiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
