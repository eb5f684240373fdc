package com.mw.airlabel.main.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.SerialItemView;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import java.util.ArrayList;

public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener,
        OnLockedListener,
        OnMultiViewChangedListener
{

    /**
     * The pickers show these arrays by index, and the chosen index is read back into the same
     * array.
     */
    private final static String[] dateFormats = {"yyyy年MM月dd日", "yyyy年MM月", "MM月dd日"
            , "yyyy-MM-dd", "yyyy-MM", "MM-dd"
            , "yyyy/MM/dd", "yyyy/MM", "无"};
    private final static String[] timeFormats = {"HH:mm", "HH:mm:ss", "无"};
    private LinearLayout llEditEdit;
    private LinearLayout mSub;
    private LinearLayout mainlmEdit;
    private TempletView templetView;
    private ItemView mCurrentView;
    private boolean rKeyIsShow = false;
    private int tableShowTabIndex = 1;
    View liuShuiHaoShuZhiView;
    TextView tv_qian_zhui;
    TextView tv_hou_zhui;
    TextView tv_qi_shi_zhi;
    TextView tv_di_zeng_zhi;
    EditText currEditText;
    EditText tableEt;
    ArrayList<String> hlist;
    ArrayList<String> mmlist;
    ArrayList<String> sslist;
    private View getLiuShuiHaoShuZhiView() {
        if (liuShuiHaoShuZhiView == null) {
            liuShuiHaoShuZhiView = LayoutInflater.from(EditTemplateActivity.this).inflate(R.layout.lm_edit_gn_liu_shui_hao_shu_zhi, null, false);
            tv_qian_zhui = liuShuiHaoShuZhiView.findViewById(R.id.tv_qian_zhui);
            tv_qian_zhui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLiuShuiHaoTextEditView(1);
                }
            });
            tv_hou_zhui = liuShuiHaoShuZhiView.findViewById(R.id.tv_hou_zhui);
            tv_hou_zhui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLiuShuiHaoTextEditView(2);
                }
            });
            tv_qi_shi_zhi = liuShuiHaoShuZhiView.findViewById(R.id.tv_qi_shi_zhi);
            tv_qi_shi_zhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLiuShuiHaoTextEditView(3);
                }
            });

            tv_di_zeng_zhi = liuShuiHaoShuZhiView.findViewById(R.id.tv_di_zeng_zhi);
            tv_di_zeng_zhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLiuShuiHaoTextEditView(4);
                }
            });

        }

        // The view is inflated once and cached, but its fields are refilled on every call from the
        // current serial item. A null prefix or suffix shows as blank, and a null start shows as
        // "0".
        if (mCurrentView instanceof SerialItemView)//流水号
        {
            if (mCurrentView.mItem.serial.prefix != null)
                tv_qian_zhui.setText("" + mCurrentView.mItem.serial.prefix);
            else
                tv_qian_zhui.setText("");
            if (mCurrentView.mItem.serial.profix != null)
                tv_hou_zhui.setText("" + mCurrentView.mItem.serial.profix);
            else
                tv_hou_zhui.setText("");
            if (mCurrentView.mItem.serial.start != null)
                tv_qi_shi_zhi.setText("" + mCurrentView.mItem.serial.start);
            else
                tv_qi_shi_zhi.setText("0");
            // increase is concatenated without a null check, unlike the fields above.
            tv_di_zeng_zhi.setText("" + mCurrentView.mItem.serial.increase);
        }
        return liuShuiHaoShuZhiView;
    }

    private void showSelectItemLayout(ItemView mCurrentView) {
        // With more than one item selected, the multi-selection panel is shown instead, and
        // mCurrentView is left unchanged.
        if (!templetView.isSingleSelection()) {
            initDuoXuanView();
            return;
        }
        if (mCurrentView == null) {
            return;
        }
        // When the same item is tapped again while its edit panel is visible, the panel is not
        // rebuilt. Only table sub-tabs 3 and 5, or an open table text editor, are refreshed, and
        // the method returns.
        if (this.mCurrentView == mCurrentView && llEditEdit.getVisibility() == View.VISIBLE) {
            if (isTable() && tableShowTabIndex == 3) {
                initTextStyeValue();
            } else if (isTable() && tableShowTabIndex == 5) {
                initTableZiJuUI();
            } else if (isTable() && currEditText == tableEt && rKeyIsShow) {
                showTableTextEditView();
            }
            return;
        }
        mSub.setVisibility(View.GONE);
        if (mainlmEdit.getVisibility() == View.GONE && (!rKeyIsShow)) {
            mainlmEdit.setVisibility(View.VISIBLE);
        }

        if (currEditText != null) {
            hideInput(currEditText);
        } else {
            hideInput();
        }

        // Selection is checked again after the input method is hidden. If it is no longer single,
        // mCurrentView keeps its previous value.
        if (!templetView.isSingleSelection()) {
            return;
        }
        // mCurrentView is assigned only here, after the old editor is closed. The init method
        // below reads the new item.
        this.mCurrentView = mCurrentView;

        // The editor panel is chosen by mItem.type. Types 11 and 7 share the picture editor, and a
        // type not listed leaves the panel as it was.
        if (mCurrentView.mItem.type == 0) {
            initEditTextUi();
        } else if (mCurrentView.mItem.type == 1) {
            initOneQRCode();
        } else if (mCurrentView.mItem.type == 2) {
            initTweQRCode();
        } else if (mCurrentView.mItem.type == 5) {
            initXingZhuang();
        }else if(mCurrentView.mItem.type==6)
        {
            initLine();
        }else if(mCurrentView.mItem.type==9)
        {
            initLiuShuiHaoUi();
        }else if(mCurrentView.mItem.type==8)
        {
            initTimeView();
        }else if(mCurrentView.mItem.type==4)
        {
            initTableUi();
        }else if(mCurrentView.mItem.type==11)
        {
            initPictureUi();
        }else if(mCurrentView.mItem.type==7)
        {
            initPictureUi();
        }
    }

    public void showOneQrEditView() {
        // The main edit bar is hidden while a sub-panel is shown in mSub. Each closing path shows
        // the bar again.
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_text_input, null, false);
        EditText ed = view.findViewById(R.id.et_text_inpet);
        // currEditText is remembered so that a later selection change can hide this field's input
        // method.
        this.currEditText = ed;
        view.findViewById(R.id.bt_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(ed);
                mSub.setVisibility(View.GONE);

                String s = ed.getText().toString().trim();
                // Empty or whitespace-only input is ignored, and the existing content is kept.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Length rules apply only to one-dimensional codes. codeType 4 accepts 7 or 8
                // characters, codeType 5 accepts 12 or 13, and codeType 6 accepts any even length,
                // so "1234" passes and "123" does not. A failing entry shows a toast and leaves
                // the item unchanged.
                if (isOneQrCode()) {
                    // 按码制校验内容长度
                    if (mCurrentView.mItem.barcode.codeType == 4)
                    {
                        try {
                            if (TextUtils.isEmpty(s) || (s.length() != 8)&&(s.length() != 7) )
                            {
                                WidgetUtil.showToast(R.string.code_format_error, EditTemplateActivity.this);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    if (mCurrentView.mItem.barcode.codeType ==5) {
                    try {
                        if (TextUtils.isEmpty(s) || (s.length() != 13)&&(s.length() != 12))
                        {
                            WidgetUtil.showToast(R.string.code_format_error, EditTemplateActivity.this);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                    BLogUtil.e("mCurrentView.mItem.barcode.codeType="+mCurrentView.mItem.barcode.codeType);
                    if (mCurrentView.mItem.barcode.codeType == 6)
                    {
                        try {
                            if (TextUtils.isEmpty(s)
                                    || !((s.length() % 2 ==0))) {
                                WidgetUtil.showToast(R.string.code_format_error, EditTemplateActivity.this);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                if (s != null) {
                    // When the item has a datas value, the text goes through setIndexData.
                    // Otherwise it replaces content directly.
                    if (!TextUtils.isEmpty(mCurrentView.mItem.datas)) {
                        mCurrentView.setIndexData(s);
                    } else {
                        mCurrentView.mItem.content = s;
                    }
                    // The width is recalculated before the template redraws, so the new content is
                    // laid out at its new size.
                    mCurrentView.upWidth();

                    templetView.updateItemView();
                    if (isOneQrCode()) {
                        oneQRTextNR.setText(s);
                    } else if (isTwoQrCode()) {
                        twoQRTextNR.setText(s);
                    }
                }
            }
        });
        String str = "";
        if (isOneQrCode() || isTwoQrCode()) {
            str = mCurrentView.mItem.content;
            // For type 0 items, every "null" and "--" is removed from the text before it is placed
            // in the edit field. For example, "A--null" shows as "A".
            if (str != null
                    && (str.contains("null") || str.contains("--"))
                    && mCurrentView.mItem.type == 0) {
                if (str.contains("null")) {
                    str = str.replace("null", "");
                }
                if (str.contains("--")) {
                    str = str.replace("--", "");
                }
            }
            ed.setText(str);

        }

        // mSub holds only one panel at a time, so any previous panel is removed first.
        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);
        showInputMethod(ed);
        BLogUtil.e("showTextEditView  222222");
    }


    String[] onecodeTypes;

    TextView oneQRTextNR;
    TextView oneQRTextGS;

    private void showOneQRGeShi(int index) {
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_one_weima_dialog, null, false);
        // This empty listener consumes taps on the panel, so they do not fall through to the views
        // behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        EasyPickerView ed = view.findViewById(R.id.epv_view);
        ed.setDataList(onecodeTypes);
        int i = index;
        ed.setCurIndex(i);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = ed.getCurIndex();
                ItemView itemView = mCurrentView;

                // 只提示格式错误，仍然切换码制
                if (i == 4)
                {
                    try {
                        if (TextUtils.isEmpty(itemView.mItem.content) || (itemView.mItem.content.length() != 8)&&(itemView.mItem.content.length() != 7))
                        {
                            WidgetUtil.showToast(R.string.code_format_error, EditTemplateActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                try {
                    if (i == 5)
                    {
                        if (TextUtils.isEmpty(itemView.mItem.content)
                                ||
                                (itemView.mItem.content.length() != 13&&itemView.mItem.content.length() != 12))
                        {
                            WidgetUtil.showToast(R.string.code_format_error, EditTemplateActivity.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                BLogUtil.e("i="+i+"   itemView.mItem.content="+itemView.mItem.content);

                if (i == 6)
                {
                    try {
                        if (TextUtils.isEmpty(itemView.mItem.content)
                                || !(itemView.mItem.content.length() %2==0))
                        {
                            WidgetUtil.showToast(R.string.code_format_error, EditTemplateActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The picker index is passed as the code type, so onecodeTypes must list the types
                // in code-type order.
                mCurrentView.setCodeType(i);
                templetView.updateItemView();

                BLogUtil.e("onecodeTypes[i]=" + onecodeTypes[i]);
                oneQRTextGS.setText(onecodeTypes[i]);
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the title closes the picker without applying the selection.
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });
        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);
    }

    String[] twocodeTypes;
    TextView twoQRTextNR;
    TextView twoQRTextGS;

    private void showTwoQRGeShi(int index) {
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_one_gun_lun_dialog, null, false);
        // This consumes taps on the panel background.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        EasyPickerView ed = view.findViewById(R.id.epv_view);
        ed.setDataList(twocodeTypes);
        BLogUtil.e("index=" + index);
        ed.setCurIndex(index);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int i = ed.getCurIndex();
                // The picker index becomes the code type, and twocodeTypes must follow that order.
                mCurrentView.setCodeType(i);
                templetView.updateItemView();
                BLogUtil.e("onecodeTypes[i]=" + twocodeTypes[i]);
                twoQRTextGS.setText(twocodeTypes[i]);
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText("二维码格式");
        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);
    }

    TextView tv_date_ge_sh;
    TextView tv_edit_time_ge_shi;
    TextView tv_edit_time;
    TextView tv_date;

    private void showDateGeShi() {
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_one_gun_lun_dialog, null, false);
        // This consumes taps on the panel background.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        EasyPickerView ed = view.findViewById(R.id.epv_view);
        ed.setDataList(dateFormats);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = ed.getCurIndex();
                ItemView itemView = mCurrentView;

                // An entry equal to the time_date_no resource string is stored as an empty
                // dateFormat. The label still shows the picked entry.
                if (getString(R.string.time_date_no).equals(dateFormats[i])){
                    mCurrentView.mItem.time.dateFormat = "";
                }else {
                    mCurrentView.mItem.time.dateFormat = dateFormats[i];
                }
                tv_date_ge_sh.setText(dateFormats[i]);
                templetView.updateItemView();

                // This refreshes the date label from the updated time item after the template has
                // been redrawn with the new format.
                updateDateStr(mCurrentView.mItem.time, tv_date);
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });

        TextView textView = view.findViewById(R.id.tv_title);

        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);
        // The title closes the picker without changing the date format.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showTimeGeShi() {
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_one_gun_lun_dialog, null, false);
        // This consumes taps on the panel background.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        EasyPickerView ed = view.findViewById(R.id.epv_view);
        ed.setDataList(timeFormats);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = ed.getCurIndex();

                // Same rule as the date picker: an entry equal to the time_date_no resource string
                // stores an empty timeFormat, while the label shows the entry text.
                if (getString(R.string.time_date_no).equals(timeFormats[i])){
                    mCurrentView.mItem.time.timeFormat = "";
                }else {
                    mCurrentView.mItem.time.timeFormat = timeFormats[i];
                }
                tv_edit_time_ge_shi.setText(timeFormats[i]);
                templetView.updateItemView();
                updateTimeStr(mCurrentView.mItem.time, tv_edit_time);
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });
        TextView textView = view.findViewById(R.id.tv_title);
        // The title closes the picker without changing the time format.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });
        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);
    }

    private void showTimeHHmmss() {
        mainlmEdit.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.lm_edit_three_gun_lun_dialog, null, false);
        // This consumes taps on the panel background.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //生成补零的时、分、秒列表
        if (hlist == null) {
            hlist = new ArrayList<>();
            mmlist = new ArrayList<>();
            sslist = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hlist.add("0" + i);
                } else {
                    hlist.add("" + i);
                }
            }
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    mmlist.add("0" + i);
                    sslist.add("0" + i);
                } else {
                    mmlist.add("" + i);
                    sslist.add("" + i);
                }
            }
        }
        EasyPickerView ed = view.findViewById(R.id.epv_view_01);
        ed.setDataList(hlist);

        EasyPickerView ed2 = view.findViewById(R.id.epv_view_02);
        ed2.setDataList(mmlist);

        EasyPickerView ed3 = view.findViewById(R.id.epv_view_03);
        ed3.setDataList(sslist);
        // The picker indices are used directly as values. This works because each list starts at 0
        // and steps by one, so hour 13 selects index 13 and minute 5 selects index 5.
        ed.setCurIndex(mCurrentView.mItem.time.getHour());
        ed2.setCurIndex(mCurrentView.mItem.time.minute);
        ed3.setCurIndex(mCurrentView.mItem.time.second);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
                // The picker lists hold zero-padded text, so the stored hour, minute and second
                // come from parsing the selected entry. For example, index 7 gives "07", which is
                // stored as 7.
                mCurrentView.mItem.time.hour = Integer.parseInt(hlist.get(ed.getCurIndex()));
                mCurrentView.mItem.time.minute = Integer.parseInt(mmlist.get(ed2.getCurIndex()));
                mCurrentView.mItem.time.second = Integer.parseInt(sslist.get(ed3.getCurIndex()));
                templetView.updateItemView();
                updateTimeStr(mCurrentView.mItem.time, tv_edit_time);
            }
        });


        TextView textView = view.findViewById(R.id.tv_title);

        mSub.removeAllViews();
        mSub.addView(view);
        mSub.setVisibility(View.VISIBLE);
        // The title closes the picker and keeps the previous hour, minute and second.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSub.setVisibility(View.GONE);
                mainlmEdit.setVisibility(View.VISIBLE);
            }
        });

    }

}
