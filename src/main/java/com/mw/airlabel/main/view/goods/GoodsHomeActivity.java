/*
 * Shows the locally stored goods from TempletDB as a two-part table and lets the user filter,
 * select, move, delete, edit and add goods. goodsInfoList holds every loaded item.
 * filterGoodsInfoList holds the subset for the current category chip and search text, and both
 * ListView adapters draw from it. Most edits follow the same order: change the in-memory lists,
 * notify both adapters, then write the same change to TempletDB. Goods can be added through an
 * Excel import screen, a camera scan followed by a server lookup, a manual dialog, or a list
 * posted on EventBus.
 */
package com.mw.airlabel.main.view.goods;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.LMProductLibBean;
import com.mw.airlabel.bean.LMProductMarkeBean;
import com.mw.airlabel.bean.LMProductMarketRetBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.scan.android.CaptureActivity;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.NetworkUtils;
import com.mw.airlabel.common.utils.StringUtil;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.activity.CategoryDetailActivity;
import com.mw.airlabel.main.view.activity.ImportProductInfoActivity;
import com.mw.airlabel.main.view.dialog.ReminderDialog;
import com.mw.airlabel.main.view.dialog.ReminderUploadDialog;
import com.mw.airlabel.main.view.tools.NavigationBarUtil;
import com.mw.airlabel.main.view.widget.NoscrollListView;
import com.mw.airlabel.main.view.widget.SyncHorizontalScrollView;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.GoodsType;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.TLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * info：商品主页
 */
