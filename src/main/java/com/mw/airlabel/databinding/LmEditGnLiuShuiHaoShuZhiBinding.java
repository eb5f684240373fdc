/*
 * Binds the root LinearLayout of layout lm_edit_gn_liu_shui_hao_shu_zhi to four TextViews so
 * callers can read or set their text directly. inflate builds the tree and hands it to bind. bind
 * checks each id in turn and throws a NullPointerException naming the first absent one. Because
 * the constructor is private, a returned instance always has all four views.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditGnLiuShuiHaoShuZhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiZengZhi;

  @NonNull
  public final TextView tvHouZhui;

  @NonNull
  public final TextView tvQiShiZhi;

  @NonNull
  public final TextView tvQianZhui;

  /**
   * All four parameters are TextViews, so the compiler cannot catch a swapped argument; bind
   * passes them in the same order as the fields.
   */
  private LmEditGnLiuShuiHaoShuZhiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiZengZhi, @NonNull TextView tvHouZhui, @NonNull TextView tvQiShiZhi,
      @NonNull TextView tvQianZhui) {
    this.rootView = rootView;
    this.tvDiZengZhi = tvDiZengZhi;
    this.tvHouZhui = tvHouZhui;
    this.tvQiShiZhi = tvQiShiZhi;
    this.tvQianZhui = tvQianZhui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGnLiuShuiHaoShuZhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnLiuShuiHaoShuZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching, when requested, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.lm_edit_gn_liu_shui_hao_shu_zhi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnLiuShuiHaoShuZhiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // For example, if tv_qi_shi_zhi is missing, tv_di_zeng_zhi and tv_hou_zhui are found first,
    // and the exception names tv_qi_shi_zhi while tv_qian_zhui is never searched.
    missingId: {
      id = R.id.tv_di_zeng_zhi;
      TextView tvDiZengZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDiZengZhi == null) {
        break missingId;
      }

      id = R.id.tv_hou_zhui;
      TextView tvHouZhui = ViewBindings.findChildViewById(rootView, id);
      if (tvHouZhui == null) {
        break missingId;
      }

      id = R.id.tv_qi_shi_zhi;
      TextView tvQiShiZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvQiShiZhi == null) {
        break missingId;
      }

      id = R.id.tv_qian_zhui;
      TextView tvQianZhui = ViewBindings.findChildViewById(rootView, id);
      if (tvQianZhui == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LmEditGnLiuShuiHaoShuZhiBinding((LinearLayout) rootView, tvDiZengZhi, tvHouZhui,
          tvQiShiZhi, tvQianZhui);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
