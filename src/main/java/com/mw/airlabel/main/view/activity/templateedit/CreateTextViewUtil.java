/*
 * Holds three parallel tables for sixteen text size steps (names, pixel sizes and real values) and
 * builds the text style panel whose seek bar picks an index into them. The seek bar shows
 * ziTiName[i] and forwards each event to the caller's listener, while getIndexBySize maps a stored
 * real value back to the nearest index. All three arrays are static and call App.getInstance()
 * when the class first loads, so the application object must exist by then.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.App;

public class CreateTextViewUtil {


    /**
     * Entry i here matches entry i of ziTiSize and ziTiSizeReal, and all three must keep the same
     * length, because the seek bar maximum is taken from ziTiSize while the label reads this
     * array.
     */
    public static String[] ziTiName = new String[] {
            App.getInstance().getString(R.string.font_size_8),
            App.getInstance().getString(R.string.font_size_7),
            App.getInstance().getString(R.string.font_size_s6),
            "六号","小五","五号","小四","四号","小三","三号","小二","二号","小一","一号","小初","初号"};


    /**
     * Converted once, at class load, with the density current then; for example, 14 dp at density
     * 2.0 gives 14*2+0.5 = 28.5, truncated to 28 px.
     */
    public static int[] ziTiSize = new int[]{
            dpToPx(6), //8号
            dpToPx(7),
            dpToPx(8),
            dpToPx(10),
            dpToPx(12),
            dpToPx(14), //5号
            dpToPx(16),
            dpToPx(18), //4号
            dpToPx(20),
            dpToPx(21), //3号
            dpToPx(24),
            dpToPx(29), //2号
            dpToPx(32),
            dpToPx(34), //1号
            dpToPx(48),
            dpToPx(56),
    };

    public static float[] ziTiSizeReal = new float[]{
            1.76f, //8号
            1.94f,
            2.29f,
            2.65f,
            3.17f,
            3.7f,  //5号
            4.23f,
            4.94f, //4号
            5.29f,
            5.64f, //3号
            6.35f,
            7.76f, //2号
            8.47f,
            9.17f, //1号
            12.7f,
            14.8f
    };

    public static View createTextYangShi(Context context, View.OnClickListener onClickListener,
                                         SeekBar.OnSeekBarChangeListener onTextYangShi) {
        View textStyle = LayoutInflater.from(context).inflate(R.layout.lm_edit_gn_yang_shi, null, false);
        textStyle.findViewById(R.id.bt_text_jia_cu).setOnClickListener(onClickListener);
        textStyle.findViewById(R.id.bt_text_xia_xian).setOnClickListener(onClickListener);
        textStyle.findViewById(R.id.bt_text_qing_xie).setOnClickListener(onClickListener);
        textStyle.findViewById(R.id.bt_text_zuo_dq).setOnClickListener(onClickListener);
        textStyle.findViewById(R.id.bt_text_ju_zhong).setOnClickListener(onClickListener);
        textStyle.findViewById(R.id.bt_text_you_dui_dq).setOnClickListener(onClickListener);
        textStyle.findViewById(R.id.bt_text_abc).setOnClickListener(onClickListener);
        textStyle.findViewById(R.id.bt_text_abc_1).setOnClickListener(onClickListener);

        final TextView textSizeTV = (TextView) textStyle.findViewById(R.id.tv_text_size);
        SeekBar seekBar = (SeekBar) textStyle.findViewById(R.id.sb_text_yang_shi);
        // With 16 entries, progress runs from 0 to 15, one step per entry.
        seekBar.setMax(ziTiSize.length-1);
        // This is set before the listener is attached, so the initial value neither updates the
        // size label nor reaches onTextYangShi.
        seekBar.setProgress(10);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textSizeTV.setText(ziTiName[i]);
                onTextYangShi.onProgressChanged(seekBar, i, b);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onTextYangShi.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onTextYangShi.onStopTrackingTouch(seekBar);
            }
        });

        return textStyle;
    }

    /**
     * An exact match returns its index at once; otherwise the closest entry wins, and a strict
     * comparison keeps the earlier index on ties. For example, 3.5 is 0.33 from 3.17 and 0.2 from
     * 3.7, giving 5. The default 4 survives only when no distance is below 10000, such as for NaN
     * or very large inputs.
     */
    public static int getIndexBySize(float size){
        float minDecide = 10000;
        int index = 4;
        for (int i = 0; i < ziTiSizeReal.length; i++) {
            float a = ziTiSizeReal[i];
            if (size == ziTiSizeReal[i])
                return i;
            float decide = Math.abs(size - a);
            if (minDecide > decide){
                minDecide = decide;
                index = i;
            }
        }
        return index;
    }

    public static int getIndexBySize(float size,int size1){
        float minDecide = 10000;
        int index = 4;
        for (int i = 0; i < ziTiSizeReal.length; i++) {
            float a = ziTiSizeReal[i];
            if (size == ziTiSizeReal[i])
                return i;
            float decide = Math.abs(size - a);
            if (minDecide > decide){
                minDecide = decide;
                index = i;
            }
        }
        return index;
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        float density = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
