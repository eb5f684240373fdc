/*
 * Binds the views of the activity_edit_new layout to typed fields, so callers reach them without
 * repeated id lookups. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or pass an already inflated root to bind directly. bind looks up every
 * required id below the root in a fixed order and binds three included sub-layouts through their
 * own binding classes. It builds the instance only once every lookup has succeeded, so all public
 * fields are non-null afterwards. The first id that cannot be found is turned into its resource
 * name and thrown as a NullPointerException, and no instance is constructed.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.TempletView;

/**
 * Every field is final and set once by the private constructor, so the view references never
 * change for the life of an instance.
 */
public final class ActivityEditNewBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts it to RelativeLayout, so the
   * layout's outermost element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of an included sub-layout rather than a plain view; its own fields give access to the
   * included children. twoCunIn uses the same binding class for a second, separate include, so the
   * two hold different view instances.
   */
  @NonNull
  public final EditHandleNewButtonsBinding banCunIn;

  @NonNull
  public final LinearLayout bottomLayoutParent;

  @NonNull
  public final LinearLayout bottomLayoutParentLm;

  /**
   * Same object as rootView: bind takes it from the root instead of searching for it, so getRoot()
   * and container return the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView editBackBtn;

  @NonNull
  public final TextView editBiTv;

  @NonNull
  public final ImageButton editDrawer;

  @NonNull
  public final LinearLayout editLmDrawer;

  @NonNull
  public final ImageView editMoreSelectImg;

  @NonNull
  public final TextView editMultiCurrent;

  @NonNull
  public final TextView editMultiNext;

  @NonNull
  public final LinearLayout editMultiParent;

  @NonNull
  public final TextView editMultiPrev;

  @NonNull
  public final TextView editMultiTotal;

  /**
   * Binding of another included sub-layout, built by LmEditNewPageViewBinding.bind from the view
   * found under edit_page_yu_lan_view.
   */
  @NonNull
  public final LmEditNewPageViewBinding editPageYuLanView;

  @NonNull
  public final Button editPreview;

  @NonNull
  public final Button editPreviewLm;

  @NonNull
  public final Button editPrint;

  @NonNull
  public final Button editPrintLm;

  @NonNull
  public final Button editSave;

  @NonNull
  public final Button editSaveLm;

  /**
   * Declared with the app's own LMMyFrameLayout type, so the element behind editScrollView has to
   * be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LMMyFrameLayout editScrollView;

  @NonNull
  public final ImageView editSetBtn;

  @NonNull
  public final FrameLayout flGnQu;

  @NonNull
  public final HorizontalScrollView handleScrollView;

  @NonNull
  public final ImageButton ibBottom;

  @NonNull
  public final ViewPager itemViewPager;

  @NonNull
  public final ViewPager itemlmViewPager;

  @NonNull
  public final LinearLayout llBanCun;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llEditEditLm;

  @NonNull
  public final LinearLayout llMainEdit;

  @NonNull
  public final LinearLayout lmhandleScrollView;

  @NonNull
  public final LinearLayout mainEdit;

  @NonNull
  public final LinearLayout mainEditSub;

  @NonNull
  public final LinearLayout mainlmEdit;

  @NonNull
  public final LinearLayout pointLayoutParent;

  @NonNull
  public final ImageView pointOne;

  @NonNull
  public final ImageView pointOneLm;

  @NonNull
  public final ImageView pointThree;

  @NonNull
  public final ImageView pointTwo;

  @NonNull
  public final ImageView pointTwoLm;

  @NonNull
  public final LinearLayout pointlmLayoutParent;

  @NonNull
  public final RecyclerView rvTabQu;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout subEdit;

  /**
   * TempletView comes from com.selnebex.template; as with every typed field, a view of another
   * class under this id makes bind throw ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final TempletView templetView;

  @NonNull
  public final RelativeLayout towCunTitle;

  @NonNull
  public final TextView tvDaYin;

  @NonNull
  public final TextView tvHalfHistory;

  @NonNull
  public final TextView tvPageIndex;

  /**
   * Separate instance of EditHandleNewButtonsBinding found under a different include id, so
   * changes made through banCunIn do not touch the views reached through this one.
   */
  @NonNull
  public final EditHandleNewButtonsBinding twoCunIn;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   * The argument order has to match the call in bind exactly, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityEditNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditHandleNewButtonsBinding banCunIn, @NonNull LinearLayout bottomLayoutParent,
      @NonNull LinearLayout bottomLayoutParentLm, @NonNull RelativeLayout container,
      @NonNull ImageView editBackBtn, @NonNull TextView editBiTv, @NonNull ImageButton editDrawer,
      @NonNull LinearLayout editLmDrawer, @NonNull ImageView editMoreSelectImg,
      @NonNull TextView editMultiCurrent, @NonNull TextView editMultiNext,
      @NonNull LinearLayout editMultiParent, @NonNull TextView editMultiPrev,
      @NonNull TextView editMultiTotal, @NonNull LmEditNewPageViewBinding editPageYuLanView,
      @NonNull Button editPreview, @NonNull Button editPreviewLm, @NonNull Button editPrint,
      @NonNull Button editPrintLm, @NonNull Button editSave, @NonNull Button editSaveLm,
      @NonNull LMMyFrameLayout editScrollView, @NonNull ImageView editSetBtn,
      @NonNull FrameLayout flGnQu, @NonNull HorizontalScrollView handleScrollView,
      @NonNull ImageButton ibBottom, @NonNull ViewPager itemViewPager,
      @NonNull ViewPager itemlmViewPager, @NonNull LinearLayout llBanCun,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llEditEditLm,
      @NonNull LinearLayout llMainEdit, @NonNull LinearLayout lmhandleScrollView,
      @NonNull LinearLayout mainEdit, @NonNull LinearLayout mainEditSub,
      @NonNull LinearLayout mainlmEdit, @NonNull LinearLayout pointLayoutParent,
      @NonNull ImageView pointOne, @NonNull ImageView pointOneLm, @NonNull ImageView pointThree,
      @NonNull ImageView pointTwo, @NonNull ImageView pointTwoLm,
      @NonNull LinearLayout pointlmLayoutParent, @NonNull RecyclerView rvTabQu,
      @NonNull TextView sizeTv, @NonNull LinearLayout subEdit, @NonNull TempletView templetView,
      @NonNull RelativeLayout towCunTitle, @NonNull TextView tvDaYin,
      @NonNull TextView tvHalfHistory, @NonNull TextView tvPageIndex,
      @NonNull EditHandleNewButtonsBinding twoCunIn) {
    // Stores references only; the binding keeps the whole view hierarchy reachable for as long as
    // it is held.
    this.rootView = rootView;
    this.banCunIn = banCunIn;
    this.bottomLayoutParent = bottomLayoutParent;
    this.bottomLayoutParentLm = bottomLayoutParentLm;
    this.container = container;
    this.editBackBtn = editBackBtn;
    this.editBiTv = editBiTv;
    this.editDrawer = editDrawer;
    this.editLmDrawer = editLmDrawer;
    this.editMoreSelectImg = editMoreSelectImg;
    this.editMultiCurrent = editMultiCurrent;
    this.editMultiNext = editMultiNext;
    this.editMultiParent = editMultiParent;
    this.editMultiPrev = editMultiPrev;
    this.editMultiTotal = editMultiTotal;
    this.editPageYuLanView = editPageYuLanView;
    this.editPreview = editPreview;
    this.editPreviewLm = editPreviewLm;
    this.editPrint = editPrint;
    this.editPrintLm = editPrintLm;
    this.editSave = editSave;
    this.editSaveLm = editSaveLm;
    this.editScrollView = editScrollView;
    this.editSetBtn = editSetBtn;
    this.flGnQu = flGnQu;
    this.handleScrollView = handleScrollView;
    this.ibBottom = ibBottom;
    this.itemViewPager = itemViewPager;
    this.itemlmViewPager = itemlmViewPager;
    this.llBanCun = llBanCun;
    this.llBottomMenu = llBottomMenu;
    this.llEditEditLm = llEditEditLm;
    this.llMainEdit = llMainEdit;
    this.lmhandleScrollView = lmhandleScrollView;
    this.mainEdit = mainEdit;
    this.mainEditSub = mainEditSub;
    this.mainlmEdit = mainlmEdit;
    this.pointLayoutParent = pointLayoutParent;
    this.pointOne = pointOne;
    this.pointOneLm = pointOneLm;
    this.pointThree = pointThree;
    this.pointTwo = pointTwo;
    this.pointTwoLm = pointTwoLm;
    this.pointlmLayoutParent = pointlmLayoutParent;
    this.rvTabQu = rvTabQu;
    this.sizeTv = sizeTv;
    this.subEdit = subEdit;
    this.templetView = templetView;
    this.towCunTitle = towCunTitle;
    this.tvDaYin = tvDaYin;
    this.tvHalfHistory = tvHalfHistory;
    this.tvPageIndex = tvPageIndex;
    this.twoCunIn = twoCunIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that was passed to bind, already cast to RelativeLayout; never null once
    // construction has succeeded.
    return rootView;
  }

  @NonNull
  public static ActivityEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere; the caller adds it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can create
    // LayoutParams that match it, and attaching is done separately below so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id; when attaching was
    // requested, the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityEditNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so after a break the variable holds exactly the id
      // that was not found. Included layouts are found as plain View and then bound by their own
      // binding class, whose bind can throw for a missing id inside the include.
      id = R.id.ban_cun_in;
      View banCunIn = ViewBindings.findChildViewById(rootView, id);
      if (banCunIn == null) {
        break missingId;
      }
      EditHandleNewButtonsBinding binding_banCunIn = EditHandleNewButtonsBinding.bind(banCunIn);

      // findChildViewById infers its return type from the variable, so a view of a different class
      // under this id fails with ClassCastException at this assignment rather than with the
      // missing-view exception.
      id = R.id.bottomLayoutParent;
      LinearLayout bottomLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutParent == null) {
        break missingId;
      }

      id = R.id.bottomLayoutParent_lm;
      LinearLayout bottomLayoutParentLm = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutParentLm == null) {
        break missingId;
      }

      // No lookup is made for container: the field is the root itself, cast to RelativeLayout, and
      // the cast throws ClassCastException if rootView is of another class.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.edit_back_btn;
      ImageView editBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBackBtn == null) {
        break missingId;
      }

      id = R.id.edit_bi_tv;
      TextView editBiTv = ViewBindings.findChildViewById(rootView, id);
      if (editBiTv == null) {
        break missingId;
      }

      id = R.id.edit_drawer;
      ImageButton editDrawer = ViewBindings.findChildViewById(rootView, id);
      if (editDrawer == null) {
        break missingId;
      }

      id = R.id.edit_lm_drawer;
      LinearLayout editLmDrawer = ViewBindings.findChildViewById(rootView, id);
      if (editLmDrawer == null) {
        break missingId;
      }

      id = R.id.edit_more_select_img;
      ImageView editMoreSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (editMoreSelectImg == null) {
        break missingId;
      }

      id = R.id.edit_multi_current;
      TextView editMultiCurrent = ViewBindings.findChildViewById(rootView, id);
      if (editMultiCurrent == null) {
        break missingId;
      }

      id = R.id.edit_multi_next;
      TextView editMultiNext = ViewBindings.findChildViewById(rootView, id);
      if (editMultiNext == null) {
        break missingId;
      }

      id = R.id.edit_multi_parent;
      LinearLayout editMultiParent = ViewBindings.findChildViewById(rootView, id);
      if (editMultiParent == null) {
        break missingId;
      }

      id = R.id.edit_multi_prev;
      TextView editMultiPrev = ViewBindings.findChildViewById(rootView, id);
      if (editMultiPrev == null) {
        break missingId;
      }

      id = R.id.edit_multi_total;
      TextView editMultiTotal = ViewBindings.findChildViewById(rootView, id);
      if (editMultiTotal == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the first in this sequence
      // is reported. For example, if both edit_multi_total and edit_page_yu_lan_view are missing,
      // the message names edit_multi_total.
      id = R.id.edit_page_yu_lan_view;
      View editPageYuLanView = ViewBindings.findChildViewById(rootView, id);
      if (editPageYuLanView == null) {
        break missingId;
      }
      // LmEditNewPageViewBinding.bind checks the included layout's own children; a failure there
      // surfaces from this call, not from the reporting code at the end of this method.
      LmEditNewPageViewBinding binding_editPageYuLanView = LmEditNewPageViewBinding.bind(editPageYuLanView);

      id = R.id.edit_preview;
      Button editPreview = ViewBindings.findChildViewById(rootView, id);
      if (editPreview == null) {
        break missingId;
      }

      id = R.id.edit_preview_lm;
      Button editPreviewLm = ViewBindings.findChildViewById(rootView, id);
      if (editPreviewLm == null) {
        break missingId;
      }

      id = R.id.edit_print;
      Button editPrint = ViewBindings.findChildViewById(rootView, id);
      if (editPrint == null) {
        break missingId;
      }

      id = R.id.edit_print_lm;
      Button editPrintLm = ViewBindings.findChildViewById(rootView, id);
      if (editPrintLm == null) {
        break missingId;
      }

      id = R.id.edit_save;
      Button editSave = ViewBindings.findChildViewById(rootView, id);
      if (editSave == null) {
        break missingId;
      }

      id = R.id.edit_save_lm;
      Button editSaveLm = ViewBindings.findChildViewById(rootView, id);
      if (editSaveLm == null) {
        break missingId;
      }

      id = R.id.editScrollView;
      LMMyFrameLayout editScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editScrollView == null) {
        break missingId;
      }

      id = R.id.edit_set_btn;
      ImageView editSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSetBtn == null) {
        break missingId;
      }

      id = R.id.fl_gn_qu;
      FrameLayout flGnQu = ViewBindings.findChildViewById(rootView, id);
      if (flGnQu == null) {
        break missingId;
      }

      id = R.id.handleScrollView;
      HorizontalScrollView handleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (handleScrollView == null) {
        break missingId;
      }

      id = R.id.ib_bottom;
      ImageButton ibBottom = ViewBindings.findChildViewById(rootView, id);
      if (ibBottom == null) {
        break missingId;
      }

      // bind only locates views: no adapter, listener or text is set here, so the ViewPagers, the
      // RecyclerView and the buttons are all configured by the caller after bind returns.
      id = R.id.itemViewPager;
      ViewPager itemViewPager = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPager == null) {
        break missingId;
      }

      id = R.id.itemlmViewPager;
      ViewPager itemlmViewPager = ViewBindings.findChildViewById(rootView, id);
      if (itemlmViewPager == null) {
        break missingId;
      }

      id = R.id.ll_ban_cun;
      LinearLayout llBanCun = ViewBindings.findChildViewById(rootView, id);
      if (llBanCun == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_edit_edit_lm;
      LinearLayout llEditEditLm = ViewBindings.findChildViewById(rootView, id);
      if (llEditEditLm == null) {
        break missingId;
      }

      id = R.id.ll_main_edit;
      LinearLayout llMainEdit = ViewBindings.findChildViewById(rootView, id);
      if (llMainEdit == null) {
        break missingId;
      }

      id = R.id.lmhandleScrollView;
      LinearLayout lmhandleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lmhandleScrollView == null) {
        break missingId;
      }

      id = R.id.mainEdit;
      LinearLayout mainEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainEdit == null) {
        break missingId;
      }

      id = R.id.mainEditSub;
      LinearLayout mainEditSub = ViewBindings.findChildViewById(rootView, id);
      if (mainEditSub == null) {
        break missingId;
      }

      id = R.id.mainlmEdit;
      LinearLayout mainlmEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainlmEdit == null) {
        break missingId;
      }

      id = R.id.pointLayoutParent;
      LinearLayout pointLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (pointLayoutParent == null) {
        break missingId;
      }

      id = R.id.point_one;
      ImageView pointOne = ViewBindings.findChildViewById(rootView, id);
      if (pointOne == null) {
        break missingId;
      }

      id = R.id.point_one_lm;
      ImageView pointOneLm = ViewBindings.findChildViewById(rootView, id);
      if (pointOneLm == null) {
        break missingId;
      }

      id = R.id.point_three;
      ImageView pointThree = ViewBindings.findChildViewById(rootView, id);
      if (pointThree == null) {
        break missingId;
      }

      id = R.id.point_two;
      ImageView pointTwo = ViewBindings.findChildViewById(rootView, id);
      if (pointTwo == null) {
        break missingId;
      }

      id = R.id.point_two_lm;
      ImageView pointTwoLm = ViewBindings.findChildViewById(rootView, id);
      if (pointTwoLm == null) {
        break missingId;
      }

      id = R.id.pointlmLayoutParent;
      LinearLayout pointlmLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (pointlmLayoutParent == null) {
        break missingId;
      }

      id = R.id.rv_tab_qu;
      RecyclerView rvTabQu = ViewBindings.findChildViewById(rootView, id);
      if (rvTabQu == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.subEdit;
      LinearLayout subEdit = ViewBindings.findChildViewById(rootView, id);
      if (subEdit == null) {
        break missingId;
      }

      id = R.id.templetView;
      TempletView templetView = ViewBindings.findChildViewById(rootView, id);
      if (templetView == null) {
        break missingId;
      }

      id = R.id.tow_cun_title;
      RelativeLayout towCunTitle = ViewBindings.findChildViewById(rootView, id);
      if (towCunTitle == null) {
        break missingId;
      }

      id = R.id.tv_da_yin;
      TextView tvDaYin = ViewBindings.findChildViewById(rootView, id);
      if (tvDaYin == null) {
        break missingId;
      }

      id = R.id.tv_half_history;
      TextView tvHalfHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfHistory == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      // Second include bound with EditHandleNewButtonsBinding. It is the last lookup, so a missing
      // two_cun_in is reported only when every earlier id was found.
      id = R.id.two_cun_in;
      View twoCunIn = ViewBindings.findChildViewById(rootView, id);
      if (twoCunIn == null) {
        break missingId;
      }
      EditHandleNewButtonsBinding binding_twoCunIn = EditHandleNewButtonsBinding.bind(twoCunIn);

      // Reached only when no break happened, so every argument is non-null. rootView is cast again
      // here, and this cast cannot fail because the same cast already succeeded for container.
      return new ActivityEditNewBinding((RelativeLayout) rootView, binding_banCunIn,
          bottomLayoutParent, bottomLayoutParentLm, container, editBackBtn, editBiTv, editDrawer,
          editLmDrawer, editMoreSelectImg, editMultiCurrent, editMultiNext, editMultiParent,
          editMultiPrev, editMultiTotal, binding_editPageYuLanView, editPreview, editPreviewLm,
          editPrint, editPrintLm, editSave, editSaveLm, editScrollView, editSetBtn, flGnQu,
          handleScrollView, ibBottom, itemViewPager, itemlmViewPager, llBanCun, llBottomMenu,
          llEditEditLm, llMainEdit, lmhandleScrollView, mainEdit, mainEditSub, mainlmEdit,
          pointLayoutParent, pointOne, pointOneLm, pointThree, pointTwo, pointTwoLm,
          pointlmLayoutParent, rvTabQu, sizeTv, subEdit, templetView, towCunTitle, tvDaYin,
          tvHalfHistory, tvPageIndex, binding_twoCunIn);
    }
    // Runs only after a break, with id holding the first missing id, such as R.id.edit_print when
    // that view is absent. getResourceName turns it into a name of the form package:id/edit_print
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, because bind and both inflate overloads
    // promise a @NonNull result; no partial binding is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
