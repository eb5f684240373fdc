/*
 * Binds the home screen layout's views to typed fields so fragment code can reach them without its
 * own lookups. A caller either inflates R.layout.fragment_home through one of the inflate
 * overloads or passes an already inflated view to bind, and both paths end in bind. bind resolves
 * 29 child views by id in a fixed order, takes nsRoot straight from the root itself, and passes
 * everything to the private constructor. Nothing is looked up again after that, so the fields stay
 * tied to that one view tree.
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

import com.google.android.material.tabs.TabLayout;
import com.mw.airlabel.R;
import com.youth.banner.Banner;

/**
 * Holds one reference per view that bind resolves, so each instance belongs to a single inflated
 * tree. A new instance is needed whenever the layout is inflated again.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind and the constructor both require it to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final RecyclerView homeModuleListRv;

  @NonNull
  public final Banner homePhotoBanner;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivNavDevtypeIcon;

  @NonNull
  public final ImageView ivNavPrintConnectIcon;

  @NonNull
  public final ImageView ivNavPrintTutorialsIcon;

  @NonNull
  public final ImageView ivNewUserGuide;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llGuid;

  @NonNull
  public final LinearLayout llLibraryGoods;

  @NonNull
  public final LinearLayout llPrinter;

  /**
   * Typed as RelativeLayout despite its prefix, so code that casts or configures it must treat it
   * as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llRootview;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final RecyclerView mohuResultRv;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout nsRoot;

  @NonNull
  public final RelativeLayout rlHomeHistoryNodata;

  @NonNull
  public final RelativeLayout rlHomeNav;

  @NonNull
  public final RelativeLayout rlNavLeft;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tlHistoryTab;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvLabelSize;

  @NonNull
  public final TextView tvMyTag;

  @NonNull
  public final TextView tvNavDevName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPrintMaterial;

  @NonNull
  public final View viewNavLine;

  /**
   * Private so that every instance comes through bind, where each argument has already been
   * checked for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerText,
      @NonNull RecyclerView homeModuleListRv, @NonNull Banner homePhotoBanner,
      @NonNull ImageView ivLabel, @NonNull ImageView ivNavDevtypeIcon,
      @NonNull ImageView ivNavPrintConnectIcon, @NonNull ImageView ivNavPrintTutorialsIcon,
      @NonNull ImageView ivNewUserGuide, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llGuid, @NonNull LinearLayout llLibraryGoods,
      @NonNull LinearLayout llPrinter, @NonNull RelativeLayout llRootview,
      @NonNull LinearLayout llScanCode, @NonNull LinearLayout llTemplate,
      @NonNull RecyclerView mohuResultRv, @NonNull LinearLayout nsRoot,
      @NonNull RelativeLayout rlHomeHistoryNodata, @NonNull RelativeLayout rlHomeNav,
      @NonNull RelativeLayout rlNavLeft, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tlHistoryTab,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvLabelSize, @NonNull TextView tvMyTag,
      @NonNull TextView tvNavDevName, @NonNull TextView tvNew, @NonNull TextView tvPrintMaterial,
      @NonNull View viewNavLine) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.homeModuleListRv = homeModuleListRv;
    this.homePhotoBanner = homePhotoBanner;
    this.ivLabel = ivLabel;
    this.ivNavDevtypeIcon = ivNavDevtypeIcon;
    this.ivNavPrintConnectIcon = ivNavPrintConnectIcon;
    this.ivNavPrintTutorialsIcon = ivNavPrintTutorialsIcon;
    this.ivNewUserGuide = ivNewUserGuide;
    this.llBanner = llBanner;
    this.llGuid = llGuid;
    this.llLibraryGoods = llLibraryGoods;
    this.llPrinter = llPrinter;
    this.llRootview = llRootview;
    this.llScanCode = llScanCode;
    this.llTemplate = llTemplate;
    this.mohuResultRv = mohuResultRv;
    this.nsRoot = nsRoot;
    this.rlHomeHistoryNodata = rlHomeHistoryNodata;
    this.rlHomeNav = rlHomeNav;
    this.rlNavLeft = rlNavLeft;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tlHistoryTab = tlHistoryTab;
    this.tvConnectStatus = tvConnectStatus;
    this.tvLabelSize = tvLabelSize;
    this.tvMyTag = tvMyTag;
    this.tvNavDevName = tvNavDevName;
    this.tvNew = tvNew;
    this.tvPrintMaterial = tvPrintMaterial;
    this.viewNavLine = viewNavLine;
  }

  /**
   * Gives the object to hand back from a fragment's view creation; it is the view bind received,
   * not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_home and optionally attaches it, then delegates to bind for the
   * lookups.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaches here instead of in the inflate call so the root still comes back, while parent
    // still supplies layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the NullPointerException thrown
    // at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, such as one inflated elsewhere, but
   * the root must be a LinearLayout or the cast fails.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // Falling out of this labelled block is the only way past it without returning, so reaching
    // the code after it always means id names a view that was not found.
    missingId: {
      // Updating id before each search keeps it pointing at the view being looked for when a break
      // leaves the block.
      id = R.id.banner_text;
      // ViewBindings.findChildViewById searches the views beneath rootView, so an id placed on
      // rootView itself would not be found this way.
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.home_module_list_rv;
      RecyclerView homeModuleListRv = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleListRv == null) {
        break missingId;
      }

      id = R.id.home_photo_banner;
      Banner homePhotoBanner = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoBanner == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_nav_devtype_icon;
      ImageView ivNavDevtypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavDevtypeIcon == null) {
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

      id = R.id.iv_new_user_guide;
      ImageView ivNewUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserGuide == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_guid;
      LinearLayout llGuid = ViewBindings.findChildViewById(rootView, id);
      if (llGuid == null) {
        break missingId;
      }

      id = R.id.ll_library_goods;
      LinearLayout llLibraryGoods = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryGoods == null) {
        break missingId;
      }

      id = R.id.ll_printer;
      LinearLayout llPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llPrinter == null) {
        break missingId;
      }

      id = R.id.ll_rootview;
      RelativeLayout llRootview = ViewBindings.findChildViewById(rootView, id);
      if (llRootview == null) {
        break missingId;
      }

      id = R.id.ll_scan_code;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.mohu_result_rv;
      RecyclerView mohuResultRv = ViewBindings.findChildViewById(rootView, id);
      if (mohuResultRv == null) {
        break missingId;
      }

      // The root needs no search, so id is left unchanged here; a root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout nsRoot = (LinearLayout) rootView;

      id = R.id.rl_home_history_nodata;
      RelativeLayout rlHomeHistoryNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeHistoryNodata == null) {
        break missingId;
      }

      id = R.id.rl_home_nav;
      RelativeLayout rlHomeNav = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeNav == null) {
        break missingId;
      }

      id = R.id.rl_nav_left;
      RelativeLayout rlNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlNavLeft == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tl_history_tab;
      TabLayout tlHistoryTab = ViewBindings.findChildViewById(rootView, id);
      if (tlHistoryTab == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_label_size;
      TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSize == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      TextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_nav_dev_name;
      TextView tvNavDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDevName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_print_material;
      TextView tvPrintMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMaterial == null) {
        break missingId;
      }

      id = R.id.view_nav_line;
      // Kept as a plain View, so any view class with this id satisfies the lookup.
      View viewNavLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNavLine == null) {
        break missingId;
      }

      // Reached only when all 29 searches returned non-null, which matches the constructor's
      // @NonNull parameters.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerText, homeModuleListRv,
          homePhotoBanner, ivLabel, ivNavDevtypeIcon, ivNavPrintConnectIcon,
          ivNavPrintTutorialsIcon, ivNewUserGuide, llBanner, llGuid, llLibraryGoods, llPrinter,
          llRootview, llScanCode, llTemplate, mohuResultRv, nsRoot, rlHomeHistoryNodata, rlHomeNav,
          rlNavLeft, rlTitle, rlTop, tlHistoryTab, tvConnectStatus, tvLabelSize, tvMyTag,
          tvNavDevName, tvNew, tvPrintMaterial, viewNavLine);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; if ll_banner
    // were absent, eight lookups succeed, id holds R.id.ll_banner, and the name reads
    // com.mw.airlabel:id/ll_banner.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding at the first missing view, so a layout lacking several ids reports only the
    // earliest one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
