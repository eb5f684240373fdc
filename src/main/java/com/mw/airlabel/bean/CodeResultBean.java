package com.mw.airlabel.bean;

/**
 * Reply of get_verificationcode (code and msg only).
 */
public class CodeResultBean extends BaseBean {
}
