/*
 * Undo and redo for TempletView edits, using two stacks of operation groups in which each group is
 * undone or redone as one step. revokeOperation moves the newest group from newOps to revokeOps
 * and inverts it. recoverOperation moves it back and reapplies it. Recording any new operation
 * empties the redo stack, so redo is possible only straight after undo.
 */
package com.selnebex.template.util;

import com.selnebex.template.TempletView;

import java.util.ArrayList;

public class LMOperationUtil {
    private TempletView templetView;
    /**
     * 最新操作的集合
     */
    private ArrayList<ArrayList<LMOperationInfo>> newOps;
    /**
     * 撤销，被恢复过的数据的保存区
     */
    private ArrayList<ArrayList<LMOperationInfo>> revokeOps;

    public LMOperationUtil(TempletView templetView) {
        this.templetView = templetView;
        newOps = new ArrayList<ArrayList<LMOperationInfo>>();
        revokeOps = new ArrayList<ArrayList<LMOperationInfo>>();
    }

    /**
     * Wraps a single record as a one-element group.
     */
    public void addNewOperation(LMOperationInfo newOpInfo) {
        ArrayList<LMOperationInfo> list = new ArrayList<LMOperationInfo>();
        list.add(newOpInfo);
        newOps.add(list);
        revokeOps.clear();
    }

    /**
     * The list is stored as given, so later changes to it alter the recorded group.
     */
    public void addNewOperation(ArrayList<LMOperationInfo> list) {
        newOps.add(list);
        revokeOps.clear();
    }

    public void revokeOperation() {
        // With an empty undo stack this does nothing; recoverOperation behaves the same on an
        // empty redo stack.
        if (newOps.size() > 0) {
            ArrayList<LMOperationInfo> op = newOps.get(newOps.size() - 1);
            newOps.remove(op);
            //保存此操作，便于恢复操作
            revokeOps.add(op);
            // Records in a group are inverted in list order. An add is undone by deleting the
            // view, a delete by re-adding it, and a modification by restoring the old Item;
            // unknown modes are skipped.
            for (LMOperationInfo info : op) {
                switch (info.getOpMode()) {
                    case LMOperationInfo.OP_ADD:
                        templetView.deleteItemView(info.getItemView());
                        break;
                    case LMOperationInfo.OP_DELETE:
                        templetView.addItemView(info.getItemView());
                        break;
                    case LMOperationInfo.OP_MODIFY:
                        info.getItemView().setmItem(info.getOldItem());
                        break;
                }
            }
        }
    }

    public void recoverOperation() {
        if (revokeOps.size() > 0) {
            ArrayList<LMOperationInfo> op = revokeOps.get(revokeOps.size() - 1);
            //恢复到新操作集合中
            newOps.add(op);
            //撤销区删除最后恢复的元素
            revokeOps.remove(op);
            // Reapplication uses the same list order, and modifications take the new Item.
            for (LMOperationInfo info : op) {
                switch (info.getOpMode()) {
                    case LMOperationInfo.OP_ADD:
                        templetView.addItemView(info.getItemView());
                        break;
                    case LMOperationInfo.OP_DELETE:
                        templetView.deleteItemView(info.getItemView());
                        break;
                    case LMOperationInfo.OP_MODIFY:
                        info.getItemView().setmItem(info.getNewItem());
                        break;
                }
            }
        }
    }
}
