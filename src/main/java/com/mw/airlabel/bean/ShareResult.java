package com.mw.airlabel.bean;

/**
 * Reply of sharelabel and upload_deviceInfo (code and msg only).
 */
public class ShareResult extends BaseBean {
}
