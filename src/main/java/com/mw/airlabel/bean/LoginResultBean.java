/*
 * Holds the reply of a login-style call: BaseBean's code and msg, plus a DataBean with the user's
 * id, account, name, token and admin flag. Both classes override toString so the whole reply
 * prints on one line, with the outer toString calling the inner one.
 */
package com.mw.airlabel.bean;

/**
 * Reply of user_login, update_password and user/bind.
 */
public class LoginResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is concatenated, so it prints through DataBean.toString, or as null when unset.
        return "LoginResultBean{" +
            "code=" + getCode() +
            ", msg=" + getMsg() +
            ", data=" + data +
            '}';
    }

    public static class DataBean {
        /**
         * userId is a boxed Long and can be null when unset, while isAdmin is an int that reads 0
         * when unset.
         */
        private Long userId;
        private String account;
        private String userName;
        private String userToken;
        private int isAdmin;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                "userId=" + userId +
                ", account=" + account +
                ", userName=" + userName +
                ", userToken=" + userToken +
                ", isAdmin=" + isAdmin +
                '}';
        }
    }
}
