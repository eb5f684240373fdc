/*
 * Derives A–Z group letters for countries and filters a country list by a query. A query that
 * starts with a digit, "/" or "+" is treated as a number. Any other query is matched without case
 * against the name, the sort key and the pinyin tokens.
 */
package com.mw.airlabel.main.view.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCountryNameSort {
	
	CharacterParserUtil characterParser ;
	String chReg = "[\\u4E00-\\u9FA5]+";

	public GetCountryNameSort() {
		characterParser = CharacterParserUtil.getInstance();
	}

	/**
	 * 根据国家名称获取第一个首字母
	 * @param name
	 * @return
	 */
	public String getSortLetter(String name) {
		// A null name goes into the "#" group. Note that getSortLetterBySortKey returns null
		// instead.
		if(name==null){
			return "#";
		}
		String letter = "#";
		String pinyin = characterParser.getSelling(name);
		// it's just convert the first spell to upper-case.
		String sortString = pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);
		// letter is a-z of upper-case
		if (sortString.matches("[A-Z]")) {
			letter = sortString.toUpperCase(Locale.CHINESE);
		}
		return letter;
	}
	/**
	 * 根据 sort key 获取第一个首字母
	 * @param sortKey
	 * @return
	 */
	public String getSortLetterBySortKey(String sortKey) {
		// Blank keys return null, so callers must handle a missing letter; for example " china"
		// gives "C" and "1abc" gives "#".
		if (sortKey == null || "".equals(sortKey.trim())) {
			return null;
		}
		String letter = "#";
		// it's just convert the first spell to upper-case.
		String sortString = sortKey.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
		// letter is a-z of upper-case
		if (sortString.matches("[A-Z]")) {
			letter = sortString.toUpperCase(Locale.CHINESE);
		}
		return letter;
	}
	public List<CountrySortModel> search(String s, List<CountrySortModel> modelList){
		List<CountrySortModel> matcheList = new ArrayList<CountrySortModel>();
		// Dashes and spaces are removed from the query only for the number test; the name test
		// uses the raw query.
		if (s.matches("^([0-9]|[/+]).*")) {
			String st = s.replaceAll("\\-|\\s", "");
			for (CountrySortModel model : modelList) {
				// Models with no number or no name are never matched.
				if (model.countryNumber == null || model.countryName == null) {
					continue;
				}
				if (model.simpleCountryNumber.contains(st)
						|| model.countryName.contains(s)) {
					// If the same instance is listed twice in modelList, it still appears only
					// once in the result.
					if(!matcheList.contains(model)){
						matcheList.add(model);
					}
				}
			}
		} else {
			// An empty query lands here, and contains("") is true, so every model with a number
			// and a name is returned. countrySortKey must be non-null.
			for (CountrySortModel model : modelList) {
				if (model.countryNumber == null || model.countryName == null) {
					continue;
				}
				if (model.countryName.toLowerCase(Locale.CHINESE).contains(s.toLowerCase(Locale.CHINESE))
						|| model.countrySortKey.toLowerCase(Locale.CHINESE).replace(" ", "")
								.contains(s.toLowerCase(Locale.CHINESE))
						|| model.sortToken.simpleSpell.toLowerCase(Locale.CHINESE)
								.contains(s.toLowerCase(Locale.CHINESE))
						|| model.sortToken.wholeSpell.toLowerCase(Locale.CHINESE)
								.contains(s.toLowerCase(Locale.CHINESE))) {
					if(!matcheList.contains(model)){
						matcheList.add(model);
					}
				}
			}
		}
		return matcheList;
	
	}
}
