package com.mw.airlabel.main.view.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.main.view.activity.templateedit.DateTimeUtils;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.OneBarcodeItemView;
import com.selnebex.template.SerialItemView;
import com.selnebex.template.ShapeItemView;
import com.selnebex.template.TableItemView;
import com.selnebex.template.TempletView;
import com.selnebex.template.TextItemView;
import com.selnebex.template.TwoBarcodeItemView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen for editing a label template. Each editor panel hides mainlmEdit and shows its own
 * content in mSub. Each Done or cancel action hides mSub again, and some also show mainlmEdit
 * again. Most actions act on mCurrentView and then call templetView.updateItemView() to redraw.
 */
public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {
    private ItemView mCurrentView;

    private TempletView templetView;
    ImageView bt_dan_duo_select;
    EditText currEditText;
    EditText tableEt;
    View tableGeShiView;
    TextView tableLineText;
    SeekBar tableLinesb;
    TextView tv_date;
    private LinearLayout mSub;
    private LinearLayout mainlmEdit;
    TextView tv_di_zeng_zhi;
    TextView tv_hou_zhui;


    TextView tv_qi_shi_zhi;
    TextView tv_qian_zhui;

    private void showTimeYYYYMMDD() {
        mainlmEdit.setVisibility(View.GONE);
        final View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_yymmdd_gun_lun_dialog, null, false);
        // A click listener makes the panel clickable, so taps on its blank area are consumed here
        // rather than reaching views behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The three lists are fields that are built only on the first opening and then reused.
        // ddlist is later refilled in place by the scroll handlers, so its length follows the last
        // year and month scrolled to.
        if (ylist == null) {
            ylist = new ArrayList<>();
            MMlist = new ArrayList<>();
            ddlist = new ArrayList<>();

            Calendar c = Calendar.getInstance();
            // Years run from 50 years before the current year up to and including the current
            // year, which makes 51 entries.
            for (int i = (c.get(Calendar.YEAR) - 50); i < c.get(Calendar.YEAR) + 1; i++) {
                ylist.add(i + "");
            }
            for (int i = 1; i <= 12; i++) {
                if (i < 10) {
                    MMlist.add("0" + i);
                } else {
                    MMlist.add("" + i);
                }
            }
            // The first day list is sized for the current year and month, not for the item's
            // stored date.
            int mds = DateTimeUtils.updateDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
            for (int a = 1; a <= mds; a++) {
                if (a < 10) {
                    ddlist.add("0" + a);
                } else {
                    ddlist.add("" + a);
                }
            }
        }


        final EasyPickerView ed = (EasyPickerView) view.findViewById(R.id.epv_view_01);
        final EasyPickerView ed2 = (EasyPickerView) view.findViewById(R.id.epv_view_02);
        final EasyPickerView ed3 = (EasyPickerView) view.findViewById(R.id.epv_view_03);
        ed.setDataList(ylist);
        ed2.setDataList(MMlist);
        ed3.setDataList(ddlist);
        // indexOf gives -1 when the stored year lies outside the 51 years in ylist.
        ed.setCurIndex(ylist.indexOf(mCurrentView.mItem.time.year + ""));
        // time.month is a zero-based month. It is used directly as the index into MMlist, whose
        // entries "01".."12" sit at indices 0..11.
        ed2.setCurIndex(mCurrentView.mItem.time.month);
        // time.day is 1-based, while ddlist starts at "01" at index 0.
        ed3.setCurIndex(mCurrentView.mItem.time.day - 1);
        ed.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                // After the year scroll ends, the day list is rebuilt for the chosen year and the
                // month currently shown. This lets the day count follow month length and leap
                // years.
                int year = Integer.parseInt(ylist.get(curIndex));
                int month = Integer.parseInt(MMlist.get(ed2.getCurIndex()));

                int mds;
                mds = DateTimeUtils.updateDay(year, month);
                // The same list instance is cleared and refilled, then handed to ed3 again, so the
                // picker shows the new length.
                ddlist.clear();
                for (int a = 1; a <= mds; a++) {
                    if (a < 10) {
                        ddlist.add("0" + a);
                    } else {
                        ddlist.add("" + a);
                    }
                }
                ed3.setDataList(ddlist);
            }
        });
        ed2.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {

                // Same rebuild as the year handler, but driven by the month scroll.
                int year = Integer.parseInt(ylist.get(ed.getCurIndex()));
                int month = Integer.parseInt(MMlist.get(curIndex));

                int mds;
                mds = DateTimeUtils.updateDay(year, month);
                ddlist.clear();
                for (int a = 1; a <= mds; a++) {
                    if (a < 10) {
                        ddlist.add("0" + a);
                    } else {
                        ddlist.add("" + a);
                    }
                }
                ed3.setDataList(ddlist);
            }
        });


        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentView.mItem.time.year = Integer.parseInt(ylist.get(ed.getCurIndex()));
                // MMlist holds 1-based month text, so 1 is taken off to store the zero-based month
                // that line 97 reads back.
                mCurrentView.mItem.time.month = Integer.parseInt(MMlist.get(ed2.getCurIndex())) - 1;
                mCurrentView.mItem.time.day = Integer.parseInt(ddlist.get(ed3.getCurIndex()));
                templetView.updateItemView();

                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
                updateDateStr(mCurrentView.mItem.time, tv_date);

            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("取消");

        // Only one sub-panel is shown at a time. Any earlier panel is removed before this one is
        // added.
        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);

        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });
    }

    ArrayList<String> MMlist;
    ArrayList<String> ddlist;
    ArrayList<String> ylist;
    int currTableL;
    int currTableR;

    /**
     * The table panel is inflated and wired only once and then cached. The code after the null
     * check runs on every call, so the controls reflect the table now selected.
     */
    private View getTableGeShiView() {
        if (tableGeShiView == null) {
            tableGeShiView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_table_biao_ge, null, false);
            tableLineText = (TextView) tableGeShiView.findViewById(R.id.tv_line_weight_value);
            bt_dan_duo_select = (ImageView) tableGeShiView.findViewById(R.id.bt_dan_duo_select);

            bt_dan_duo_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ItemView view = mCurrentView;
                    // Toggles between single and multiple cell selection. The current selection is
                    // reset so no cells stay selected under the other mode, and the icon is
                    // updated to match.
                    if (view.mItem.table.single) {
                        view.mItem.table.single = false;
                        ((TableItemView) view).resetSelectState();
                        templetView.updateItemView();//更新选择框
                        bt_dan_duo_select.setImageResource(R.drawable.lm_edit_duo_xuan);//多选
                    } else {
                        view.mItem.table.single = true;
                        ((TableItemView) view).resetSelectState();
                        templetView.updateItemView();
                        bt_dan_duo_select.setImageResource(R.drawable.lm_edit_dan_xuan);
                    }
                }

            });
            tableGeShiView.findViewById(R.id.bt_table_add_h).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTable()) {
                        TableItemView tableItemView = (TableItemView) mCurrentView;
                        // currTableR holds the row count of the selected table. The new total is
                        // passed in, not a delta. The counters are reloaded from the table each
                        // time the panel is requested.
                        currTableR++;
                        tableItemView.addRow(currTableR);
                        templetView.updateItemView();
                    }
                }
            });

            tableGeShiView.findViewById(R.id.bt_table_add_l).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTable()) {
                        TableItemView tableItemView = (TableItemView) mCurrentView;
                        currTableL++;
                        tableItemView.addCloum(currTableL);
                        templetView.updateItemView();

                    }
                }
            });

            tableGeShiView.findViewById(R.id.bt_table_jian_h).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTable()) {
                        TableItemView tableItemView = (TableItemView) mCurrentView;
                        // Removing a row passes the lowered total through addRow. No lower bound
                        // is checked here.
                        currTableR--;
                        tableItemView.addRow(currTableR);
                        templetView.updateItemView();
                    }
                }
            });

            tableGeShiView.findViewById(R.id.bt_table_jian_l).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTable()) {
                        TableItemView tableItemView = (TableItemView) mCurrentView;
                        // Removing a column passes the lowered total through addCloum. No lower
                        // bound is checked here.
                        currTableL--;
                        tableItemView.addCloum(currTableL);
                        templetView.updateItemView();
                    }
                }
            });
            tableGeShiView.findViewById(R.id.bt_table_chaifeng).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTable()) {
                        TableItemView tableItemView = (TableItemView) mCurrentView;
                        tableItemView.split();
                        templetView.updateItemView();
                    }
                }
            });

            tableGeShiView.findViewById(R.id.bt_table_hebin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTable()) {
                        TableItemView tableItemView = (TableItemView) mCurrentView;
                        tableItemView.merge();
                        templetView.updateItemView();

                    }
                }
            });


            tableLinesb = (SeekBar) tableGeShiView.findViewById(R.id.sb_line_weight);
            // The range is 0..28, which covers 29 widths from 0.2 mm to 3.0 mm.
            tableLinesb.setMax(28);

            tableLinesb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (isTable()) {
                        TableItemView tableItemView = (TableItemView) mCurrentView;
                        // Maps seek bar progress 0..28 to a line width of 0.2..3.0 mm in 0.1 mm
                        // steps. For example, progress 8 gives (8 + 2) / 10 = 1.0 mm. The width is
                        // converted to pixels and rounded before it is stored.
                        float flWidth = (progress + 2) / 10f;
                        float vw = mmTopx(flWidth);
                        tableItemView.mItem.table.strokeWidth = Math.round(vw);
                        tableLineText.setText(flWidth + "");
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
        }
        if (isTable()) {
            TableItemView tableItemView = (TableItemView) mCurrentView;
            if (tableItemView.mItem.table.single) {//单选
                bt_dan_duo_select.setImageResource(R.drawable.lm_edit_dan_xuan);
            } else {//多选
                bt_dan_duo_select.setImageResource(R.drawable.lm_edit_duo_xuan);
            }
            currTableR = tableItemView.mItem.table.row;
            currTableL = tableItemView.mItem.table.cloum;
            // This is the inverse of the progress mapping. The stored pixel width goes back to mm,
            // then to tenths of a mm, minus the offset of 2. For example, 1.0 mm gives 10 - 2 =
            // progress 8. Rounding the pixel value on store means a width may not map back
            // exactly.
            tableLinesb.setProgress(Math.round(pxTomm(tableItemView.mItem.table.strokeWidth) * 10) - 2);
            // The label shows the width rounded to one decimal place, so it matches the text set
            // while dragging.
            tableLineText.setText(Math.round(pxTomm(tableItemView.mItem.table.strokeWidth) * 10) / 10f + "");
        }
        return tableGeShiView;
    }

    /**
     * The pixels-per-mm rate is the frame width over the label width. For example, a 400 px frame
     * for a 40 mm label gives 10 px/mm, so 1.0 mm becomes 10 px. A zero label width makes the rate
     * infinite.
     */
    public float mmTopx(float mm) {
        float labelWidth = templetView.mTemplet.labelWidth;
        float mFrameWidth = templetView.mFrameWidth;
        float rate = mFrameWidth / labelWidth;
        return mm * rate;
    }

    /**
     * This is the inverse of mmTopx with the same rate. For example, 10 px on a 400 px frame for a
     * 40 mm label is 1.0 mm.
     */
    public float pxTomm(int px) {
        float labelWidth = templetView.mTemplet.labelWidth;
        float mFrameWidth = templetView.mFrameWidth;
        return px / mFrameWidth * labelWidth;
    }

    /**
     * Float overload with the same conversion as the int version.
     */
    public float pxTomm(float px) {
        float labelWidth = templetView.mTemplet.labelWidth;
        float mFrameWidth = templetView.mFrameWidth;
        return px / mFrameWidth * labelWidth;
    }

    public void showTextEditView() {
        BLogUtil.e("showTextEditView");
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_text_input, null, false);
        final EditText ed = (EditText) view.findViewById(R.id.et_text_inpet);
        currEditText = ed;
        view.findViewById(R.id.bt_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(ed);
                mSub.setVisibility(View.GONE);
                if (isCanInputText()) {
                    String content = ed.getText().toString();
                    // Only items of type 0 get a placeholder or line processing. Text of other
                    // types is stored exactly as typed.
                    if (mCurrentView.mItem.type == 0) {
                        // Empty input is replaced by the default text, so the item never renders
                        // blank.
                        if (TextUtils.isEmpty(content)) {
                            content = getString(R.string.defalt_textview_content);
                        } else {
                            content = getLineContent(ed);
                        }
                    }
                    // The target is looked up again at Done time, because the selection may have
                    // changed while the panel was open. If nothing is selected, the input is
                    // dropped.
                    ItemView view = templetView.getSelectedView();
                    if (view == null) {
                        return;
                    }
                    // Items with non-empty datas take the text through setIndexData. Other items
                    // take it straight into content.
                    if (!TextUtils.isEmpty(view.mItem.datas)) {
                        view.setIndexData(content);
                    } else {
                        view.mItem.content = content;
                    }
                    com.selnebex.template.util.BLogUtil.d("输入的文本：：：：：" + content);
                    templetView.updateItemView();
                }
            }
        });

        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);

        if (isCanInputText()) {
            if (!TextUtils.isEmpty(mCurrentView.mItem.content)) {
                // The default placeholder is shown as an empty field, so the user does not have to
                // delete it.
                if (getString(R.string.defalt_textview_content).equals(mCurrentView.mItem.content)) {
                    ed.setText("");
                } else {
                    // Stored content uses "--" between lines, and this converts it back into real
                    // line breaks for editing.
                    ed.setText(mCurrentView.mItem.content.replace("--", "\n"));
                }
            }
        }
        showInputMethod(ed);
        BLogUtil.e("showTextEditView  222222");
    }

    public void showLiuShuiHaoTextEditView(final int type) {
        BLogUtil.e("showTextEditView");
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_text_input, null, false);
        final EditText ed = (EditText) view.findViewById(R.id.et_text_inpet);
        currEditText = ed;

        // Type 1 edits the prefix and type 2 the suffix, both as free text up to 15 characters.
        // Type 3 edits the start value and type 4 the increment, both numeric only.
        if (type == 1 || type == 2) {
            ed.setInputType(InputType.TYPE_CLASS_TEXT);
            if (type == 1) {
                currEditText.setText(mCurrentView.mItem.serial.prefix);
            } else {
                currEditText.setText(mCurrentView.mItem.serial.profix);
            }
            currEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else {
            ed.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (type == 3) {
            currEditText.setHint(R.string.edit_lm_input_qi_shi_zhi);
            currEditText.setText(mCurrentView.mItem.serial.start);
            // The start value is limited to 8 digits, so it fits an int.
            currEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else if (type == 4) {
            currEditText.setHint(R.string.edit_lm_input_di_zeng_zhi);
            currEditText.setText("" + mCurrentView.mItem.serial.increase);
            // The increment is limited to 4 digits. Values above 1000 are still rejected on Done.
            currEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }

        view.findViewById(R.id.bt_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ed.getText().toString();
                ItemView view = templetView.getSelectedView();
                // With no selected item, the panel closes and nothing is stored.
                if (view == null) {
                    hideInput(ed);
                    mSub.setVisibility(View.GONE);
                    return;
                }
                if (view instanceof SerialItemView && content != null) {
                    switch (type) {
                        case 1://前缀
                            view.mItem.serial.prefix = content;
                            tv_qian_zhui.setText("" + view.mItem.serial.prefix);
                            break;
                        case 2://后缀
                            view.mItem.serial.profix = content;
                            tv_hou_zhui.setText("" + view.mItem.serial.profix);
                            break;
                        case 3://起始值
                            int num;
                            try {
                                // Empty or non-numeric input becomes 0. The value is stored as
                                // text after parsing, so leading zeros are dropped.
                                num = Integer.parseInt(content);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                num = 0;
                            }
                            view.mItem.serial.start = "" + num;
                            tv_qi_shi_zhi.setText("" + view.mItem.serial.start);
                            break;
                        case 4://递增值
                            int numInput;
                            try {
                                numInput = Integer.parseInt(content);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                numInput = 0;
                            }
                            // An increment over 1000 shows a toast and returns before the panel is
                            // hidden, so the user can correct the value.
                            if (numInput > 1000) {
                                Toast.makeText(EditTemplateActivity.this, R.string.lm_edit_qishzhi_toast, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            view.mItem.serial.increase = numInput;
                            tv_di_zeng_zhi.setText("" + view.mItem.serial.increase);
                            break;
                    }
                    templetView.updateItemView();
                }
                hideInput(ed);
                mSub.setVisibility(View.GONE);
            }
        });

        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);
        showInputMethod(ed);
        BLogUtil.e("showTextEditView  222222");
    }

    /**
     * True only for a non-null text item. haveHangAndZiJianJu, isTextYangShi and isTextView apply
     * the same test.
     */
    private boolean isCanInputText() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof TextItemView) {//纯文本
            return true;
        }
        return false;
    }

    private boolean haveHangAndZiJianJu() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof TextItemView) {
            return true;
        }
        return false;
    }

    public void showTableTextEditView() {

        BLogUtil.e("showTextEditView");
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_text_input, null, false);
        final EditText ed = (EditText) view.findViewById(R.id.et_text_inpet);
        // tableEt and currEditText point to the same field, and the Done handler reads through
        // tableEt.
        currEditText = tableEt = ed;
        view.findViewById(R.id.bt_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(tableEt);
                mSub.setVisibility(View.GONE);
                if (isTable()) {
                    String content = tableEt.getText().toString();
                    ItemView view = templetView.getSelectedView();
                    if (view instanceof TableItemView) {
                        TableItemView tableItemView = (TableItemView) view;
                        // Surrounding whitespace is trimmed before the text goes to the selected
                        // cells.
                        tableItemView.addText(content.trim());
                        templetView.updateItemView();
                    }
                }
            }
        });

        // Requires mCurrentView to be a TableItemView. The field is prefilled with the first
        // selected cell's content, or left empty if no cell is selected.
        if (((TableItemView) mCurrentView).getSelectTableItem().size() != 0) {
            currEditText.setText(((TableItem) ((TableItemView) mCurrentView).getSelectTableItem().get(0)).content);
        }


        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);

        showInputMethod(tableEt);
        BLogUtil.e("showTextEditView  222222");
    }

    private boolean isTextYangShi() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof TextItemView) {//纯文本
            return true;
        }
        return false;
    }


    private boolean isTextView() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof TextItemView) {
            return true;
        }
        return false;
    }

    private boolean isOneQrCode() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof OneBarcodeItemView) {
            return true;
        }
        return false;
    }

    private boolean isTwoQrCode() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof TwoBarcodeItemView) {
            return true;
        }
        return false;
    }

    /**
     * All type predicates below return false when nothing is selected.
     */
    private boolean isTable() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof TableItemView) {
            return true;
        }
        return false;
    }

    private boolean isLiuShuiHao() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof SerialItemView) {
            return true;
        }
        return false;
    }

    private boolean isXingZhuang() {
        ItemView view = mCurrentView;
        if (view != null && view instanceof ShapeItemView) {
            return true;
        }
        return false;
    }


}
