package com.mw.airlabel.bean;

/**
 * A font language tab: title is shown, language is the value sent to getfontlist.
 */
public class LanguageBean {
    private int id;
    private String title;
    private String language;

    /**
     * Only title has a getter; id and language are fixed here and have no accessor.
     */
    public LanguageBean(int id, String title, String language) {
        this.id = id;
        this.title = title;
        this.language = language;
    }

    public String getTitle() {
        return title;
    }
}
