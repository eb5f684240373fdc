/*
 * Lets the user pick goods to print with a template chosen on the previous screen, whose id
 * arrives in the intent, and then starts bulk printing. All goods load from the database into
 * goodsInfoList, and searchGoodsList holds the subset matching the search box. Both lists share
 * the same GoodsInfo objects, so a selected flag set through one shows in the other. Both list
 * adapters draw from searchGoodsList. On next, the template's total becomes the number of selected
 * goods, the template is saved, and BulkPrintActivity gets the saved id and the selected goods.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.ToastUtils;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.mw.airlabel.main.view.widget.NoscrollListView;
import com.mw.airlabel.main.view.widget.SyncHorizontalScrollView;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.Templet;
import com.selnebex.template.util.TLog;

import java.util.ArrayList;
import java.util.List;

public class SelectPrintGoodsActivity extends SuperActivity implements View.OnClickListener {
    private static final String TAG = "SelectTemplatActivity";
    @BindView(R.id.cb_edit_allselect)
    ImageView cbAllSelect;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.templetView)
    TempletView templetView;
    @BindView(R.id.editScrollView)
    LMMyFrameLayout mEditScrollView;
    @BindView(R.id.iv_show_image_1)
    ImageView imageView;
    /**
     * Loaded once in initData from the id in the intent; print() later sets its total and index
     * before saving.
     */
    private Templet curTemplet;
    private ArrayList<Bitmap> bitmaps;
    private TempletDB templetDB;
    private boolean isNeedSave;
    private boolean isEidtGoods;
    private List<Templet> templets = new ArrayList<>();

    private LeftAdapter mLeftAdapter;
    private DataAdapter mDataAdapter;
    private boolean isAllSelect;
    long templetId;
    /**
     * Master list of every goods record. Selection and deletion act on it, while searchGoodsList
     * is rebuilt from it on each search.
     */
    List<GoodsInfo> goodsInfoList = new ArrayList<>();
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @Override
    protected void initData() {
        // Falls back to 0 when the extra is absent. The caller must pass an id that exists,
        // because the log line below dereferences the query result.
        templetId = getIntent().getLongExtra("templetId",0);
        templetDB = new TempletDB(mActivity);
        curTemplet = templetDB.queryTempletById(templetId);
        BLogUtil.d("=====curTemplet:" + curTemplet.toString());

        // Builds the adapters that the listeners in initEvent notify.
        initGoodsList();

        templetView.setPreview(true);
    }

    @Override
    protected void initEvent() {
        cbAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle sets the flag on every item in goodsInfoList, including items the
                // current search hides, but the count label below counts only the shown items.
                if (isAllSelect) {
                    isAllSelect = false;
                    cbAllSelect.setImageResource(R.mipmap.bp_login_unselected);
                    for (int i = 0; i < goodsInfoList.size(); i++) {
                        goodsInfoList.get(i).setSelected(false);
                    }
                } else {
                    isAllSelect = true;
                    cbAllSelect.setImageResource(R.mipmap.bp_login_selected);
                    for (int i = 0; i < goodsInfoList.size(); i++) {
                        goodsInfoList.get(i).setSelected(true);
                    }
                }
                setSeletedCount();
                mLeftAdapter.notifyDataSetChanged();
                mDataAdapter.notifyDataSetChanged();
            }
        });

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke refilters the full list.
                searchGoods(s.toString());
            }
        });

    }

    private List<GoodsInfo> searchGoodsList = new ArrayList<>();
    /**
     * Matches by case-sensitive substring on name or code. For example, "12" matches code "A123".
     * An empty query restores the whole list. The list is cleared and refilled in place rather
     * than replaced, which keeps the same object that was passed to both adapters.
     */
    private void searchGoods(String type) {
        com.selnebex.template.util.BLogUtil.e("=====选中的商品类型：" + type);
        List<GoodsInfo> infos = new ArrayList<>();
        searchGoodsList.clear();
        if (!TextUtils.isEmpty(type)) {
            for (int i = 0; i < goodsInfoList.size(); i++) {
                GoodsInfo info = goodsInfoList.get(i);
                if ((info.getProductName().contains(type) || info.getProductCode().contains(type))) {
                    infos.add(info);
                }
            }
            searchGoodsList.addAll(infos);
            mLeftAdapter.notifyDataSetChanged();
            mDataAdapter.notifyDataSetChanged();
        } else {
            searchGoodsList.addAll(goodsInfoList);
            mLeftAdapter.notifyDataSetChanged();
            mDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_next, R.id.tv_select_count, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_count:
                // The dialog starts with the selected goods from the full list. Its ok callback
                // receives the goods to delete.
                SelectedGoodsDialog selectedGoodsDialog = new SelectedGoodsDialog(mActivity, R.style.colorDialog);
                selectedGoodsDialog.setGoodsInfoList(getSeletedGoodsList());
                selectedGoodsDialog.show();
                selectedGoodsDialog.setClickListener(new SelectedGoodsDialog.ClickListener() {
                    @Override
                    public void ok(List<GoodsInfo> goods) {
                        if (goods != null && goods.size() > 0) {
                            // Both loops walk backwards so that removing an element does not skip
                            // the next one. Removal from goodsInfoList matches by product name, so
                            // every record sharing a deleted item's name is dropped from the
                            // screen list.
                            for (int i = goods.size() - 1; i >= 0; i--) {
                                templetDB.deleteGoodsInfo(goods.get(i));
                                for (int j = goodsInfoList.size() - 1; j >= 0; j--) {
                                    if (goodsInfoList.get(j).getProductName().equals(goods.get(i).getProductName())) {
                                        goodsInfoList.remove(goodsInfoList.get(j));
                                    }
                                }
                            }
                        }
                        // searchGoodsList, which the adapters show, is rebuilt from the pruned
                        // goodsInfoList with the current query.
                        searchGoods(etSearchInput.getText().toString());
                        setSeletedCount();
                        mLeftAdapter.notifyDataSetChanged();
                        mDataAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.iv_next:
                convertPrintData();
                break;
        }
    }

    /**
     * Scans goodsInfoList, not the filtered list, so selected items hidden by the search are still
     * included.
     */
    private ArrayList<GoodsInfo> getSeletedGoodsList() {
        ArrayList<GoodsInfo> goods = new ArrayList<>();
        for (int i = 0; i < goodsInfoList.size(); i++) {
            if (goodsInfoList.get(i).getSelected()) {
                goods.add(goodsInfoList.get(i));
            }
        }
        return goods;
    }

    private void print() {
        // This local list shadows the field of the same name and holds only the selected goods.
        ArrayList<GoodsInfo> goodsInfoList = getSeletedGoodsList();
        curTemplet.setTotal(goodsInfoList.size());
        templetView.setTemplet(curTemplet);

        // The item list is read after setTemplet, so it reflects the template just assigned.
        if (templetView.getItemList().size() < 1) {
            //元素为空，提示不能打印
            Toast.makeText(this, R.string.lm_temple_item_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // 保存模板
            long templetId = templetView.saveForPrint();
            BLogUtil.d("========id:" + templetId);
            isNeedSave = false;
            Intent intent = new Intent(mActivity, BulkPrintActivity.class);
            long[] ids = { templetId };
            BLogUtil.d("===curTemplet.getTotal():" + curTemplet.getTotal());
            BLogUtil.d("goodsInfoList size:" + goodsInfoList.size());
            intent.putExtra("templet_ids", ids);
            // The selected goods travel as a serializable ArrayList extra next to the one-element
            // id array.
            intent.putExtra("goodsInfoList", goodsInfoList);

            startActivity(intent);
            templetView.unSelecte();
        } catch(Exception e) {
            // Any failure while saving or starting the activity is only logged, and the screen
            // stays open.
            TLog.e(TAG, ""+e.getMessage());
        }
    }

    @Override
    protected void initView() {

    }

    private void initGoodsList() {
        List<GoodsInfo> goodsInfos = templetDB.getAllGoodInfo();
        if (goodsInfos != null) {
            goodsInfoList.addAll(goodsInfos);
        }
        searchGoodsList.addAll(goodsInfoList);
        NoscrollListView lvLeft = (NoscrollListView) findViewById(R.id.lv_left);
        NoscrollListView lvData = (NoscrollListView) findViewById(R.id.lv_data);
        SyncHorizontalScrollView dataHorizontalScrollView = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        SyncHorizontalScrollView headerHorizontalScrollView = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);
        // Each scroll view is handed the other, linking the header row and the data rows
        // horizontally.
        dataHorizontalScrollView.setScrollView(headerHorizontalScrollView);
        headerHorizontalScrollView.setScrollView(dataHorizontalScrollView);
        // Both adapters share searchGoodsList, so row positions in the left and data columns refer
        // to the same item.
        mLeftAdapter = new LeftAdapter(mActivity, searchGoodsList);
        mLeftAdapter.setEidt(true);
        lvLeft.setAdapter(mLeftAdapter);
        mDataAdapter = new DataAdapter(mActivity, searchGoodsList);
        lvData.setAdapter(mDataAdapter);
        mLeftAdapter.setClickItemListener(new LeftAdapter.ClickItemListener() {
            @Override
            public void onItem(int pos) {
                // The position indexes the filtered list, which is what both adapters show.
                searchGoodsList.get(pos).setSelected(!searchGoodsList.get(pos).getSelected());
                setSeletedCount();
                mLeftAdapter.notifyDataSetChanged();
                // All-select turns on when every shown item is selected. For example, 3 of 3 shown
                // turns it on, and 2 of 3 turns it off. With an empty list, 0 < 0 is false, so it
                // turns on.
                if (getSeletedCount() < searchGoodsList.size()) {
                    isAllSelect = false;
                    cbAllSelect.setImageResource(R.mipmap.bp_login_unselected);
                } else {
                    isAllSelect = true;
                    cbAllSelect.setImageResource(R.mipmap.bp_login_selected);
                }
            }
        });
    }

    /**
     * Counts only the shown, filtered items and writes the number into the label text.
     */
    private void setSeletedCount() {
        int count = 0;
        for (int i = 0; i < searchGoodsList.size(); i++) {
            if (searchGoodsList.get(i).getSelected()) {
                count ++;
            }
        }
        tvSelectCount.setText("选中" + count + "个");
    }

    private int getSeletedCount() {
        int count = 0;
        for (int i = 0; i < searchGoodsList.size(); i++) {
            if (searchGoodsList.get(i).getSelected()) {
                count ++;
            }
        }
        return count;
    }

    private void convertPrintData() {
        // The first check counts the filtered list and the second counts the full list, so both
        // must find at least one selected item before printing.
        if (getSeletedCount() == 0) {
            ToastUtils.showLongToast(R.string.select_goods);
            return;
        }
        // With no template loaded, the click does nothing and shows no message.
        if (curTemplet != null) {
            List<GoodsInfo> goodsInfoList = getSeletedGoodsList();
            if (goodsInfoList.size() == 0) {
                ToastUtils.showLongToast(R.string.select_goods);
                return;
            }
            curTemplet.setTotal(goodsInfoList.size());
            // Index 1 marks printing to start from the first of the total labels.
            curTemplet.setIndex(1);
            print();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_select_print_goods;
    }
}
