/*
 * Shows a short toast with a custom layout holding a message and an icon, keeping at most one such
 * toast alive through the static mToast. showToast stores the icon in the static imgRes before
 * building Ftoast, because the Ftoast constructor reads that field rather than a parameter. A null
 * activity or an empty message shows nothing. Any exception is printed and swallowed.
 */
package com.mw.airlabel.main.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mw.airlabel.R;

/**
 * @Description: 自定义toast
 */
public class CustomToast {
    private static Toast mToast;
    private static int imgRes;

    public static void showToast(Activity context, String msg, int img) {
        try {
            // Assigned before the early returns, so it changes even when nothing is shown; it must
            // precede new Ftoast, which reads it.
            imgRes = img;
            if (context == null) {
                return;
            }
            if (TextUtils.isEmpty(msg)) { // 判断为空，不显示 toast，直接 return
                return;
            }
            // Cancelling the previous toast keeps a fast run of calls from stacking toasts on
            // screen.
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            mToast = new Ftoast(context, msg, Toast.LENGTH_SHORT);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class Ftoast extends Toast {

        /**
         * Inflates dialog_toast, fills its text and icon from msg and the static imgRes, and
         * applies the given duration and a fixed gravity.
         */
        public Ftoast(Context context, String msg, int duration) {
            super(context);

            // 获取系统级的 LayoutInflater
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //动态加载 dialog_toast布局
            View v = inflater.inflate(R.layout.dialog_toast, null);
            //布局中的文本控件
            TextView tv_msg = v.findViewById(R.id.tv_toast);
            ImageView iv_msg = v.findViewById(R.id.iv_title);
            iv_msg.setImageResource(imgRes);
            //文本内容赋值
            tv_msg.setText(msg);
            //设置时长
            setDuration(duration);
            //设置 View
            setView(v);
            // 设置 toast 在屏幕中的位置
            setGravity(23, 0, 0); //Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL

        }
    }
}
