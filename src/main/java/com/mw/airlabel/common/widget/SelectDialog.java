/*
 * Dialog with a content line, a message line and up to two buttons, where a show-type constant
 * decides which buttons appear. Convenience constructors fix the show type and pass null or empty
 * strings for unused slots. The main constructor stores everything and calls initView, which
 * inflates select_dialog, applies the show type and wires both buttons to onClick. setTimeTask
 * adds a countdown in the message line that ticks once a second, then dismisses the dialog and
 * calls back when it reaches zero.
 */
package com.mw.airlabel.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.common.utils.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义Dialog
 * 
 */

public class SelectDialog extends Dialog implements View.OnClickListener {
	private View view;
	private Context context;
	private TextView mMsgTv;
	private TextView mContentTv;
	private TextView mCancelBtn, mSureBtn;
	private RelativeLayout rlCancel;
	private String mContentText, mMsgText, sureName, cancelName;

	private OnSureClickListener onSureClickListener;

	private OnSelectClickListener onSelectClickListener;

	/**
	 * Created on the thread that builds the dialog, so timer ticks posted to it update the views
	 * on that thread rather than on the timer thread.
	 */
	private Handler mUIHandler = new Handler();

	/**
	 * This constructor and the two below skip initView, so the view fields stay null and neither
	 * setTimeTask nor the button handling can be used on such a dialog.
	 */
	public SelectDialog(Context context) {
		super(context);
	}

	protected SelectDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public SelectDialog(Context context, int theme) {
		super(context, theme);
	}

	public SelectDialog(Context context, String str) {
		// Message-only dialog with no buttons (DO_NOT_SHOW).
		this(context, null, null, str, null,"", "",
				DO_NOT_SHOW);
	}
	
	public SelectDialog(Context context, OnSelectClickListener listener,
			OnSureClickListener sureClickListener, String str, String mMsgText,
			String sureName, String cancelName, int showType) {
		super(context, R.style.timeDialogTheme);
		// The fields must be assigned before initView, because it reads them to fill the views.
		this.context = context;
		this.mContentText = str;
		this.mMsgText = mMsgText;
		this.onSelectClickListener = listener;
		this.onSureClickListener = sureClickListener;
		this.sureName = sureName;
		this.cancelName = cancelName;
		initView(showType);
	}

	public SelectDialog(Context context,
			OnSureClickListener onSureClickListener, String str, String sureName) {
		this(context, null, onSureClickListener, str, null,sureName, "",
				SHOW_DEFINE);
	}

	public SelectDialog(Context context, OnSelectClickListener listener,
			String str, String sureName, String cancelName) {
		this(context, listener, null, str, null,sureName, cancelName,
				SHOW_DEFINE_OR_CANCEL);
	}

	public SelectDialog(Context context, OnSelectClickListener listener,
			String str, String msgText, String sureName, String cancelName) {
		this(context, listener, null, str, msgText,sureName, cancelName,
				SHOW_DEFINE_OR_CANCEL);
	}

