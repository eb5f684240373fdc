/*
 * Shows a two-column grid of labels loaded either by category id or by label name, both passed in
 * the intent. initView reads the extras and finishes the screen when neither source is usable.
 * initData builds the adapter, shows a progress dialog and picks the HttpHelper.getLabels
 * overload. handleResult switches between the grid and the no-data layout. Tapping an item with a
 * picture opens CategoryDetailActivity.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.bean.LabelsBean;
import com.mw.airlabel.common.http.HttpHelper;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.ThirdDataAdapter;
import com.selnebex.template.util.TLog;

import java.util.ArrayList;
import java.util.List;

public class ThirdListActivity extends SuperActivity implements View.OnClickListener,ThirdDataAdapter.OnItemClickListener{

    private RecyclerView mThirdRV;
    private TextView mTitleTv;
    private LinearLayout mBackLl;
    private ThirdDataAdapter mDataAdapter;
    /**
     * -1 means no category was given. Any other value selects the category query in initData.
     */
    private int mCategoryId;
    private String mCategoryName;
    private String mLabelName;
    /**
     * Labels from the last successful response, which become the adapter's contents.
     */
    private List<LabelItemBean> mLabels;
    /**
     * 数据空的布局
     */
    private LinearLayout noData;



    @Override
    protected void initView() {
        Intent intent = getIntent();
        mCategoryId = intent.getIntExtra("category_id", -1);
        mCategoryName = intent.getStringExtra("category_name");
        mLabelName = intent.getStringExtra("label_name");

        // Finishes unless both a category name and an id are present, or a label name is. For
        // example, id 5 with no name and no label name finishes, while any label name continues.
        if((mCategoryName == null || mCategoryId == -1) && (mLabelName == null)) {
            finish();
            return;
        }

        mTitleTv = findViewById(R.id.activity_title);
        mBackLl = findViewById(R.id.login_back_ll);
        mThirdRV = findViewById(R.id.third_content_rv);
        noData = findViewById(R.id.no_data_option);

        // The label name takes priority for the title. The query, however, uses the category id
        // whenever one is set.
        if(mLabelName != null){
            mTitleTv.setText(mLabelName);
        } else {
            mTitleTv.setText(mCategoryName);
        }
    }

    @Override
    protected void initData() {
        mLabels = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getSelf(), 2);
        mThirdRV.setLayoutManager(gridLayoutManager);
        mDataAdapter = new ThirdDataAdapter(getSelf(), mLabels);
        mThirdRV.setAdapter(mDataAdapter);

        showMPdDialog();
        if(mCategoryId != -1){
            // Sends the fixed arguments "0" and "100" with the category id as a string, so 12
            // becomes "12", along with the system language from App.
            HttpHelper.getLabels("0","100",mCategoryId + "",null, App.getSystemL()).subscribe(labelsBean -> {
                handleResult(labelsBean);
            },e->{
                // An error closes the progress dialog and shows a toast. Normal completion closes
                // the dialog in the third callback.
                dismissMPdDialog();
                WidgetUtil.showToast(R.string.get_data_error,this);
            },()->{
                dismissMPdDialog();
            });
        } else if(mLabelName != null){
            HttpHelper.getLabels(mLabelName, App.getSystemL()).subscribe(labelsBean -> {
                handleResult(labelsBean);
            },e->{
                dismissMPdDialog();
                WidgetUtil.showToast(R.string.get_data_error,this);
            },()->{
                dismissMPdDialog();
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // initData builds a new adapter and fetches the list again, so the item listener has to be
        // set again here.
        initData();
        mDataAdapter.setOnItemClickListener(this);
    }

    private void handleResult(LabelsBean labelsBean) {
        TLog.e("SuperActivity", "labelsBean = " + labelsBean );
        // A code other than 200, or an empty label list, shows the no-data layout in place of the
        // grid. The GONE check only skips switching when it is already shown.
        if(labelsBean.getCode() != 200){
            if(noData.getVisibility() == View.GONE){
                mThirdRV.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            return;
        }
        if(labelsBean.getData().getLabels().size() <= 0){
            if(noData.getVisibility() == View.GONE){
                mThirdRV.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A non-empty result shows the grid again and replaces the adapter contents with the new
        // labels.
        mThirdRV.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        mLabels = labelsBean.getData().getLabels();
        mDataAdapter.clear();
        mDataAdapter.addAll(mLabels);
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);
        mDataAdapter.setOnItemClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_third_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_back_ll:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(LabelItemBean labelItemBean, int position) {
        if (labelItemBean == null) return;

        // Items without a picture are ignored without any message.
        if (StringUtil.isNull(labelItemBean.getPicture())) {
            return;
        }

        //打开预览活动
        Intent intent = new Intent(ThirdListActivity.this, CategoryDetailActivity.class);
        intent.putExtra("labelItemBean", labelItemBean);
        startActivity(intent);
    }
}
