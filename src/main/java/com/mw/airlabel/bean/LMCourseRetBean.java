/*
 * Reply to getcourselist, nested as {code, msg, data: {courses: [...]}}, with each entry parsed
 * into an LMCourseBean.
 */
package com.mw.airlabel.bean;

import java.util.List;

/**
 * Reply of getcourselist.
 */
public class LMCourseRetBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper for the "courses" key inside data.
     */
    public static class DataBean {
        private List<LMCourseBean> courses;

        public List<LMCourseBean> getCourses() {
            return courses;
        }

        public void setCourses(List<LMCourseBean> courses) {
            this.courses = courses;
        }
    }
}
