/*
 * Gives typed access to the five LinearLayout entries of the edit_menu_page_view_twe layout, whose
 * root is also a LinearLayout. Inflating and binding share one path: each inflate overload calls
 * bind, which searches for every entry by id and builds the instance only when all of them are
 * present. An instance holds just these references and the root.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class EditMenuPageViewTweBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainEditLine;

  @NonNull
  public final LinearLayout llMainEditSuCai;

  @NonNull
  public final LinearLayout llMainEditTime;

  @NonNull
  public final LinearLayout llMainEditXingZhuang;

  @NonNull
  public final LinearLayout llMainEditZhiNeng;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private EditMenuPageViewTweBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainEditLine, @NonNull LinearLayout llMainEditSuCai,
      @NonNull LinearLayout llMainEditTime, @NonNull LinearLayout llMainEditXingZhuang,
      @NonNull LinearLayout llMainEditZhiNeng) {
    this.rootView = rootView;
    this.llMainEditLine = llMainEditLine;
    this.llMainEditSuCai = llMainEditSuCai;
    this.llMainEditTime = llMainEditTime;
    this.llMainEditXingZhuang = llMainEditXingZhuang;
    this.llMainEditZhiNeng = llMainEditZhiNeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMenuPageViewTweBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are dropped; attach the view with explicit
    // params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMenuPageViewTweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only supplies the layout params, and
    // the view is added below if asked for.
    View root = inflater.inflate(R.layout.edit_menu_page_view_twe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMenuPageViewTweBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // A break carries the current id out of the block; for example, if only ll_main_edit_time is
    // absent, the first two lookups pass and the message names ll_main_edit_time.
    missingId: {
      id = R.id.ll_main_edit_line;
      LinearLayout llMainEditLine = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditLine == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_su_cai;
      LinearLayout llMainEditSuCai = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditSuCai == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_time;
      LinearLayout llMainEditTime = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditTime == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_xing_zhuang;
      LinearLayout llMainEditXingZhuang = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditXingZhuang == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_zhi_neng;
      LinearLayout llMainEditZhiNeng = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditZhiNeng == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is any view type other than LinearLayout.
      return new EditMenuPageViewTweBinding((LinearLayout) rootView, llMainEditLine,
          llMainEditSuCai, llMainEditTime, llMainEditXingZhuang, llMainEditZhiNeng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
