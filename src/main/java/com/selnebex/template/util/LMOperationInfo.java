/*
 * One undo record: the ItemView affected, the kind of change and, for modifications, Item
 * snapshots from before and after. LMOperationUtil reads these to undo or redo the change.
 */
package com.selnebex.template.util;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;

public class LMOperationInfo {
    //只增加控件模式
    public static final int OP_ADD = 1;
    //删除控件
    public static final int OP_DELETE = 2;
    //修改控件(不包括删除，增加)
    public static final int OP_MODIFY = 3;

    private ItemView itemView;
    public int opMode;
    private Item oldItem;
    private Item newItem;

    /**
     * For OP_ADD and OP_DELETE, which need only the view; both snapshots stay null.
     */
    public LMOperationInfo(ItemView itemView, int opMode) {
        this.itemView = itemView;
        this.opMode = opMode;
    }

    /**
     * The after snapshot is taken from the view right now, so construct this once the change is
     * applied; the caller must capture oldItem beforehand.
     */
    public LMOperationInfo(ItemView itemView, Item oldItem) {
        this.itemView = itemView;
        this.oldItem = oldItem;
        newItem = itemView.copyToOld();
        opMode = OP_MODIFY;
    }

    /**
     * Retakes the after snapshot when the record was built before the edit finished; does nothing
     * without a view.
     */
    public void initNewItem() {
        if (itemView != null) {
            newItem = itemView.copyToOld();
        }
    }

    public ItemView getItemView() {
        return itemView;
    }

    public void setItemView(ItemView itemView) {
        this.itemView = itemView;
    }

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public Item getOldItem() {
        return oldItem;
    }

    public void setOldItem(Item oldItem) {
        this.oldItem = oldItem;
    }

    public Item getNewItem() {
        return newItem;
    }

    public void setNewItem(Item newItem) {
        this.newItem = newItem;
    }
}
