/*
 * Uses ButterKnife's Utils to look up each view of GoodsInfoDialog by id, cast it to the field's
 * type and store it in the target's field. Cancel, edit, save and delete each get a
 * DebouncingOnClickListener that calls target.onClick with the tapped view, so the dialog tells
 * them apart by view id. The four clickable views are also kept here so unbind can detach their
 * listeners. unbind clears the target's view fields and the listeners, and it may run only once.
 */
package com.mw.airlabel.main.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mw.airlabel.R;

/**
 * Binds GoodsInfoDialog's views to its fields and routes its four clicks (cancel, edit, save,
 * delete) to target.onClick. Every lookup is required, so a missing id throws while binding.
 */
public class GoodsInfoDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GoodsInfoDialog target;

  /**
   * Cancel view, kept so unbind can remove its click listener.
   */
  private View view7f0907bb;

  /**
   * Edit view, kept so unbind can remove its click listener.
   */
  private View view7f09079e;

  /**
   * Save view, kept so unbind can remove its click listener.
   */
  private View view7f0907e3;

  /**
   * Delete view. It is the only clickable view with no matching field on the target.
   */
  private View view7f09079d;

  public GoodsInfoDialog_ViewBinding(GoodsInfoDialog target) {
    // Searches from the window's decor view, so the dialog's content has to be set before this
    // runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfoDialog_ViewBinding(final GoodsInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step. The
    // quoted text names the field in the exception message if either step fails.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlPrice1 = Utils.findRequiredViewAsType(source, R.id.rl_price1, "field 'rlPrice1'", RelativeLayout.class);
    target.rlPrice2 = Utils.findRequiredViewAsType(source, R.id.rl_price2, "field 'rlPrice2'", RelativeLayout.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.rlSpecification = Utils.findRequiredViewAsType(source, R.id.rl_specification, "field 'rlSpecification'", RelativeLayout.class);
    target.rlPlaceOrigin = Utils.findRequiredViewAsType(source, R.id.rl_place_origin, "field 'rlPlaceOrigin'", RelativeLayout.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.rlGoodsCode = Utils.findRequiredViewAsType(source, R.id.rl_goods_code, "field 'rlGoodsCode'", RelativeLayout.class);
    target.rlPricePart = Utils.findRequiredViewAsType(source, R.id.rl_price_part, "field 'rlPricePart'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.et_price1, "field 'etPrice1'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_price2, "field 'etPrice2'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etSpecification = Utils.findRequiredViewAsType(source, R.id.et_specification, "field 'etSpecification'", EditText.class);
    target.etPlaceOrigin = Utils.findRequiredViewAsType(source, R.id.et_place_origin, "field 'etPlaceOrigin'", EditText.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    target.etPricePart = Utils.findRequiredViewAsType(source, R.id.et_price_part, "field 'etPricePart'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvPlaceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_place_origin, "field 'tvPlaceOrigin'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvPricePart = Utils.findRequiredViewAsType(source, R.id.tv_price_part, "field 'tvPricePart'", TextView.class);
    // For clickable views the find and the cast are separate steps, because the same found view is
    // reused for the listener and for the field kept below.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    // Cancel is cast to ImageView, unlike edit and save, which are TextViews. The layout's
    // tv_cancel must therefore be an ImageView or a subclass of it.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    view7f0907bb = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs the
    // task it posts after a click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f09079e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0907e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Delete only gets a click route. The target has no field for it, so there is no cast.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view7f09079d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfoDialog target = this.target;
    // A second unbind fails right away instead of clearing state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind sees the null and throws.
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.rlTitle = null;
    target.rlType = null;
    target.rlName = null;
    target.rlPrice1 = null;
    target.rlPrice2 = null;
    target.rlUnit = null;
    target.rlSpecification = null;
    target.rlPlaceOrigin = null;
    target.rlGrade = null;
    target.rlGoodsCode = null;
    target.rlPricePart = null;
    target.rlBottom = null;
    target.tvTitleType = null;
    target.tvType = null;
    target.etName = null;
    target.etPrice1 = null;
    target.etPrice2 = null;
    target.etUnit = null;
    target.etSpecification = null;
    target.etPlaceOrigin = null;
    target.etGrade = null;
    target.etGoodsCode = null;
    target.etPricePart = null;
    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvUnit = null;
    target.tvSpecification = null;
    target.tvPlaceOrigin = null;
    target.tvGrade = null;
    target.tvGoodsCode = null;
    target.tvPricePart = null;
    target.tvCancel = null;
    target.tvEdit = null;
    target.tvSave = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    view7f0907bb.setOnClickListener(null);
    view7f0907bb = null;
    view7f09079e.setOnClickListener(null);
    view7f09079e = null;
    view7f0907e3.setOnClickListener(null);
    view7f0907e3 = null;
    view7f09079d.setOnClickListener(null);
    view7f09079d = null;
  }
}
