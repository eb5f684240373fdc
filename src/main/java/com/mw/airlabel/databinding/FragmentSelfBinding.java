/*
 * Gives direct, typed references to the views of the fragment_self layout, so callers need no
 * further id lookups. Both inflate methods inflate the layout and end in bind; callers may also
 * pass an already inflated root to bind themselves. bind looks up each required child by id in a
 * fixed order and, if every one is found, hands them to the private constructor, which stores them
 * in final fields. If an id is absent, bind instead throws a NullPointerException naming the first
 * absent resource. Once built, a binding stays tied to the one view tree it came from, because no
 * field can be reassigned.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * A binding exists only if every lookup in bind succeeded, so each public field below is non-null
 * for the life of the object despite being a plain reference.
 */
public final class FragmentSelfBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind received and later casts
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image views found below the root by id; the declared ImageView type is enforced when bind
   * assigns the lookup result, so a view of another class with the same id fails there.
   */
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivGoodsInfo;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMyDevice;

  @NonNull
  public final ImageView ivMyFile;

  @NonNull
  public final ImageView ivMyTemplate;

  @NonNull
  public final ImageView ivNavPrintConnectIcon;

  @NonNull
  public final ImageView ivNavPrintTutorialsIcon;

  @NonNull
  public final ImageView ivSettings;

  /**
   * LinearLayout children; myDevice belongs to this group by type even though its name lacks the
   * ll prefix.
   */
  @NonNull
  public final LinearLayout llGuid;

  @NonNull
  public final LinearLayout llMyMenu1;

  @NonNull
  public final LinearLayout llMyMenu2;

  @NonNull
  public final LinearLayout llPrinter;

  @NonNull
  public final LinearLayout myDevice;

  /**
   * Unlike its neighbours above, myGoodsLib is a RelativeLayout, so the view with id my_goods_lib
   * must be one for bind to succeed.
   */
  @NonNull
  public final RelativeLayout myGoodsLib;

  /**
   * bind only finds this RecyclerView and sets nothing on it; whatever adapter or layout manager
   * it uses must come from the layout or from the code that holds the binding.
   */
  @NonNull
  public final RecyclerView myModulesRv;

  /**
   * RelativeLayout children; rlMyDeivce keeps the spelling of its layout id rl_my_deivce.
   */
  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlMyDeivce;

  @NonNull
  public final RelativeLayout rlMyFile;

  @NonNull
  public final RelativeLayout rlMyNavbar;

  @NonNull
  public final RelativeLayout rlMyTemplate;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * TextView children, looked up after all image views and layouts, in the same order as they are
   * declared.
   */
  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceConnectStatus;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvMyFile;

  @NonNull
  public final TextView tvMyTemplate;

  @NonNull
  public final TextView tvMyWelcome;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTemplateManager;

  /**
   * Declared as plain View, so any view class carrying the view_line id satisfies its lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so outside code can only obtain a binding through bind, which has already checked
   * every argument for null. Many parameters share a type, so a swapped argument would still
   * compile but would attach views to the wrong fields.
   */
  private FragmentSelfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivGoodsInfo,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivHelp, @NonNull ImageView ivMyDevice,
      @NonNull ImageView ivMyFile, @NonNull ImageView ivMyTemplate,
      @NonNull ImageView ivNavPrintConnectIcon, @NonNull ImageView ivNavPrintTutorialsIcon,
      @NonNull ImageView ivSettings, @NonNull LinearLayout llGuid, @NonNull LinearLayout llMyMenu1,
      @NonNull LinearLayout llMyMenu2, @NonNull LinearLayout llPrinter,
      @NonNull LinearLayout myDevice, @NonNull RelativeLayout myGoodsLib,
      @NonNull RecyclerView myModulesRv, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlHelpCenter, @NonNull RelativeLayout rlMyDeivce,
      @NonNull RelativeLayout rlMyFile, @NonNull RelativeLayout rlMyNavbar,
      @NonNull RelativeLayout rlMyTemplate, @NonNull RelativeLayout rlSettings,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvConnectStatus,
      @NonNull TextView tvDeviceConnectStatus, @NonNull TextView tvFeedback,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvHelp, @NonNull TextView tvMyAccount,
      @NonNull TextView tvMyDevice, @NonNull TextView tvMyFile, @NonNull TextView tvMyTemplate,
      @NonNull TextView tvMyWelcome, @NonNull TextView tvSettings,
      @NonNull TextView tvTemplateManager, @NonNull View viewLine) {
    // Nothing is checked here because @NonNull is not enforced at run time; the guarantee rests
    // entirely on bind.
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivFeedback = ivFeedback;
    this.ivGoodsInfo = ivGoodsInfo;
    this.ivHeadIcon = ivHeadIcon;
    this.ivHelp = ivHelp;
    this.ivMyDevice = ivMyDevice;
    this.ivMyFile = ivMyFile;
    this.ivMyTemplate = ivMyTemplate;
    this.ivNavPrintConnectIcon = ivNavPrintConnectIcon;
    this.ivNavPrintTutorialsIcon = ivNavPrintTutorialsIcon;
    this.ivSettings = ivSettings;
    this.llGuid = llGuid;
    this.llMyMenu1 = llMyMenu1;
    this.llMyMenu2 = llMyMenu2;
    this.llPrinter = llPrinter;
    this.myDevice = myDevice;
    this.myGoodsLib = myGoodsLib;
    this.myModulesRv = myModulesRv;
    this.rlFeedback = rlFeedback;
    this.rlHelpCenter = rlHelpCenter;
    this.rlMyDeivce = rlMyDeivce;
    this.rlMyFile = rlMyFile;
    this.rlMyNavbar = rlMyNavbar;
    this.rlMyTemplate = rlMyTemplate;
    this.rlSettings = rlSettings;
    this.rlTop = rlTop;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceConnectStatus = tvDeviceConnectStatus;
    this.tvFeedback = tvFeedback;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvHelp = tvHelp;
    this.tvMyAccount = tvMyAccount;
    this.tvMyDevice = tvMyDevice;
    this.tvMyFile = tvMyFile;
    this.tvMyTemplate = tvMyTemplate;
    this.tvMyWelcome = tvMyWelcome;
    this.tvSettings = tvSettings;
    this.tvTemplateManager = tvTemplateManager;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot create parent-specific layout params and nothing is
   * attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params suited to that parent, even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root; if the
    // inflater attached it, inflate would return parent instead, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_self, parent, false);
    // attachToParent true requires a non-null parent; with null, this addView call throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, provided it contains every id looked up below and is a
   * RelativeLayout, as the constructor call requires.
   */
  @NonNull
  public static FragmentSelfBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the earliest id in this sequence appears in the message; for example, if both iv_help and
    // tv_help were missing, iv_help is reported.
    missingId: {
      id = R.id.iv_banner;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and its
      // generic result is cast to ImageView at this assignment.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_goods_info;
      ImageView ivGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsInfo == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_my_device;
      ImageView ivMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivMyDevice == null) {
        break missingId;
      }

      id = R.id.iv_my_file;
      ImageView ivMyFile = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFile == null) {
        break missingId;
      }

      id = R.id.iv_my_template;
      ImageView ivMyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTemplate == null) {
        break missingId;
      }

      id = R.id.iv_nav_print_connect_icon;
      ImageView ivNavPrintConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavPrintConnectIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_print_tutorials_icon;
      ImageView ivNavPrintTutorialsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavPrintTutorialsIcon == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_guid;
      LinearLayout llGuid = ViewBindings.findChildViewById(rootView, id);
      if (llGuid == null) {
        break missingId;
      }

      id = R.id.ll_my_menu_1;
      LinearLayout llMyMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMyMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_my_menu_2;
      LinearLayout llMyMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (llMyMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_printer;
      LinearLayout llPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llPrinter == null) {
        break missingId;
      }

      id = R.id.my_device;
      LinearLayout myDevice = ViewBindings.findChildViewById(rootView, id);
      if (myDevice == null) {
        break missingId;
      }

      id = R.id.my_goods_lib;
      RelativeLayout myGoodsLib = ViewBindings.findChildViewById(rootView, id);
      if (myGoodsLib == null) {
        break missingId;
      }

      id = R.id.my_modules_rv;
      // Must be the androidx RecyclerView class; a view of any other class with this id would fail
      // the assignment with a ClassCastException rather than the missing-view error.
      RecyclerView myModulesRv = ViewBindings.findChildViewById(rootView, id);
      if (myModulesRv == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_help_center;
      RelativeLayout rlHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpCenter == null) {
        break missingId;
      }

      // This reference compiles only while the layout keeps the id with this exact spelling.
      id = R.id.rl_my_deivce;
      RelativeLayout rlMyDeivce = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDeivce == null) {
        break missingId;
      }

      id = R.id.rl_my_file;
      RelativeLayout rlMyFile = ViewBindings.findChildViewById(rootView, id);
      if (rlMyFile == null) {
        break missingId;
      }

      id = R.id.rl_my_navbar;
      RelativeLayout rlMyNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlMyNavbar == null) {
        break missingId;
      }

      id = R.id.rl_my_template;
      RelativeLayout rlMyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlMyTemplate == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_status;
      TextView tvDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_my_device;
      TextView tvMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDevice == null) {
        break missingId;
      }

      id = R.id.tv_my_file;
      TextView tvMyFile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFile == null) {
        break missingId;
      }

      id = R.id.tv_my_template;
      TextView tvMyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTemplate == null) {
        break missingId;
      }

      id = R.id.tv_my_welcome;
      TextView tvMyWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWelcome == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_template_manager;
      TextView tvTemplateManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateManager == null) {
        break missingId;
      }

      id = R.id.view_line;
      // As a plain View, this lookup can fail only by the id being absent, never by the view's
      // type.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned views. The root is cast only at this point, so a
      // root that is not a RelativeLayout surfaces as a ClassCastException after every child was
      // found.
      return new FragmentSelfBinding((RelativeLayout) rootView, ivBanner, ivFeedback, ivGoodsInfo,
          ivHeadIcon, ivHelp, ivMyDevice, ivMyFile, ivMyTemplate, ivNavPrintConnectIcon,
          ivNavPrintTutorialsIcon, ivSettings, llGuid, llMyMenu1, llMyMenu2, llPrinter, myDevice,
          myGoodsLib, myModulesRv, rlFeedback, rlHelpCenter, rlMyDeivce, rlMyFile, rlMyNavbar,
          rlMyTemplate, rlSettings, rlTop, tvConnectStatus, tvDeviceConnectStatus, tvFeedback,
          tvGoodsInfo, tvHelp, tvMyAccount, tvMyDevice, tvMyFile, tvMyTemplate, tvMyWelcome,
          tvSettings, tvTemplateManager, viewLine);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName turns
    // that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens during binding rather than at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
