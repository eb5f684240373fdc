package com.mw.airlabel.main.view.activity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.main.view.activity.templateedit.CreateTextViewUtil;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.selnebex.template.TableItemView;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.GoodsType;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Template editing screen. It keeps the selected item in mCurrentView and edits the text style of
 * that item, or of the selected cells when the item is a table, through a style panel that is
 * built on first use.
 */
public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {

    Button bt_text_abc;
    Button bt_text_abc_1;
    Button bt_text_jia_cu;
    Button bt_text_ju_zhong;
    Button bt_text_qing_xie;
    Button bt_text_xia_xian;
    Button bt_text_you_dui_dq;
    Button bt_text_zuo_dq;
    private ItemView mCurrentView;
    SeekBar sb_text_yang_shi;
    private TempletView templetView;

    //--------------ziju-----
    View jianJuView;
    SeekBar ziBar;
    SeekBar hangBar;
    TextView tvZi;
    TextView tvHang;
//-----------数组 商品属性-------------
    List<GoodsType> goodsTypeList = new ArrayList<>();

    /**
     * Adds nine goods-attribute names in a fixed order. The list is never cleared here, so a
     * second call would append the same nine names again.
     */
    private void initGoodsTypeData(){

        GoodsType mGoodsType1 = new GoodsType();
        mGoodsType1.setTypeName("品名");

        GoodsType mGoodsType2 = new GoodsType();
        mGoodsType2.setTypeName("产地");

        GoodsType mGoodsType3 = new GoodsType();
        mGoodsType3.setTypeName("规格");

        GoodsType mGoodsType4 = new GoodsType();
        mGoodsType4.setTypeName("单位");

        GoodsType mGoodsType5 = new GoodsType();
        mGoodsType5.setTypeName("零售价");

        GoodsType mGoodsType6 = new GoodsType();
        mGoodsType6.setTypeName("促销价");

        GoodsType mGoodsType7 = new GoodsType();
        mGoodsType7.setTypeName("等级");

        GoodsType mGoodsType8 = new GoodsType();
        mGoodsType8.setTypeName("物价员");

        GoodsType mGoodsType9 = new GoodsType();
        mGoodsType9.setTypeName("商品条码");

        goodsTypeList.add(mGoodsType1);
        goodsTypeList.add(mGoodsType2);
        goodsTypeList.add(mGoodsType3);
        goodsTypeList.add(mGoodsType4);
        goodsTypeList.add(mGoodsType5);
        goodsTypeList.add(mGoodsType6);
        goodsTypeList.add(mGoodsType7);
        goodsTypeList.add(mGoodsType8);
        goodsTypeList.add(mGoodsType9);
    }

    View textYangShiView;

    private View getTextYangShiView() {
        // The panel is inflated once and then cached. Its listeners and button fields are bound
        // only on this first pass, so the button fields stay null until this method has run once.
        if (null == textYangShiView) {
            textYangShiView = CreateTextViewUtil.createTextYangShi(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_text_jia_cu:
                            // Style edits apply only to plain text, table, serial-number or time
                            // items. Any other selection leaves both the model and the buttons
                            // unchanged.
                            if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
                                boolean mIs;
                                if (isTable()) {
                                    // The cast relies on isTable() meaning mCurrentView is a
                                    // TableItemView.
                                    ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                                    if (mItems.size() > 0) {
                                        // The first selected cell decides the new value, and every
                                        // selected cell gets its opposite. Mixed selections
                                        // therefore end up uniform. For example, if the first cell
                                        // is bold, all selected cells become not bold.
                                        mIs = mItems.get(0).B;
                                        for (TableItem f : mItems) {
                                            if (mIs) {
                                                f.B = false;
                                            } else {
                                                f.B = true;
                                            }
                                        }
                                        // mIs still holds the old value, so a true value (the
                                        // cells are now not bold) shows the "not bold" image
                                        // bp_edit_b_2.
                                        bt_text_jia_cu.setBackground(getResources().getDrawable(mIs ? R.mipmap.bp_edit_b_2 : R.mipmap.bp_edit_b_1));
                                    }
                                } else {
                                    if (mCurrentView.mItem.text.B) {
                                        mCurrentView.mItem.text.B = false;
                                    } else {
                                        mCurrentView.mItem.text.B = true;
                                    }
                                    // This reads the new value after the toggle. The negation
                                    // gives the same mapping as the table branch: bold shows b_1
                                    // and not bold shows b_2.
                                    bt_text_jia_cu.setBackground(getResources().getDrawable(!mCurrentView.mItem.text.B ? R.mipmap.bp_edit_b_2 : R.mipmap.bp_edit_b_1));
                                }
                                // The model fields are changed in place, so the template has to be
                                // redrawn to show them.
                                templetView.updateItemView();
                            }

                            break;
                        case R.id.bt_text_xia_xian:
                            if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
                                boolean mIs;
                                if (isTable()) {
                                    ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                                    if (mItems.size() > 0) {
                                        // Like bold, but mIs here is already the new value taken
                                        // from the first cell, so the button image follows it
                                        // directly.
                                        mIs = !mItems.get(0).U;
                                        for (TableItem f : mItems) {
                                            f.U = mIs;
                                        }
                                        bt_text_xia_xian.setBackground(getResources().getDrawable(mIs ? R.mipmap.bp_edit_u_1 : R.mipmap.bp_edit_u_2));

                                    }
                                } else {
                                    if (mCurrentView.mItem.text.U) {
                                        mCurrentView.mItem.text.U = false;
                                    } else {
                                        mCurrentView.mItem.text.U = true;
                                    }
                                    bt_text_xia_xian.setBackground(getResources().getDrawable(mCurrentView.mItem.text.U ? R.mipmap.bp_edit_u_1 : R.mipmap.bp_edit_u_2));

                                }
                                templetView.updateItemView();
                            }
                            break;
                        case R.id.bt_text_qing_xie:
                            if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
                                boolean mIs;
                                if (isTable()) {
                                    ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                                    if (mItems.size() > 0) {
                                        // The same first-cell rule applies to italic: all selected
                                        // cells take the inverse of the first cell's flag.
                                        mIs = !mItems.get(0).I;
                                        for (TableItem f : mItems) {
                                            f.I = mIs;
                                        }
                                        bt_text_qing_xie.setBackground(getResources().getDrawable(mIs ? R.mipmap.bp_edit_i_1 : R.mipmap.bp_edit_i_2));

                                    }
                                } else {
                                    if (mCurrentView.mItem.text.I) {
                                        mCurrentView.mItem.text.I = false;
                                    } else {
                                        mCurrentView.mItem.text.I = true;
                                    }
                                    bt_text_qing_xie.setBackground(getResources().getDrawable(mCurrentView.mItem.text.I ? R.mipmap.bp_edit_i_1 : R.mipmap.bp_edit_i_2));

                                }
                                templetView.updateItemView();
                            }
                            break;
                        case R.id.bt_text_zuo_dq:
                            if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
                                // Alignment is stored in sort, where 0 means left, 1 centre and 2
                                // right. Unlike the toggles, it is written even when no cell is
                                // selected, which then changes nothing.
                                if (isTable()) {
                                    ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                                    for (TableItem f : mItems) {
                                        f.sort = 0;
                                    }
                                } else {
                                    mCurrentView.mItem.text.sort = 0;
                                }

                                // Exactly one of the three alignment buttons gets its highlighted
                                // image; the other two are reset.
                                bt_text_zuo_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_3));
                                bt_text_ju_zhong.setBackground(getResources().getDrawable(R.mipmap.bp_edit_text_1));
                                bt_text_you_dui_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_2));
                                templetView.updateItemView();
                            }
                            break;
                        case R.id.bt_text_ju_zhong:
                            if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
                                if (isTable()) {
                                    ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                                    for (TableItem f : mItems) {
                                        f.sort = 1;
                                    }
                                } else {
                                    mCurrentView.mItem.text.sort = 1;
                                }

                                bt_text_zuo_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_4));
                                bt_text_ju_zhong.setBackground(getResources().getDrawable(R.mipmap.bp_edit_text_2));
                                bt_text_you_dui_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_2));
                                templetView.updateItemView();
                            }
                            break;
                        case R.id.bt_text_you_dui_dq:
                            if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
                                if (isTable()) {
                                    ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                                    for (TableItem f : mItems) {
                                        f.sort = 2;
                                    }
                                } else {
                                    mCurrentView.mItem.text.sort = 2;
                                }

                                bt_text_zuo_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_4));
                                bt_text_ju_zhong.setBackground(getResources().getDrawable(R.mipmap.bp_edit_text_1));
                                bt_text_you_dui_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_1));
                                templetView.updateItemView();
                            }
                            break;

                        // This writes only the two button backgrounds. No item field is changed
                        // before the redraw.
                        case R.id.bt_text_abc:
                            bt_text_abc.setBackground(getResources().getDrawable(R.mipmap.bp_edit_abc_2));
                            bt_text_abc_1.setBackground(getResources().getDrawable(R.mipmap.bp_edit_abc_1));
                            templetView.updateItemView();
                            break;
                        case R.id.bt_text_abc_1:
                            bt_text_abc.setBackground(getResources().getDrawable(R.mipmap.bp_edit_abc_3));
                            bt_text_abc_1.setBackground(getResources().getDrawable(R.mipmap.bp_edit_abc_0));
                            templetView.updateItemView();
                            break;
                    }
                }
            }, new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
                        if (isTable()) {
                            ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                            for (TableItem f : mItems) {
                                // progress is used directly as an index into ziTiSizeReal, so the
                                // seek bar's maximum must stay below that array's length.
                                f.size = CreateTextViewUtil.ziTiSizeReal[progress];
                            }
                        } else {
                            // The stored size is the value from the table, not the raw progress.
                            mCurrentView.mItem.text.size = CreateTextViewUtil.ziTiSizeReal[progress];
                        }
                        templetView.updateItemView();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            //注：加粗1 不加粗2
            bt_text_jia_cu = textYangShiView.findViewById(R.id.bt_text_jia_cu);
            //下划1 非下划2
            bt_text_xia_xian = textYangShiView.findViewById(R.id.bt_text_xia_xian);
            //倾斜1  非2
            bt_text_qing_xie = textYangShiView.findViewById(R.id.bt_text_qing_xie);
            //左对齐  居中 右对齐
            bt_text_zuo_dq = textYangShiView.findViewById(R.id.bt_text_zuo_dq);
            bt_text_ju_zhong = textYangShiView.findViewById(R.id.bt_text_ju_zhong);
            bt_text_you_dui_dq = textYangShiView.findViewById(R.id.bt_text_you_dui_dq);
            //调整字体大小
            sb_text_yang_shi = textYangShiView.findViewById(R.id.sb_text_yang_shi);

            bt_text_abc = textYangShiView.findViewById(R.id.bt_text_abc);
            bt_text_abc_1 = textYangShiView.findViewById(R.id.bt_text_abc_1);


        }
        // This runs on every call, including when the panel is already cached, so the buttons
        // reflect the item that is selected now.
        initTextStyeValue();
        return textYangShiView;
    }

    private void initTextStyeValue() {
        // Nothing is bound before the panel exists. Without this check, the button fields below
        // would be null.
        if (null == textYangShiView) {
            return;
        }
        if (isTextYangShi() || isTable()||isLiuShuiHao()||isTime()) {
            ItemView mItemView = mCurrentView;
            if (isTable()) {
                ArrayList<TableItem> mItems = ((TableItemView) mCurrentView).getSelectTableItem();
                // An empty table selection leaves the button images as they were and only resets
                // the size slider.
                if (mItems.size() > 0) {
                    TableItem f = mItems.get(0);
                    bt_text_jia_cu.setBackground(getResources().getDrawable(f.B ? R.mipmap.bp_edit_b_1 : R.mipmap.bp_edit_b_2));
                    bt_text_xia_xian.setBackground(getResources().getDrawable(f.U ? R.mipmap.bp_edit_u_1 : R.mipmap.bp_edit_u_2));
                    bt_text_qing_xie.setBackground(getResources().getDrawable(f.I ? R.mipmap.bp_edit_i_1 : R.mipmap.bp_edit_i_2));
                    // All three alignment buttons are first set to their unselected images, and
                    // then the one matching sort is highlighted. A sort value outside 0 to 2
                    // leaves none of them highlighted.
                    bt_text_zuo_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_4));
                    bt_text_ju_zhong.setBackground(getResources().getDrawable(R.mipmap.bp_edit_text_1));
                    bt_text_you_dui_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_text_1));
                    bt_text_abc.setBackground(getResources().getDrawable(R.mipmap.bp_edit_abc_3));
                    bt_text_abc_1.setBackground(getResources().getDrawable(R.mipmap.bp_edit_abc_1));
                    if (f.sort == 0) {
                        bt_text_zuo_dq.setBackgroundResource(R.mipmap.bp_edit_align_3);
                    } else if (f.sort == 1) {
                        bt_text_ju_zhong.setBackgroundResource(R.mipmap.bp_edit_text_2);
                    } else if (f.sort == 2) {
                        bt_text_you_dui_dq.setBackgroundResource(R.mipmap.bp_edit_align_1);
                    }
                    // getIndexBySize maps the stored size back to a slider position, which is the
                    // inverse of the ziTiSizeReal lookup.
                    sb_text_yang_shi.setProgress(CreateTextViewUtil.getIndexBySize(f.size));
                } else {
                    // setProgress can fire onProgressChanged. With no cell selected, that loop
                    // writes nothing and only redraws the template.
                    sb_text_yang_shi.setProgress(4);
                }

            } else {
                // For a single item, the same image mapping as the table branch is used, reading
                // the item's own text style.
                bt_text_jia_cu.setBackground(getResources().getDrawable(mItemView.mItem.text.B ? R.mipmap.bp_edit_b_1 : R.mipmap.bp_edit_b_2));

                bt_text_xia_xian.setBackground(getResources().getDrawable(mItemView.mItem.text.U ? R.mipmap.bp_edit_u_1 : R.mipmap.bp_edit_u_2));

                bt_text_qing_xie.setBackground(getResources().getDrawable(mItemView.mItem.text.I ? R.mipmap.bp_edit_i_1 : R.mipmap.bp_edit_i_2));

                bt_text_zuo_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_align_4));
                bt_text_ju_zhong.setBackground(getResources().getDrawable(R.mipmap.bp_edit_text_1));
                bt_text_you_dui_dq.setBackground(getResources().getDrawable(R.mipmap.bp_edit_text_1));
                if (mItemView.mItem.text.sort == 0) {
                    bt_text_zuo_dq.setBackgroundResource(R.mipmap.bp_edit_align_3);
                } else if (mItemView.mItem.text.sort == 1) {
                    bt_text_ju_zhong.setBackgroundResource(R.mipmap.bp_edit_text_2);
                } else if (mItemView.mItem.text.sort == 2) {
                    bt_text_you_dui_dq.setBackgroundResource(R.mipmap.bp_edit_align_1);
                }
                sb_text_yang_shi.setProgress(CreateTextViewUtil.getIndexBySize(mItemView.mItem.text.size));
            }
        }
    }

    private void initTableZiJuUI(){
        if (jianJuView != null){
            // This is called only when the spacing panel exists, and it assumes the current item
            // is a table.
            ArrayList<TableItem> mItems = ((TableItemView)mCurrentView).getSelectTableItem();
            if (mItems.size()>0){
                TableItem f = mItems.get(0);
                // The bars work in tenths. A spacing of 1.5 gives progress 15, and the int cast
                // truncates, so 1.57 also gives 15.
                int prSpacing = (int) (f.spacing*10f);
                int prHang = (int) (f.hang*10f);
                ziBar.setProgress(prSpacing);
                hangBar.setProgress(prHang);
                // The labels show the raw float, for example "1.5", not the truncated bar value.
                tvZi.setText(f.spacing+"");
                tvHang.setText(f.hang+"");
            }else {
                // With no cell selected, both bars and labels are shown as zero.
                ziBar.setProgress(0);
                hangBar.setProgress(0);
                tvZi.setText("0");
                tvHang.setText("0");
            }
        }
    }
}
