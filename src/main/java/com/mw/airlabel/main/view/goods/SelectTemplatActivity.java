/*
 * Shows two lists of saved templates, type 7 under the "new" tab and type 8 under the "history"
 * tab. Each list sits in its own one-column grid with its own adapter. Tapping an item marks it in
 * its adapter and stores it as that tab's current choice. Next only accepts a template picked in
 * the first list and passes its id to SelectPrintGoodsActivity. The add button opens
 * SelectLabelActivity, and a result with code 200 reloads the list.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.convert.TempletDbConvert;
import com.mw.airlabel.common.utils.ToastUtils;
import com.mw.airlabel.main.view.adapter.GoodsSelectTemplateAdapter;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.Templet;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplatActivity extends SuperActivity implements View.OnClickListener {
    private static final String TAG = "SelectTemplatActivity";
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_history_line)
    ImageView ivHistoryLine;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.iv_new_line)
    ImageView ivNewLine;
    @BindView(R.id.rcv_new_list)
    RecyclerView rcvNewList;
    @BindView(R.id.rcv_history_list)
    RecyclerView rcvHistoryList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private Templet curTemplets;
    private Templet curTempletsPrint;
    private GoodsSelectTemplateAdapter mLocalAdapter;
    private GoodsSelectTemplateAdapter printAdapter;
    private TempletDB templetDB;

    /**
     * 0 for the "new" tab, 1 for history; refreshData reloads only the list for this value.
     */
    private int tabType;
    private List<Templet> templets = new ArrayList<>();
    private List<Templet> templetsPrint = new ArrayList<>();
    /**
     * -1 means nothing has been picked yet in the first list, which the result callback checks.
     */
    private int curPosition = -1;
    private int curPositionPrint;

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null) {
                // Only result code 200 with data attached triggers a reload; the returned bean is
                // only logged.
                if (result.getResultCode() == 200) {
                    LabelItemBean labelItemBean = (LabelItemBean) result.getData().getSerializableExtra("labelItemBean");
                    BLogUtil.d("回来的结果：" + labelItemBean);
                    refreshData();
                    // refreshData replaces the templets list, so the stored choice is re-pointed
                    // to the template now at the remembered position. For example, with position 2
                    // picked, curTemplets becomes item 2 of the freshly loaded list.
                    if (curPosition >= 0 && templets.size() > 0) {
                        curTemplets = templets.get(curPosition);
                    }
                }
            }
        }
    });
    @Override
    protected void initData() {
        templetDB = new TempletDB(mActivity);
        // The adapters start with the empty initial lists. Later loads refill them through clear
        // and addAllLocal, because refreshData assigns new list objects to the fields.
        mLocalAdapter = new GoodsSelectTemplateAdapter(mActivity, templets, 1);
        printAdapter = new GoodsSelectTemplateAdapter(mActivity, templetsPrint, 1);

        // tabType is still 0 here, so only the first list is loaded at start. The history list
        // loads when its tab is opened.
        refreshData();

        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
        rcvNewList.setLayoutManager(layoutManager);
        rcvNewList.setAdapter(mLocalAdapter);

        GridLayoutManager layoutManager2 = new GridLayoutManager(mActivity, 1);
        rcvHistoryList.setLayoutManager(layoutManager2);
        rcvHistoryList.setAdapter(printAdapter);
        // The lambda parameter shadows the field, so the field is set through this.curPosition.
        // The lambda reads templets when it runs, which is the most recently loaded list.
        mLocalAdapter.setOnItemClickListener(curPosition -> {
            mLocalAdapter.setSelect(curPosition);
            curTemplets = templets.get(curPosition);
            this.curPosition = curPosition;
        });
        printAdapter.setOnItemClickListener(curPositionPrint -> {
            printAdapter.setSelect(curPositionPrint);
            curTempletsPrint = templetsPrint.get(curPositionPrint);
            this.curPositionPrint = curPositionPrint;
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_history, R.id.rl_new, R.id.iv_next, R.id.iv_add_template})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_history:
                tabType = 1;
                // Opening history reloads it every time, whereas opening the "new" tab below only
                // updates the no-data label from the list already loaded.
                refreshData();
                ivHistoryLine.setVisibility(View.VISIBLE);
                ivNewLine.setVisibility(View.GONE);
                rcvHistoryList.setVisibility(View.VISIBLE);
                rcvNewList.setVisibility(View.GONE);
                break;
            case R.id.rl_new:
                tabType = 0;
                tvNoData.setVisibility(templets.size() == 0 ? View.VISIBLE : View.GONE);
                ivHistoryLine.setVisibility(View.GONE);
                ivNewLine.setVisibility(View.VISIBLE);
                rcvHistoryList.setVisibility(View.GONE);
                rcvNewList.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_template:
                Intent intent = new Intent(mActivity, SelectLabelActivity.class);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.iv_next:
                if (curTemplets == null) {
                    ToastUtils.showLongToast(R.string.select_temp);
                    return;
                }
                Intent intent2 = new Intent(mActivity, SelectPrintGoodsActivity.class);
                // Sent under the same key that SelectPrintGoodsActivity reads with getLongExtra.
                intent2.putExtra("templetId",curTemplets.getId());
                startActivity(intent2);
                break;
        }

    }

    private void refreshData() {
        if (templetDB != null) {
            // Reloads only the visible tab. Switching to the history tab calls this method so
            // that its list is loaded.
            if (tabType == 0) {
                templets = templetDB.queryTempletByType(7);
                if (templets != null) {
                    BLogUtil.d("查到的模版数据：" + templets.size());
                    // Each loaded list goes through TempletDbConvert before the adapter receives
                    // it.
                    TempletDbConvert.Convert(templets, templetDB);
                    mLocalAdapter.clear();
                    mLocalAdapter.addAllLocal(templets);
                }
                // If the query returned null, this line throws. The no-data label follows the
                // list of the tab shown.
                if (templets.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            } else {
                templetsPrint = templetDB.queryTempletByType(8);
                if (templetsPrint != null) {
                    BLogUtil.d("查到的模版数据：" + templetsPrint.size());
                    TempletDbConvert.Convert(templetsPrint, templetDB);
                    printAdapter.clear();
                    printAdapter.addAllLocal(templetsPrint);
                }
                if (templetsPrint.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_select_templat;
    }
}
