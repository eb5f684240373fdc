/*
 * Drives a screen that either creates a label template or edits one passed in under the "templet"
 * intent extra. initView builds a default Templet when none arrives and clears isReedit. It then
 * binds the inputs, toggles and radio groups so that each writes straight into the shared
 * mTemplet, and sets every control from the templet's current values. On confirm, createTemplet
 * validates the text fields and copies them into that same mTemplet. After 500 ms the result is
 * either returned to the caller (edit) or handed to EditTemplateActivity (new). initData and
 * initEvent read fields that initView assigns, so they need it to have run first.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.widget.LMDeviceTypeView;
import com.selnebex.template.core.Templet;
import com.selnebex.template.util.TLog;

public class NewLabelActivity extends SuperActivity {
    /**
     * 标签名称
     */
    private EditText mBrileniaLabelName;
    /**
     * 标签宽
     */
    private EditText mBrileniaLabelWidth;
    /**
     * Label height text; createTemplet parses it as a float and rejects an empty value.
     */
    private EditText mBrileniaLabelHeight;
    /**
     * 设备信息
     */
    private TextView mDeviceName;
    /**
     * 底板图
     */
    private ImageButton mBrileniaPicOn;
    /**
     * Row shown only while the templet's onBackgroud flag is true; see setDefaultPicOnLayout.
     */
    private LinearLayout mBrileniaPicOnParent;

    /**
     * create_new_btn
     */
    private TextView createNew;

    /**
     * 是否显示文字搬行
     */
    private LinearLayout mXianLanParent;
    /**
     * Toggle that flips mTemplet.lineLabel, which also decides whether the row in mXianLanParent
     * is visible.
     */
    private ImageButton mXianLanOn;
    /**
     * 底板图片是否显示
     */
    private PicOnClick picOnClick;
    /**
     * 纸张类型
     */
    private RadioGroup mLabelPaperTypeRG;
    /**
     * 文字搬行
     */
    private XianLanClick xianLanClick;
    /**
     * 标签文字角度
     */
    private RadioGroup mLabelAngelTypeRG;
    /**
     * Tail direction group; its listener stores shang/xia/zuo/you as tailDiretion 0/1/2/3.
     */
    private RadioGroup mLabelTailDirTypeRG;
    private RelativeLayout root_view;
    private LinearLayout ll_content;
    private ImageView iv_printer_icon_1;

    /**
     * Device picked in the popup from initEvent; stays null until the user picks one with a type
     * other than -1.
     */
    private LMDeviceTypeBean mSelectDeiceBean;
    private TextView tv_nav_dev_name_1;
    private TextView tvTagSwitch;
    /**
     * Stays true only when initView finds a templet in the intent. It selects the button text,
     * whether fields are prefilled, whether the device name is disabled, and whether confirm
     * returns a result or opens the editor.
     */
    private boolean isReedit = true;

    private final String TAG = "LMEditSetActivity";

    /**
     * The single template that every listener mutates in place; createTemplet fills the remaining
     * text fields into it and returns this same instance.
     */
    private Templet mTemplet;
    private TextView tv_title;
    private TextView tv_switch;

    /**
     * The listeners are created before any view exists; they touch mTemplet and the views only
     * when clicked, by which point initView has assigned them.
     */
    public NewLabelActivity() {
        picOnClick = new PicOnClick();
        xianLanClick = new XianLanClick();
    }

    @Override
    protected void initView() {
        root_view = findViewById(R.id.root_view);
        ll_content = findViewById(R.id.ll_content);
        tv_title = findViewById(R.id.tv_title);
        // Null when the activity was started without the extra, which selects the create path
        // below.
        mTemplet = (Templet) getIntent().getSerializableExtra("templet");

        //是否重新编辑标签
        if (mTemplet == null) {
            Log.d(TAG, "mTemplet == null,then create new Templet");
            // These defaults line up with the radio buttons: paperType 2 maps to rb_paper_cap and
            // direction 0 to editset_0, so setDefaultZzLayout and setDefaultXZLayout check those
            // buttons.
            mTemplet = new Templet();
            mTemplet.deviceName = CacheDataHelper.getInstance().getSaveDevice().getName();
            mTemplet.paperType = 2;
            mTemplet.direction = 0;
            isReedit = false;
            tv_title.setText(getString(R.string.new_label));
        } else {
            tv_title.setText(getString(R.string.label_settings));
        }
        Log.d(TAG, "covertToAndroidTemplet mTemplet " + mTemplet);
        ImageView iv = (ImageView) findViewById(R.id.edit_set_back_btn);
        tv_switch = (TextView) findViewById(R.id.tv_deivce_switch);
        iv_printer_icon_1 = (ImageView) findViewById(R.id.tv_printer_icon_1);
        tv_nav_dev_name_1 = (TextView) findViewById(R.id.tv_nav_dev_name_1);
        // The keyboard is hidden before finish(), while ll_content still has a window token to
        // pass to the input method manager.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(ll_content);
                finish();
            }
        });
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        createNew = (TextView) findViewById(R.id.editset_createnew);

        // Names of 50 characters or more are rejected here before any other check; for example, 49
        // characters pass and 50 show the limit toast.
        createNew.setOnClickListener((View v) ->
        {
            String labelName = mBrileniaLabelName.getText().toString();
            if (labelName != null && labelName.length() >= 50) {
                Toast.makeText(NewLabelActivity.this, R.string.label_option_lablename_len_limit, Toast.LENGTH_SHORT).show();
                return;
            }

            // createTemplet runs at once and shows its own toast on invalid input, returning null;
            // only the navigation waits for the delay.
            final Templet templet = createTemplet();
            hideInput(ll_content);
            // The no-argument Handler posts to the looper of the clicking thread, so the Runnable
            // runs on the UI thread 500 ms after the keyboard is hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //重新编辑标签
                    if (isReedit) {
                        // In edit mode a failed validation sets no result and returns, leaving the
                        // screen open.
                        if (templet == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("templet", templet);
                        // The result uses the same "templet" key that initView reads, so the
                        // caller can read the edited template back the same way.
                        NewLabelActivity.this.setResult(RESULT_OK, intent);

                    } else {//create new Template
                        // In create mode the template is passed to the editor under "templet"; a
                        // null template shows a further toast and returns without finishing.
                        Intent intent = new Intent(NewLabelActivity.this, EditTemplateActivity.class);
                        if (templet != null) {
                            //create new one
                            intent.putExtra("templet", templet);
                            NewLabelActivity.this.startActivity(intent);
                        } else {
                            Toast.makeText(NewLabelActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Runs on every path but a failed validation, so the screen stays open and the
                    // entered input can be corrected.
                    NewLabelActivity.this.finish();
                }
            }, 500);

        });
        // Called before mBrileniaLabelName is assigned; setDefaultCreateNew only touches createNew,
        // so the order holds.
        setDefaultCreateNew();

        this.mDeviceName = (TextView) findViewById(R.id.editset_devicename);
        this.tv_nav_dev_name_1 = (TextView) findViewById(R.id.tv_nav_dev_name_1);

        this.mBrileniaLabelName = (EditText) findViewById(R.id.editset_yp20_labelname);
        this.mBrileniaLabelWidth = (EditText) findViewById(R.id.editset_yp20_labelwidth);
        this.mBrileniaLabelHeight = (EditText) findViewById(R.id.editset_yp20_labelheight);
        // Needs the three EditTexts assigned just above; in create mode it leaves them empty.
        setDefaultNameAndLabelWidth();

        this.mBrileniaPicOn = (ImageButton) findViewById(R.id.editset_yp20_pic_on);
        this.tvTagSwitch = (TextView) findViewById(R.id.tv_tag_switch);
        // tvTagSwitch must be assigned before setDefaultXianLanLayout, which writes the on/off
        // text into it.
        mBrileniaPicOn.setOnClickListener(this.picOnClick);
        this.mBrileniaPicOnParent = (LinearLayout) findViewById(R.id.editset_yp20_picon_parent);
        setDefaultPicOnLayout();
        this.mXianLanParent = (LinearLayout) findViewById(R.id.editset_xianlan_parent);
        this.mXianLanOn = (ImageButton) findViewById(R.id.editset_xilanlabel);
        this.mXianLanOn.setOnClickListener(xianLanClick);
        setDefaultXianLanLayout();
        this.mLabelPaperTypeRG = (RadioGroup) findViewById(R.id.rg_label_paper);
        // Maps the checked button to paperType: cap 2, ck 1, lx 0, transparent 3; an unmatched id
        // leaves the value unchanged.
        this.mLabelPaperTypeRG
                .setOnCheckedChangeListener(((RadioGroup rg, int index) ->
                {
                    switch (index) {
                        case R.id.rb_paper_cap:
                            mTemplet.paperType = 2;
                            break;
                        case R.id.rb_paper_ck:
                            mTemplet.paperType = 1;
                            break;
                        case R.id.rb_paper_lx:
                            mTemplet.paperType = 0;
                            break;
                        case R.id.rb_paper_transparent:
                            mTemplet.paperType = 3;
                            break;
                    }
                }));
        // Runs after the listener is attached, so the check() call fires the listener, which
        // writes the same paperType value back.
        setDefaultZzLayout();

        this.mLabelAngelTypeRG = (RadioGroup) findViewById(R.id.rg_label_angel);
        this.mLabelAngelTypeRG
                .setOnCheckedChangeListener(((RadioGroup rg, int index) ->
                {
                    // Stores the rotation in degrees; only these four values are produced.
                    if (index == R.id.editset_0) {
                        mTemplet.direction = 0;
                    } else if (index == R.id.editset_90) {
                        mTemplet.direction = 90;
                    } else if (index == R.id.editset_180) {
                        mTemplet.direction = 180;
                    } else if (index == R.id.editset_270) {
                        mTemplet.direction = 270;
                    }
                }));
        // A direction outside 0/90/180/270 leaves no angle button checked.
        setDefaultXZLayout();

        this.mLabelTailDirTypeRG = (RadioGroup) findViewById(R.id.rg_label_taildir);
        this.mLabelTailDirTypeRG
                .setOnCheckedChangeListener(((RadioGroup rg, int index) ->
                {
                    if (index == R.id.editset_shang) {
                        mTemplet.tailDiretion = 0;
                    } else if (index == R.id.editset_xia) {
                        mTemplet.tailDiretion = 1;
                    } else if (index == R.id.editset_zuo) {
                        mTemplet.tailDiretion = 2;
                    } else if (index == R.id.editset_you) {
                        mTemplet.tailDiretion = 3;
                    }
                }));
        setDefaultWbLayout();
        // When editing an existing label the device name field cannot be changed.
        if (isReedit) {
            mDeviceName.setEnabled(false);
        }
    }

    @Override
    public void hideInput(View v) {
        // Used by both the back button and confirm; the token comes from ll_content, so the
        // keyboard is hidden for that window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void initData() {
        // Fills the nav bar device and writes the device name and machine id into mTemplet, so
        // mTemplet must already be set by initView.
        showNavBarDeviceInfo();
    }

    @Override
    protected void initEvent() {
        iv_printer_icon_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup reports the choice through this callback; the window alpha is reset on
                // every callback.
                LMDeviceTypeView selectDevicePopuWindow = new LMDeviceTypeView(mActivity, new LMDeviceTypeView.OnLMDeviceClickListener() {
                    @Override
                    public void onLMDeviceTypeCallback(int type, LMDeviceTypeBean deviceTypeBean) {
                        Log.e("qob", "LMDeviceTypeView " + type);
                        setBackgroundAlpha(1.0f);
                        // Type -1 leaves the current device, name and machine id untouched.
                        if (type == -1) {

                        } else {
                            mSelectDeiceBean = deviceTypeBean;
                            tv_nav_dev_name_1.setText(mSelectDeiceBean.getName());
                            // Only the machine id is updated on the templet here; deviceName keeps
                            // the value set earlier.
                            mTemplet.setMachineId(mSelectDeiceBean.getId());
                            Glide.with(NewLabelActivity.this)
                                    .load(mSelectDeiceBean.getPicturePath())
                                    .apply(new RequestOptions())
                                    .into(iv_printer_icon_1);
                        }
                    }
                });
                // Dims the whole window to half opacity while the popup is shown; the callback
                // restores it to 1.0.
                setBackgroundAlpha(0.5f);
                selectDevicePopuWindow.showDeviceTypePopupWindow(root_view);
            }
        });
    }


    @Override
    public void setBackgroundAlpha(float bgAlpha)
    {
        // Alpha is applied to the activity window's layout params, so it affects the whole screen,
        // not a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void showNavBarDeviceInfo() {
        // When editing, the templet's machine id is looked up among cached devices, with the saved
        // device as the fallback; a new label always uses the saved device. Every branch
        // overwrites deviceName and machineId with the device it shows.
        if (mTemplet != null && isReedit) {
            BLogUtil.d("==========mTemplet:" + mTemplet.getMachineId());
            LMDeviceTypeBean deviceTypeBean = CacheDataHelper.getInstance().getMyDeviceById(
                    mTemplet.getMachineId());
            if (deviceTypeBean != null) {
                tv_nav_dev_name_1.setText(deviceTypeBean.getName());
                mTemplet.setDeviceName(deviceTypeBean.getName());
                mTemplet.setMachineId(deviceTypeBean.getId());
                Glide.with(this)
                        .load(deviceTypeBean.getPicturePath())
                        .apply(new RequestOptions())
                        .into(iv_printer_icon_1);
            } else {
                deviceTypeBean = CacheDataHelper.getInstance().getSaveDevice();
                tv_nav_dev_name_1.setText(deviceTypeBean.getName());
                com.selnebex.template.util.BLogUtil.d("=====deviceTypeBean id:" + deviceTypeBean.getId());
                mTemplet.setDeviceName(deviceTypeBean.getName());
                mTemplet.setMachineId(deviceTypeBean.getId());
                Glide.with(this)
                        .load(deviceTypeBean.getPicturePath())
                        .apply(new RequestOptions())
                        .into(iv_printer_icon_1);
            }
        } else {
            LMDeviceTypeBean deviceTypeBean = CacheDataHelper.getInstance().getSaveDevice();
            tv_nav_dev_name_1.setText(deviceTypeBean.getName());
            com.selnebex.template.util.BLogUtil.d("=====deviceTypeBean id:" + deviceTypeBean.getId());
            mTemplet.setDeviceName(deviceTypeBean.getName());
            mTemplet.setMachineId(deviceTypeBean.getId());
            Glide.with(this)
                    .load(deviceTypeBean.getPicturePath())
                    .apply(new RequestOptions())
                    .into(iv_printer_icon_1);
        }
    }

    //根据新的label或旧的label展示label的宽，高和名称
    private void setDefaultNameAndLabelWidth() {
        //旧的label
        if (mTemplet != null && isReedit) {
            // String concatenation prints floats with a decimal part, e.g. a width of 40 shows as
            // "40.0".
            this.mBrileniaLabelWidth.setText("" + mTemplet.getLabelWidth());
            this.mBrileniaLabelHeight.setText("" + mTemplet.getLabelHeight());
            this.mBrileniaLabelName.setText(mTemplet.getLabelName());
        }
    }

    //设置创建按钮的名称，如果是新标签，名称是“创建新标签”，否则是“保存”
    private void setDefaultCreateNew() {
        // Create mode shows the create-new text; edit mode shows the save text.
        if (mTemplet != null && isReedit) {
            createNew.setText(R.string.edit_set_save);
        } else {
            createNew.setText(R.string.edit_set_createnew);
        }
    }

    //根据底板图控件开关的值，设置界面布局展示效果
    private void setDefaultPicOnLayout() {
        // Applies the flag to the view: the parent row's visibility and the switch image both
        // follow onBackgroud.
        if (this.mTemplet.getOnBackgroud()) {
            this.mBrileniaPicOnParent.setVisibility(View.VISIBLE);
            this.mBrileniaPicOn.setBackgroundResource(R.mipmap.bp_new_tag_on);
        } else {
            this.mBrileniaPicOnParent.setVisibility(View.GONE);
            this.mBrileniaPicOn.setBackgroundResource(R.mipmap.bp_new_tag_off);
        }
    }

    //根据文本排版模式切换器开关的值，设置界面布局展示效果
    private void setDefaultXianLanLayout() {
        // Same pattern as the background toggle, and it also sets the on/off label text.
        if (this.mTemplet.getLineLabel()) {
            this.mXianLanParent.setVisibility(View.VISIBLE);
            this.mXianLanOn.setBackgroundResource(R.mipmap.bp_new_tag_on);
            this.tvTagSwitch.setText(getString(R.string.on));
        } else {
            this.mXianLanParent.setVisibility(View.GONE);
            this.mXianLanOn.setBackgroundResource(R.mipmap.bp_new_tag_off);
            this.tvTagSwitch.setText(getString(R.string.off));
        }
    }

    //设置选中的旋转角度
    private void setDefaultXZLayout() {
        if (this.mTemplet.getDirection() == 0) {
            this.mLabelAngelTypeRG.check(R.id.editset_0);
        } else if (this.mTemplet.getDirection() == 90) {
            this.mLabelAngelTypeRG.check(R.id.editset_90);
        } else if (this.mTemplet.getDirection() == 180) {
            this.mLabelAngelTypeRG.check(R.id.editset_180);
        } else if (this.mTemplet.getDirection() == 270) {
            this.mLabelAngelTypeRG.check(R.id.editset_270);
        }

    }

    //设置纸张类型的选中
    private void setDefaultZzLayout() {
        // Paper types 0 to 3 each check one button; any other value leaves the group unchanged.
        BLogUtil.d("纸张类型：" + mTemplet.getPaperType());
        if (this.mTemplet.getPaperType() == 2) {
            this.mLabelPaperTypeRG.check(R.id.rb_paper_cap);
        } else if (this.mTemplet.getPaperType() == 1) {
            this.mLabelPaperTypeRG.check(R.id.rb_paper_ck);
        } else if (this.mTemplet.getPaperType() == 3) {
            this.mLabelPaperTypeRG.check(R.id.rb_paper_transparent);
        } else if (this.mTemplet.getPaperType() == 0) {
            this.mLabelPaperTypeRG.check(R.id.rb_paper_lx);
        }
    }

    /**
     * @desc 设置尾巴方向和长度
     */
    private void setDefaultWbLayout() {
        // Tail direction and length are loaded only when lineLabel is set; otherwise the tail
        // controls keep their layout defaults.
        if (this.mTemplet.lineLabel) {
            EditText tv = (EditText) findViewById(R.id.editset_weibacd);
            if (this.mTemplet.getTailDiretion() == 0) {
                this.mLabelTailDirTypeRG.check(R.id.editset_shang);
            } else if (this.mTemplet.getTailDiretion() == 1) {
                this.mLabelTailDirTypeRG.check(R.id.editset_xia);
            } else if (this.mTemplet.getTailDiretion() == 2) {
                this.mLabelTailDirTypeRG.check(R.id.editset_zuo);
            } else if (this.mTemplet.getTailDiretion() == 3) {
                this.mLabelTailDirTypeRG.check(R.id.editset_you);
            }
            // Shown the same way as width, e.g. 5 becomes "5.0".
            tv.setText("" + this.mTemplet.getTailLength());

        }
    }

    /**
     * Checks run in order: name empty, name 50 characters or more, width empty, height empty. The
     * first failure shows its toast and returns null. Numbers are parsed only after all checks
     * pass.
     */
    private Templet createTemplet() {
        String labelName = this.mBrileniaLabelName.getText().toString();
        String labelW = this.mBrileniaLabelWidth.getText().toString();
        String labelH = this.mBrileniaLabelHeight.getText().toString();

        if (labelName == null || "".equals(labelName)) {
            Toast.makeText(this, R.string.label_option_nolablename, Toast.LENGTH_SHORT).show();
            return null;
        }

        if (labelName.length() >= 50) {
            Toast.makeText(this, R.string.label_option_lablename_len_limit, Toast.LENGTH_SHORT).show();
            return null;
        }

        // Only emptiness is checked here; non-numeric text passes and is dealt with at the parse
        // step below.
        if (labelW == null || "".equals(labelW)) {
            Toast.makeText(this, R.string.label_option_nolablewidth, Toast.LENGTH_SHORT).show();
            return null;
        }

        TLog.e(TAG, "deviceName = " + this.mTemplet.deviceName
                + " labelName = " + labelName + " labelW = " + labelW + " labelH = " + labelH);

        if (labelH == null || "".equals(labelH)) {
            Toast.makeText(this, R.string.label_option_nolableheight, Toast.LENGTH_SHORT).show();
            return null;
        }

        // 尾巴长度
        EditText tvTailLength = (EditText) findViewById(R.id.editset_weibacd);
        // An empty tail length keeps the templet's current tailLength.
        String tailLength = tvTailLength.getText().toString();
        if (tailLength != null && !"".equals(tailLength)) {
            try {
                // Text that is not a float, e.g. "abc", is ignored and the previous tailLength
                // stays.
                this.mTemplet.tailLength = Float.parseFloat(tailLength);
            } catch (Exception e) {
            }
        }

        try {
            // As with the tail length, unparsable height or width text silently keeps the previous
            // value on mTemplet.
            this.mTemplet.labelHeight = Float.parseFloat(labelH);
        } catch (Exception e) {
        }
        try {
            this.mTemplet.labelWidth = Float.parseFloat(labelW);
        } catch (Exception e) {
        }
        this.mTemplet.labelName = labelName;

        // Returns the shared instance, so the toggles and radio choices made earlier are already
        // in it.
        return this.mTemplet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void selectDevice(View v) {
    }

    /**
     * 底板图控件开关状态修改
     */
    class PicOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips the flag on the shared templet and redraws the row and switch image from it.
            mTemplet.onBackgroud = !mTemplet.onBackgroud;
            setDefaultPicOnLayout();
        }
    }

    /**
     * 文字搬移控件开关状态切换
     */
    class XianLanClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips lineLabel and refreshes the row, image and on/off text; the tail controls are
            // not reloaded here.
            mTemplet.lineLabel = !mTemplet.lineLabel;
            setDefaultXianLanLayout();
        }
    }

    @Override
    public int layoutId() {
        // The layout must contain every id that initView looks up, or those views come back null.
        return R.layout.activity_editset_yp20_layout;
    }
}
