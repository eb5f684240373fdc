/*
 * Searches label templates by name and keeps a history of past queries in TempletDB. initData
 * opens the database, binds HomeHistoryAdapter to mLabels and loads the saved queries into btns,
 * which LabelsView shows as tappable tags. A search first stores the query, then calls
 * MwLabelHttpHelper.getTemplateWithName with a progress dialog showing, and handleResult swaps the
 * adapter contents. Tapping a result opens CategoryDetailActivity for that item. The database
 * opened in initData is shared by the click handlers and closed in onDestroy.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.HomeHistoryAdapter;
import com.mw.airlabel.main.view.widget.LabelsView;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.SeachHistory;
import com.selnebex.template.db.SeachHistoryDao;
import com.selnebex.template.util.TLog;

import java.util.ArrayList;
import java.util.List;

public class SearchLabelActivity extends SuperActivity implements View.OnClickListener, HomeHistoryAdapter.OnItemClickListener {
    private EditText mSearchEt;
    private HomeHistoryAdapter mohuAdapter;
    /**
     * Current result list. handleResult replaces it with the response list, and onItemClick
     * indexes into it, so its positions must match the adapter's rows.
     */
    private List<LabelItemBean> mLabels;
    private RelativeLayout mNoDataTipRV;
    private LabelsView labels;
    private ImageView iv_delete;
    private RelativeLayout rl_history;
    SeachHistoryDao seachHistoryDao;
    TempletDB templetDB;
    /**
     * Saved query texts, in the order getAllSearchLable returns them. A tag's position is an index
     * into this list.
     */
    ArrayList<String> btns = new ArrayList<>();
    RecyclerView mTempletRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("qob","LMSearchLabelActivity onResume");
        // The search box takes focus each time the screen resumes.
        mSearchEt.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database is created in initData, so this check covers the case where it was never
        // created.
        if (templetDB != null) {
            templetDB.close();
        }
    }

    /**
     * 隐藏键盘
     */
    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the search box's window token to hide the soft keyboard when the screen leaves
            // the foreground.
            imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
        }
    }

    @Override
    protected void initView() {
        mNoDataTipRV = findViewById(R.id.rl_home_history_nodata);
        mSearchEt = findViewById(R.id.et_search_input);
        mTempletRecyclerView = findViewById(R.id.cv_templet_list);
        labels = findViewById(R.id.labels);
        iv_delete = findViewById(R.id.iv_delete);
        rl_history = findViewById(R.id.rl_history);
        // The no-data tip stays hidden until a search comes back empty or fails.
        mNoDataTipRV.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        //初始化历史标签数据库
        templetDB = new TempletDB(this);
        //初始化recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mTempletRecyclerView.setLayoutManager(linearLayoutManager);
        mLabels = new ArrayList<>();
        mohuAdapter = new HomeHistoryAdapter(this, mLabels);
        mTempletRecyclerView.setAdapter(mohuAdapter);
        mohuAdapter.setOnItemClickListener(this);
        //初始化历史标签
        List<SeachHistory> labels1 = templetDB.getAllSearchLable();
        // The history section is shown only when at least one saved query exists.
        if ((labels1 != null) && (labels1.size() > 0)) {
            for (int i = 0; i < labels1.size(); i++) {
                btns.add(labels1.get(i).getContent());
            }
            rl_history.setVisibility(View.VISIBLE);
        } else {
            rl_history.setVisibility(View.GONE);
        }
        labels.setLabels(btns);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mSearchEt.setText(btns.get(position));
                // Puts the cursor after the inserted text. For example, "milk" gives selection
                // index 4.
                mSearchEt.setSelection(btns.get(position).length());
            }
        });
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_navbar_back).setOnClickListener(this);
        findViewById(R.id.iv_search_icon).setOnClickListener(this);
        iv_delete.setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_lm_search_label;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_navbar_back:
                finish();
                break;
            case R.id.iv_search_icon:
                // The history section is hidden as soon as search is tapped, even when the input
                // turns out to be empty.
                rl_history.setVisibility(View.GONE);
                String etSearch = mSearchEt.getText().toString();
                // Empty input only shows a toast; nothing is saved or requested.
                if (etSearch == null || etSearch.length() < 1) {
                    Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    SeachHistory seachHistory = new SeachHistory();
                    // The current time in milliseconds serves as the history entry's id.
                    seachHistory.setId(System.currentTimeMillis());
                    seachHistory.setContent(etSearch);
                    // The query is saved before the request, so it is recorded even if the request
                    // fails.
                    templetDB.insertSearchLable(seachHistory);
                    showMPdDialog();
                    MwLabelHttpHelper.getTemplateWithName(App.getSystemL(),etSearch).subscribe((labelsBean)->{
                        handleResult(labelsBean);
                        dismissMPdDialog();
                        Log.e("qob","getTemplate " + labelsBean.getData().getLabels().get(0));
                    },(e)->{
                        // On failure, shows the no-data tip, hides history and closes the progress
                        // dialog.
                        mNoDataTipRV.setVisibility(View.VISIBLE);
                        rl_history.setVisibility(View.GONE);
                        dismissMPdDialog();
                    });
                }
                break;
            case R.id.iv_delete:
                // Removes the stored history and clears the tags on screen.
                templetDB.deleteSearchLable();
                labels.setLabels(null);
                break;
        }
    }

    private void handleResult(TemplateResultBean bean) {
        TLog.e("SuperActivity", "labelsBean = " + bean.getData().getLabels().size());
        // A code other than 200 keeps the previous results in place.
        if (bean.getCode() != 200) return;
        mLabels = bean.getData().getLabels();
        // Clearing and then calling addAll replaces the adapter rows with the new list.
        mohuAdapter.clear();
        mohuAdapter.addAll(mLabels);
        // An empty or null list shows the no-data tip and hides history. Otherwise the tip is
        // hidden.
        if (mLabels == null || mLabels.size() < 1) {
            mNoDataTipRV.setVisibility(View.VISIBLE);
            rl_history.setVisibility(View.GONE);
        } else {
            mNoDataTipRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {

        // Positions past the end of the current list are ignored.
        if (position >= mLabels.size()) {
            return;
        }
        LabelItemBean labelItemBean = mLabels.get(position);
        if (labelItemBean == null) return;

        // An item without a picture shows a toast and does not open the detail screen.
        if (StringUtil.isNull(labelItemBean.getPicture())) {
            Toast.makeText(this, R.string.image_res_null, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(SearchLabelActivity.this, CategoryDetailActivity.class);
        intent.putExtra("labelItemBean", labelItemBean);
        startActivity(intent);
    }
}
