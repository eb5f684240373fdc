package com.mw.airlabel.main.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.ToastUtils;
import com.mw.airlabel.main.view.activity.templateedit.CreateTextViewUtil;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.OneBarcodeItemView;
import com.selnebex.template.TableItemView;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import java.util.ArrayList;

public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {

    private TempletView templetView;
    private ItemView mCurrentView;
    /**
     * 间距的尺寸
     */
    int zjjSize = 0;
    View oneQRCodeYangShiView, hGLGView, oneQRCodeNRBMView, jianJuView, TwoQRCodeNRBMView;
    TextView oneQrTextSize, tv_zjj_size, tv_nr_bm, tv_nr_bm_type, twoQRTextNR, twoQRTextGS, oneQRTextNR, oneQRTextGS, lgTv, hgTv, tvZi, tvHang;

    Button bt_oqr_sh, bt_oqr_wu, bt_oqr_xia;
    SeekBar oneQrSB, ziBar, hangBar, lgBar, hgBar, sb_text_yang_shi;
    String[] onecodeTypes, twocodeTypes;

    /**
     * 是否需要改变一维码文字的尺寸
     */
    boolean needChandeOneQrTextSize = true;

    /**
     * 间距
     */
    private View getJianJuView() {
        if (jianJuView == null) {
            jianJuView = LayoutInflater.from(this).inflate(
                    R.layout.lm_edit_gn_text_hang_ju, null, false);
            tvHang = (TextView) jianJuView.findViewById(R.id.tv_text_hang_jian_ju);
            hangBar = (SeekBar) jianJuView.findViewById(R.id.sb_text_hang_jian_ju);
            hangBar.setMax(30);
            hangBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Bar positions are tenths, so with a maximum of 30 the line spacing runs from
                    // 0 to 3.0; progress 15 gives 1.5.
                    tvHang.setText("" + (progress / 10F));
                    // Plain text items store the value on the item itself; for a table it is
                    // written to every selected cell, and an empty selection changes nothing.
                    if (haveHangAndZiJianJu()) {
                        mCurrentView.mItem.text.hang = progress / 10F;
                    } else {
                        if (isTable()) {
                            ArrayList<TableItem> tableItemslist = ((TableItemView) mCurrentView).getSelectTableItem();
                            if (tableItemslist.size() > 0) {
                                for (TableItem tableItem : tableItemslist) {
                                    tableItem.hang = (progress / 10F);
                                }
                            }
                        }
                    }

                    templetView.updateItemView();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });
            tvZi = (TextView) jianJuView.findViewById(R.id.tv_text_zi_jian_ju);
            ziBar = (SeekBar) jianJuView.findViewById(R.id.sb_text_zi_jian_ju);
            ziBar.setMax(30);
            ziBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Same tenths scale as the line spacing: progress 0 to 30 gives a character
                    // spacing from 0 to 3.0.
                    tvZi.setText("" + (progress / 10F));
                    if (haveHangAndZiJianJu()) {
                        mCurrentView.mItem.text.spacing = progress / 10F;
                    } else {
                        if (isTable()) {
                            ArrayList<TableItem> tableItemslist = ((TableItemView) mCurrentView).getSelectTableItem();
                            if (tableItemslist.size() > 0) {
                                for (TableItem tableItem : tableItemslist) {
                                    tableItem.spacing = (progress / 10F);
                                }
                            }
                        }
                    }
                    templetView.updateItemView();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
        }
        // Reloads the bars from the current item each time the view is requested. For a table the
        // first selected cell's values are shown, and with no selection both bars reset to 0.
        if (haveHangAndZiJianJu()) {
            BLogUtil.e("mCurrentView.mItem.text.spacing=" + mCurrentView.mItem.text.spacing);
            BLogUtil.e("mCurrentView.mItem.text.hang=" + mCurrentView.mItem.text.hang);
            // Values are turned back into tenths by truncation, so a stored spacing of 0.25 puts
            // the bar at 2 while the label still shows 0.25.
            int szProgress = (int) (mCurrentView.mItem.text.spacing * 10);
            int hangProgress = (int) (mCurrentView.mItem.text.hang * 10);
            ziBar.setProgress(szProgress);
            hangBar.setProgress(hangProgress);
            tvZi.setText(mCurrentView.mItem.text.spacing + "");
            tvHang.setText(mCurrentView.mItem.text.hang + "");
        } else {
            if (isTable()) {
                ArrayList<TableItem> tableItemslist = ((TableItemView) mCurrentView).getSelectTableItem();
                if (tableItemslist.size() > 0) {
                    TableItem tableItem = tableItemslist.get(0);
                    int szProgress = (int) (tableItem.spacing * 10);
                    int hangProgress = (int) (tableItem.hang * 10);
                    ziBar.setProgress(szProgress);
                    hangBar.setProgress(hangProgress);
                    tvZi.setText(tableItem.spacing + "");
                    tvHang.setText(tableItem.hang + "");
                } else {
                    ziBar.setProgress(0);
                    hangBar.setProgress(0);
                    tvZi.setText("0");
                    tvHang.setText("0");
                }
            }
        }
        return jianJuView;
    }

    /**
     * 高度宽度的尺寸
     */
    private View getHGLGView() {
        if (hGLGView == null) {
            hGLGView = LayoutInflater.from(this).inflate(
                    R.layout.lm_edit_gn_table_hg_lg, null, false);
            hgTv = (TextView) hGLGView.findViewById(R.id.tv_text_hang_jian_ju);
            hgBar = (SeekBar) hGLGView.findViewById(R.id.sb_text_hang_jian_ju);
            // Row height in tenths of a millimetre: a maximum of 200 allows up to 20.0 mm,
            // converted to whole pixels before being applied.
            hgBar.setMax(200);
            hgBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hgTv.setText("" + (progress / 10F));
                    if (isTable()) {
                        ((TableItemView) mCurrentView).setRowHeight(Math.round(mmTopx((progress / 10F))));
                        templetView.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            lgTv = (TextView) hGLGView.findViewById(R.id.tv_text_zi_jian_ju);
            lgBar = (SeekBar) hGLGView.findViewById(R.id.sb_text_zi_jian_ju);
            // Column width in tenths of a millimetre: a maximum of 600 allows up to 60.0 mm,
            // applied to all columns at once.
            lgBar.setMax(600);
            lgBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    lgTv.setText("" + ((float) (progress / 10F)));
                    if (isTable()) {
                        ((TableItemView) mCurrentView).setAllCloumWidth(Math.round(mmTopx((progress / 10F))));
                        templetView.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        if (isTable()) {
            TableItemView tableItemView = (TableItemView) mCurrentView;
            BLogUtil.e("tableItemView.mItem.table.cloum=" + tableItemView.mItem.table.cloum);
            // The bars show the size of cell [0][0] only, so the table needs at least one cell;
            // other rows and columns may differ from what is shown.
            float widths = pxTomm(tableItemView.mItem.table.tableItems[0][0].width);
            float heights = pxTomm(tableItemView.mItem.table.tableItems[0][0].height);
            // Rounded rather than truncated, so a width of 12.46 mm sets the bar to 125 while the
            // label shows 12.5.
            int widthps = Math.round(widths * 10);
            int heightps = Math.round(heights * 10);
            hgBar.setProgress(heightps);
            lgBar.setProgress(widthps);
            hgTv.setText(String.format("%.1f", heights));
            lgTv.setText(String.format("%.1f", widths));

        }
        return hGLGView;
    }


    /**
     * 一维码的内容编码
     */
    private View getOneQRCodeNRBMView() {
        if (oneQRCodeNRBMView == null) {
            oneQRCodeNRBMView = LayoutInflater.from(this).inflate(
                    R.layout.lm_edit_gn_one_qr_nr_bm, null, false);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.ll_nr_bm://内容
                            showOneQrEditView();
                            break;
                        case R.id.ll_nr_bm_type://格式
                            // Opens the format picker at the item's own code type when the item is
                            // a one-dimensional barcode, and at index 0 otherwise.
                            if (isOneQrCode()) {
                                showOneQRGeShi(mCurrentView.getmItem().barcode.codeType);
                            } else {
                                showOneQRGeShi(0);
                            }
                            break;
                    }
                }
            };
            oneQRTextNR = (TextView) oneQRCodeNRBMView.findViewById(R.id.tv_nr_bm);
            oneQRTextGS = (TextView) oneQRCodeNRBMView.findViewById(R.id.tv_nr_bm_type);
            oneQRCodeNRBMView.findViewById(R.id.ll_nr_bm).setOnClickListener(onClickListener);
            oneQRCodeNRBMView.findViewById(R.id.ll_nr_bm_type).setOnClickListener(onClickListener);
        }
        if (isOneQrCode()) {
            oneQRTextNR.setText(mCurrentView.mItem.content);
            // codeType is used directly as an index into onecodeTypes, so it has to lie within
            // that array's bounds.
            oneQRTextGS.setText(onecodeTypes[mCurrentView.mItem.barcode.codeType]);
        } else {
            // The same view also shows content for a two-dimensional code, but its format label is
            // left untouched in that case.
            if (isTwoQrCode()) {
                oneQRTextNR.setText(mCurrentView.mItem.content);
            }
        }


        return oneQRCodeNRBMView;
    }

    /**
     * 二维码的内容编码
     */
    private View getTwoQRCodeNRBMView() {
        if (TwoQRCodeNRBMView == null) {
            // This reuses the one-dimensional content layout but keeps its own instance and its
            // own label fields, separate from the view built above.
            TwoQRCodeNRBMView = LayoutInflater.from(this).inflate(
                    R.layout.lm_edit_gn_one_qr_nr_bm, null, false);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.ll_nr_bm://内容
                            showOneQrEditView();
                            break;
                        case R.id.ll_nr_bm_type://格式
                            if (isTwoQrCode()) {
                                showTwoQRGeShi(mCurrentView.getmItem().barcode.codeType);
                            } else {
                                showTwoQRGeShi(0);
                            }

                            break;
                    }
                }
            };
            twoQRTextNR = (TextView) TwoQRCodeNRBMView.findViewById(R.id.tv_nr_bm);
            twoQRTextGS = (TextView) TwoQRCodeNRBMView.findViewById(R.id.tv_nr_bm_type);
            TwoQRCodeNRBMView.findViewById(R.id.ll_nr_bm).setOnClickListener(onClickListener);
            TwoQRCodeNRBMView.findViewById(R.id.ll_nr_bm_type).setOnClickListener(onClickListener);

        }
        if (isTwoQrCode()) {
            twoQRTextNR.setText(mCurrentView.mItem.content);
            // Any code type above 3 is shown with the first entry of twocodeTypes, so only indexes
            // 0 to 3 are read from that array.
            if (mCurrentView.mItem.barcode.codeType > 3) {
                twoQRTextGS.setText(twocodeTypes[0]);
            } else {
                twoQRTextGS.setText(twocodeTypes[mCurrentView.mItem.barcode.codeType]);
            }
        }
        return TwoQRCodeNRBMView;
    }

    /**
     * 一维码的样式
     */
    private View getOneQRCodeYangShiView() {
        if (oneQRCodeYangShiView == null) {
            oneQRCodeYangShiView = LayoutInflater.from(this).inflate(
                    R.layout.lm_edit_gn_one_qr_style, null, false);
            tv_zjj_size = (TextView) oneQRCodeYangShiView.findViewById(R.id.tv_zjj_size);
            oneQrTextSize = (TextView) oneQRCodeYangShiView.findViewById(R.id.tv_text_size);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_less:// 减
                            zjjSize--;
                            // Clamped to 0 so repeated taps on less never make the spacing
                            // negative.
                            if (zjjSize <= 0) {
                                zjjSize = 0;
                            }
                            // The counter runs from 0 to 10 and stores tenths, so one tap changes
                            // the spacing by 0.1 and the spacing stays within 0 to 1.0.
                            mCurrentView.mItem.text.spacing = zjjSize / 10f;
                            templetView.updateItemView();
                            // The step count is read back from the item after the update, so the
                            // counter follows whatever value the item ends up holding rather than
                            // drifting from it.
                            zjjSize = (int) (mCurrentView.mItem.text.spacing * 10);
                            tv_zjj_size.setText(mCurrentView.mItem.text.spacing + "");
                            break;
                        case R.id.iv_add:// 加
                            zjjSize++;
                            // Clamped to 10 so repeated taps on add never push the spacing above
                            // 1.0.
                            if (zjjSize >= 10) {
                                zjjSize = 10;
                            }
                            mCurrentView.mItem.text.spacing = zjjSize / 10f;
                            templetView.updateItemView();
                            BLogUtil.e("mCurrentView.mItem.text.spacing=" + mCurrentView.mItem.text.spacing);
                            zjjSize = (int) (mCurrentView.mItem.text.spacing * 10);
                            tv_zjj_size.setText(mCurrentView.mItem.text.spacing + "");
                            break;
                        case R.id.bt_oqr_sh://上
                            bt_oqr_sh.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_shang_icon));
                            bt_oqr_wu.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_wu_no_icon));
                            bt_oqr_xia.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_xia_no_icon));
                            // The text location code is 0 for above, 1 for none and 2 for below,
                            // matching the three buttons and the highlighting in the refresh
                            // below.
                            mCurrentView.mItem.barcode.textLocation = 0;
                            templetView.updateItemView();
                            break;
                        case R.id.bt_oqr_wu:
                            bt_oqr_sh.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_shang_no_icon));
                            bt_oqr_wu.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_wu_icon));
                            bt_oqr_xia.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_xia_no_icon));
                            mCurrentView.mItem.barcode.textLocation = 1;
                            templetView.updateItemView();
                            break;
                        case R.id.bt_oqr_xia:
                            bt_oqr_sh.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_shang_no_icon));
                            bt_oqr_wu.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_wu_no_icon));
                            bt_oqr_xia.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_xia_icon));
                            mCurrentView.mItem.barcode.textLocation = 2;
                            templetView.updateItemView();
                            break;
                    }
                }
            };

            oneQrSB = (SeekBar) oneQRCodeYangShiView.findViewById(R.id.sb_text_yang_shi);
            // The bar's positions are indexes into CreateTextViewUtil.ziTiSize, and the same index
            // is used for ziTiSizeReal and ziTiName, so those arrays need at least as many
            // entries.
            oneQrSB.setMax(CreateTextViewUtil.ziTiSize.length - 1);
            oneQrSB.setProgress(5);
            oneQrSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (isOneQrCode()) {
                        OneBarcodeItemView barcodeItemView = (OneBarcodeItemView) mCurrentView;
                        if (needChandeOneQrTextSize) {
                            // The size is written to the item only when the barcode view accepts
                            // it; otherwise the bar is moved back to the index of the size already
                            // on the item, falling back to 5.
                            if (barcodeItemView.canSetTextSize(CreateTextViewUtil.ziTiSizeReal[progress])) {
                                mCurrentView.mItem.text.size = CreateTextViewUtil.ziTiSizeReal[progress];
                                templetView.updateItemView();
                                oneQrTextSize.setText(CreateTextViewUtil.ziTiName[progress]);
                            } else {
                                // Clearing this flag makes the setProgress below re-enter this
                                // listener once without applying a size; that second call sets the
                                // flag back to true, so the rejected size is never written and the
                                // bar snaps back to the item's current size.
                                needChandeOneQrTextSize = false;
                                oneQrSB.setProgress(CreateTextViewUtil.getIndexBySize(mCurrentView.mItem.text.size, 5));
                                oneQrTextSize.setText(CreateTextViewUtil.ziTiName[CreateTextViewUtil.getIndexBySize(mCurrentView.mItem.text.size, 5)]);
                                ToastUtils.showLongToast(R.string.tip_barcode);
                            }
                        } else {
                            needChandeOneQrTextSize = true;
                        }

                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

            });
            bt_oqr_sh = (Button) oneQRCodeYangShiView.findViewById(R.id.bt_oqr_sh);
            bt_oqr_sh.setOnClickListener(onClickListener);
            bt_oqr_wu = (Button) oneQRCodeYangShiView.findViewById(R.id.bt_oqr_wu);
            bt_oqr_wu.setOnClickListener(onClickListener);
            bt_oqr_xia = (Button) oneQRCodeYangShiView.findViewById(R.id.bt_oqr_xia);
            bt_oqr_xia.setOnClickListener(onClickListener);
            oneQRCodeYangShiView.findViewById(R.id.iv_less).setOnClickListener(onClickListener);
            oneQRCodeYangShiView.findViewById(R.id.iv_add).setOnClickListener(onClickListener);
        }
        // Everything below reads one-dimensional barcode fields, so it runs only when the current
        // item is such a barcode; the inflated view is reused across calls and refreshed here each
        // time.
        if (isOneQrCode()) {
            BLogUtil.e("LmCreateTextViewUtil.getIndexBySize(mCurrentView.mItem.text.size, 4)=" + CreateTextViewUtil.getIndexBySize(mCurrentView.mItem.text.size, 4));
            // When the view is shown, the fallback index here is 4, while the rejection path in
            // the listener falls back to 5.
            oneQrSB.setProgress(CreateTextViewUtil.getIndexBySize(mCurrentView.mItem.text.size, 4));
            oneQrTextSize.setText(CreateTextViewUtil.ziTiName[CreateTextViewUtil.getIndexBySize(mCurrentView.mItem.text.size)]);
            bt_oqr_sh.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_shang_no_icon));
            bt_oqr_wu.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_wu_no_icon));
            bt_oqr_xia.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_xia_no_icon));
            if (mCurrentView.mItem.barcode.textLocation == 0) {
                bt_oqr_sh.setBackgroundResource(R.drawable.edit_lm_one_qr_shang_icon);
            } else if (mCurrentView.mItem.barcode.textLocation == 2) {
                bt_oqr_xia.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_xia_icon));
            } else if (mCurrentView.mItem.barcode.textLocation == 1) {
                bt_oqr_wu.setBackground(getResources().getDrawable(R.drawable.edit_lm_one_qr_wu_icon));
            }
            // Truncating to tenths matches the 0.1 steps of the add and less buttons, so for
            // example a spacing of 0.37 shows as 0.3.
            tv_zjj_size.setText(((int) (mCurrentView.mItem.text.spacing * 10)) / 10F + "");
        }
        return oneQRCodeYangShiView;
    }
}
