package com.selnebex.template.listener;

/**
 * item锁定状态回调
 */
public interface OnLockedListener {
    /**
     * 单个被选中的控件是否是锁定状态
     * @param isLocked 锁定状态
     */
    public void locked(boolean isLocked);
}
