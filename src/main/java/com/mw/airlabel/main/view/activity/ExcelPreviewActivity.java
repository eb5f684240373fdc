/*
 * Shows a spreadsheet as a grid: a left column of row numbers beside a right list of rows, one
 * text cell per column, inside a horizontal scroll view. onCreate reads the path and an optional
 * display name from the Intent and parses the file on a background thread. It then posts
 * refreshView to the main thread, which selects the first sheet. Selecting a tab swaps
 * mDefaultBean, and updateData pushes it into both adapters. The right adapter also reads
 * mDefaultBean's column count to size every row, so that field is shared state for both lists.
 */
package com.mw.airlabel.main.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.ExcelBean;
import com.mw.airlabel.bean.ExcelParentBean;
import com.mw.airlabel.bean.ExcelSheetBean;
import com.mw.airlabel.common.utils.ExcelUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.widget.ExcelHorizontalScrollView;
import com.mw.airlabel.main.view.widget.ExcelListView;

import java.util.List;

/**
 * 预览Excel
 */
public class ExcelPreviewActivity extends SuperActivity implements TabLayout.OnTabSelectedListener {
	private static final String TAG = "ExcelPreviewActivity";

	/**
	 * 用来存放Excel文件的完整路径包括文件名
	 */
	private String filePath;
	private TextView mTitle;
	private ExcelListView mLeftIndex;
	private ExcelListView mRightContent;
	private LeftListAdapter leftListAdapter;
	private RightListAdapter rightListAdapter;

	private ExcelHorizontalScrollView mExcelScrollView;

	/**
	 * 使用Handler来更新数据
	 */
	private Handler mHandler = new Handler();
	private ExcelParentBean mExcelParentBean;
	private ExcelSheetBean mDefaultBean;
	/**
	 * 代表从编辑页面过来的
	 */
	private boolean fromEdit = true;
	/**
	 * viewtype
	 */
	private int itemViewType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing path finishes the activity and returns before any parsing starts.
		filePath = getIntent().getStringExtra("file_path");
		String fileName = getIntent().getStringExtra("file_name");
		fromEdit = getIntent().getBooleanExtra("from_edit", false);
		//	viewtype类型
		itemViewType = getIntent().getIntExtra("itemView_type", -1);
		if (filePath == null) {
			finish();
			return;
		}
		// The title falls back to a resource string unless a "file_name" extra is given.
		String title = getString(R.string.excel_file_preview_title);
		if (fileName != null) {
			title = fileName;
		}
		// mTitle must already be bound by initView at this point.
		mTitle.setText(title);

		// Parsing runs off the main thread while the loading toast below shows at once; only a
		// non-null result is posted back.
		new Thread() {
			public void run() {
				//读取Excel文件
				mExcelParentBean = ExcelUtil.parseExcelFile(filePath);
				//通知Handler更新数据
				if (mExcelParentBean != null) {
					mHandler.post(new Runnable() {
						public void run() {
							refreshView(mExcelParentBean);
						}
					});
				}
			}
		}.start();
		WidgetUtil.showToast(R.string.data_loading, this);
	}

	private void refreshView(ExcelParentBean bean) {
		// The first sheet is chosen only when the sheet count is above zero.
		if (bean.sheet > 0) {
			mDefaultBean = bean.sheetBeans.get(0);
		}
		updateData();
	}

	/**
	 * Both adapters get the same sheet, so row numbers and row contents line up.
	 */
	private void updateData() {
		leftListAdapter.setExcelSheetBean(mDefaultBean);
		leftListAdapter.notifyDataSetChanged();
		rightListAdapter.setListList(mDefaultBean.excelBeans);
		rightListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		int position = tab.getPosition();
		// A tab index beyond the parsed sheets is ignored, leaving the current sheet shown.
		if (position < mExcelParentBean.sheetBeans.size()) {//防止数组越界
			mDefaultBean = mExcelParentBean.sheetBeans.get(position);
			updateData();
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	protected void initView() {
		mTitle = findViewById(R.id.activity_title);
		mLeftIndex = (ExcelListView) findViewById(R.id.excel_preview_left_index);
		mRightContent = (ExcelListView) findViewById(R.id.excel_preview_right_content);

		mExcelScrollView = findViewById(R.id.excel_preview_right_hsv);
		findViewById(R.id.login_back_ll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		leftListAdapter = new LeftListAdapter();
		rightListAdapter = new RightListAdapter();


		mLeftIndex.setAdapter(leftListAdapter);
		mRightContent.setAdapter(rightListAdapter);

	}

	/**
	 * 数据适配类，left list设置数据
	 */
	class LeftListAdapter extends BaseAdapter {
		private ExcelSheetBean sheetBean;

		public void setExcelSheetBean(ExcelSheetBean excelSheetBean) {
			this.sheetBean = excelSheetBean;
		}

		@Override
		public int getCount() {
			// The row count comes from the sheet's row field, not from the size of its cell list.
			return sheetBean == null ? 0 : sheetBean.row;
		}

		@Override
		public Object getItem(int position) {
			return sheetBean == null ? null : sheetBean.excelBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call; convertView is not reused.
			View view = getLayoutInflater().inflate(R.layout.adapter_excel_preview_left_item, null);
			TextView indexText = (TextView) view.findViewById(R.id.excel_preview_left_index_itemid);
			// Numbering is one-based: position 0 shows "1".
			indexText.setText("" + (position + 1));
			return view;
		}
	}

	/**
	 * 数据适配类，右侧主数据
	 */
	class RightListAdapter extends BaseAdapter {

		/**
		 * Outer list holds rows, inner lists hold the cells of one row.
		 */
		private List<List<ExcelBean>> listList;

		public void setListList(List<List<ExcelBean>> listList) {
			this.listList = listList;
		}

		@Override
		public int getCount() {
			return listList == null ? 0 : listList.size();
		}

		@Override
		public Object getItem(int position) {
			return listList == null ? null : listList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_excel_preview_right_item, null);
			List<ExcelBean> list = listList.get(position);
			// A null or empty row gives an empty layout with no cells.
			if (list != null && list.size() > 0) {
				// Each row is padded to the sheet's column count, e.g. 5 columns and a 3-cell row
				// give 3 filled cells and 2 blank ones. Cells beyond that count are not shown.
				int count = mDefaultBean.cloum;//获取内容的列数
				for (int i = 0; i < count; i++) {
					View view = getLayoutInflater().inflate(R.layout.adapter_excel_preview_right_text_item, null);
					TextView textView = (TextView) view.findViewById(R.id.excel_preview_right_index_itemid);
					if (i < list.size()) {
						ExcelBean bean = list.get(i);
						String value = "";
						// A null bean leaves the cell blank.
						if (bean != null) {
							value = "" + bean.getContent();
						}
						textView.setText(value);
					} else {//没有有效的内容，置空
						textView.setText("");
					}
					layout.addView(view);
				}
			}
			return layout;
		}

	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initEvent() {
	}

	@Override
	public int layoutId() {
		return R.layout.activity_excel_preview;
	}
}
