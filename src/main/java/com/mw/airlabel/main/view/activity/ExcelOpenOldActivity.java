/*
 * Shows the cells read from a spreadsheet file and lets the user pick one, choose whether it
 * becomes text, a one-dimensional code or a two-dimensional code, and hand it back to the caller
 * as an activity result. initView works out the file path from the launching Intent. initData
 * binds the list and reads the cells on a background thread, posting them to the main thread
 * through mHandler. initEvent shows the file name as the title. Tapping a cell opens a bottom
 * popup whose buttons write the shared type field, and its confirm button builds the result only
 * when fromEdit is set.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.ExcelBean;
import com.mw.airlabel.common.utils.ExcelUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.adapter.ExcelOpenAdapter;

import io.realm.Realm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 *  打开Excel,选择里面的某一格数作为条码内容打印
 */
public class ExcelOpenOldActivity extends SuperActivity implements View.OnClickListener, ExcelOpenAdapter.OnItemClickListener, ExcelOpenAdapter.OnItemLockListener {
	/**
	 * 打开文本
	 */
	public static int TYPE_TEXT = 0;
	/**
	 * 打开一维码
	 */
	public static int TYPE_ONE = 1;
	/**
	 * Value for a two-dimensional code; the three TYPE_ values are what the caller receives in the
	 * "type" extra.
	 */
	public static int TYPE_TWO = 2;
	/**
	 * 返回
	 */
	private LinearLayout mBack;
	/**
	 * 标题
	 */
	private TextView mTitle;
	/**
	 * rv
	 */
	private RecyclerView mRV;
	/**
	 * adapter
	 */
	private ExcelOpenAdapter mAdapter;
	/**
	 * excel路径
	 */
	private String filePath = null;
	/**
	 * Excel数据
	 */
	private List<ExcelBean> excelBeans;// 封装表格中的数据
	/**
	 * 更新数据
	 */
	private Handler mHandler = new Handler();
	/**
	 * 代表从编辑页面过来的
	 */
	private boolean fromEdit = true;
	/**
	 * viewtype
	 */
	private int itemViewType;
	/**
	 * Choice made in the popup; -1 means nothing picked yet, and openPop resets it each time it
	 * opens.
	 */
	int type = -1;//类型
	/**
	 * Stays -1 until confirm, where it is replaced by 3 before being sent as "onecode_type".
	 */
	int codeType = -1;//条码

