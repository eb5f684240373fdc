package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.graphics.Color;

import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.RecyclerViewHolder;

import java.util.List;

/**
 * Highlights the single row whose adapter position equals selectedPosition; selectedPosition
 * starts at 0, so the first row is selected until setSelect is called.
 */
public class PaperTypeListAdapter extends RecyclerAdapter<String> {

    int selectedPosition;
    List<String> titleList;

    public PaperTypeListAdapter(Context context, List<String> data) {
        super(context, R.layout.item_paper_type, data);
        titleList = data;
    }

    /**
     * Replaces the list the base adapter renders too. Does not notify the adapter; callers
     * refresh for the new rows to show.
     */
    public void setList(List<String> data) {
        titleList = data;
        mData = data;
    }

    /**
     * Does not notify the adapter; callers must refresh for the highlight to move.
     */
    public void setSelect(int position) {
        selectedPosition = position;
    }

    @Override
    public void convert(RecyclerViewHolder holder, String s) {
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.item_template_bg_blue);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#6D8AEF"));
        } else {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.item_template_bg_gray);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#9c9c9c"));
        }


        holder.setText(R.id.tv_title, s);
    }
}
