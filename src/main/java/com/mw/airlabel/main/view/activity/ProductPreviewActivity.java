/*
 * Shows the product library as a two-part table: a left list of barcodes and a right list of nine
 * text cells per product. Both lists are fed from one list whose first element is a header row
 * built from string resources, followed by every LMProductLibBean in the database. initView
 * creates the adapters around that list, updateData fills it and refreshes both, and the search
 * icon switches both adapters to a filtered list that again starts with a header row. Left and
 * right rows line up because both adapters always receive the same list object.
 */
package com.mw.airlabel.main.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMProductLibBean;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.main.view.widget.ExcelHorizontalScrollView;
import com.mw.airlabel.main.view.widget.ExcelListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 商品预览
 */
public class ProductPreviewActivity extends SuperActivity implements View.OnClickListener {

    private static final String TAG = "LMLibraryPreviewActivity";

    private ExcelListView mLeftIndex;
    private ExcelListView mRightContent;
    private ExcelHorizontalScrollView mExcelScrollView;

    private LeftListAdapter leftListAdapter;
    private RightListAdapter rightListAdapter;

    private TextView mPreviewTitleTv;
    private EditText mSearchEt;
    private RelativeLayout mSearchRL;

    /**
     * Row 0 is the header bean and the rows after it are database products. The search never
     * changes this list, so each new query filters the full set again, not the previous result.
     */
    private List<LMProductLibBean> mProductList = new ArrayList<>();

