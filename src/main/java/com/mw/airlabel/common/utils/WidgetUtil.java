/*
 * Static helpers for UI feedback: screen metrics, toasts, dp/pixel conversion, a sound gated by a
 * preference, and a family of showDialog overloads. The overloads fill in defaults, such as button
 * labels from string resources and cancelable true. They then end in one of three methods, one per
 * SelectDialog constructor shape, and each of those stores the new dialog in a shared static
 * field. dismissDialog and setTimeTask act on whichever dialog was stored last, so they only do
 * something after a showDialog call. showEnterDialog builds a separate consent AlertDialog whose
 * HTML links are turned into click spans that open PrivacyActivity.
 */
package com.mw.airlabel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mw.airlabel.R;
import com.mw.airlabel.common.widget.SelectDialog;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.activity.PrivacyActivity;

public class WidgetUtil {
	private static Toast mToast;
	
	/**
	 * Holds only the most recently created dialog. Each showDialog overwrites it without
	 * dismissing the previous one, so an earlier dialog still on screen can no longer be reached
	 * through dismissDialog or setTimeTask.
	 */
	private static	SelectDialog selectDialog;
	
	/**
	 * 根据当前的Activity获取屏幕的信息
	 * 
	 * @param activity
	 * @return
	 */
	public static DisplayMetrics getMetric(Activity activity) {
		DisplayMetrics dMetric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dMetric);
		return dMetric;
	}

	/**
	 * 显示应用提示信息(Toast显示)
	 * 
	 * @param nid
	 *            将要显示的字符串资源id，为0时不产生Toast
	 * @param context
	 *            字符串所在界面的实例，不能为空
	 */
	public static void showToast(int nid, Context context) {
		// An id of zero means "no message" and shows nothing, and a null context is skipped
		// instead of throwing.
		if (context != null && nid != 0) {
			String message = context.getResources().getString(nid);
			showToast(message, context);
		}
	}

	/**
	 * 显示应用提示信息(Toast显示)
	 * 
	 * @param text
	 *            将要显示的信息
	 * @param context
	 *            字符串所在界面的实例，不能为空
	 */
	public static void showToast(String text, Context context) {
		if( context !=null ){
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
	}

    /**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest whole pixel: at
		// density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 28px at density 2.75 is about 10.18, and adding 0.5 then
		// truncating gives 10dp.
		return (int) (pxValue / scale + 0.5f);
	}
	
	public static void playAudio(Context context,MediaPlayer mp,int needSoundRes) {
		// Sound plays only when the "selectSound" flag in the private "sysconfig_preferences" file
		// is true, and a missing flag counts as true.
		SharedPreferences sharedPreferences = context.getSharedPreferences("sysconfig_preferences",
				Context.MODE_PRIVATE);
		 boolean select = sharedPreferences.getBoolean("selectSound", true);
		 if(select){
		   // A player is created and started only when the caller passes null. Reassigning mp
		   // changes only the local parameter, so the caller never gets this player back. It
		   // releases itself when playback completes.
		   if(null==mp){
		  	mp = MediaPlayer.create(context, needSoundRes);
		    mp.setOnCompletionListener(player -> player.release());
		    mp.start();
		  }
		    //播放完成释放
		    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			
			@Override
			public void onSeekComplete(MediaPlayer player) {
				player.release();
			}
		    });
		 }
	}
	
	/**
	 * 显示普通的Dialog提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	public static void showDialog(Context context, String str) {
		showDialog(context, str, true); // cancel out and can be dismiss
	}

	/**
	 * 显示普通的Dialog提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	public static void showDialog(Context context, int nid) {
		// Unlike showToast(int, Context), there is no zero check here: nid must name an existing
		// string resource, or getString throws.
		String str = context.getResources().getString(nid);
		showDialog(context, str, true); // cancel out and can be dismiss
	}

	/**
	 * 显示普通的Dialog提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 * @param cancelable
	 *            true 点击外部可取消, false 点击外部不可取消
	 */
	
	public static void showDialog(Context context, String str, boolean cancelable) {
		selectDialog = new SelectDialog(context, str);
		selectDialog.setCanceledOnTouchOutside(cancelable);
		selectDialog.show();
	}
	
	/**
	 * 显示Dialog确认信息提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	
	public static void showDialog(Context context,
			SelectDialog.OnSureClickListener onSureClickListener, String str) {
		// Single-button confirm dialog. The label defaults to R.string.btn_sure, but
		// SelectDialog's single-button mode replaces it with R.string.yes.
		showDialog(context, onSureClickListener, str, context.getResources()
				.getString(R.string.btn_sure), true);
	}
	
	/**
	 * 显示Dialog确认信息提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 * @param sureName
	 *            确认名字
	 */
	public static void showDialog(Context context,
			SelectDialog.OnSureClickListener onSureClickListener, String str,
			String sureName) {
		showDialog(context, onSureClickListener, str, sureName, true);
	}
	

	/**
	 * 显示Dialog确认信息提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	public static void showDialog(Context context,
			SelectDialog.OnSureClickListener onSureClickListener, String str,
			boolean cancelable) {
		showDialog(context, onSureClickListener, str, context.getResources()
				.getString(R.string.btn_sure), cancelable);
	}

	/**
	 * 显示Dialog确认信息提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 * @param sureName
	 *            确认名字
	 */
	public static void showDialog(Context context,
			SelectDialog.OnSureClickListener onSureClickListener, String str,
			String sureName, boolean cancelable) {

		selectDialog = new SelectDialog(context, onSureClickListener, str,
				sureName);
		selectDialog.setCanceledOnTouchOutside(cancelable);
		selectDialog.show();
	}
	
	/**
	 * 隐藏未消失的Dialog
	 */

	public static void dismissDialog() {
		    if(selectDialog==null){
		    	return;
		    }
		    if ( selectDialog .isShowing()) {
			selectDialog.dismiss();
		}
	}

	/**
	 * 显示选择提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	
	public static void showDialog(Context context,
			SelectDialog.OnSelectClickListener onSelectClickListener, String str,
			boolean cancelable) {
		// The two-button overloads default the labels to btn_sure and btn_cancel, cancelable to
		// true and msgText to null, and all of them end in the seven-argument overload.
		showDialog(context, onSelectClickListener, str, context.getResources()
				.getString(R.string.btn_sure), context.getResources()
				.getString(R.string.btn_cancel), cancelable);
	}

	/**
	 * 显示选择提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	
	public static void showDialog(Context context,
			SelectDialog.OnSelectClickListener onSelectClickListener, String str) {
		showDialog(context, onSelectClickListener, str, context.getResources()
				.getString(R.string.btn_sure), context.getResources()
				.getString(R.string.btn_cancel), true);
	}
	

	/**
	 * 显示选择提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	
	public static void showDialog(Context context,
			SelectDialog.OnSelectClickListener onSelectClickListener, String str,
			String sureName, String cancelName) {
		showDialog(context, onSelectClickListener, str, sureName, cancelName,
				true);
	}

	/**
	 * 显示选择提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	
	public static void showDialog(Context context,
			SelectDialog.OnSelectClickListener onSelectClickListener, String str,
			String sureName, String cancelName, String msgName) {
		// Arguments are forwarded by position to the seven-argument overload, whose parameters
		// after str are msgText, sureName and cancelName, followed by cancelable set to true.
		showDialog(context, onSelectClickListener, str, sureName, cancelName,
				msgName, true);
	}

	/**
	 * 显示选择提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	
	public static void showDialog(Context context,
			SelectDialog.OnSelectClickListener onSelectClickListener, String str,
			String sureName, String cancelName, boolean cancelable) {
		showDialog(context, onSelectClickListener, str, null, sureName,
				cancelName, cancelable);
	}
	
	/**
	 * 显示选择提示框
	 * 
	 * @param context
	 *            上下文不能为空
	 */
	
	public static void showDialog(Context context,
			SelectDialog.OnSelectClickListener onSelectClickListener, String str,
			String msgText, String sureName, String cancelName,
			boolean cancelable) {
		// Built in SHOW_DEFINE_OR_CANCEL mode: the positive button calls sureClickListener, the
		// negative one calls cancelClickListener, and both then dismiss.
		selectDialog = new SelectDialog(context, onSelectClickListener, str,
				msgText, sureName, cancelName);
		selectDialog.setCanceledOnTouchOutside(cancelable);
		selectDialog.show();

	}
	
	public static void showEnterDialog(Context context,
			SelectDialog.OnSelectClickListener onSelectClickListener){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("用户协议和隐私政策");
		// The consent dialog can't be cancelled, so the user has to press one of the two buttons.
		builder.setCancelable(false);
		StringBuffer sp = new StringBuffer();
		String id = "yinsi_en";
		String userId = "userAgreement_en";
		// Link targets default to the "_en" identifiers and switch to the "_cn" ones only when
		// App.getSystemL() returns "chinese".
		if(!"english".equals(App.getSystemL()) && "chinese".equals(App.getSystemL())){
			id = "yinsi_cn";
			userId = "userAgreement_cn";
		}
		// The hrefs are plain identifiers, not web addresses. They exist only so the click handler
		// below can tell the two links apart.
		sp.append("　　请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。<br/>")
				.append("　　你可阅读<a href=\""+userId+"\">《用户协议》</a>和<a href=\""+id+"\">《隐私政策》</a>了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。否则将退出应用。");
		TextView textView = new TextView(context);

		textView.setText(Html.fromHtml(sp.toString()));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		int padding = SizeUtils.dp2px(12);
		textView.setPadding(padding,padding,padding,padding);
		CharSequence text = textView.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			final Spannable sp0 = (Spannable) textView.getText();
			URLSpan[] urls = sp0.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// The builder copies the text together with its spans. Clearing them removes the
			// original URLSpans, so a tap is handled only by the MyClickSpan added below and no
			// link intent is sent.
			style.clearSpans();// should clear old spans
			for (URLSpan url : urls) {
				// The click handler matches the href: "yinsi_cn" opens PrivacyActivity with
				// keyPrivacyType 1 and "userAgreement_cn" opens it with 2. Any other href,
				// including the "_en" ones, does nothing on click.
				MyClickSpan myURLSpan = new MyClickSpan(url,()->{
					if("yinsi_cn".equals(url.getURL())){
						Intent intent = new Intent(context, PrivacyActivity.class);
						intent.putExtra("keyPrivacyType", 1);
						context.startActivity(intent);
					}else	if("userAgreement_cn".equals(url.getURL())){
						Intent intent = new Intent(context, PrivacyActivity.class);
						intent.putExtra("keyPrivacyType", 2);
						context.startActivity(intent);
					}
				});
				style.setSpan(myURLSpan, sp0.getSpanStart(url),
						sp0.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			textView.setText(style);
		}
		builder.setView(textView);
		// Reject dismisses explicitly and then reports cancel. Agree only reports sure and relies
		// on AlertDialog closing itself after a button click.
		builder.setNegativeButton("拒绝", (dialog, which) -> {
			dialog.dismiss();
			onSelectClickListener.cancelClickListener();
		});
		builder.setPositiveButton("同意", (dialog, which) -> {
			onSelectClickListener.sureClickListener();
		});
		builder.show();
	}
	
	/**
	 * Does nothing unless a dialog has already been shown through one of the showDialog methods.
	 */
	public static void setTimeTask(final String mMsgText ,final int downCountLimits,final SelectDialog.OnTimeFinishListener onTimeFinishListener){
		if(selectDialog==null){
			return;
		}
		selectDialog.setTimeTask(mMsgText, downCountLimits, onTimeFinishListener);
	}
	
	/**
	 * Takes the place of a URLSpan so that a tap runs a callback instead of opening the link,
	 * while the text is drawn like body text.
	 */
	public static class MyClickSpan extends ClickableSpan{

		private SpanClickListener listener;
		private String url;

		public MyClickSpan(URLSpan urlSpan,SpanClickListener spanClickListener) {
			this.url = urlSpan.getURL();
			listener = spanClickListener;
		}
		/**
		 * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等..
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Undoes the link styling applied by super: no bold, colour #333333 and no underline.
			ds.setFakeBoldText(false);
			ds.setColor(Color.parseColor("#333333"));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			// The listener must be non-null. It is not told which view was tapped.
			listener.click();
		}

		public interface SpanClickListener{
			void click();
		}
	}
}
