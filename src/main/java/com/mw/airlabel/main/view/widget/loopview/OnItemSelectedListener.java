package com.mw.airlabel.main.view.widget.loopview;

/**
 * Told the index of the item a {@link LoopView} settles on.
 */
public interface OnItemSelectedListener {
    /**
     * index points into the list last given to setItems. The call may repeat the previous index.
     */
    void onItemSelected(int index);
}
