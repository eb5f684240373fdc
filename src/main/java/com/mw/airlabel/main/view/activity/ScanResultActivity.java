/*
 * Looks up product details for a scanned code and shows them in eight value labels. On creation it
 * sends the "keyCode69" intent extra to MwLabelHttpHelper.getMarketCode, and handleResult copies
 * an accepted response into the labels. The rescan button opens CaptureActivity, and
 * onActivityResult runs the same lookup with the returned "codedContent". handleResult also keeps
 * the product bean, which the print button passes to IndustryTemplateActivity. handleResult writes
 * to views found in initView, so it needs initView to have run before a response arrives.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMProductMarkeBean;
import com.mw.airlabel.bean.LMProductMarketRetBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.scan.android.CaptureActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.selnebex.template.util.TLog;

public class ScanResultActivity extends SuperActivity implements View.OnClickListener {

    /**
     * Each label shows one product field and holds "--" until a lookup succeeds.
     */
    private TextView tv_info_left_barcode_value,tv_info_right_name_value,tv_info_left_origin_value,tv_info_right_specification_value,tv_info_left_unit_value,
            tv_info_right_price_value,tv_info_left_saleprice_value,tv_info_right_level_value;

    /**
     * Product from the last accepted lookup, or null if none has been accepted. The print button
     * sends it as the "lmScanCodeInfo" extra.
     */
    private LMProductMarkeBean mProductMarkeBean;

    /**
     * The same value is both the request code and the "lmScanCodeType" extra, so onActivityResult
     * can match the scanner's reply by it.
     */
    private static final int REQUEST_CODE_SCAN = 0;         // 扫描条码结果返回码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String keyCode69 = intent.getStringExtra("keyCode69");
        // Errors are only logged, so on failure the labels keep their "--" placeholders.
        MwLabelHttpHelper.getMarketCode(keyCode69).subscribe((result)-> {
            handleResult(result);
        },(e)->{
            TLog.e("SuperActivity","error:" + e.getMessage());
        });
    }

    @Override
    protected void initView() {
        //用于显示扫描物品名称、生产地（左）、产品名字、产品型号、原价、会员价四项
        tv_info_left_barcode_value = findViewById(R.id.tv_info_left_barcode_value);         //商品条形码:
        tv_info_right_name_value = findViewById(R.id.tv_info_right_name_value);             //商品名称:
        tv_info_left_origin_value = findViewById(R.id.tv_info_left_origin_value);           //产地:
        tv_info_right_specification_value = findViewById(R.id.tv_info_right_specification_value);       //规格:
        tv_info_left_unit_value = findViewById(R.id.tv_info_left_unit_value);               //单位:
        tv_info_right_price_value = findViewById(R.id.tv_info_right_price_value);           //原价:
        tv_info_left_saleprice_value = findViewById(R.id.tv_info_left_saleprice_value);     //会员价:
        tv_info_right_level_value = findViewById(R.id.tv_info_right_level_value);           //等级:
    }

    @Override
    protected void initData() {
        tv_info_left_barcode_value.setText("--");
        tv_info_right_name_value.setText("--");
        tv_info_left_origin_value.setText("--");
        tv_info_right_specification_value.setText("--");
        tv_info_left_unit_value.setText("--");
        tv_info_right_price_value.setText("--");
        tv_info_left_saleprice_value.setText("--");
        tv_info_right_level_value.setText("--");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_navbar_back).setOnClickListener(this);
        findViewById(R.id.iv_industry_template).setOnClickListener(this);
        findViewById(R.id.iv_scan_gettemplate).setOnClickListener(this);            // 重新扫码获取信息
    }

    @Override
    public int layoutId() {
        return R.layout.activity_lm_scan_getinfo;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.iv_navbar_back:            // 返回
                this.finish();
                break;
            case R.id.iv_industry_template:      // 打印
                CacheDataHelper.getInstance().setLabelIndex(0);
                Intent intent = new Intent(this, IndustryTemplateActivity.class);
                // If no lookup has been accepted yet, this extra carries null.
                intent.putExtra("lmScanCodeInfo", mProductMarkeBean);
                startActivity(intent);
                break;
            case R.id.iv_scan_gettemplate:      // 重新获取扫码信息
                Intent scan_intent = new Intent(this, CaptureActivity.class);
                scan_intent.putExtra("lmScanCodeType", REQUEST_CODE_SCAN);
                startActivityForResult(scan_intent, REQUEST_CODE_SCAN);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan that returns RESULT_OK is handled; a cancelled scan leaves the current
        // product on screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String resultContent = data.getStringExtra("codedContent");          //显示扫描到的内容
                TLog.e("SuperActivity","resultContent = " + resultContent);
                // A missing or empty scan shows a toast and sends no request, so the current
                // values stay.
                if(resultContent == null || "".equals(resultContent)){
                    WidgetUtil.showToast("没有获取到任何内容",this);
                } else {
                    // This follows the same path as onCreate. A new accepted result overwrites
                    // both the labels and mProductMarkeBean.
                    MwLabelHttpHelper.getMarketCode(resultContent).subscribe((result)-> {
                        handleResult(result);
                    },(e)->{
                        TLog.e("SuperActivity","error:" + e.getMessage());
                    });
                }
            }
        }
    }

    private void handleResult(LMProductMarketRetBean markeRetBean) {
        // Any code other than 200 leaves the labels and the saved bean unchanged. For example, a
        // 404 keeps "--" or the previous product.
        if(markeRetBean.getCode() != 200) return ;
        mProductMarkeBean = markeRetBean.getData();
        tv_info_left_barcode_value.setText(markeRetBean.getData().getBarcode());
        tv_info_right_name_value.setText(markeRetBean.getData().getName());
        tv_info_left_origin_value.setText(markeRetBean.getData().getOrigincountry());
        tv_info_right_specification_value.setText(markeRetBean.getData().getType());
        tv_info_left_unit_value.setText(markeRetBean.getData().getNetcontent());
        // The response fields read here supply no price, sale price or level, so these three
        // labels are reset to "--" on every accepted result.
        tv_info_right_price_value.setText("--");
        tv_info_left_saleprice_value.setText("--");
        tv_info_right_level_value.setText("--");
    }
}
