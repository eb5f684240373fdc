package com.mw.airlabel.main.view.tools;

public class CountrySortToken {

	/**
	 * The simple pinyin of Chinese name
	 */
	public String simpleSpell = "";

	/**
	 * The complex pinyin of Chinese name
	 */
	public String wholeSpell = "";

	/**
	 * The Chinese name
	 */
	public String chName = "";
}