	private Realm mRealm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The Realm instance is taken before super.onCreate so it already exists during that call;
		// onDestroy closes it.
		mRealm = Realm.getDefaultInstance();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRealm.close();

	}

	@Override
	protected void initView() {
		// If reading the extras throws, the fields keep their defaults (fromEdit false,
		// itemViewType -1).
		try {
			fromEdit = getIntent().getBooleanExtra("from_edit", false);
			filePath = getIntent().getStringExtra("file_path");
			itemViewType = getIntent().getIntExtra("itemView_type", -1);
		} catch (Exception e) {
		}
		// Without a "file_path" extra, the path comes from the Intent's data URI.
		if (filePath == null) {
			filePath = getIntent().getData().getPath();
		}
		if (null == filePath) {
			finish();
		}
	}

	@Override
	protected void initData() {
		mBack = findViewById(R.id.excelopen_back_ll);
		mTitle = findViewById(R.id.excelopen_title);
		//rv
		mRV = findViewById(R.id.excelopen_rv);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		// excelBeans is still null here; the list is filled later by clear and addAll once the
		// background read finishes.
		mAdapter = new ExcelOpenAdapter(this, excelBeans, R.layout.adapter_open_excel_item);
		mAdapter.setOnItemClickListener(this);
		mAdapter.setOnItemLockListener(this);
		mRV.setLayoutManager(manager);
		mRV.setAdapter(mAdapter);
		//加载数据
		new Thread() {
			@Override
			public void run() {
				// The file is read off the main thread, and only a non-empty result is posted, so
				// a failed or empty read leaves the list blank.
				excelBeans = ExcelUtil.readExcelFile(filePath);
				if (excelBeans != null && excelBeans.size() > 0) {
					// mHandler was created with the activity on the main thread, so this runnable
					// runs there, where the adapter may be changed.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mAdapter.clear();
							mAdapter.addAll(excelBeans);
						}
					});
				}
			}
		}.start();
	}

	@Override
	protected void initEvent() {
		mBack.setOnClickListener(this);
		// The title is the text after the last '/', e.g. "/sdcard/docs/a.xls" gives "a.xls"; a
		// path with no slash gives -1 + 1 = 0, so the whole path.
		mTitle.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
	}

	@Override
	public int layoutId() {
		return R.layout.activity_excelopen_old;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.excelopen_back_ll) {
			finish();
		}
	}

	/**
	 * 弹出编码类型选择框
	 *
	 * @param position
	 */
	public void openPop(ExcelBean position) {
		View view = LayoutInflater.from(this).inflate(R.layout.open_excel_pop, null);
		View rootView = findViewById(R.id.excel_open_root_view);
		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		final LinearLayout FSP = view.findViewById(R.id.zh_fangshi_parent);//条码样式
		final LinearLayout LMP = view.findViewById(R.id.zh_leming_parent);//条码编码
		TextView CC = view.findViewById(R.id.zh_leming_content);//条码内容
		CC.setText(position.getContent());
		final TextView text = view.findViewById(R.id.zh_text);//文本
		final TextView one = view.findViewById(R.id.zh_onecode);//一维码
		final TextView two = view.findViewById(R.id.zh_twocode);//二维码
		// Resetting keeps a choice made in an earlier popup from carrying over to this cell.
		type = -1;
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				text.setBackgroundResource(R.drawable.common_btn_bg);
				one.setBackground(null);
				two.setBackground(null);
				type = TYPE_TEXT;
			}
		});
		// Only the one-dimensional choice hides the style and encoding rows, and picking another
		// type afterwards does not show them again.
		one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				one.setBackgroundResource(R.drawable.common_btn_bg);
				text.setBackground(null);
				two.setBackground(null);
				FSP.setVisibility(View.GONE);
				LMP.setVisibility(View.GONE);
				type = TYPE_ONE;
			}
		});
		two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				two.setBackgroundResource(R.drawable.common_btn_bg);
				one.setBackground(null);
				text.setBackground(null);
				type = TYPE_TWO;
			}
		});
		TextView save = view.findViewById(R.id.zh_ok);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When not opened from the editor, confirm only closes the popup.
				if (fromEdit) {//当从编辑界面打开是，执行get返回数据操作
					String content = position.getContent();
					if (type == TYPE_ONE) {//1代表打开的是一维码
						try {
							// The trimmed content is parsed as a decimal and truncated toward
							// zero: "12.9" gives "12", "-3.7" gives "-3", "1E3" gives "1000". Text
							// such as "ABC" throws, shows a toast, clears the highlights and
							// returns with the popup still open.
							BigDecimal value = new BigDecimal(position.getContent().trim());
							content = value.setScale(0, RoundingMode.DOWN).toPlainString();
						} catch (Exception e) {
							WidgetUtil.showToast(R.string.zh_error_format,ExcelOpenOldActivity.this);
							text.setBackground(null);
							one.setBackground(null);
							two.setBackground(null);
							return;
						}
					}
					Intent intent = new Intent();
					intent.putExtra("text_content", content);
					// With no choice, itemViewType decides: 0 or 4 gives text, 1 gives
					// one-dimensional, and anything else (including the -1 default) gives
					// two-dimensional. A defaulted one-dimensional type skips the number
					// conversion above.
					if (type == -1) {//未选择时按视图类型决定
						if (itemViewType == 0 || itemViewType == 4) {
							type = TYPE_TEXT;
						} else if (itemViewType == 1) {
							type = TYPE_ONE;
						} else {
							type = TYPE_TWO;
						}
					}
					if (codeType == -1) {
						codeType = 3;
					}
					intent.putExtra("type", type);
					intent.putExtra("onecode_type", codeType);
					// The result is set before finish so the caller receives it.
					setResult(RESULT_OK, intent);
					popupWindow.dismiss();
					finish();
				} else {
					popupWindow.dismiss();
				}
			}
		});
		// Dismissing the popup, by any route, restores full window opacity.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1);
			}
		});
		// The window is dimmed to half opacity while the popup shows. The background drawable
		// together with focusable lets a touch outside or back dismiss the popup.
		setBackgroundAlpha(0.5f);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
	}

	/**
	 * 为弹出窗口实现背景变灰
	 *
	 * @param bgAlpha
	 */
	@Override
	public void setBackgroundAlpha(float bgAlpha) {
		// Sets the alpha of the whole activity window: 1 is opaque and 0.5 is half-transparent.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	@Override
	public void onItemLock(ExcelBean item, int position) {
		// Flips the lock flag read from item onto excelBeans at position, so position must index
		// excelBeans in the order the list shows; the whole list is then redrawn.
		boolean islock = item.isLock();
		excelBeans.get(position).setLock(!islock);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(ExcelBean item) {
		openPop(item);
	}
}
