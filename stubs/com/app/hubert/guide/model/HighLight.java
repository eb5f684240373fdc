// Stand-in for com.app.hubert.guide.model.HighLight (NewbieGuide, not served by any registry): a view the
// guide leaves uncovered, in a circle around it (the one shape the app asks for).
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape { CIRCLE }

    private final View view;

    HighLight(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