	/**
	 * Needs the views built by initView. With downCountLimits 3, the first tick (at 0s) shows 3,
	 * the next ticks show 2 and 1, and the tick at 3s reads 0, cancels the timer, dismisses the
	 * dialog and calls onTimeFinish.
	 */
	public void setTimeTask(final String mMsgText ,final int downCountLimits,final OnTimeFinishListener onTimeFinishListener){
		this.mMsgText = mMsgText;
		if(StringUtil.isNull(mMsgText))
		mMsgTv.setVisibility(View.GONE);
		else {
			mMsgTv.setText(downCountLimits + mMsgText);
			mMsgTv.setVisibility(View.VISIBLE);
		}
		
		// A one-element array lets the anonymous Runnable decrement a value captured from a final
		// local.
		final int[] downCount = new int[]{downCountLimits};
		Timer timer = new Timer();
        // TimerTask runs on the Timer's own thread, so each tick is posted through mUIHandler to
        // change views and dismiss on the handler's thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            	mUIHandler.post(new Runnable() {

            		@Override
            		public void run() {
            				int current = downCount[0]--;
            				// A starting count of zero or less finishes on the very first tick,
            				// right away.
            				if(current <=0){
            					timer.cancel();
            					dismiss();
            					// onTimeFinishListener must be non-null, or this tick throws after
            					// the dialog has already been dismissed.
            					onTimeFinishListener.onTimeFinish();
            			}else{
            				mMsgTv.setText(current + SelectDialog.this.mMsgText); 
            			}
            		}
            	});
            }
            }, 0, 1000);
	}
	
	/**
	 * 显示控件
	 */
	private void initView(int showType) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.select_dialog, null);
		mCancelBtn = (TextView) view
				.findViewById(R.id.select_dialog_negative_btn);
		rlCancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
		mSureBtn = (TextView) view
				.findViewById(R.id.select_dialog_positive_btn);
		mContentTv = (TextView) view.findViewById(R.id.select_dialog_content_tv);
		mMsgTv = (TextView) view.findViewById(R.id.select_dialog_msg_tv);

		// Order matters: texts and visibility are set first, then the click listeners, and the
		// content view is attached last.
		initView_Dialog(showType);
		initView_Event();// 监听事件
		setViewLayout(view);// 设置View布局
	}

	/**
	 * 初始化监听事件
	 */
	private void initView_Event() {
		mCancelBtn.setOnClickListener(this);
		mSureBtn.setOnClickListener(this);
    }

	/**
	 * 设置布局
	 * 
	 * @param view
	 */
	private void setViewLayout(View view) {
		SelectDialog.this.setContentView(view);
	}

	/**
	 * 展示样式根据 用户传入的类型展示
	 * 
	 * @param showType
	 *            控件显示类型
	 */
	private void initView_Dialog(int showType) {
		// Both labels are set up front, so each mode below only changes visibility, except
		// SHOW_DEFINE, which overwrites the sure label with R.string.yes.
		mCancelBtn.setText(cancelName);
		mSureBtn.setText(sureName);
		switch (showType) {
		case SHOW_DEFINE:
			rlCancel.setVisibility(View.GONE);
			mSureBtn.setVisibility(View.VISIBLE);
			mSureBtn.setBackgroundResource(R.drawable.selector_common_button);
			mSureBtn.setText(R.string.yes);
			break;
		case SHOW_DEFINE_OR_CANCEL:
			rlCancel.setVisibility(View.VISIBLE);
			mSureBtn.setVisibility(View.VISIBLE);
			break;
		case SHOW_CANCEL:
			mSureBtn.setVisibility(View.GONE);
			rlCancel.setVisibility(View.VISIBLE);
			mCancelBtn.setBackgroundResource(R.drawable.selector_common_button);
			break;
		case DO_NOT_SHOW:
			mSureBtn.setVisibility(View.GONE);
			rlCancel.setVisibility(View.GONE);
			break;
		// Unknown show types fall back to showing both buttons, the same as SHOW_DEFINE_OR_CANCEL.
		default:
			mSureBtn.setVisibility(View.VISIBLE);
			rlCancel.setVisibility(View.VISIBLE);
			mSureBtn.setVisibility(View.VISIBLE);
			break;
		}
		// A content text that StringUtil.isNull reports as empty hides the content line.
		if(StringUtil.isNull(mContentText))
			mContentTv.setVisibility(View.GONE);
		else {
			mContentTv.setText(mContentText);
			mContentTv.setVisibility(View.VISIBLE);
		}

		if(StringUtil.isNull(mMsgText))
			mMsgTv.setVisibility(View.VISIBLE);
		else {
			mMsgTv.setText(mMsgText);
			mMsgTv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Buttons are told apart by view id. Each case calls its listeners before dismiss, and any
		// other id is ignored.
		switch (view.getId()) {
		case R.id.select_dialog_negative_btn:
			if (onSelectClickListener != null)
				onSelectClickListener.cancelClickListener();
			dismiss();
			break;
		case R.id.select_dialog_positive_btn:
			if (onSelectClickListener != null)
				onSelectClickListener.sureClickListener();
			// Two-button dialogs leave onSureClickListener null and one-button dialogs leave
			// onSelectClickListener null, so in practice only one of these two calls fires.
			if(onSureClickListener != null)
			onSureClickListener.onSureClickListener();
			dismiss();
			break;
		}

	}

	/**
	 * 取消与确定按钮的监听接口
	 *
	 */
	public interface OnSelectClickListener {

		public void sureClickListener();

		public void cancelClickListener();

	}
	
	public interface OnSureClickListener {
		public void onSureClickListener();
	}

	
	public interface OnTimeFinishListener {
		public void onTimeFinish();
	}

	public static final int SHOW_DEFINE = 1;// 显示确定按钮

	public static final int SHOW_CANCEL = 2;// 显示取消按钮

	public static final int SHOW_DEFINE_OR_CANCEL = 0;// 显示确定和取消按钮

	public static final int DO_NOT_SHOW = 3;// 不显示任何按钮

}
