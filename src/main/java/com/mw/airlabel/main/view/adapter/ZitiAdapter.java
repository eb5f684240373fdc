/*
 * Supplies font names to an AdapterView as plain text rows, one per FontsBean. Each row carries
 * its bean as the view tag, so a click handler can read the bean straight from the clicked view.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.bean.FontsBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZitiAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private int mCurPosition = 0;// 当前项的位置
	/**
	 * The constructor replaces this with the caller's list, so how the list behaves depends on the
	 * list passed in.
	 */
	private List<FontsBean> fontsBeans = new CopyOnWriteArrayList<>();

	public ZitiAdapter(Context context, List<FontsBean> beans) {
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fontsBeans = beans;

	}

	@Override
	public int getCount() {

		return fontsBeans.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position boxed as an Integer, not the bean; the bean is reached through the
		// row's tag.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call, and the cast needs the layout's root to be a
		// TextView.
		convertView = mInflater.inflate(R.layout.adapter_timeordate_item_layout, null);
		TextView tv = (TextView) convertView;
		tv.setText(fontsBeans.get(position).getName());

		tv.setBackgroundResource(R.drawable.selector_common_button_white);

		// The tag holds the FontsBean, so listeners get the bean from the view rather than from
		// getItem.
		tv.setTag(fontsBeans.get(position));
		return tv;
	}
}
