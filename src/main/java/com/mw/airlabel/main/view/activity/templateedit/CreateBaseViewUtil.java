/*
 * Inflates the lm_edit_gn_dui_qi layout and routes all ten of its buttons to one caller-supplied
 * click listener, so the caller tells them apart by the clicked view.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mw.airlabel.R;

public class CreateBaseViewUtil {


    public static View createDuiQiView(Context context, View.OnClickListener onClickListener) {
        // The view is inflated with a null root, so it has no parent and gets its layout params
        // from whatever container the caller adds it to.
        View duiQiView = LayoutInflater.from(context).inflate(R.layout.lm_edit_gn_dui_qi, null, false);

        duiQiView.findViewById(R.id.bt_zuo_dui_qi).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_h_ju_zh).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_you_dui_qi).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_shang_dui_qi).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_v_ju_zh).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_xia_dui_qi).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_move_zuo).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_move_shang).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_move_you).setOnClickListener(onClickListener);
        duiQiView.findViewById(R.id.bt_move_xia).setOnClickListener(onClickListener);
        return duiQiView;
    }

}
