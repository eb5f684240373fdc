/*
 * Gives typed access to the lm_edit_gn_yang_shi layout: a root LinearLayout with ten required
 * children, eight Buttons, one SeekBar and one TextView. Either inflate overload produces the view
 * tree and hands it to bind, which fetches the children by id one after another. bind builds the
 * binding only when all ten are present; the first absent id ends the search and is reported in a
 * NullPointerException.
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

public final class LmEditGnYangShiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTextAbc;

  @NonNull
  public final Button btTextAbc1;

  @NonNull
  public final Button btTextJiaCu;

  @NonNull
  public final Button btTextJuZhong;

  @NonNull
  public final Button btTextQingXie;

  @NonNull
  public final Button btTextXiaXian;

  @NonNull
  public final Button btTextYouDuiDq;

  @NonNull
  public final Button btTextZuoDq;

  @NonNull
  public final SeekBar sbTextYangShi;

  @NonNull
  public final TextView tvTextSize;

  /**
   * Only bind calls this private constructor, passing the ten children it has already checked for
   * null.
   */
  private LmEditGnYangShiBinding(@NonNull LinearLayout rootView, @NonNull Button btTextAbc,
      @NonNull Button btTextAbc1, @NonNull Button btTextJiaCu, @NonNull Button btTextJuZhong,
      @NonNull Button btTextQingXie, @NonNull Button btTextXiaXian,
      @NonNull Button btTextYouDuiDq, @NonNull Button btTextZuoDq, @NonNull SeekBar sbTextYangShi,
      @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.btTextAbc = btTextAbc;
    this.btTextAbc1 = btTextAbc1;
    this.btTextJiaCu = btTextJiaCu;
    this.btTextJuZhong = btTextJuZhong;
    this.btTextQingXie = btTextQingXie;
    this.btTextXiaXian = btTextXiaXian;
    this.btTextYouDuiDq = btTextYouDuiDq;
    this.btTextZuoDq = btTextZuoDq;
    this.sbTextYangShi = sbTextYangShi;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given at construction; the children are reached through the
    // public fields instead.
    return rootView;
  }

  @NonNull
  public static LmEditGnYangShiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached root to
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnYangShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit addView below does the attaching.
    // So attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lm_edit_gn_yang_shi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnYangShiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bt_text_abc;
      Button btTextAbc = ViewBindings.findChildViewById(rootView, id);
      if (btTextAbc == null) {
        break missingId;
      }

      id = R.id.bt_text_abc_1;
      Button btTextAbc1 = ViewBindings.findChildViewById(rootView, id);
      if (btTextAbc1 == null) {
        break missingId;
      }

      id = R.id.bt_text_jia_cu;
      Button btTextJiaCu = ViewBindings.findChildViewById(rootView, id);
      if (btTextJiaCu == null) {
        break missingId;
      }

      // Later lookups are skipped once one fails. If bt_text_ju_zhong is missing, the three before
      // it succeed, this check breaks, and the six after it are never searched, so only
      // bt_text_ju_zhong is reported.
      id = R.id.bt_text_ju_zhong;
      Button btTextJuZhong = ViewBindings.findChildViewById(rootView, id);
      if (btTextJuZhong == null) {
        break missingId;
      }

      id = R.id.bt_text_qing_xie;
      Button btTextQingXie = ViewBindings.findChildViewById(rootView, id);
      if (btTextQingXie == null) {
        break missingId;
      }

      id = R.id.bt_text_xia_xian;
      Button btTextXiaXian = ViewBindings.findChildViewById(rootView, id);
      if (btTextXiaXian == null) {
        break missingId;
      }

      id = R.id.bt_text_you_dui_dq;
      Button btTextYouDuiDq = ViewBindings.findChildViewById(rootView, id);
      if (btTextYouDuiDq == null) {
        break missingId;
      }

      id = R.id.bt_text_zuo_dq;
      Button btTextZuoDq = ViewBindings.findChildViewById(rootView, id);
      if (btTextZuoDq == null) {
        break missingId;
      }

      id = R.id.sb_text_yang_shi;
      SeekBar sbTextYangShi = ViewBindings.findChildViewById(rootView, id);
      if (sbTextYangShi == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast requires the layout's root to be a
      // LinearLayout.
      return new LmEditGnYangShiBinding((LinearLayout) rootView, btTextAbc, btTextAbc1,
          btTextJiaCu, btTextJuZhong, btTextQingXie, btTextXiaXian, btTextYouDuiDq, btTextZuoDq,
          sbTextYangShi, tvTextSize);
    }
    // id holds whichever lookup broke out, and getResourceName gives its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
