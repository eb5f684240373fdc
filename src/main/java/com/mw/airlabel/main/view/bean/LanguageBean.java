package com.mw.airlabel.main.view.bean;

/**
 * One entry of the app language list: its name as a string resource and whether it is chosen.
 */
public class LanguageBean {

    private final int textResId;
    /**
     * Every entry starts unchecked and only setChecked changes that; the name resource stays
     * fixed.
     */
    private boolean checked;

    public LanguageBean(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
