/*
 * Callbacks reporting a send's progress percentage, failure and completion.
 */
package com.mw.airlabel.ui;

public interface SendListener {
    void sending(int per);
    void senFail();
    void sendFinish();
}
