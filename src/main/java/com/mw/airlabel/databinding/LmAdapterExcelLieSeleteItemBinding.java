/*
 * Connects the lm_adapter_excel_lie_selete_item layout to typed references for three TextView and
 * one ImageView found under its root LinearLayout. The root is also exposed as moduleParent, so
 * getRoot and moduleParent give the same object. Both inflate methods create the tree and forward
 * its root to bind, which can also be called on a root inflated elsewhere, such as one being
 * reused.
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

public final class LmAdapterExcelLieSeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterExcelContentTv;

  /**
   * Despite the suffix, this field and its lookup are typed as TextView.
   */
  @NonNull
  public final TextView adapterExcelTitleIv;

  @NonNull
  public final ImageView iamgeArr;

  @NonNull
  public final LinearLayout moduleParent;

  @NonNull
  public final TextView tvYuanSu;

  private LmAdapterExcelLieSeleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterExcelContentTv, @NonNull TextView adapterExcelTitleIv,
      @NonNull ImageView iamgeArr, @NonNull LinearLayout moduleParent,
      @NonNull TextView tvYuanSu) {
    this.rootView = rootView;
    this.adapterExcelContentTv = adapterExcelContentTv;
    this.adapterExcelTitleIv = adapterExcelTitleIv;
    this.iamgeArr = iamgeArr;
    this.moduleParent = moduleParent;
    this.tvYuanSu = tvYuanSu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmAdapterExcelLieSeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmAdapterExcelLieSeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the returned view is the layout root bind expects; parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.lm_adapter_excel_lie_selete_item, parent, false);
    // With attachToParent true, parent has to be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmAdapterExcelLieSeleteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that an early exit leaves the ID of the missing view
    // behind. The checks run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.adapter_excel_content_tv;
      TextView adapterExcelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterExcelContentTv == null) {
        break missingId;
      }

      id = R.id.adapter_excel_title_iv;
      TextView adapterExcelTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterExcelTitleIv == null) {
        break missingId;
      }

      id = R.id.iamge_arr;
      ImageView iamgeArr = ViewBindings.findChildViewById(rootView, id);
      if (iamgeArr == null) {
        break missingId;
      }

      // moduleParent is the root itself, not a searched child; it sets no id and cannot be
      // missing, but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout moduleParent = (LinearLayout) rootView;

      id = R.id.tv_yuan_su;
      TextView tvYuanSu = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanSu == null) {
        break missingId;
      }

      return new LmAdapterExcelLieSeleteItemBinding((LinearLayout) rootView,
          adapterExcelContentTv, adapterExcelTitleIv, iamgeArr, moduleParent, tvYuanSu);
    }
    // Turns the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
