package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.graphics.Color;

import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.RecyclerViewHolder;
import com.selnebex.template.core.GoodsType;

import java.util.List;

/**
 * Lists goods types and highlights the one at the selected adapter position.
 */
public class GoodsHomeTypeListAdapter extends RecyclerAdapter<GoodsType> {
	/**
	 * Defaults to 0, so the first row shows as selected until setSelect is called.
	 */
	int selectedPosition; //选中条目
	List<GoodsType> titleList;

	public GoodsHomeTypeListAdapter(Context mContext, List<GoodsType> list) {
		super(mContext, R.layout.item_paper_type, list);
		this.titleList = list;
	}

	/**
	 * Replaces titleList and the list the base adapter renders from. Does not refresh rows by
	 * itself; the caller notifies the adapter for the new rows to show.
	 */
	public void setList(List<GoodsType> list) {
		this.titleList = list;
		mData = list;
	}

	/**
	 * Does not refresh rows by itself; the caller must notify the adapter for the new highlight to
	 * show.
	 */
	public void setSelect(int position) {
		selectedPosition = position;
	}

	@Override
	public void convert(RecyclerViewHolder holder, GoodsType item) {
		// Compares by adapter position, so the highlight follows the position and not the item if
		// the list order changes.
		if (selectedPosition == holder.getAdapterPosition()) {
			holder.setBackgroundRes(R.id.tv_title, R.drawable.item_template_bg_blue);
			holder.setTextColor(R.id.tv_title, Color.parseColor("#6D8AEF"));
		} else {
			holder.setBackgroundRes(R.id.tv_title, R.drawable.item_template_bg_gray);
			holder.setTextColor(R.id.tv_title, Color.parseColor("#9c9c9c"));
		}
		holder.setText(R.id.tv_title, item.getTypeName());
	}
}
