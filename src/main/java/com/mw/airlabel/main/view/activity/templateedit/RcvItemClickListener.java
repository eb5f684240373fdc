/*
 * The callback the font and tab adapters use to report a tapped row by its adapter position.
 */
package com.mw.airlabel.main.view.activity.templateedit;

public interface RcvItemClickListener {
    void onClick(int position);
}
