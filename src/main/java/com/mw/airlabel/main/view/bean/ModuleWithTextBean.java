package com.mw.airlabel.main.view.bean;

/**
 * One entry of the "my" module list: an icon and a title, both resource ids.
 */
public class ModuleWithTextBean {

    /**
     * Both ids are fixed at construction and there are no setters, so an entry never changes.
     */
    private final int iconResId;
    private final int textResId;

    public ModuleWithTextBean(int iconResId, int textResId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
