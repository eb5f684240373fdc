package com.mw.airlabel.main.view.bean;

/**
 * The drop-down filter's current choices, shared by the filter menu and the label lists.
 */
public class FilterUrl {

    /**
     * One shared instance for the whole process, so a change made by any holder is seen by every
     * reader.
     */
    private static final FilterUrl INSTANCE = new FilterUrl();

    /** Name of the device picked in the single list. */
    public String singleListPosition;
    /** Names of the category picked in the double list (left, and right or "") and the size picked in the right list. */
    public String doubleListLeft;
    public String doubleListRight;
    public String singleListRightPosition;
    /** Category and device ids picked; 0 for "all". */
    public int selectCategoryId;
    public int selectDeviceId;
    /** Filter slot of the last choice (2 is the size slot) and its title. */
    public int position;
    public String positionTitle;
    /** Label size range in mm; -1 for "all". */
    public int selectSizeFrom = -1;
    public int selectSizeTo = -1;

    /**
     * Private, so INSTANCE is the only FilterUrl there is.
     */
    private FilterUrl() {
    }

    public static FilterUrl instance() {
        return INSTANCE;
    }
}
