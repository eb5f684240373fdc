/*
 * Adds a group letter and pinyin tokens to a country for sorting and searching. sortLetters is not
 * set here and must be assigned before CountryComparator is used.
 */
package com.mw.airlabel.main.view.tools;

public class CountrySortModel extends CountryModel {

	public String sortLetters;
	public CountrySortToken sortToken = new CountrySortToken();
	
	public CountrySortModel(String countryName,String countryNumber, String countrySortKey) {
        super(countryName, countryNumber, countrySortKey);
    }


}
