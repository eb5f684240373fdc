/*
 * Wraps the activity_setting_center layout in an object with typed fields for its RelativeLayout
 * root and its child views, so callers use fields instead of repeated id lookups. Both inflate
 * overloads end in bind, and bind can also be called on a view tree inflated elsewhere. bind looks
 * up every required id in a fixed order under the given root. It builds an instance only after all
 * lookups succeed, so each public field of a returned object is non-null. The first absent id
 * stops construction with a NullPointerException naming that id's resource, and no partial object
 * is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivitySettingCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemClearCache;

  @NonNull
  public final ImageView ivItemIconAbout;

  @NonNull
  public final ImageView ivItemIconDeleteuser;

  @NonNull
  public final ImageView ivItemIconLanguage;

  @NonNull
  public final ImageView ivItemIconLogout;

  @NonNull
  public final ImageView ivItemIconVersion;

  @NonNull
  public final ImageView ivItemVersionMore;

  @NonNull
  public final ImageView ivNavbarBack;

  @NonNull
  public final LinearLayout llSettingList;

  @NonNull
  public final RelativeLayout rlSettingClearCache;

  @NonNull
  public final RelativeLayout rlSettingItemAbout;

  @NonNull
  public final RelativeLayout rlSettingItemDeleteuser;

  @NonNull
  public final RelativeLayout rlSettingItemLanguage;

  @NonNull
  public final RelativeLayout rlSettingItemLogout;

  @NonNull
  public final RelativeLayout rlSettingItemVersion;

  @NonNull
  public final RelativeLayout rlSettingNavbar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvItemClearCache;

  @NonNull
  public final TextView tvItemTitleAbout;

  @NonNull
  public final TextView tvItemTitleDeleteuser;

  @NonNull
  public final TextView tvItemTitleLanguage;

  @NonNull
  public final TextView tvItemTitleLogout;

  @NonNull
  public final TextView tvItemTitleVersion;

  @NonNull
  public final TextView tvItemValueVersion;

  @NonNull
  public final TextView tvNavbarTitle;

  private ActivitySettingCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemClearCache, @NonNull ImageView ivItemIconAbout,
      @NonNull ImageView ivItemIconDeleteuser, @NonNull ImageView ivItemIconLanguage,
      @NonNull ImageView ivItemIconLogout, @NonNull ImageView ivItemIconVersion,
      @NonNull ImageView ivItemVersionMore, @NonNull ImageView ivNavbarBack,
      @NonNull LinearLayout llSettingList, @NonNull RelativeLayout rlSettingClearCache,
      @NonNull RelativeLayout rlSettingItemAbout, @NonNull RelativeLayout rlSettingItemDeleteuser,
      @NonNull RelativeLayout rlSettingItemLanguage, @NonNull RelativeLayout rlSettingItemLogout,
      @NonNull RelativeLayout rlSettingItemVersion, @NonNull RelativeLayout rlSettingNavbar,
      @NonNull TextView tvCache, @NonNull TextView tvItemClearCache,
      @NonNull TextView tvItemTitleAbout, @NonNull TextView tvItemTitleDeleteuser,
      @NonNull TextView tvItemTitleLanguage, @NonNull TextView tvItemTitleLogout,
      @NonNull TextView tvItemTitleVersion, @NonNull TextView tvItemValueVersion,
      @NonNull TextView tvNavbarTitle) {
    this.rootView = rootView;
    this.ivItemClearCache = ivItemClearCache;
    this.ivItemIconAbout = ivItemIconAbout;
    this.ivItemIconDeleteuser = ivItemIconDeleteuser;
    this.ivItemIconLanguage = ivItemIconLanguage;
    this.ivItemIconLogout = ivItemIconLogout;
    this.ivItemIconVersion = ivItemIconVersion;
    this.ivItemVersionMore = ivItemVersionMore;
    this.ivNavbarBack = ivNavbarBack;
    this.llSettingList = llSettingList;
    this.rlSettingClearCache = rlSettingClearCache;
    this.rlSettingItemAbout = rlSettingItemAbout;
    this.rlSettingItemDeleteuser = rlSettingItemDeleteuser;
    this.rlSettingItemLanguage = rlSettingItemLanguage;
    this.rlSettingItemLogout = rlSettingItemLogout;
    this.rlSettingItemVersion = rlSettingItemVersion;
    this.rlSettingNavbar = rlSettingNavbar;
    this.tvCache = tvCache;
    this.tvItemClearCache = tvItemClearCache;
    this.tvItemTitleAbout = tvItemTitleAbout;
    this.tvItemTitleDeleteuser = tvItemTitleDeleteuser;
    this.tvItemTitleLanguage = tvItemTitleLanguage;
    this.tvItemTitleLogout = tvItemTitleLogout;
    this.tvItemTitleVersion = tvItemTitleVersion;
    this.tvItemValueVersion = tvItemValueVersion;
    this.tvNavbarTitle = tvNavbarTitle;
  }

  /**
   * Returns the exact view bind received, narrowed to RelativeLayout, which satisfies the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater has no container to resolve the root's
   * layout attributes against; use the three-argument form when those must apply.
   */
  @NonNull
  public static ActivitySettingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent, if given, only supplies layout params;
    // attaching by hand below lets bind receive the new root instead of the parent that the
    // inflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.activity_setting_center, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the view is added before bind runs, so a later missing-id failure
    // still leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that holds every required id below
   * that root, whether it came from inflate above or from elsewhere.
   */
  @NonNull
  public static ActivitySettingCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the code after the block reports.
    int id;
    // Each null lookup breaks out of this block and skips the return; falling out of the block is
    // the only route to the throw at the end.
    missingId: {
      id = R.id.iv_item_clear_cache;
      // findChildViewById is generic, so the expected widget class comes from this variable; a
      // view with this id but of another class throws ClassCastException here rather than a
      // missing-id error.
      ImageView ivItemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (ivItemClearCache == null) {
        break missingId;
      }

      // The first absent id in this order decides the message. For example, if iv_item_clear_cache
      // is found but iv_item_icon_about is not, id holds R.id.iv_item_icon_about at the break, and
      // later ids are never checked.
      id = R.id.iv_item_icon_about;
      ImageView ivItemIconAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconAbout == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_deleteuser;
      ImageView ivItemIconDeleteuser = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconDeleteuser == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_language;
      ImageView ivItemIconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconLanguage == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_logout;
      ImageView ivItemIconLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconLogout == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_version;
      ImageView ivItemIconVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconVersion == null) {
        break missingId;
      }

      id = R.id.iv_item_version_more;
      ImageView ivItemVersionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVersionMore == null) {
        break missingId;
      }

      id = R.id.iv_navbar_back;
      ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.ll_setting_list;
      LinearLayout llSettingList = ViewBindings.findChildViewById(rootView, id);
      if (llSettingList == null) {
        break missingId;
      }

      id = R.id.rl_setting_clear_cache;
      RelativeLayout rlSettingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingClearCache == null) {
        break missingId;
      }

      id = R.id.rl_setting_item_about;
      RelativeLayout rlSettingItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingItemAbout == null) {
        break missingId;
      }

      id = R.id.rl_setting_item_deleteuser;
      RelativeLayout rlSettingItemDeleteuser = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingItemDeleteuser == null) {
        break missingId;
      }

      id = R.id.rl_setting_item_language;
      RelativeLayout rlSettingItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingItemLanguage == null) {
        break missingId;
      }

      id = R.id.rl_setting_item_logout;
      RelativeLayout rlSettingItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingItemLogout == null) {
        break missingId;
      }

      id = R.id.rl_setting_item_version;
      RelativeLayout rlSettingItemVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingItemVersion == null) {
        break missingId;
      }

      id = R.id.rl_setting_navbar;
      RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNavbar == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_item_clear_cache;
      TextView tvItemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvItemClearCache == null) {
        break missingId;
      }

      id = R.id.tv_item_title_about;
      TextView tvItemTitleAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleAbout == null) {
        break missingId;
      }

      id = R.id.tv_item_title_deleteuser;
      TextView tvItemTitleDeleteuser = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleDeleteuser == null) {
        break missingId;
      }

      id = R.id.tv_item_title_language;
      TextView tvItemTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleLanguage == null) {
        break missingId;
      }

      id = R.id.tv_item_title_logout;
      TextView tvItemTitleLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleLogout == null) {
        break missingId;
      }

      id = R.id.tv_item_title_version;
      TextView tvItemTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleVersion == null) {
        break missingId;
      }

      id = R.id.tv_item_value_version;
      TextView tvItemValueVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueVersion == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor below only when this and every earlier lookup
      // succeed.
      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass, so a root of another class clears
      // every id check and then fails here with ClassCastException.
      return new ActivitySettingCenterBinding((RelativeLayout) rootView, ivItemClearCache,
          ivItemIconAbout, ivItemIconDeleteuser, ivItemIconLanguage, ivItemIconLogout,
          ivItemIconVersion, ivItemVersionMore, ivNavbarBack, llSettingList, rlSettingClearCache,
          rlSettingItemAbout, rlSettingItemDeleteuser, rlSettingItemLanguage, rlSettingItemLogout,
          rlSettingItemVersion, rlSettingNavbar, tvCache, tvItemClearCache, tvItemTitleAbout,
          tvItemTitleDeleteuser, tvItemTitleLanguage, tvItemTitleLogout, tvItemTitleVersion,
          tvItemValueVersion, tvNavbarTitle);
    }
    // Runs only after a break, so id always names a lookup that returned null; getResourceName
    // turns it into the package-qualified name, for example one ending in :id/tv_cache when
    // tv_cache is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type honest; a caller that
    // wants to tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
