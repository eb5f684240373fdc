/*
 * Lets the user choose one entry from a LoopView wheel and returns the chosen index and text
 * through OnItemListerer. When no list is supplied, the wheel shows four default choices from
 * string resources. initView, run from bindData, finds the views, loads the default list and makes
 * a tap on rl_root dismiss without a callback. setContent, initItem and the wheel listener keep
 * curIndex and content in step, and the ok button reports those stored values rather than querying
 * the wheel.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.main.view.widget.loopview.LoopView;
import com.mw.airlabel.main.view.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SelectorDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";
    private TextView tvTitle, tvOk, tvCancel;
    private LoopView loopView;
    private List<String> dataList = new ArrayList<>();
    /**
     * Each setContent call resets this to 0.
     */
    int curIndex = 0;
    /**
     * Text reported by ok until the wheel sends a selection; setContent and initItem update it to
     * the entry shown.
     */
    String content = "\u4ece\u4e0d\u5173\u673a";
    private RelativeLayout rl_root;

    public SelectorDialog(Context context) {
        super(context);
    }

    public SelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_selector;
    }

    @Override
    protected void bindData() {
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        loopView = findViewById(R.id.loop_view);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        rl_root = findViewById(R.id.rl_root);
        setContent(null);


        rl_root.setOnClickListener(new View.OnClickListener() {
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
        if (list == null) {
            list = new ArrayList<>();
            list.add(mActivity.getString(R.string.no_off));
            list.add(mActivity.getString(R.string.min_10));
            list.add(mActivity.getString(R.string.min_30));
            list.add(mActivity.getString(R.string.min_60));
        }
        this.dataList = list;
        loopView.setItems(list);
        // Resetting here stops ok from sending an index left over from a previous list. With an
        // empty list, content keeps its prior text while curIndex still becomes 0.
        curIndex = 0;
        if (!list.isEmpty()) {
            content = list.get(0);
        }
    }
    /**
     * Moves the wheel, and updates the stored selection only for an in-range position. With the
     * default four entries, initItem(2) sets curIndex to 2 and content to the min_30 string, while
     * initItem(7) leaves curIndex and content as they were.
     */
    public void initItem(int position) {
        loopView.setInitPosition(position);
        if (position >= 0 && position < dataList.size()) {
            curIndex = position;
            content = dataList.get(position);
        }

    }

    @Override
    protected void bindListener() {
        super.bindListener();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    // Sends stored values, so if nothing was selected it gives the initial
                    // position and its entry from dataList.
                    onItemListerer.clickOk(curIndex, content);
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
                // Selections are recorded only while a listener is set, so wheel events before
                // setOnItemListerer leave curIndex and content unchanged.
                if (onItemListerer != null) {
                    curIndex = index;
                    content = dataList.get(index);
                    onItemListerer.onItem(index, dataList.get(index));
                }
            }
        });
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