public class GoodsHomeActivity extends SuperActivity implements View.OnClickListener {
    private static final String TAG = "GoodsHomeActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.rcv_goods_type)
    RecyclerView rcvGoodsType;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.ll_tag_edit_opt)
    RelativeLayout llTagEditOpt;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.cb_edit_allselect)
    ImageView cbAllSelect;
    /**
     * Created once, by whichever of showTimeFilterWindow or showAddGoodsWindow opens first, and
     * reused by both afterwards. It animates from 0.1 to 1.0 over 200 ms, and its update listener
     * is the one that first method attached.
     */
    private ValueAnimator menuAnimator;
    /**
     * Management menu, built lazily on the first tap. It offers goods management (edit mode) and
     * category management.
     */
    private PopupWindow menuPopupWindow;
    /**
     * Add-goods menu, built lazily. It offers Excel import, scan-to-add and manual entry.
     */
    private PopupWindow menuAddGoods;
    /**
     * Draws the detail columns. LeftAdapter draws the name and checkbox column from the same list,
     * so the two are always notified together to keep rows aligned.
     */
    private DataAdapter mDataAdapter;
    private LeftAdapter mLeftAdapter;

    /**
     * Set true as soon as the manage menu opens, before an option is picked. Only exitEdit clears
     * it, so the next tap on tvManager leaves edit mode instead of reopening the menu.
     */
    private boolean isEidtGoods;
    /**
     * Mirrors the all-select icon. The icon toggles it, row clicks recompute it, and
     * deleteSelectGoods resets it to false.
     */
    private boolean isAllSelect;

    /**
     * Holds the last successful market-code lookup, turned into a GoodsInfo by handleResult.
     */
    private LMProductMarkeBean mProductMarkeBean;

    /**
     * Opened in initData and closed in onDestroy. Every add, update and delete in this screen is
     * written to it after the in-memory lists change.
     */
    private TempletDB templetDB;
    private GoodsHomeTypeListAdapter goodsHomeTypeListAdapter;

    /**
     * startToScan always uses this code (1), so a scan result takes the getCodeInfo path in
     * onActivityResult. Code 0 leads to the EN13 template lookup.
     */
    private int REQUEST_CODE_SCAN_INFO = 1;
    private int REQUEST_CODE_SCAN = 0;

    /**
     * goodsInfoList is the full set. filterGoodsInfoList holds references to the same GoodsInfo
     * objects, so setSelected on one is seen through the other.
     */
    List<GoodsInfo> goodsInfoList = new ArrayList<>();
    List<GoodsType> goodsTypeList = new ArrayList<>();
    List<GoodsInfo> filterGoodsInfoList = new ArrayList<>();
    /**
     * -2 selects the synthetic "all" chip and 0 the "unclassified" chip. Any other value is a
     * category id read from TempletDB.
     */
    private int curSelectGoodsType = -2;
    /**
     * Set to 1 before every scan and passed to CaptureActivity as the lmScanCodeType extra.
     */
    private int mScanType;

    @Override
    public int layoutId() {
        return R.layout.activity_goods_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Registered first so updateGoodsList can receive posted lists. The database must exist
        // before the two init methods read from it, and the chips are built before the goods list.
        EventBus.getDefault().register(this);
        templetDB = new TempletDB(mActivity);
        initGoodsTypeList();
        initGoodsList();
    }

    @Override
    protected void initEvent() {

        // Toggles every item in goodsInfoList, including items hidden by the current filter. The
        // selected count therefore covers hidden goods too.
        cbAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Recounts over the full list, then redraws both adapters so checkboxes match the
                // new flags.
                setSeletedCount();
                mLeftAdapter.notifyDataSetChanged();
                mDataAdapter.notifyDataSetChanged();
            }
        });

        // Runs on every edit of the search box. searchGoods rebuilds the shown list from the
        // current category plus the new text.
        etSearchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchGoods(s.toString());
            }
        });
    }

    /**
     * Single click dispatcher for the ids bound here through ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_print, R.id.tv_edit_move, R.id.tv_edit_delete, R.id.tv_select_count, R.id.tv_manager})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                hideInput(etSearchInput);
                finish();
                break;
            case R.id.tv_add:
                showAddGoodsWindow();
                break;
            case R.id.tv_manager:
                // A tap while editing leaves edit mode. Otherwise it opens the management menu,
                // where the user chooses goods or category management.
                if (isEidtGoods) {
                    exitEdit();
                } else {
                    isEidtGoods = true;
                    showTimeFilterWindow();
                }
                break;
            case R.id.tv_edit_move://移动
                // The dialog gets the selected goods. When OK returns a category, each selected
                // item takes that category's id and name, is unselected and is saved.
                GoodsTypeSelectDialog dialog = new GoodsTypeSelectDialog(mActivity, R.style.colorDialog, 1);
                dialog.setGoodsList(getSeletedGoodsList());//选中的商品列表
                dialog.show();
                dialog.setOnItemListerer(new GoodsTypeSelectDialog.OnItemListerer() {
                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void clickOk(GoodsType p) {
                        BLogUtil.d("移动到文件夹：" + p);
                        if (p == null) {
                            return;
                        }
                        long typeId = p.getId();
                        List<GoodsInfo> list = getSeletedGoodsList();
                        for (int i = 0; i < list.size(); i++) {
                            GoodsInfo info = list.get(i);
                            // The GoodsType id is a long and is narrowed to int, the type stored
                            // on GoodsInfo and compared in selectGoodsType.
                            info.setType((int) typeId);
                            info.setSelected(false);
                            info.setTypeName(p.getTypeName());
                            templetDB.updateGoodsInfo(info);
                        }
                        // After leaving edit mode, the list is rebuilt for the current category
                        // and search text. Moved items then drop out of a category they no longer
                        // belong to.
                        exitEdit();
                        searchGoods(etSearchInput.getText().toString());
                    }
                });
                break;
            case R.id.tv_edit_delete:

                // Asks for confirmation; only clickOk removes the selected goods.
                ReminderUploadDialog dialog1 = new ReminderUploadDialog(mActivity, R.style.colorDialog);
                dialog1.show();
                dialog1.setContent(getString(R.string.edit_delete), getString(R.string.cancel), getString(R.string.delete_selected_tip));
                dialog1.setOnItemListerer(new ReminderUploadDialog.OnItemListerer() {
                    @Override
                    public void clickCancel() {
                    }

                    @Override
                    public void clickOk() {
                        deleteSelectGoods();
                    }
                });

                break;
            case R.id.tv_select_count:
                // The dialog lists the selected goods and hands back the ones to delete through
                // ok().
                SelectedGoodsDialog selectedGoodsDialog = new SelectedGoodsDialog(mActivity, R.style.colorDialog);
                selectedGoodsDialog.setGoodsInfoList(getSeletedGoodsList());
                selectedGoodsDialog.show();
                selectedGoodsDialog.setClickListener(new SelectedGoodsDialog.ClickListener() {
                    @Override
                    public void ok(List<GoodsInfo> goodsInfoList) {
                        // The parameter shadows the field, hence GoodsHomeActivity.this for the
                        // full list. Matching is by product name, so every entry sharing a
                        // returned name is removed. For example, two items both named "Milk" both
                        // go even if only one was returned. Both loops run backwards so removal
                        // does not skip the next element.
                        if (goodsInfoList != null && goodsInfoList.size() > 0) {
                            for (int i = goodsInfoList.size() - 1; i >= 0; i--) {
                                templetDB.deleteGoodsInfo(goodsInfoList.get(i));
                                for (int j = GoodsHomeActivity.this.goodsInfoList.size() - 1; j >= 0; j--) {
                                    if (GoodsHomeActivity.this.goodsInfoList.get(j).getProductName().equals(goodsInfoList.get(i).getProductName())) {
                                        GoodsHomeActivity.this.goodsInfoList.remove(GoodsHomeActivity.this.goodsInfoList.get(j));
                                    }
                                }
                            }
                        }
                        // filterGoodsInfoList is rebuilt from the current category and search text,
                        // so removed items leave the screen.
                        searchGoods(etSearchInput.getText().toString());
                        // Recounts the remaining selected goods and redraws both columns.
                        setSeletedCount();
                        mLeftAdapter.notifyDataSetChanged();
                        mDataAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_print:
                // Printing starts from template selection.
                startActivity(new Intent(mActivity, SelectTemplatActivity.class));
                break;
        }
    }

    private void exitEdit() {
        // Restores the normal layout: manage label, bottom bar visible, edit bar and row
        // checkboxes hidden. Selection flags on the goods are left as they are.
        isEidtGoods = false;
        tvManager.setText("管理");
        llTagEditOpt.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        mLeftAdapter.setEidt(false);
        mLeftAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化商品分类列表
     */
    private void initGoodsTypeList() {
        // Category chips scroll horizontally. The adapter holds goodsTypeList itself, so
        // updateGoodsTypeList can refill that list in place.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        rcvGoodsType.setLayoutManager(mLayoutManager);
        goodsHomeTypeListAdapter = new GoodsHomeTypeListAdapter(this, goodsTypeList);
        rcvGoodsType.setAdapter(goodsHomeTypeListAdapter);

        updateGoodsTypeList();

        goodsHomeTypeListAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                goodsHomeTypeListAdapter.setSelect(position);
                goodsHomeTypeListAdapter.notifyDataSetChanged();
                // position indexes goodsTypeList. Index 0 is "all" (id -2) and the last index is
                // "unclassified" (id 0).
                long typeId = goodsTypeList.get(position).getId();
                curSelectGoodsType = (int) typeId;
                // Rerunning the search applies the new category together with the current text.
                searchGoods(etSearchInput.getText().toString());//刷新搜索结果
            }
        });
    }

    /**
     * 更新商品分类
     */
    private void updateGoodsTypeList() {
        // The list is cleared first because the adapter shares it. The order is "all" (-2), then
        // the database categories, then "unclassified" (0). For example, two stored categories
        // give four chips. The dialog's OK in category management calls this again.
        goodsTypeList.clear();
        GoodsType goodsType = new GoodsType();
        goodsType.setId(-2L);
        goodsType.setTypeName(getString(R.string.all));
        goodsTypeList.add(goodsType);
        goodsTypeList.addAll(templetDB.getAllGoodType());
        GoodsType goodsType1 = new GoodsType();
        goodsType1.setId(0L);
        goodsType1.setTypeName(getString(R.string.unclassified));
        goodsTypeList.add(goodsType1);
        goodsHomeTypeListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        // Loads every stored item, shows the total count, and starts with the unfiltered list on
        // screen.
        List<GoodsInfo> allGoodInfo = templetDB.getAllGoodInfo();
        if (allGoodInfo != null) {
            goodsInfoList.addAll(allGoodInfo);
        }
        for (GoodsInfo goodsInfo :
                allGoodInfo) {
            BLogUtil.e("============goodsInfo1:" + goodsInfo.toString());
        }
        // The count shows the size of the full list, not of the filtered list.
        tvGoodsCount.setText("" + goodsInfoList.size());
        filterGoodsInfoList.addAll(goodsInfoList);
        NoscrollListView lvLeft = (NoscrollListView) findViewById(R.id.lv_left);
        NoscrollListView lvData = (NoscrollListView) findViewById(R.id.lv_data);
        SyncHorizontalScrollView dataHorizontalScrollView = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        SyncHorizontalScrollView headerHorizontalScrollView = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);
        // Each scroll view is linked to the other, so scrolling the header or the data columns
        // moves both together.
        dataHorizontalScrollView.setScrollView(headerHorizontalScrollView);
        headerHorizontalScrollView.setScrollView(dataHorizontalScrollView);

        mLeftAdapter = new LeftAdapter();
        lvLeft.setAdapter(mLeftAdapter);
        mDataAdapter = new DataAdapter();
        lvData.setAdapter(mDataAdapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsInfoDialog goodsInfoDialog = new GoodsInfoDialog(mActivity, R.style.colorDialog);
                // position indexes filterGoodsInfoList because the adapter reads from that list.
                goodsInfoDialog.setGoodsInfo(filterGoodsInfoList.get(position));
                goodsInfoDialog.show();
                goodsInfoDialog.setClickListener(new GoodsInfoDialog.ClickListener() {
                    @Override
                    public void delete(GoodsInfo goodsInfo) {
                        // Removes the item from both lists so it leaves the screen, then deletes
                        // it from the database.
                        goodsInfoList.remove(goodsInfo);
                        filterGoodsInfoList.remove(goodsInfo);
                        mLeftAdapter.notifyDataSetChanged();
                        mDataAdapter.notifyDataSetChanged();
                        templetDB.deleteGoodsInfo(goodsInfo);
                    }

                    @Override
                    public void onSave(GoodsInfo goodsInfo) {
                        // Redraws both columns, then writes the returned GoodsInfo to the
                        // database.
                        mLeftAdapter.notifyDataSetChanged();
                        mDataAdapter.notifyDataSetChanged();
                        templetDB.updateGoodsInfo(goodsInfo);
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the database and unregisters from EventBus, matching the setup in initData.
        super.onDestroy();
        if (templetDB != null) {
            templetDB.close();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the management popup on the first call, then toggles it. A tap while it is showing
     * closes it; otherwise it animates open below tvManager. The popup is focusable and closes on
     * an outside touch.
     */
    private void showTimeFilterWindow() {
        if (menuPopupWindow == null) {
            View menuView = getLayoutInflater().inflate(R.layout.window_menu, null);
            TextView tv_manager_goods = (TextView) menuView.findViewById(R.id.tv_goods_manager);
            TextView tv_manager_type = (TextView) menuView.findViewById(R.id.tv_type_manager);
            menuPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopupWindow.setOutsideTouchable(true);
            tv_manager_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuPopupWindow.dismiss();
                    LogUtil.e(TAG, "商品管理");
                    // Goods management switches to edit mode: edit bar shown, bottom bar hidden,
                    // label "完成" (done), and checkboxes visible on each row.
                    llTagEditOpt.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                    tvManager.setText("完成");
                    mLeftAdapter.setEidt(true);
                    mLeftAdapter.notifyDataSetChanged();
                }
            });
            tv_manager_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuPopupWindow.dismiss();
                    LogUtil.e(TAG, "分类管理");
                    // Category management opens the category dialog and rebuilds the chips when it
                    // returns OK.
                    GoodsTypeDialog goodsTypeDialog = new GoodsTypeDialog(mActivity, R.style.colorDialog, 0);
                    goodsTypeDialog.show();
                    goodsTypeDialog.setOnItemListerer(new GoodsTypeDialog.OnItemListerer() {

                        @Override
                        public void clickCancel() {
                        }

                        @Override
                        public void clickOk(String content) {
                            updateGoodsTypeList();
                        }
                    });
                }
            });
        }
        if (menuPopupWindow.isShowing()) {
            menuPopupWindow.dismiss();
        } else {
            if (menuAnimator == null) {
                menuAnimator = ValueAnimator.ofFloat(0.1f, 1.0f);
                menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fl = (float) animation.getAnimatedValue();
                        menuPopupWindow.getContentView().setScaleX(fl);
                        menuPopupWindow.getContentView().setScaleY(fl);
                    }
                });
                menuAnimator.setDuration(200);
            }
            menuAnimator.start();
            NavigationBarUtil.getNavigationBarHeightIfRoom(this);
            menuPopupWindow.showAsDropDown(tvManager);
        }
    }

    /**
     * Builds the add menu on the first call, then toggles it the same way as the management menu,
     * anchored below tv_add.
     */
    private void showAddGoodsWindow() {
        if (menuAddGoods == null) {
            View menuView = getLayoutInflater().inflate(R.layout.window_add_goods_menu, null);
            TextView tv_excel_add = (TextView) menuView.findViewById(R.id.tv_excel_add);
            TextView tv_scan_add = (TextView) menuView.findViewById(R.id.tv_scan_add);
            TextView tv_manual_add = (TextView) menuView.findViewById(R.id.tv_manual_add);
            menuAddGoods = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuAddGoods.setOutsideTouchable(true);
            tv_excel_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuAddGoods.dismiss();
                    LogUtil.e(TAG, "tv_excel_add");
                    Intent intent = new Intent(mActivity, ImportProductInfoActivity.class);
                    startActivity(intent);
                }
            });
            tv_scan_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuAddGoods.dismiss();
                    LogUtil.e(TAG, "tv_scan_add");
                    // Scanning goes through the camera permission check rather than opening the
                    // scanner directly.
                    methodRequiresCameraPermission();
                }
            });
            tv_manual_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuAddGoods.dismiss();
                    LogUtil.e(TAG, "tv_manual_add");
                    AddGoodsDialog addGoodsDialog = new AddGoodsDialog(mActivity, R.style.colorDialog);
                    addGoodsDialog.show();
                    addGoodsDialog.setClickListener(new AddGoodsDialog.ClickListener() {
                        @Override
                        public void onAdd(GoodsInfo goodsInfo) {
                            // A manually entered item takes the same path as scanned or imported
                            // ones.
                            addGoodsInfo(goodsInfo);
                        }
                    });
                }
            });
        }
        if (menuAddGoods.isShowing()) {
            menuAddGoods.dismiss();
        } else {
            if (menuAnimator == null) {
                menuAnimator = ValueAnimator.ofFloat(0.1f, 1.0f);
                menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fl = (float) animation.getAnimatedValue();
                        menuAddGoods.getContentView().setScaleX(fl);
                        menuAddGoods.getContentView().setScaleY(fl);
                    }
                });
                menuAnimator.setDuration(200);
            }
            menuAnimator.start();
            NavigationBarUtil.getNavigationBarHeightIfRoom(this);
            menuAddGoods.showAsDropDown(tv_add);
        }
    }

    /**
     * Request code 2 matches the code used in showCameraPermissionApplyDialog. After that
     * permission is granted, EasyPermissions calls this method again through
     * onRequestPermissionsResult. It logs the previous mScanType before setting it to 1.
     */
    @AfterPermissionGranted(2)
    private void methodRequiresCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        LogUtil.e(TAG, "====mScanType:" + mScanType);
        mScanType = 1;
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Have permission, do the thing!
            startToScan(mScanType);
        } else {
            // Ask for one permission
            showCameraPermissionApplyDialog();
        }
    }

    /**
     * 显示相机权限申请提示Dialog
     */
    public void showCameraPermissionApplyDialog() {
        // Explains why the camera is needed before asking. OK requests CAMERA with code 2, and
        // cancel only closes the dialog.
        ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.show();
        reminderDialog.setCancel(getString(R.string.permission_btn_cancel));
        reminderDialog.setOk(getString(R.string.permission_btn_apply));
        reminderDialog.setContent(getString(R.string.camera_permission));
        reminderDialog.setOnItemListerer(new ReminderDialog.OnItemListerer() {

            @Override
            public void clickOk() {
                reminderDialog.dismiss();
                String[] perms = {Manifest.permission.CAMERA};
                EasyPermissions.requestPermissions(GoodsHomeActivity.this, getString(R.string.camera_permission), 2, perms);
            }

            @Override
            public void clickCancel() {
                reminderDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what lets the @AfterPermissionGranted(2)
        // method run again after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        Log.e("qob", "onRequestPermissionsResult " + requestCode);
    }

    private void startToScan(int scanType) {
        // Starts the scanner for a result under REQUEST_CODE_SCAN_INFO, carrying the scan type as
        // an extra.
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        intent.putExtra("lmScanCodeType", scanType);
        startActivityForResult(intent, REQUEST_CODE_SCAN_INFO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "====resultCode:" + resultCode + " requestCode:" + requestCode);
        // Only RESULT_OK results are handled. Code 0 checks for an empty code before the EN13
        // template lookup; code 1 passes the content straight to the market-code lookup.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                //显示扫描到的内容
                String codedContent = data.getStringExtra("codedContent");
                TLog.e(TAG, "resultContent = " + codedContent);
                if (codedContent == null || "".equals(codedContent)) {
                    WidgetUtil.showToast(getString(R.string.label_11), mActivity);
                    return;
                }
                getInfoByEN13(codedContent);
            } else if (requestCode == REQUEST_CODE_SCAN_INFO) {
                String resultContent = data.getStringExtra("codedContent");
                getCodeInfo(resultContent);
            }
        }
    }

    /**
     * 查询EN13条形码信息
     *
     * @param EN13
     */
    private void getInfoByEN13(String EN13) {
        // Needs a connection before calling. It sends the code with App.getSystemL(); a result
        // goes to handleResultWithSearchEN13, and an error shows the not-found toast.
        if (NetworkUtils.isConnected()) {
            MwLabelHttpHelper.searchTemplateLabelByCode69(EN13, App.getSystemL())
                    .subscribe(bean -> {
                                handleResultWithSearchEN13(bean);
                            }
                            ,
                            throwable -> {
                                TLog.e(TAG, "error:" + throwable.getMessage());
                                WidgetUtil.showToast(getString(R.string.label_11), mActivity);
                            });
        } else {
            WidgetUtil.showToast(getString(R.string.no_net), mActivity);
        }
    }

    /**
     * 请求EN13码结果成功
     *
     * @param bean
     */
    private void handleResultWithSearchEN13(TemplateResultBean bean) {
        // Only the first label is used. An empty label list or a label with no picture shows a
        // toast, and a null label returns silently. Otherwise the label opens in
        // CategoryDetailActivity.
        TemplateResultBean.DataBean data = bean.getData();
        if (data != null) {
            if (data.getLabels().size() < 1) {
                WidgetUtil.showToast(getString(R.string.label_11), mActivity);
                return;
            }
            LabelItemBean labelItemBean = data.getLabels().get(0);
            if (labelItemBean == null)
                return;
            if (StringUtil.isNull(labelItemBean.getPicture())) {
                Toast.makeText(mActivity, getString(R.string.image_res_null), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(mActivity, CategoryDetailActivity.class);
            intent.putExtra("labelItemBean", labelItemBean);
            startActivity(intent);
        } else {
            WidgetUtil.showToast(getString(R.string.label_11), mActivity);
        }
    }

    private void getCodeInfo(String code) {
        // Has no connectivity check; errors are only logged, with no message to the user.
        MwLabelHttpHelper.getMarketCode(code)
                .subscribe(bean -> {
                            handleResult(bean);
                        }
                        ,
                        throwable -> {
                            TLog.e(TAG, "error:" + throwable.getMessage());
                        });
    }

    private void handleResult(LMProductMarketRetBean bean) {
        // Any response code other than 200 is ignored.
        if (bean.getCode() != 200) {
            return;
        }
        mProductMarkeBean = bean.getData();
        if (mProductMarkeBean != null) {
            LogUtil.e(TAG, "mProductMarkeBean:" + mProductMarkeBean.toString());

            // Maps market fields onto the item: name, origin country, net content as unit, type as
            // size, and barcode as product code. The user confirms in the scan-add dialog.
            GoodsInfo goodsInfo = new GoodsInfo();
            goodsInfo.setProductName(mProductMarkeBean.getName());
            goodsInfo.setProductOrigin(mProductMarkeBean.getOrigincountry());
            goodsInfo.setProductUnit(mProductMarkeBean.getNetcontent());//Netcontent
            goodsInfo.setProductSize(mProductMarkeBean.getType());//Type：
            goodsInfo.setProductCode(mProductMarkeBean.getBarcode());//Barcode
            showScanAddGoodsDialog(goodsInfo);
        }
    }

    /**
     * 展示扫码添加商品
     */
    private void showScanAddGoodsDialog(GoodsInfo goodsInfo) {
        // "Save and next" saves the item and then runs the permission check again, which reopens
        // the scanner for the next code.
        ScanAddGoodsInfoDialog scanAddGoodsInfoDialog = new ScanAddGoodsInfoDialog(mActivity, R.style.colorDialog);
        scanAddGoodsInfoDialog.setGoodsInfo(goodsInfo);
        scanAddGoodsInfoDialog.show();
        scanAddGoodsInfoDialog.setClickListener(new ScanAddGoodsInfoDialog.ClickListener() {
            @Override
            public void onSaveAndNext(GoodsInfo goodsInfo) {
                addGoodsInfo(goodsInfo);
                methodRequiresCameraPermission();
            }

            @Override
            public void onSave(GoodsInfo goodsInfo) {
                addGoodsInfo(goodsInfo);
            }
        });
    }

    /**
     * 添加商品
     *
     * @param goodsInfo
     */
    private void addGoodsInfo(GoodsInfo goodsInfo) {
        // Appends to the full list, redraws, stores the item, and updates the total count. The
        // shown list is then rebuilt from the current category only, with no search-text filter
        // applied in this step.
        goodsInfoList.add(goodsInfo);
        mLeftAdapter.notifyDataSetChanged();
        mDataAdapter.notifyDataSetChanged();
        templetDB.insertGoodsInfo(goodsInfo);
        tvGoodsCount.setText("" + goodsInfoList.size());
        selectGoodsType(curSelectGoodsType);
    }

    /**
     * EventBus subscriber for posted product lists. Each entry becomes a GoodsInfo, with its EN13
     * value stored as the product code. Entries are added one at a time through addGoodsInfo, so
     * each is inserted and the filter rebuilt per item.
     */
    @Subscribe
    public void updateGoodsList(List<LMProductLibBean> goodsList) {
        LogUtil.d(TAG, "收到的数据：" + goodsList.size());
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                LMProductLibBean lm = goodsList.get(i);
                GoodsInfo info = new GoodsInfo();
                info.setProductName(lm.getProductName());
                info.setProductOrigin(lm.getProductOrigin());
                info.setProductUnit(lm.getProductUnit());
                info.setProductSize(lm.getProductSize());
                info.setProductCode(lm.getProductEn13());
                addGoodsInfo(info);
            }
        }

    }

    /**
     * Detail columns (origin, unit, size, level, two prices, clerk price, code) for each row of
     * filterGoodsInfoList. The item id is simply the row position.
     */
    class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterGoodsInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return filterGoodsInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when there is no recycled view. The holder is kept in the view's tag
            // to skip repeated lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_list, null);
                holder.linContent = (LinearLayout) convertView.findViewById(R.id.lin_content);
                holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
                holder.tvUnit = (TextView) convertView.findViewById(R.id.tv_unit);
                holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
                holder.tvLeve = (TextView) convertView.findViewById(R.id.tv_leve);
                holder.tvPrice1 = (TextView) convertView.findViewById(R.id.tv_price1);
                holder.tvPrice2 = (TextView) convertView.findViewById(R.id.tv_price2);
                holder.tvPricePart = (TextView) convertView.findViewById(R.id.tv_price_part);
                holder.tvGoodsCode = (TextView) convertView.findViewById(R.id.tv_goods_code);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each field is set on every bind, so a recycled row does not keep another item's
            // text.
            GoodsInfo goodsInfo = filterGoodsInfoList.get(position);
            holder.tvAddress.setText(goodsInfo.getProductOrigin());
            holder.tvUnit.setText(goodsInfo.getProductUnit());
            holder.tvSize.setText(goodsInfo.getProductSize());
            holder.tvLeve.setText(goodsInfo.getProductLevel());
            holder.tvPrice1.setText(goodsInfo.getProductRetailPrice());
            holder.tvPrice2.setText(goodsInfo.getProductSalePrice());
            holder.tvPricePart.setText(goodsInfo.getProductPriceClerk());
            holder.tvGoodsCode.setText(goodsInfo.getProductCode());
            return convertView;
        }

        class ViewHolder {
            LinearLayout linContent;

            TextView tvAddress;
            TextView tvUnit;
            TextView tvSize;
            TextView tvLeve;
            TextView tvPrice1;
            TextView tvPrice2;
            TextView tvPricePart;
            TextView tvGoodsCode;
        }

    }

    /**
     * Name column for filterGoodsInfoList. isEidt controls checkbox visibility, and a row click
     * toggles the item's selection.
     */
    class LeftAdapter extends BaseAdapter {
        private boolean isEidt;

        @Override
        public int getCount() {
            return filterGoodsInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return filterGoodsInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public boolean isEidt() {
            return isEidt;
        }

        public void setEidt(boolean eidt) {
            isEidt = eidt;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_left_list, null);
                holder.tvLeft = (TextView) convertView.findViewById(R.id.tv_left);
                holder.cbGoods = (CheckBox) convertView.findViewById(R.id.cb_goods);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the checkbox's visibility depends on edit mode. The row click below toggles
            // selection in either mode.
            if (isEidt) {
                holder.cbGoods.setVisibility(View.VISIBLE);
            } else {
                holder.cbGoods.setVisibility(View.GONE);
            }
            holder.tvLeft.setText(filterGoodsInfoList.get(position).getProductName());
            // The checkbox is set from the model on each bind, so recycled rows show the right
            // state.
            holder.cbGoods.setChecked(filterGoodsInfoList.get(position).getSelected());
            // The listener is replaced on every bind so it captures this row's current position.
            // The selected count covers goodsInfoList, while the comparison uses the filtered
            // size. For example, three shown items all selected plus one hidden selected item
            // gives 4 ≥ 3, and the icon turns selected.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterGoodsInfoList.get(position).setSelected(!filterGoodsInfoList.get(position).getSelected());
                    setSeletedCount();
                    notifyDataSetChanged();
                    if (getSeletedCount() < filterGoodsInfoList.size()) {
                        isAllSelect = false;
                        cbAllSelect.setImageResource(R.mipmap.bp_login_unselected);
                    } else {
                        isAllSelect = true;
                        cbAllSelect.setImageResource(R.mipmap.bp_login_selected);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tvLeft;
            CheckBox cbGoods;
        }
    }

    /**
     * 删除选中商品
     */
    private void deleteSelectGoods() {
        LogUtil.e(TAG, "删除商品");
        // Scans only the shown list, from the end so that removing index i leaves earlier indexes
        // valid. Selected items hidden by the filter stay. Each match is deleted from the database
        // and removed from both lists.
        for (int i = filterGoodsInfoList.size() - 1; i >= 0; i--) {
            GoodsInfo goodsInfo = filterGoodsInfoList.get(i);
            LogUtil.e(TAG, "删除商品goodsInfo：" + goodsInfo.getSelected());
            if (goodsInfo.getSelected()) {
                templetDB.deleteGoodsInfo(goodsInfo);
                filterGoodsInfoList.remove(i);
                goodsInfoList.remove(goodsInfo);
            }
        }
        // Afterwards the selected count is recomputed and the all-select state is cleared.
        setSeletedCount();
        cbAllSelect.setImageResource(R.mipmap.bp_login_unselected);
        isAllSelect = false;
        mLeftAdapter.notifyDataSetChanged();
        mDataAdapter.notifyDataSetChanged();
    }

    private void setSeletedCount() {
        // Counts selected items across the full list and shows them as "选中N个" (N selected). For
        // example, 2 selected gives "选中2个".
        int seleted = 0;
        for (int i = 0; i < goodsInfoList.size(); i++) {
            if (goodsInfoList.get(i).getSelected()) {
                seleted++;
            }
        }
        tvSelectCount.setText("选中" + seleted + "个");
    }

    private int getSeletedCount() {
        // Same count as setSeletedCount, returned instead of shown; used to decide the all-select
        // icon.
        int seleted = 0;
        for (int i = 0; i < goodsInfoList.size(); i++) {
            if (goodsInfoList.get(i).getSelected()) {
                seleted++;
            }
        }
        return seleted;
    }

    private List<GoodsInfo> getSeletedGoodsList() {
        // Collects the selected items from the full list in list order, including items the
        // current filter hides.
        List<GoodsInfo> list = new ArrayList<>();
        for (int i = 0; i < goodsInfoList.size(); i++) {
            if (goodsInfoList.get(i).getSelected()) {
                list.add(goodsInfoList.get(i));
            }
        }
        return list;
    }

    /**
     * 商品分类过滤
     */
    private void selectGoodsType(int type) {
        // Rebuilds the shown list from the full list. -2 keeps everything; any other value keeps
        // exact type matches, so 0 keeps unclassified items. Both columns are redrawn afterwards.
        BLogUtil.e("=====选中的商品类型：" + type);
        filterGoodsInfoList.clear();
        if (type == -2) {
            filterGoodsInfoList.addAll(goodsInfoList);
        } else {
            for (int i = 0; i < goodsInfoList.size(); i++) {
                GoodsInfo goodsInfo = goodsInfoList.get(i);
                if (goodsInfo.getType() == type) {
                    filterGoodsInfoList.add(goodsInfo);
                }
            }
        }
        mLeftAdapter.notifyDataSetChanged();
        mDataAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索
     *
     * @param content 搜索关键字
     */
    private void searchGoods(String content) {
        // Always resets to the category result first, so deleting characters widens the match
        // again. Non-empty text then keeps items whose name or code contains it, case-sensitively.
        // For example, "12" keeps a code like "6901234". Empty text leaves the category result,
        // which selectGoodsType has already drawn.
        BLogUtil.e("=====选中的商品类型：" + content);
        List<GoodsInfo> searchList = new ArrayList<>();
        selectGoodsType(curSelectGoodsType);//刷新分类
        if (!TextUtils.isEmpty(content)) {
            for (int i = 0; i < filterGoodsInfoList.size(); i++) {
                GoodsInfo goodsInfo = filterGoodsInfoList.get(i);
                if (goodsInfo.getProductName().contains(content)
                        || goodsInfo.getProductCode().contains(content)) {
                    searchList.add(goodsInfo);
                }
            }
            filterGoodsInfoList.clear();
            filterGoodsInfoList.addAll(searchList);
            mLeftAdapter.notifyDataSetChanged();
            mDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移动选中商品
     */
    private void moveSelectGoods() {

    }
}
