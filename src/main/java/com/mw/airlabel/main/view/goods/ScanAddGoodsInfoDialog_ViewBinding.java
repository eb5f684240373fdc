/*
 * Binds the views of a ScanAddGoodsInfoDialog's layout to the dialog's fields and sends clicks on
 * four of them to the dialog's onClick. The constructor finds each view by resource id under a
 * source view, which defaults to the dialog window's decor view. It casts each view to its
 * declared widget type and stores it on the target. The four clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the dialog's fields, removes those listeners
 * and may run only once per binding.
 */
package com.mw.airlabel.main.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mw.airlabel.R;

public class ScanAddGoodsInfoDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private ScanAddGoodsInfoDialog target;

  /**
   * Holds the view found for R.id.tv_cancel so its click listener can be removed in unbind; the
   * next three fields do the same for tv_save, tv_edit and tv_ok.
   */
  private View view7f0904da;

  private View view7f090580;

  private View view7f0904ff;

  private View view7f09056a;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content must already
   * be set, or every required lookup fails.
   */
  public ScanAddGoodsInfoDialog_ViewBinding(ScanAddGoodsInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Utils throws if an id is missing or a view is not of the
   * requested type. The description string is used only in that error message.
   */
  public ScanAddGoodsInfoDialog_ViewBinding(final ScanAddGoodsInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    // tv_cancel is bound as an ImageView, not a TextView, so the layout element must be an
    // ImageView or a subclass for the cast to pass.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    view7f0904da = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once. All four listeners call the same onClick, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound as fields only and get no listener. For each field the label TextView,
    // the input EditText and the enclosing RelativeLayout are stored.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.et_price1, "field 'etPrice1'", EditText.class);
    target.rlPrice1 = Utils.findRequiredViewAsType(source, R.id.rl_price1, "field 'rlPrice1'", RelativeLayout.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_price2, "field 'etPrice2'", EditText.class);
    target.rlPrice2 = Utils.findRequiredViewAsType(source, R.id.rl_price2, "field 'rlPrice2'", RelativeLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.etSpecification = Utils.findRequiredViewAsType(source, R.id.et_specification, "field 'etSpecification'", EditText.class);
    target.rlSpecification = Utils.findRequiredViewAsType(source, R.id.rl_specification, "field 'rlSpecification'", RelativeLayout.class);
    target.tvPlaceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_place_origin, "field 'tvPlaceOrigin'", TextView.class);
    target.etPlaceOrigin = Utils.findRequiredViewAsType(source, R.id.et_place_origin, "field 'etPlaceOrigin'", EditText.class);
    target.rlPlaceOrigin = Utils.findRequiredViewAsType(source, R.id.rl_place_origin, "field 'rlPlaceOrigin'", RelativeLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    target.rlGoodsCode = Utils.findRequiredViewAsType(source, R.id.rl_goods_code, "field 'rlGoodsCode'", RelativeLayout.class);
    target.tvPricePart = Utils.findRequiredViewAsType(source, R.id.tv_price_part, "field 'tvPricePart'", TextView.class);
    target.etPricePart = Utils.findRequiredViewAsType(source, R.id.et_price_part, "field 'etPricePart'", EditText.class);
    target.rlPricePart = Utils.findRequiredViewAsType(source, R.id.rl_price_part, "field 'rlPricePart'", RelativeLayout.class);
    // rlBottom is cast to LinearLayout, so the layout element with this id must be a LinearLayout
    // even though the field name starts with rl.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_ok is bound for its click only, so the dialog gets no field for it; its listener still
    // goes through target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanAddGoodsInfoDialog target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the dialog.
    this.target = null;

    // Every view field set in the constructor is nulled here. Any field added to the binding must
    // be cleared here too, or the dialog keeps a reference to a view from the old layout.
    target.tvCancel = null;
    target.rlTitle = null;
    target.tvName = null;
    target.etName = null;
    target.rlName = null;
    target.tvTitleType = null;
    target.tvType = null;
    target.rlType = null;
    target.tvPrice1 = null;
    target.etPrice1 = null;
    target.rlPrice1 = null;
    target.tvPrice2 = null;
    target.etPrice2 = null;
    target.rlPrice2 = null;
    target.tvUnit = null;
    target.etUnit = null;
    target.rlUnit = null;
    target.tvSpecification = null;
    target.etSpecification = null;
    target.rlSpecification = null;
    target.tvPlaceOrigin = null;
    target.etPlaceOrigin = null;
    target.rlPlaceOrigin = null;
    target.tvGrade = null;
    target.etGrade = null;
    target.rlGrade = null;
    target.tvGoodsCode = null;
    target.etGoodsCode = null;
    target.rlGoodsCode = null;
    target.tvPricePart = null;
    target.etPricePart = null;
    target.rlPricePart = null;
    target.rlBottom = null;
    target.tvSave = null;
    target.tvEdit = null;

    // Removing each listener breaks the link from the view back to the dialog through the
    // anonymous listener's captured target. Nulling the field then drops this binding's own
    // reference.
    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
  }
}
