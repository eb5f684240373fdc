package com.mw.airlabel.main.view.tools;

import java.util.Comparator;

/**
 * Orders by sortLetters: "@" before every other group, "#" after every other group, and the rest
 * alphabetical. sortLetters must be non-null on both sides.
 */
public class CountryComparator implements Comparator<CountrySortModel> {

	@Override
	public int compare(CountrySortModel o1, CountrySortModel o2) {
		if (o1.sortLetters.equals(o2.sortLetters)) {
			return 0;
		}
		if (o1.sortLetters.equals("@")
				|| o2.sortLetters.equals("#")) {
			// For example "@" against "A" gives -1, and "B" against "#" also gives -1.
			return -1;
		} else if (o1.sortLetters.equals("#")
				|| o2.sortLetters.equals("@")) {
			return 1;
		}else{
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}

}
