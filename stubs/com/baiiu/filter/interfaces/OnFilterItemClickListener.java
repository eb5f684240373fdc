// Stand-in for com.baiiu.filter.interfaces.OnFilterItemClickListener (the drop-down filter menu, not served
// by any registry): told which item of a single list was tapped.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