    /**
     * Read from the keyEnterFromSearch intent extra in initView; in this class it is only logged.
     */
    private boolean isFromSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("qob", "isFromSearch " + isFromSearch);
        // updateData dereferences both adapters, which only initView assigns, so initView must
        // have run before this call.
        updateData();
    }

    /**
     * Appends a header row and then every stored product to mProductList and points both adapters
     * at it. Each call appends again, so a second call would add a second header and a second copy
     * of every product.
     */
    private void updateData(){
        // The header is an ordinary bean whose fields hold column titles, so both adapters render
        // it like any product, as the first table line.
        LMProductLibBean temp = new LMProductLibBean();
        temp.setProductEn13(getString(R.string.goods_list_bar_code));
        temp.setProductName(getString(R.string.goods_list_pingmin));
        temp.setProductOrigin(getString(R.string.goods_list_origin));
        temp.setProductUnit(getString(R.string.good_list_unit));
        temp.setProductSize(getString(R.string.goods_list_guige));
        temp.setProductLevel(getString(R.string.goods_list_grade));
        temp.setProductRetailPrice(getString(R.string.goods_list_price));
        temp.setProductSalePrice(getString(R.string.lm_scan_saleprice));
        temp.setProductPriceClerk(getString(R.string.goods_list_wujiayuan));
        mProductList.add(temp);

        // queryAll returns every stored LMProductLibBean; they follow the header in the order
        // returned.
        List<LMProductLibBean> lmProductLibBeans = DBHelper.getInstance().queryAll(LMProductLibBean.class);
        mProductList.addAll(lmProductLibBeans);

        // Both adapters get the same list object, so row N on the left matches row N on the right;
        // notifyDataSetChanged makes each list redraw.
        leftListAdapter.setExcelSheetBean(mProductList);
        leftListAdapter.notifyDataSetChanged();

        rightListAdapter.setListList(mProductList);
        rightListAdapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_lm_library_preview;
    }

    @Override
    protected void initView() {

        mLeftIndex = (ExcelListView) findViewById(R.id.excel_preview_left_index);
        mRightContent = (ExcelListView) findViewById(R.id.excel_preview_right_content);
        mExcelScrollView = (ExcelHorizontalScrollView) findViewById(R.id.excel_preview_right_hsv);
        mPreviewTitleTv = (TextView) findViewById(R.id.activity_title);
        mSearchEt = (EditText) findViewById(R.id.et_search_input);
        mSearchRL = (RelativeLayout) findViewById(R.id.rl_preview_search);
        // Defaults to false when the extra is absent.
        isFromSearch = getIntent().getBooleanExtra("keyEnterFromSearch", false);

        // The search bar is shown whatever isFromSearch holds.
        mSearchRL.setVisibility(View.VISIBLE);

        mPreviewTitleTv.setText(R.string.goods_info_pre);

        findViewById(R.id.login_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both adapters start on mProductList itself, still empty at this point; updateData later
        // fills that same list.
        leftListAdapter = new LeftListAdapter(mProductList);
        rightListAdapter = new RightListAdapter(mProductList);
        mLeftIndex.setAdapter(leftListAdapter);
        mRightContent.setAdapter(rightListAdapter);
    }


    @Override
    protected void initEvent() {
        findViewById(R.id.iv_search_icon).setOnClickListener(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_search_icon:
                // An empty query does nothing, so the table keeps whatever it currently shows,
                // filtered or not.
                if (mSearchEt.getText().toString().length() > 0) {
                    // A new list is built so that mProductList stays the full data set; it begins
                    // with its own header row so the filtered table keeps its titles.
                    List<LMProductLibBean> temp = new ArrayList<>();

                    LMProductLibBean temp2 = new LMProductLibBean();
                    temp2.setProductEn13(getString(R.string.goods_list_bar_code));
                    temp2.setProductName(getString(R.string.goods_list_pingmin));
                    temp2.setProductOrigin(getString(R.string.goods_list_origin));
                    temp2.setProductUnit(getString(R.string.good_list_unit));
                    temp2.setProductSize(getString(R.string.goods_list_guige));
                    temp2.setProductLevel(getString(R.string.goods_list_grade));
                    temp2.setProductRetailPrice(getString(R.string.goods_list_price));
                    temp2.setProductSalePrice(getString(R.string.lm_scan_saleprice));
                    temp2.setProductPriceClerk(getString(R.string.goods_list_wujiayuan));
                    temp.add(temp2);

                    // Case-sensitive substring match on barcode or name; for example, the query
                    // "690" keeps a product whose barcode is 6901234567890.
                    for (LMProductLibBean temp1 : mProductList) {
                        if (temp1.getProductEn13().contains(mSearchEt.getText().toString()) ||
                                temp1.getProductName().contains(mSearchEt.getText().toString())) {
                            temp.add(temp1);
                        }
                    }
                    if (temp.size() > 0) {
                        // Both adapters are switched together so that left and right rows stay
                        // aligned.
                        leftListAdapter.setExcelSheetBean(temp);
                        leftListAdapter.notifyDataSetChanged();

                        rightListAdapter.setListList(temp);
                        rightListAdapter.notifyDataSetChanged();

                    }


                }
                break;
            default:
                break;
        }
    }

    /**
     * @description: 左侧listView适配器
     */
    class LeftListAdapter extends BaseAdapter {
        /**
         * Rows for the left column; setExcelSheetBean replaces the reference as a whole.
         */
        private List<LMProductLibBean> sheetBean;

        public LeftListAdapter(List<LMProductLibBean> sheetBean) {
            this.sheetBean = sheetBean;
        }

        /**
         * Only swaps the reference; the caller must then call notifyDataSetChanged, as updateData
         * and onClick do.
         */
        public void setExcelSheetBean(List<LMProductLibBean> sheetBean) {
            this.sheetBean = sheetBean;
        }

        @Override
        public int getCount() {
            return sheetBean.size();
        }

        @Override
        public Object getItem(int position) {
            return sheetBean == null ? null : sheetBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, with convertView unused. The index cell is
            // hidden, so each row shows only the barcode, and position 0 shows the header's
            // barcode title.
            View view = getLayoutInflater().inflate(R.layout.adapter_excel_lib_preview_left_item, null);
            TextView index = view.findViewById(R.id.excel_preview_left_index_itemid);
            TextView en13 = view.findViewById(R.id.excel_preview_left_index_en13);
            index.setVisibility(View.GONE);
            en13.setText(sheetBean.get(position).getProductEn13());
            return view;
        }

    }


    /**
     * @description: 右侧listView适配器
     */
    class RightListAdapter extends BaseAdapter {

        /**
         * Rows for the right-hand table; getCount treats a null list as zero rows.
         */
        private List<LMProductLibBean> listList;

        public RightListAdapter(List<LMProductLibBean> listList) {
            this.listList = listList;
        }

        public void setListList(List<LMProductLibBean> listList) {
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
            // Each row is a LinearLayout container, and the loop below adds one text cell to it
            // per column.
            LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_excel_preview_right_item, null);


            LMProductLibBean item = listList.get(position);
            // A null bean yields an empty row instead of throwing.
            if (item == null) {
                return ll;
            }
            // Columns 1 through 9, so nine cells per row, each taking its text from
            // getProductWithRow with that column number.
            for (int i = 1; i < 10; i++) {
                View item2 = getLayoutInflater().inflate(R.layout.adapter_excel_preview_right_text_item, null);
                TextView textView = (TextView) item2.findViewById(R.id.excel_preview_right_index_itemid);

                textView.setText(item.getProductWithRow(i));

                ll.addView(item2);
            }


            return ll;
        }


    }


}
