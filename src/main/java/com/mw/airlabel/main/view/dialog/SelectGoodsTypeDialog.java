/*
 * Lets the user pick a goods field type from a LoopView wheel and reports both live wheel
 * selections and the final ok choice through OnItemListerer. initView, run from bindData, finds
 * the views, makes both secondary titles visible, relabels the cancel button and fills the wheel
 * with a default list. A tap on the root layout dismisses the dialog without any callback. The
 * wheel listener updates curIndex and the ok button reads the dataList entry at that index, so
 * those two fields are the state shared between them.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.main.view.widget.loopview.LoopView;
import com.mw.airlabel.main.view.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsTypeDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";
    private TextView tvTitle, tvOk, tvCancel, tv_title1, tv_title2;
    private LoopView loopView;
    private List<String> dataList = new ArrayList<>();
    /**
     * Starts at 0 and is changed only by the wheel listener. As a result, ok reports index 0 and
     * the first entry until a selection event arrives; initItem and setSelectItem leave it
     * unchanged.
     */
    private int curIndex;

    public SelectGoodsTypeDialog(Context context) {
        super(context);
    }

    public SelectGoodsTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_selector_goods_type;
    }

    @Override
    protected void bindData() {
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tv_title1 = findViewById(R.id.tv_title1);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_title1.setVisibility(View.VISIBLE);
        tv_title2.setVisibility(View.VISIBLE);
        loopView = findViewById(R.id.loop_view);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        // The cancel button shows the R.string.text_type label in place of the layout's text, but
        // its handler still calls clickCancel.
        tvCancel.setText(R.string.text_type);
        // Passing null selects the built-in ten-entry list, so the wheel has items before any
        // caller supplies its own.
        setContent(null);


        // Taps on the root layout close the dialog without calling clickCancel or any other
        // listener method.
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(List<String> list) {
        // Null means use the defaults, which are read as string resources through mActivity, so
        // that field must already be set when initView runs.
        if (list == null) {
            list = new ArrayList<>();
            list.add(mActivity.getString(R.string.no_type));
            list.add(mActivity.getString(R.string.goods_list_pingmin));
            list.add(mActivity.getString(R.string.goods_list_origin));
            list.add(mActivity.getString(R.string.goods_list_guige));
            list.add(mActivity.getString(R.string.good_list_unit));
            list.add(mActivity.getString(R.string.goods_list_price));
            list.add(mActivity.getString(R.string.lm_scan_saleprice));
            list.add(mActivity.getString(R.string.goods_list_grade));
            list.add(mActivity.getString(R.string.goods_list_wujiayuan));
            list.add(mActivity.getString(R.string.goods_list_bar_code));
        }
        // The list is kept by reference, so later changes the caller makes to it show up in the
        // lookups done by ok and by the wheel listener.
        this.dataList = list;
        loopView.setItems(list);
        loopView.setNotLoop();
    }

    public void initItem(int position) {
        loopView.setInitPosition(position);

    }

    @Override
    protected void bindListener() {
        super.bindListener();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.clickOk(curIndex, dataList.get(curIndex));
                    dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.clickCancel();
                    dismiss();
                }
            }
        });
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (onItemListerer != null) {
                    curIndex = index;

                    onItemListerer.onItem(index, dataList.get(index));
                }
            }

        });
    }

    public void setSelectItem(int curIndex) {
        loopView.setNotLoop();
        loopView.setCurrentPosition(curIndex);
    }

    public interface OnItemListerer {
        void clickOk(int curIndex, String content);

        void clickCancel();

        void onItem(int curIndex, String type);
    }

    public OnItemListerer onItemListerer;

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

}
