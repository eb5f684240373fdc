/*
 * Holds the reply that lists privacy policies: a BaseBean carrying one DataBean, whose list holds
 * one PrivacyPoliciesBean per policy. A caller reads getData().getPrivacyPolicies() and then each
 * entry's fields. Every getter returns the stored value as it is, so data or the list stays null
 * when it was never set.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of getpolicy: each policy's content is the URL of its page.
 */
public class LMPrivacyRetBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list is stored and returned without copying, so a caller that changes it changes
         * this bean's list too.
         */
        private List<PrivacyPoliciesBean> privacyPolicies;

        public List<PrivacyPoliciesBean> getPrivacyPolicies() {
            return privacyPolicies;
        }

        public void setPrivacyPolicies(List<PrivacyPoliciesBean> privacyPolicies) {
            this.privacyPolicies = privacyPolicies;
        }

        public static class PrivacyPoliciesBean {
            /**
             * An int, so a missing id reads as 0.
             */
            private int id;
            private String type;
            private String title;
            private String language;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
