/*
 * Pager adapter over a fixed list of views that are already built. instantiateItem attaches the
 * view at a position to the pager's container and returns it as the page key. destroyItem detaches
 * that same view, and isViewFromObject matches pages by identity. The views stay in the list, so
 * the same view object returns when a page is shown again.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditItemAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> viewList = new ArrayList<>();

    public EditItemAdapter(Context mContext, List<View> viewList) {
        this.mContext = mContext;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so destroyItem must remove it before this position is
        // instantiated again.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
