/*
 * Adapts LoopView to the picker calls the template editor uses. setDataList, setCurIndex and
 * getCurIndex only delegate to LoopView's items and position. LoopView's two hooks are forwarded
 * to one optional listener.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.content.Context;
import android.util.AttributeSet;

import com.mw.airlabel.main.view.widget.loopview.LoopView;

import java.util.Arrays;
import java.util.List;

/**
 * The editor's wheel picker (code types, date and time formats, dates and times): a {@link LoopView}
 * that reports each item turned to and the item it stops on.
 */
public class EasyPickerView extends LoopView {
    private OnScrollChangedListener onScrollChangedListener;

    public EasyPickerView(Context context) {
        super(context);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Arrays.asList wraps the array as a fixed-size view instead of copying it.
     */
    public void setDataList(String[] data) {
        setDataList(Arrays.asList(data));
    }

    public void setDataList(List<String> data) {
        setItems(data);
    }

    public void setCurIndex(int index) {
        setCurrentPosition(index);
    }

    public int getCurIndex() {
        return getSelectedIndex();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onTurned(int index) {
        // With no listener set, turning is silent.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(index);
        }
    }

    @Override
    protected void onSettled(int index) {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(index);
        }
    }

    /**
     * onScrollChanged receives each index passed while moving, and onScrollFinished receives the
     * index the wheel settles on.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}
