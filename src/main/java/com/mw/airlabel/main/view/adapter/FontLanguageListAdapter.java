package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.graphics.Color;

import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.RecyclerViewHolder;
import com.mw.airlabel.bean.LanguageBean;

import java.util.List;

public class FontLanguageListAdapter extends RecyclerAdapter<LanguageBean> {
    /**
     * Holds a selected position. It defaults to 0, so the first row is highlighted until
     * setSelect is called.
     */
    int selectedPosition;
    List<LanguageBean> LanguageBeanList;

    public FontLanguageListAdapter(Context context, List<LanguageBean> list) {
        super(context, R.layout.item_font_language, list);
        LanguageBeanList = list;
    }

    public void setList(List<LanguageBean> list) {
        // The base adapter draws from mData, so it gets the new list too and the rows are rebuilt.
        LanguageBeanList = list;
        mData = list;
        notifyDataSetChanged();
    }

    public void setSelect(int Position) {
        this.selectedPosition = Position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerViewHolder holder, LanguageBean item) {
        // Compared against the holder's adapter position, which is NO_POSITION (-1) if the holder
        // is detached.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.item_template_bg_blue);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#6D8AEF"));
        } else {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.item_template_bg_gray);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#9c9c9c"));
        }
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
