/*
 * Binds the children of R.layout.activity_category_detail to typed final fields, so callers can
 * reach each view without their own lookups. Both inflate methods build the view tree and pass it
 * to bind. bind looks up every required child in a fixed order, checks each one for null, and
 * passes them all to the private constructor. After that the object only holds references, and
 * getRoot returns the outer LinearLayout. A missing child ends binding with a NullPointerException
 * that names the child's resource, so a partly filled binding is never returned.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.selnebex.template.TempletView;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It and the public rootView field are set from the same view passed to
   * bind, so both refer to the root layout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final TextView detailPaperType;

  @NonNull
  public final TextView detailTaildirection;

  @NonNull
  public final TextView detailTaillength;

  @NonNull
  public final TextView detailWidth;

  @NonNull
  public final ImageView labelIconIv;

  @NonNull
  public final ImageView labelIconIvBg;

  @NonNull
  public final TempletView labelPreview;

  @NonNull
  public final LinearLayout llDetailDelete;

  @NonNull
  public final LinearLayout llDetailEdit;

  @NonNull
  public final LinearLayout llDetailNavRight;

  @NonNull
  public final LinearLayout llDetailPrint;

  @NonNull
  public final LinearLayout loginBackLl;

  /**
   * Public alias of the root. bind fills it from rootViewLayout, which is the same object as
   * rootView_, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDetailDevtype;

  @NonNull
  public final TextView tvDetailPage;

  @NonNull
  public final TextView tvDetailTaildirectionTitle;

  @NonNull
  public final TextView tvDetailTaillengthTitle;

  @NonNull
  public final TextView tvLabelPaperdir;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor stores them without checks.
   */
  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView activityTitle, @NonNull TextView detailName,
      @NonNull TextView detailPaperType, @NonNull TextView detailTaildirection,
      @NonNull TextView detailTaillength, @NonNull TextView detailWidth,
      @NonNull ImageView labelIconIv, @NonNull ImageView labelIconIvBg,
      @NonNull TempletView labelPreview, @NonNull LinearLayout llDetailDelete,
      @NonNull LinearLayout llDetailEdit, @NonNull LinearLayout llDetailNavRight,
      @NonNull LinearLayout llDetailPrint, @NonNull LinearLayout loginBackLl,
      @NonNull LinearLayout rootView, @NonNull TextView tvDetailDevtype,
      @NonNull TextView tvDetailPage, @NonNull TextView tvDetailTaildirectionTitle,
      @NonNull TextView tvDetailTaillengthTitle, @NonNull TextView tvLabelPaperdir) {
    this.rootView_ = rootView_;
    this.activityTitle = activityTitle;
    this.detailName = detailName;
    this.detailPaperType = detailPaperType;
    this.detailTaildirection = detailTaildirection;
    this.detailTaillength = detailTaillength;
    this.detailWidth = detailWidth;
    this.labelIconIv = labelIconIv;
    this.labelIconIvBg = labelIconIvBg;
    this.labelPreview = labelPreview;
    this.llDetailDelete = llDetailDelete;
    this.llDetailEdit = llDetailEdit;
    this.llDetailNavRight = llDetailNavRight;
    this.llDetailPrint = llDetailPrint;
    this.loginBackLl = loginBackLl;
    this.rootView = rootView;
    this.tvDetailDevtype = tvDetailDevtype;
    this.tvDetailPage = tvDetailPage;
    this.tvDetailTaildirectionTitle = tvDetailTaildirectionTitle;
    this.tvDetailTaillengthTitle = tvDetailTaillengthTitle;
    this.tvLabelPaperdir = tvLabelPaperdir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent, LayoutInflater drops the
    // root's layout_ attributes, and the caller must place getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build layout params from it, but always with attach
    // false. Attaching here would make inflate return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. addView runs after inflation, so
      // the same root view is both attached and bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the exception below can name its ID.
    int id;
    // Each step stores the resource ID in id before searching, so after a null result id still
    // holds the ID of the missing view. Checks stop at the first miss: if detail_name is absent,
    // id equals R.id.detail_name and the later views are never searched.
    missingId: {
      id = R.id.activity_title;
      // findChildViewById is generic, so the TextView type comes from this declaration. A child of
      // another class under this ID fails with ClassCastException at this assignment rather than
      // with the missing-view error.
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.detail_paperType;
      TextView detailPaperType = ViewBindings.findChildViewById(rootView, id);
      if (detailPaperType == null) {
        break missingId;
      }

      id = R.id.detail_taildirection;
      TextView detailTaildirection = ViewBindings.findChildViewById(rootView, id);
      if (detailTaildirection == null) {
        break missingId;
      }

      id = R.id.detail_taillength;
      TextView detailTaillength = ViewBindings.findChildViewById(rootView, id);
      if (detailTaillength == null) {
        break missingId;
      }

      id = R.id.detail_width;
      TextView detailWidth = ViewBindings.findChildViewById(rootView, id);
      if (detailWidth == null) {
        break missingId;
      }

      id = R.id.label_icon_iv;
      ImageView labelIconIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIconIv == null) {
        break missingId;
      }

      id = R.id.label_icon_iv_bg;
      ImageView labelIconIvBg = ViewBindings.findChildViewById(rootView, id);
      if (labelIconIvBg == null) {
        break missingId;
      }

      id = R.id.label_preview;
      // Typed TempletView, so the child under label_preview must be that class or a subclass, or
      // this assignment throws ClassCastException.
      TempletView labelPreview = ViewBindings.findChildViewById(rootView, id);
      if (labelPreview == null) {
        break missingId;
      }

      id = R.id.ll_detail_delete;
      LinearLayout llDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDetailDelete == null) {
        break missingId;
      }

      id = R.id.ll_detail_edit;
      LinearLayout llDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (llDetailEdit == null) {
        break missingId;
      }

      id = R.id.ll_detail_nav_right;
      LinearLayout llDetailNavRight = ViewBindings.findChildViewById(rootView, id);
      if (llDetailNavRight == null) {
        break missingId;
      }

      id = R.id.ll_detail_print;
      LinearLayout llDetailPrint = ViewBindings.findChildViewById(rootView, id);
      if (llDetailPrint == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      // Cast before the last five lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even when all remaining children exist.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.tv_detail_devtype;
      TextView tvDetailDevtype = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDevtype == null) {
        break missingId;
      }

      id = R.id.tv_detail_page;
      TextView tvDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPage == null) {
        break missingId;
      }

      id = R.id.tv_detail_taildirection_title;
      TextView tvDetailTaildirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTaildirectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_taillength_title;
      TextView tvDetailTaillengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTaillengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_paperdir;
      TextView tvLabelPaperdir = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaperdir == null) {
        break missingId;
      }

      // The root is cast again for rootView_. Because the cast above already succeeded, this one
      // cannot fail, and both casts yield the same object.
      return new ActivityCategoryDetailBinding((LinearLayout) rootView, activityTitle, detailName,
          detailPaperType, detailTaildirection, detailTaillength, detailWidth, labelIconIv,
          labelIconIvBg, labelPreview, llDetailDelete, llDetailEdit, llDetailNavRight,
          llDetailPrint, loginBackLl, rootViewLayout, tvDetailDevtype, tvDetailPage,
          tvDetailTaildirectionTitle, tvDetailTaillengthTitle, tvLabelPaperdir);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows a readable resource name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
