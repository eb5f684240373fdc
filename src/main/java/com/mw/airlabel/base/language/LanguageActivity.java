package com.mw.airlabel.base.language;

/**
 * The language screen the settings list opens: the language picker of main.view.activity.
 */
public class LanguageActivity extends com.mw.airlabel.main.view.activity.LanguageActivity {
}
