/*
 * Gives typed access to the lm_edit_gn_xing_zhuang_shu_xing layout: a root LinearLayout, four
 * Buttons, a SeekBar and two TextViews, all required. inflate builds the tree from that layout and
 * passes it to bind. bind looks the seven children up by id in declaration order and either
 * returns a binding holding all of them or throws NullPointerException naming the first id it
 * could not find.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditGnXingZhuangShuXingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btXingZhuangYuan;

  @NonNull
  public final Button btXingZhuangZhFX;

  @NonNull
  public final Button btXingZhuangZhFX1;

  @NonNull
  public final Button btXingZhuangZhFX2;

  @NonNull
  public final SeekBar sbLineWeight;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineWeightValue;

  /**
   * Private; bind is its one caller, so each argument reaching here has already passed a null
   * check.
   */
  private LmEditGnXingZhuangShuXingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btXingZhuangYuan, @NonNull Button btXingZhuangZhFX,
      @NonNull Button btXingZhuangZhFX1, @NonNull Button btXingZhuangZhFX2,
      @NonNull SeekBar sbLineWeight, @NonNull TextView tvLine,
      @NonNull TextView tvLineWeightValue) {
    this.rootView = rootView;
    this.btXingZhuangYuan = btXingZhuangYuan;
    this.btXingZhuangZhFX = btXingZhuangZhFX;
    this.btXingZhuangZhFX1 = btXingZhuangZhFX1;
    this.btXingZhuangZhFX2 = btXingZhuangZhFX2;
    this.sbLineWeight = sbLineWeight;
    this.tvLine = tvLine;
    this.tvLineWeightValue = tvLineWeightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGnXingZhuangShuXingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnXingZhuangShuXingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lm_edit_gn_xing_zhuang_shu_xing, parent, false);
    // Inflation itself does not attach; the root is added here only when asked. Passing true with
    // a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnXingZhuangShuXingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each step stores the id before searching for it, so a break always leaves id naming the
      // lookup that failed. For example, if sb_line_weight is missing, id equals
      // R.id.sb_line_weight at the break.
      id = R.id.bt_xing_zhuang_yuan;
      Button btXingZhuangYuan = ViewBindings.findChildViewById(rootView, id);
      if (btXingZhuangYuan == null) {
        break missingId;
      }

      id = R.id.bt_xing_zhuang_zh_f_x;
      Button btXingZhuangZhFX = ViewBindings.findChildViewById(rootView, id);
      if (btXingZhuangZhFX == null) {
        break missingId;
      }

      id = R.id.bt_xing_zhuang_zh_f_x1;
      Button btXingZhuangZhFX1 = ViewBindings.findChildViewById(rootView, id);
      if (btXingZhuangZhFX1 == null) {
        break missingId;
      }

      id = R.id.bt_xing_zhuang_zh_f_x2;
      Button btXingZhuangZhFX2 = ViewBindings.findChildViewById(rootView, id);
      if (btXingZhuangZhFX2 == null) {
        break missingId;
      }

      id = R.id.sb_line_weight;
      SeekBar sbLineWeight = ViewBindings.findChildViewById(rootView, id);
      if (sbLineWeight == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line_weight_value;
      TextView tvLineWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineWeightValue == null) {
        break missingId;
      }

      // All seven lookups succeeded; casting the root assumes the layout's top element is a
      // LinearLayout.
      return new LmEditGnXingZhuangShuXingBinding((LinearLayout) rootView, btXingZhuangYuan,
          btXingZhuangZhFX, btXingZhuangZhFX1, btXingZhuangZhFX2, sbLineWeight, tvLine,
          tvLineWeightValue);
    }
    // Only reached by a break; the integer id is turned into a readable resource name before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
