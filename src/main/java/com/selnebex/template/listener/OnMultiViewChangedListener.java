/*
 * Callback that receives the list of ItemViews currently selected whenever that multiple selection
 * changes.
 */
package com.selnebex.template.listener;

import com.selnebex.template.core.ItemView;

import java.util.List;

/**
 * 监听被选中的多个ItemView是否变化，并返回被选中的多个ItemView
 */
public interface OnMultiViewChangedListener {
    public void chenged(List<ItemView> mSelItems);
}
