/*
 * Shows a wheel picker dialog that lets the user choose one text entry and reports the choice
 * through OnItemListerer. initView looks up the views, fills the wheel with a default list through
 * setContent(null) and makes a tap on the root layout close the dialog. bindListener then wires
 * OK, Cancel and wheel scrolling. The wheel callback stores the index in curIndex, and OK later
 * reads dataList at that index, so dataList and the wheel's items must stay the same list.
 * setTitle, setContent, initItem and setSelectItem touch views, so they only work after bindData
 * has run.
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

public class SelectorMoveTagDialog extends BaseDialog implements View.OnClickListener {

    String TAG = SuccessfulDialog.class.getSimpleName();

    private TextView tvTitle;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tvOk;
    private TextView tvCancel;
    private LoopView loopView;
    /**
     * Index last reported by the wheel. It starts at 0 and changes only while a listener is set,
     * so OK reports entry 0 if the wheel never fired a selection.
     */
    private int curIndex;
    private List<String> dataList = new ArrayList<>();

    public SelectorMoveTagDialog(Context context) {
        super(context);
    }

    public SelectorMoveTagDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bindData() {
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);

        tv_title1.setVisibility(View.VISIBLE);
        tv_title2.setVisibility(View.VISIBLE);

        loopView = (LoopView) findViewById(R.id.loop_view);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        // Passing null makes setContent load the default seven-entry list, so the wheel has items
        // before any caller supplies its own.
        setContent(null);

        // A tap anywhere on the root layout closes the dialog without calling the listener.
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A null list is replaced by seven entries from resources: no_auto_off at index 0, then hour_1
     * to hour_6 at indexes 1 to 6. The same list object goes into dataList and into the wheel, so
     * wheel indexes map straight into it. Pass a non-empty list, because OK reads
     * dataList.get(curIndex).
     */
    public void setContent(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
            list.add(mActivity.getString(R.string.no_auto_off));
            list.add(mActivity.getString(R.string.hour_1));
            list.add(mActivity.getString(R.string.hour_2));
            list.add(mActivity.getString(R.string.hour_3));
            list.add(mActivity.getString(R.string.hour_4));
            list.add(mActivity.getString(R.string.hour_5));
            list.add(mActivity.getString(R.string.hour_6));
        }
        dataList = list;
        loopView.setItems(list);
    }

    /**
     * Sets the wheel's starting position only. curIndex is not changed here; it follows only once
     * the wheel reports a selection.
     */
    public void initItem(int index) {
        loopView.setInitPosition(index);
    }

    @Override
    protected void bindListener() {
        // Relies on tvOk, tvCancel and loopView, which initView assigns.
        super.bindListener();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, OK does nothing, not even dismiss. With one, the listener
                // gets the index and its text before the dialog closes.
                if (onItemListerer != null) {
                    onItemListerer.clickOk(curIndex,dataList.get(curIndex));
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
                // The selection is recorded only when a listener exists, and each change is also
                // passed on at once through onItem.
                if (onItemListerer != null) {
                    curIndex = index;
                    onItemListerer.onItem(index,dataList.get(index));
                }
            }
        });
    }

    /**
     * Turns off looping on the wheel before moving it to index.
     */
    public void setSelectItem(int index) {
        loopView.setNotLoop();
        loopView.setCurrentPosition(index);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_selector;
    }

    @Override
    public void onClick(View v) {

    }

    public OnItemListerer onItemListerer;

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    /**
     * onItem fires on every wheel change, while clickOk and clickCancel fire once, just before the
     * dialog closes.
     */
    public interface OnItemListerer {
        void onItem(int index,String text);
        void clickOk(int index,String text);
        void clickCancel();
    }
}
