/*
 * Binds the root LinearLayout of layout lm_edit_gn_line_shu_xing to two Buttons, a SeekBar and a
 * TextView held in public final fields. inflate produces the tree and hands the root to bind,
 * which finds each child by id and throws a NullPointerException naming the first missing one. The
 * binding only stores references; it sets no listeners, progress or text on any of them.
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

public final class LmEditGnLineShuXingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLineShiXian;

  @NonNull
  public final Button btLineXuXian;

  /**
   * Only the reference is stored; the SeekBar's range and progress are not touched here.
   */
  @NonNull
  public final SeekBar sbLineCu;

  @NonNull
  public final TextView tvLineCuValue;

  private LmEditGnLineShuXingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btLineShiXian, @NonNull Button btLineXuXian, @NonNull SeekBar sbLineCu,
      @NonNull TextView tvLineCuValue) {
    this.rootView = rootView;
    this.btLineShiXian = btLineShiXian;
    this.btLineXuXian = btLineXuXian;
    this.sbLineCu = sbLineCu;
    this.tvLineCuValue = tvLineCuValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGnLineShuXingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnLineShuXingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive LayoutParams; the view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lm_edit_gn_line_shu_xing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnLineShuXingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bt_line_shi_xian;
      Button btLineShiXian = ViewBindings.findChildViewById(rootView, id);
      if (btLineShiXian == null) {
        break missingId;
      }

      id = R.id.bt_line_xu_xian;
      Button btLineXuXian = ViewBindings.findChildViewById(rootView, id);
      if (btLineXuXian == null) {
        break missingId;
      }

      // The lookup's type comes from the assignment, so this id must name a SeekBar or subclass in
      // the layout, or a ClassCastException results here.
      id = R.id.sb_line_cu;
      SeekBar sbLineCu = ViewBindings.findChildViewById(rootView, id);
      if (sbLineCu == null) {
        break missingId;
      }

      id = R.id.tv_line_cu_value;
      TextView tvLineCuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCuValue == null) {
        break missingId;
      }

      // Every child was found; a root that is not a LinearLayout fails this cast.
      return new LmEditGnLineShuXingBinding((LinearLayout) rootView, btLineShiXian, btLineXuXian,
          sbLineCu, tvLineCuValue);
    }
    // If sb_line_cu alone is missing, both buttons have been found, and the message names
    // sb_line_cu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
