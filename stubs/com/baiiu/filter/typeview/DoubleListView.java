// Stand-in for com.baiiu.filter.typeview.DoubleListView (the drop-down filter menu, not served by any
// registry): two lists side by side; a tap on the left fills the right list with what the left listener
// returns, a tap on the right tells the right listener both chosen items.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.BaseBaseAdapter;

import java.util.List;

public class DoubleListView<LEFT, RIGHT> extends LinearLayout {
    private final ListView mLeft;
    private final ListView mRight;
    private BaseBaseAdapter<LEFT> mLeftAdapter;
    private BaseBaseAdapter<RIGHT> mRightAdapter;
    private OnLeftItemClickListener<LEFT, RIGHT> mOnLeftItemClickListener;
    private OnRightItemClickListener<LEFT, RIGHT> mOnRightItemClickListener;
    private LEFT mLeftItem;

    public interface OnLeftItemClickListener<LEFT, RIGHT> {
        // the items of the right list for this left item
        List<RIGHT> provideRightList(LEFT leftItem, int position);
    }

    public interface OnRightItemClickListener<LEFT, RIGHT> {
        void onRightItemClick(LEFT leftItem, RIGHT rightItem);
    }

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mLeft = new ListView(context);
        mRight = new ListView(context);
        mLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mRight.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(mLeft, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mRight, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mLeft.setOnItemClickListener((parent, view, position, id) -> {
            mLeftItem = mLeftAdapter.getItem(position);
            if (mOnLeftItemClickListener != null) {
                setRightList(mOnLeftItemClickListener.provideRightList(mLeftItem, position), -1);
            }
        });
        mRight.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnRightItemClickListener != null) {
                mOnRightItemClickListener.onRightItemClick(mLeftItem, mRightAdapter.getItem(position));
            }
        });
    }

    public DoubleListView<LEFT, RIGHT> leftAdapter(BaseBaseAdapter<LEFT> adapter) {
        mLeftAdapter = adapter;
        mLeft.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFT, RIGHT> rightAdapter(BaseBaseAdapter<RIGHT> adapter) {
        mRightAdapter = adapter;
        mRight.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFT, RIGHT> onLeftItemClickListener(OnLeftItemClickListener<LEFT, RIGHT> listener) {
        mOnLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFT, RIGHT> onRightItemClickListener(OnRightItemClickListener<LEFT, RIGHT> listener) {
        mOnRightItemClickListener = listener;
        return this;
    }

    // checkedPosition -1 checks no row; a checked left row is the left item the right list belongs to
    public void setLeftList(List<LEFT> list, int checkedPosition) {
        mLeftAdapter.setList(list);
        mLeft.clearChoices();
        mLeftItem = null;
        if (checkedPosition >= 0) {
            mLeft.setItemChecked(checkedPosition, true);
            mLeftItem = mLeftAdapter.getItem(checkedPosition);
        }
    }

    public void setRightList(List<RIGHT> list, int checkedPosition) {
        mRightAdapter.setList(list);
        mRight.clearChoices();
        if (checkedPosition >= 0) {
            mRight.setItemChecked(checkedPosition, true);
        }
    }

    public ListView getLeftListView() {
        return mLeft;
    }
}
