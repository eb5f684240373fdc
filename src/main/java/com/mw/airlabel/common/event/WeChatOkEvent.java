/*
 * Holds two public strings, a WeChat id and a nickname.
 */
package com.mw.airlabel.common.event;

public class WeChatOkEvent {

    public String wechatId;

    public String nickname;
}
