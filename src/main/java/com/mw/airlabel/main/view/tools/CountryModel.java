package com.mw.airlabel.main.view.tools;

import android.graphics.drawable.Drawable;

public class CountryModel {

    //国家名称
    public String countryName;

    //国家号码
    public String countryNumber;

    //国家的 sort key（用于排序与查询）
    public String countrySortKey;

    //仅有数字国家号码（简化countryNumber）
    public String simpleCountryNumber;

    //头像(可为空)
    public Drawable contactPhoto;

    /**
     * Holds one country's name, dialling number and sort key, together with a copy of the number
     * with dashes and whitespace removed for matching.
     */
    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        super();
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey=countrySortKey;
        if (countryNumber != null) {
            // For example "+86 10-12" becomes "+861012"; simpleCountryNumber stays null when
            // countryNumber is null.
            simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
        }
    }

}
