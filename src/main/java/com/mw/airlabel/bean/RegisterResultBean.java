package com.mw.airlabel.bean;

/**
 * Reply of user_register; msg carries the server text the register screen matches (用户已..., 验证码错误).
 */
public class RegisterResultBean extends BaseBean {
}
