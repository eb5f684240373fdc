/*
 * A BaseAdapter that shows each page bitmap with its number. The caller owns the bitmap list; the
 * adapter keeps the reference and redraws when setArrayList swaps it. Each row keeps its inflated
 * binding in the view tag, so recycled rows are refilled without inflating again.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mw.airlabel.databinding.LmEditPageIndexItemBinding;

import java.util.List;

/**
 * Preview grid of a multi-page label: one thumbnail per page with its page number (from 1).
 */
public class PageIndexAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Bitmap> mBitmaps;

    public PageIndexAdapter(List<Bitmap> bitmaps, Context context) {
        mBitmaps = bitmaps;
        mContext = context;
    }

    /** Shows these pages instead; the list is held, not copied. */
    public void setArrayList(List<Bitmap> bitmaps) {
        mBitmaps = bitmaps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return mBitmaps == null ? 0 : mBitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so callers ask only for positions below getCount.
        return mBitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay the same only while the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LmEditPageIndexItemBinding binding;
        // First use inflates the row and stores its binding in the tag; a recycled row gets its
        // binding back from there.
        if (convertView == null) {
            binding = LmEditPageIndexItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LmEditPageIndexItemBinding) convertView.getTag();
        }
        binding.iamage.setImageBitmap(mBitmaps.get(position));
        // Numbers start at 1: position 0 shows "1".
        binding.tvPageIndex.setText(String.valueOf(position + 1));
        return convertView;
    }
}
