/*
 * Binds the activity_feedback layout, whose root is a RelativeLayout, into seventeen typed fields.
 * These cover seven TextViews, two Buttons, two EditTexts, a RecyclerView, three LinearLayouts and
 * two RelativeLayout containers. inflate inflates the layout without attaching, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each child by id in declared field order
 * and stops at the first absent one, throwing NullPointerException with that view's resource name.
 * The object keeps only these references and the root, and does no work of its own after
 * construction.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so binding a tree whose root
   * is another type fails with ClassCastException before the object is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so a Button or any other TextView subclass under account_logout_btn also
   * satisfies the lookup.
   */
  @NonNull
  public final TextView accountLogoutBtn;

  @NonNull
  public final Button btFeedbackTypeApp;

  @NonNull
  public final Button btFeedbackTypeDev;

  @NonNull
  public final TextView connectTitleTv;

  @NonNull
  public final EditText etInputContact;

  @NonNull
  public final TextView feedbackIconSizeTv;

  @NonNull
  public final RecyclerView feedbackIconsRv;

  @NonNull
  public final EditText feedbackQuestionEt;

  @NonNull
  public final LinearLayout llFeedbackType;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout loginBackLl;

  @NonNull
  public final RelativeLayout rlFeedbackTitle;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  @NonNull
  public final TextView tvFeedbackPicTitle;

  @NonNull
  public final TextView tvInputContactTitle;

  @NonNull
  public final TextView tvInputContentTitle;

  @NonNull
  public final TextView tvTextSize;

  /**
   * Private and reached only from bind, whose checks guarantee each of the seventeen arguments is
   * non-null.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLogoutBtn, @NonNull Button btFeedbackTypeApp,
      @NonNull Button btFeedbackTypeDev, @NonNull TextView connectTitleTv,
      @NonNull EditText etInputContact, @NonNull TextView feedbackIconSizeTv,
      @NonNull RecyclerView feedbackIconsRv, @NonNull EditText feedbackQuestionEt,
      @NonNull LinearLayout llFeedbackType, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout loginBackLl, @NonNull RelativeLayout rlFeedbackTitle,
      @NonNull RelativeLayout rlSettingNavbar, @NonNull TextView tvFeedbackPicTitle,
      @NonNull TextView tvInputContactTitle, @NonNull TextView tvInputContentTitle,
      @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.accountLogoutBtn = accountLogoutBtn;
    this.btFeedbackTypeApp = btFeedbackTypeApp;
    this.btFeedbackTypeDev = btFeedbackTypeDev;
    this.connectTitleTv = connectTitleTv;
    this.etInputContact = etInputContact;
    this.feedbackIconSizeTv = feedbackIconSizeTv;
    this.feedbackIconsRv = feedbackIconsRv;
    this.feedbackQuestionEt = feedbackQuestionEt;
    this.llFeedbackType = llFeedbackType;
    this.llPhone = llPhone;
    this.loginBackLl = loginBackLl;
    this.rlFeedbackTitle = rlFeedbackTitle;
    this.rlSettingNavbar = rlSettingNavbar;
    this.tvFeedbackPicTitle = tvFeedbackPicTitle;
    this.tvInputContactTitle = tvInputContactTitle;
    this.tvInputContentTitle = tvInputContentTitle;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at inflation, so bind gets the layout root rather than the
    // parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Manual attach after inflation. Passing true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. Because it is written before each lookup, after a break
    // it identifies exactly the view that was missing.
    int id;
    // Labeled block used as the single exit for all seventeen failures. Falling out of it means
    // some view was null; returning from inside means all were found.
    missingId: {
      id = R.id.account_logout_btn;
      TextView accountLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutBtn == null) {
        break missingId;
      }

      id = R.id.bt_feedback_type_app;
      Button btFeedbackTypeApp = ViewBindings.findChildViewById(rootView, id);
      if (btFeedbackTypeApp == null) {
        break missingId;
      }

      id = R.id.bt_feedback_type_dev;
      Button btFeedbackTypeDev = ViewBindings.findChildViewById(rootView, id);
      if (btFeedbackTypeDev == null) {
        break missingId;
      }

      id = R.id.connect_title_tv;
      TextView connectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTv == null) {
        break missingId;
      }

      id = R.id.et_input_contact;
      // findChildViewById returns a generically typed view, so this assignment casts it. A view
      // with this id but a non-EditText class throws ClassCastException instead of reaching the
      // missing-view path.
      EditText etInputContact = ViewBindings.findChildViewById(rootView, id);
      if (etInputContact == null) {
        break missingId;
      }

      id = R.id.feedback_icon_size_tv;
      TextView feedbackIconSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconSizeTv == null) {
        break missingId;
      }

      id = R.id.feedback_icons_rv;
      RecyclerView feedbackIconsRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconsRv == null) {
        break missingId;
      }

      id = R.id.feedback_question_et;
      EditText feedbackQuestionEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestionEt == null) {
        break missingId;
      }

      id = R.id.ll_feedback_type;
      LinearLayout llFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackType == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.rl_feedback_title;
      RelativeLayout rlFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      id = R.id.tv_feedback_pic_title;
      TextView tvFeedbackPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackPicTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_contact_title;
      TextView tvInputContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_content_title;
      TextView tvInputContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the arguments follow the constructor's declared
      // order, which matches the field order.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, accountLogoutBtn,
          btFeedbackTypeApp, btFeedbackTypeDev, connectTitleTv, etInputContact, feedbackIconSizeTv,
          feedbackIconsRv, feedbackQuestionEt, llFeedbackType, llPhone, loginBackLl,
          rlFeedbackTitle, rlSettingNavbar, tvFeedbackPicTitle, tvInputContactTitle,
          tvInputContentTitle, tvTextSize);
    }
    // For example, if rl_setting_navbar is absent, id holds R.id.rl_setting_navbar when the block
    // breaks. The four later lookups are skipped, and the message names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
