package com.mw.airlabel.main.view.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.main.view.activity.templateedit.QrBandVideoDialog;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;

public class EditTemplateActivity extends SuperActivity implements View.OnClickListener , OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {


    private TempletView templetView;
    private ItemView mCurrentView;

    private String currExcelPath = "";
    private String currExcelFileName = "";
    /*****************************内容布局相关是*********************************/
    View neiRongInputView;
    TextView tv_nr_bm,tv_nr_bm_type;
    /**
     * Each panel getter inflates its layout and binds listeners only once, on first use, and
     * reuses the cached view after that. The part after the null check runs on every call,
     * refreshing the widgets from the currently selected element. Because of this, mCurrentView
     * must be set before calling any of these getters.
     */
    private View getNeiRongInputView() {
        if (neiRongInputView==null){
            //内容输入界面
            neiRongInputView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_nr_input,null,false);
            View.OnClickListener neiRongInputLstener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.ll_nr_bm://添加编码
                            //弹出历史文件列表窗口
                            if (templetView.getSelectedView()!=null){
                                // The selection is checked on templetView, but the item type is
                                // read from mCurrentView, so both are expected to refer to the
                                // same element.
                                forwordToMyFileActivity(0,mCurrentView.mItem.type,true);
                            }
                            break;
                        case R.id.ll_nr_bm_type://列字段
                            if(isTwoQrCode()||isOneQrCode()||isTextView()){
                                // File lookup order: first the file already bound to this element,
                                // then the last Excel file chosen in this activity, and only if
                                // neither is set, the file list for picking a new one. The file
                                // name and the path must both be non-empty for a source to be
                                // used.
                                if (!TextUtils.isEmpty(mCurrentView.getFileName()) && !TextUtils.isEmpty(mCurrentView.getFilePath())){
                                    //之前有设置过文件 且有设置过列字段
                                    forLieToMyFileActivity(mCurrentView.mItem.type,mCurrentView.getFilePath(),mCurrentView.getFileName());
                                }else if (!TextUtils.isEmpty(currExcelFileName) && !TextUtils.isEmpty(currExcelPath)){
                                    forLieToMyFileActivity(mCurrentView.mItem.type,currExcelPath,currExcelFileName);
                                }else {
                                    forwordToMyFileActivity(0,mCurrentView.mItem.type,true);
                                }
                            }

                            break;
                        default:break;
                    }
                }
            };
            tv_nr_bm = (TextView) neiRongInputView.findViewById(R.id.tv_nr_bm);
            tv_nr_bm_type  = (TextView) neiRongInputView.findViewById(R.id.tv_nr_bm_type);

            neiRongInputView.findViewById(R.id.ll_nr_bm).setOnClickListener(neiRongInputLstener);
            neiRongInputView.findViewById(R.id.ll_nr_bm_type).setOnClickListener(neiRongInputLstener);
        }

        if (isOneQrCode() || isTwoQrCode()||isTextView()){
            String fileName  = mCurrentView.getFileName();
            // If the element has no file of its own, the last chosen Excel file name is shown, but
            // the column label stays at the "hidden" placeholder until a column is picked.
            if (TextUtils.isEmpty(fileName)){
                //第一次 点击条形二维码 弹出选中文件界面 如果选中文件数据了 在次选中元素的时候就要显示 当前文件名字和列数
                if (TextUtils.isEmpty(currExcelPath) && TextUtils.isEmpty(currExcelFileName)){
                    //之前没设置过文件
                    tv_nr_bm.setText(getString(R.string.edit_lm_file_input_hide));
                }else {
                    tv_nr_bm.setText(currExcelFileName);
                }
                tv_nr_bm_type.setText(getString(R.string.edit_lm_curr_lie_hide));
            }else {
                tv_nr_bm.setText(fileName);
                //有数据才会有值
                if (!TextUtils.isEmpty(mCurrentView.mItem.getExcelTitle())){
                    tv_nr_bm_type.setText(mCurrentView.mItem.getExcelTitle());
                }else {
                    tv_nr_bm_type.setText(getString(R.string.edit_lm_curr_lie_hide));
                }
            }
        }
        return neiRongInputView;
    }

    /*****************************二维码视频相关是*********************************/
    View videoView;
    LinearLayout add_video_ll,show_video_ll;
    ImageView imageView11;
    private View getVideoView() {
        if (videoView==null){
            videoView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_vidoe,null,false);

            videoView.findViewById(R.id.add_video_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择视频
                    if (CacheDataHelper.getInstance().getToken()!=null){
                        // A multi-view element first shows QrBandVideoDialog. The camera or video
                        // picker is opened only from that dialog's confirm callback. 909 is the
                        // request code passed to showCameraVideo.
                        if (mCurrentView.isMultiView()){
                            //先判断 是否满足多绑
                            QrBandVideoDialog qrBandVideoDialog = new QrBandVideoDialog(EditTemplateActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCameraVideo(909);
                                }
                            });
                            qrBandVideoDialog.show();
                        }else {
                            showCameraVideo(909);
                        }
                    }else {
                        showDontLoginDialog();
                    }
                }
            });
            //删除按钮添加
            videoView.findViewById(R.id.delete_video_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTwoQrCode()){
                        show_video_ll.setVisibility(View.GONE);
                        add_video_ll.setVisibility(View.VISIBLE);
                        // Removing the video writes the default barcode string back as content.
                        // This makes the check above show the add layout again the next time this
                        // view is built.
                        mCurrentView.mItem.content = getString(R.string.defalt_onebarcode_content);
                        templetView.invalidate();
                    }
                }
            });
            //帮助按钮添加
            videoView.findViewById(R.id.void_help_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到帮助中心
                    startActivity(new Intent(EditTemplateActivity.this,HelpCenterActivity.class));

                }
            });
            imageView11 = (ImageView) videoView.findViewById(R.id.video_show_image);
            show_video_ll = (LinearLayout) videoView.findViewById(R.id.show_video_ll);//显示视频布局
            add_video_ll  = (LinearLayout) videoView.findViewById(R.id.add_video_ll);//添加视频布局
        }



        if (isTwoQrCode()){
            //显示和加号
            String content  = mCurrentView.mItem.content;
            if (!TextUtils.isEmpty(content)){
                // Content is only treated as a bound video when it looks like an http(s) URL
                // ending in "mp4". Any other content, such as a default barcode string, shows the
                // add-video layout instead.
                if (content.startsWith("http") && content.endsWith("mp4")){
                    show_video_ll.setVisibility(View.VISIBLE);
                    add_video_ll.setVisibility(View.GONE);
                    addVideoShowPicture(content);
                }else {
                    show_video_ll.setVisibility(View.GONE);
                    add_video_ll.setVisibility(View.VISIBLE);
                }
            }else {
                show_video_ll.setVisibility(View.GONE);
                add_video_ll.setVisibility(View.VISIBLE);
            }
        }
        return videoView;
    }

    /*****************************时间日期相关是*********************************/
    View timeDateView;
    TextView tv_date,tv_date_ge_sh;
    private View getTimeDateView() {
        if (timeDateView==null){
            //时间
            timeDateView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_time_date,null,false);
            View.OnClickListener timeLsitener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.ll_date://日期添加
                            showTimeYYYYMMDD();
                            break;
                        case R.id.ll_date_ge_shi://日期格式

                            showDateGeShi();
                            break;
                        default:break;
                    }
                }
            };
            timeDateView.findViewById(R.id.ll_date).setOnClickListener(timeLsitener);
            timeDateView.findViewById(R.id.ll_date_ge_shi).setOnClickListener(timeLsitener);
            tv_date_ge_sh = (TextView) timeDateView.findViewById(R.id.tv_date_ge_sh);
            tv_date = (TextView) timeDateView.findViewById(R.id.tv_date);
        }
        // The date and time panels fill their labels only for time elements. Otherwise, the text
        // from the previous selection stays in place.
        if (isTime()){
            tv_date_ge_sh.setText(mCurrentView.mItem.time.dateFormat);
            updateDateStr(mCurrentView.mItem.time,tv_date);
        }
        return timeDateView;
    }

    /*****************************时间时点相关是*********************************/
    View timeGNTimeView;
    TextView tv_edit_time_ge_shi,tv_edit_time;
    private View getTimeGNTimeView() {
        if (timeGNTimeView==null){
            timeGNTimeView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_time_time,null,false);
            View.OnClickListener timeLsitener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.ll_edit_time://时点添加
                            showTimeHHmmss();
                            break;
                        case R.id.ll_edit_time_ge_shi://时点格式
                            showTimeGeShi();
                            break;
                        default:break;
                    }
                }
            };
            timeGNTimeView.findViewById(R.id.ll_edit_time).setOnClickListener(timeLsitener);
            timeGNTimeView.findViewById(R.id.ll_edit_time_ge_shi).setOnClickListener(timeLsitener);
            tv_edit_time_ge_shi = (TextView) timeGNTimeView.findViewById(R.id.tv_edit_time_ge_shi);
            tv_edit_time = (TextView) timeGNTimeView.findViewById(R.id.tv_edit_time);
        }

        if (isTime()){
            // An empty timeFormat shows "无" ("none") rather than a blank label.
            if (TextUtils.isEmpty(mCurrentView.mItem.time.timeFormat)){
                tv_edit_time_ge_shi.setText("无");
            }else {
                tv_edit_time_ge_shi.setText(mCurrentView.mItem.time.timeFormat);
            }
            updateTimeStr(mCurrentView.mItem.time,tv_edit_time);
        }
        return timeGNTimeView;
    }

    /*****************************线段属性相关是*********************************/
    View lineShuXingView;
    Button bt_line_shi_xian,bt_line_xu_xian;
    SeekBar lineBar;
    private View getLineShuXingView() {
        if (lineShuXingView==null){
            //线段属性
            lineShuXingView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_line_shu_xing,null,false);
            bt_line_shi_xian = (Button) lineShuXingView.findViewById(R.id.bt_line_shi_xian);
            bt_line_xu_xian = (Button) lineShuXingView.findViewById(R.id.bt_line_xu_xian);

            bt_line_shi_xian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bt_line_shi_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_shi_line_icon));
                    bt_line_xu_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_xu_line_no_icon));
                    // lineType 0 is the solid line and 1 is dashed. The refresh code below treats
                    // any value other than 0 as dashed.
                    mCurrentView.mItem.shape.lineType  = 0;//实线
                    templetView.invalidate();
                }
            });

            bt_line_xu_xian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bt_line_shi_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_shi_line_no_icon));
                    bt_line_xu_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_xu_line_icon));
                    mCurrentView.mItem.shape.lineType  = 1;//虚线
                    templetView.invalidate();
                }
            });

            final TextView textSizeTV = (TextView) lineShuXingView.findViewById(R.id.tv_line_cu_value);
            lineBar = (SeekBar) lineShuXingView.findViewById(R.id.sb_line_cu);
            lineBar.setMax(28);//2-30
            lineBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // The bar runs 0..28, so progressValue is 2..30 and the width is 0.2..3.0 mm
                    // in 0.1 mm steps. For example, progress 8 gives 1.0 mm, which mmTopx turns
                    // into pixels and which is rounded to an int for lineWidth.
                    int progressValue = progress+2;
                    float temLineZheight = ((float)progressValue)/10f;
                    float  linezheightValue = mmTopx(temLineZheight);
                    mCurrentView.mItem.shape.lineWidth = Math.round(linezheightValue);

                    // The label shows millimetres, not the pixel value stored in lineWidth. Float
                    // concatenation can show values like 0.3 as "0.3" or with extra digits,
                    // depending on the division result.
                    textSizeTV.setText(temLineZheight+"");
                    templetView.updateItemView();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        if (isLine()){
            // Inverse of the seek bar mapping: lineWidth in px goes back to mm, times 10, minus 2.
            // A stored 0.5 mm gives progress 3. A width under 0.2 mm gives a negative value and
            // one over 3.0 mm gives more than 28; SeekBar clamps either to its range.
            lineBar.setProgress(Math.round(pxTomm(mCurrentView.mItem.shape.lineWidth)*10)-2);

            if (mCurrentView.mItem.shape.lineType==0){
                //实线
                bt_line_shi_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_shi_line_icon));
                bt_line_xu_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_xu_line_no_icon));
            }else {
                //虚线
                bt_line_shi_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_shi_line_no_icon));
                bt_line_xu_xian.setBackground(getResources().getDrawable(R.drawable.edit_lm_xu_line_icon));
            }
        }
        return lineShuXingView;
    }

    /*********************************图片相关属性*********************************/
    View pictureView;
    ImageView bt_zi_you_la_shen;
    SeekBar sb_tou_ming;
    private View getPictureView() {
        if (pictureView==null){
            //图片属性
            pictureView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_tu_p_shu_xing,null,false);
            bt_zi_you_la_shen = (ImageView) pictureView.findViewById(R.id.bt_zi_you_la_shen);
            bt_zi_you_la_shen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //自由拉伸
                    mCurrentView.setDengBiLasheng(!mCurrentView.isDengBiLasheng);
                    if(mCurrentView.isDengBiLasheng){
                        bt_zi_you_la_shen.setImageResource(R.drawable.common_switch_normal);// 等比拉伸
                    }else {
                        bt_zi_you_la_shen.setImageResource(R.drawable.common_switch_selected);//自由拉伸
                    }
                }
            });

            final TextView textSizeTV = (TextView) pictureView.findViewById(R.id.tv_tou_ming_du);
            sb_tou_ming = (SeekBar) pictureView.findViewById(R.id.sb_tou_ming);
            // The 0..255 range is stored directly into logo.binaryValue.
            sb_tou_ming.setMax(255);
            sb_tou_ming.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    mCurrentView.mItem.logo.binaryValue = progress;
                    templetView.invalidate();
                    textSizeTV.setText(progress+"");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        // This sets the background, while the click handler above sets the image resource. The two
        // can show different states for the same flag.
        if (mCurrentView.isDengBiLasheng){
            //等比拉伸
            bt_zi_you_la_shen.setBackground(getResources().getDrawable(R.drawable.common_switch_normal));
        }else {
            bt_zi_you_la_shen.setBackground(getResources().getDrawable(R.drawable.common_switch_selected));
        }
        // setProgress triggers onProgressChanged only when the value changes. It writes
        // binaryValue back to itself and refreshes the label. The bar range 0..255 matches setMax.
        sb_tou_ming.setProgress(mCurrentView.mItem.logo.binaryValue);
        sb_tou_ming.setProgress(mCurrentView.mItem.logo.binaryValue);

        return pictureView;
    }

    /******************************形状属性相关是*********************************/
    View xingZhuangShuXingView;
    Button bt_xing_zhuang_zh_f_x,bt_xing_zhuang_zh_f_x1,bt_xing_zhuang_zh_f_x2,bt_xing_zhuang_yuan;
    SeekBar xingZhuangbar;
    private View getXingZhuangShuXingView() {
        if (xingZhuangShuXingView==null){
            //形状属性
            xingZhuangShuXingView = LayoutInflater.from(this).inflate(R.layout.lm_edit_gn_xing_zhuang_shu_xing,null,false);
            bt_xing_zhuang_zh_f_x = (Button) xingZhuangShuXingView.findViewById(R.id.bt_xing_zhuang_zh_f_x);//直角方向
            bt_xing_zhuang_zh_f_x1 = (Button) xingZhuangShuXingView.findViewById(R.id.bt_xing_zhuang_zh_f_x1);//直角方向一
            bt_xing_zhuang_zh_f_x2 = (Button) xingZhuangShuXingView.findViewById(R.id.bt_xing_zhuang_zh_f_x2);//直角方向二
            bt_xing_zhuang_yuan = (Button) xingZhuangShuXingView.findViewById(R.id.bt_xing_zhuang_yuan);//圆形

            bt_xing_zhuang_zh_f_x.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直角方向
                    upXingZhuangUI(0);
                    mCurrentView.mItem.shape.shape = 0;
                    templetView.updateItemView();

                }
            });


            bt_xing_zhuang_zh_f_x1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直角方向一
                    upXingZhuangUI(1);
                    mCurrentView.mItem.shape.shape = 1;
                    templetView.updateItemView();

                }
            });


            bt_xing_zhuang_zh_f_x2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直角方向二
                    upXingZhuangUI(3);
                    mCurrentView.mItem.shape.shape = 3;
                    templetView.updateItemView();

                }
            });


            bt_xing_zhuang_yuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //圆形
                    upXingZhuangUI(2);
                    mCurrentView.mItem.shape.shape = 2;
                    templetView.updateItemView();

                }
            });
            final TextView textSizeTV = (TextView) xingZhuangShuXingView.findViewById(R.id.tv_line_weight_value);
            xingZhuangbar = (SeekBar) xingZhuangShuXingView.findViewById(R.id.sb_line_weight);
            xingZhuangbar.setMax(28);

            xingZhuangbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    //progressValue区间在[2,30]
                    int progressValue = progress+2;
                    float temLineZheight = ((float)progressValue)/10f;
                    float  linezheightValue = mmTopx(temLineZheight);
                    mCurrentView.mItem.shape.lineWidth = Math.round(linezheightValue);
                    textSizeTV.setText(temLineZheight+"");
                    templetView.updateItemView();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        if (isXingZhuang()){
            upXingZhuangUI(mCurrentView.mItem.shape.shape);
            // Same mm-to-progress mapping as the line bar. setProgress fires onProgressChanged,
            // which writes lineWidth back after a px to mm to px round trip and calls
            // updateItemView.
            xingZhuangbar.setProgress(Math.round(pxTomm(mCurrentView.mItem.shape.lineWidth)*10)-2);
        }
        return xingZhuangShuXingView;
    }

    /**
     * Resets all four shape buttons to their unselected icons, then highlights the one for the
     * given shape value. Values 0, 1 and 3 are the corner directions and 2 is the circle. Any
     * unknown value falls back to highlighting the value-0 button, but the stored shape is left
     * unchanged.
     */
    private void upXingZhuangUI(int lineType) {
        //先把所有图标重置为未选中

        bt_xing_zhuang_zh_f_x.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_no_icon));
        bt_xing_zhuang_zh_f_x1.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_y1_no_icon));
        bt_xing_zhuang_zh_f_x2.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_y2_no_icon));
        bt_xing_zhuang_yuan.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_yx_no_icon));

        switch (lineType){

            case 0://直角方向
                bt_xing_zhuang_zh_f_x.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_icon));
                break;
            case 1://直角方向一
                bt_xing_zhuang_zh_f_x1.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_y1_icon));
                break;
            case 2://圆形
                bt_xing_zhuang_yuan.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_yx_icon));
                break;
            case 3://直角方向二
                bt_xing_zhuang_zh_f_x2.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_y2_icon));
                break;
            default://直角方向
                bt_xing_zhuang_zh_f_x.setBackground(getResources().getDrawable(R.drawable.edit_lm_xzh_zfx_icon));
                break;
        }

    }
}
