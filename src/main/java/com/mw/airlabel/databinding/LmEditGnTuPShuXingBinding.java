/*
 * Gives typed access to the lm_edit_gn_tu_p_shu_xing layout: its root LinearLayout and three
 * required children, btZiYouLaShen, sbTouMing and tvTouMingDu. Both inflate overloads end in bind,
 * which resolves the children by id and constructs the binding only when all three were found.
 * Otherwise it throws, naming the first absent id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditGnTuPShuXingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btZiYouLaShen;

  @NonNull
  public final SeekBar sbTouMing;

  @NonNull
  public final TextView tvTouMingDu;

  private LmEditGnTuPShuXingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btZiYouLaShen, @NonNull SeekBar sbTouMing, @NonNull TextView tvTouMingDu) {
    this.rootView = rootView;
    this.btZiYouLaShen = btZiYouLaShen;
    this.sbTouMing = sbTouMing;
    this.tvTouMingDu = tvTouMingDu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGnTuPShuXingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnTuPShuXingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that match it. Attaching
    // happens in the next step, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.lm_edit_gn_tu_p_shu_xing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnTuPShuXingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bt_zi_you_la_shen;
      ImageView btZiYouLaShen = ViewBindings.findChildViewById(rootView, id);
      if (btZiYouLaShen == null) {
        break missingId;
      }

      id = R.id.sb_tou_ming;
      SeekBar sbTouMing = ViewBindings.findChildViewById(rootView, id);
      if (sbTouMing == null) {
        break missingId;
      }

      id = R.id.tv_tou_ming_du;
      TextView tvTouMingDu = ViewBindings.findChildViewById(rootView, id);
      if (tvTouMingDu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LmEditGnTuPShuXingBinding((LinearLayout) rootView, btZiYouLaShen, sbTouMing,
          tvTouMingDu);
    }
    // id still holds the value that failed, so when sb_tou_ming is absent the message carries its
    // resource name, ending in id/sb_tou_ming, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
