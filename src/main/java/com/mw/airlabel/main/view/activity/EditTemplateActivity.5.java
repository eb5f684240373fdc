package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.main.view.activity.templateedit.EditTabAdapter;
import com.mw.airlabel.main.view.activity.templateedit.KeyboardChangeListener;
import com.mw.airlabel.main.view.activity.templateedit.PageIndexAdapter;
import com.mw.airlabel.main.view.activity.templateedit.RcvItemClickListener;
import com.mw.airlabel.main.view.adapter.EditItemAdapter;
import com.mw.airlabel.main.view.dialog.CustomToast;
import com.mw.airlabel.main.view.dialog.SaveAsDialog;
import com.mw.airlabel.main.view.dialog.SaveDialog;
import com.mw.airlabel.main.view.dialog.SaveReminderDialog;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.SerialItemView;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑模板界面
 */
public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {


    private LinearLayout llMainEdit;
    private LinearLayout llEditEdit;


    private LinearLayout mainlmEdit;
    private LMMyFrameLayout mEditScrollView;

    private LinearLayout mEdit_lm_drawer;


    private GridView grid_item;


    private boolean isNeedSave = true;
    /**
     * 是否是无编辑的打印
     */
    private boolean start_to_print_no_edit = false;

    /**
     * 是否是编辑  修改 从 商品进入
     */
    private boolean isFromGoods = false;
    private FrameLayout flGongNeng;
    private RecyclerView recyclerView;


    private LinearLayout ll_edit_qu;

    ViewPager mLMItemViewPager;
    private ImageView mPointOne;
    private ImageView mPointTwo;

    private LayoutInflater mInflater;

    private LinearLayout mSub;
    private TextView tvPageIndex;
    private TempletView templetView;
    private PageIndexAdapter lmPageIndexAdapter;
    private EditTabAdapter lmEditTabAdapter;
    private View edit_page_yu_lan_view;


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private ArrayList<Bitmap> nullBitS = new ArrayList<>();

    private boolean rKeyIsShow = false;
    String[] onecodeTypes;
    String[] twocodeTypes;
    private int currViewPageIndex = 1;


    private int requiresExternalStoragePermissionAction;

    /**
     * 保存模板
     */
    private void showSaveDialog() {
        // Saving an empty template is refused with a toast, and no dialog opens.
        if (templetView.getItemList().size() < 1) {
            Toast.makeText(this, R.string.lm_temple_item_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Clears the current selection before any save dialog opens.
        templetView.unSelecte();
        SaveDialog saveDialog = new SaveDialog(mActivity, R.style.colorDialog);
        saveDialog.show();
        saveDialog.setOnItemListerer(new SaveDialog.OnItemListerer() {
            @Override
            public void clickCancel() {

            }

            @Override
            public void saveLocality() {
                SaveReminderDialog saveReminderDialog = new SaveReminderDialog(mActivity, R.style.colorDialog);
                saveReminderDialog.show();
                saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                    @Override
                    public void clickOk() {
                        BLogUtil.d("==============clickOk SAVE_NORMAL");
                        // Templates opened from a goods entry are always saved with mode 7; other
                        // templates use mode 0 for a plain local save.
                        if (isFromGoods) {
                            templetView.save(7, false);

                        } else {
                            templetView.save(0, false);
                        }


                        //保存成功
                        CustomToast.showToast(mActivity, "保存成功", R.mipmap.bp_toast_icon_succeed);
                        // Cleared after a save so the template is no longer marked as needing a
                        // save; the home list is refreshed through the bus event.
                        isNeedSave = false;
                        EventBus.getDefault().post("update_home_list");
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }

            @Override
            public void saveServer() {
                SaveReminderDialog saveReminderDialog = new SaveReminderDialog(mActivity, R.style.colorDialog);
                saveReminderDialog.show();
                saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                    @Override
                    public void clickOk() {
                        BLogUtil.d("=========保存模板到服务器。。。。。");
                        // A null token means the user is not signed in, so the login prompt opens
                        // instead of the server save.
                        if (CacheDataHelper.getInstance().getToken() != null) {
                            String fullPath = "Vexor-Path";
                            showDialog(fullPath, -1);
                        } else {
                            showDontLoginDialog();
                        }

                    }

                    @Override
                    public void clickCancel() {
                        saveReminderDialog.dismiss();
                    }

                });
            }

            @Override
            public void saveAs() {
                SaveAsDialog saveAsDialog = new SaveAsDialog(EditTemplateActivity.this.mActivity, R.style.colorDialog);
                saveAsDialog.show();
                saveAsDialog.setOnItemListerer(new SaveAsDialog.OnItemListerer() {
                    @Override
                    public void clickOk(String name) {
                        // From a goods entry the name typed in the dialog is not applied and mode
                        // 7 is used; otherwise the new name is set first, then the template is
                        // saved with mode 5.
                        if (isFromGoods) {
                            templetView.save(7, false);
                        } else {
                            templetView.getTemplet().setLabelName(name);
                            templetView.save(5, false);
                        }
                        EventBus.getDefault().post("update_home_list");
                        CustomToast.showToast(mActivity, "保存成功", R.mipmap.bp_toast_icon_succeed);
                        isNeedSave = false;
                    }

                    @Override
                    public void clickCancel() {

                    }
                });

            }
        });
    }

    private void disMissYuLan() {
        edit_page_yu_lan_view.setVisibility(View.GONE);
        // Hands the adapter a separate list that is never filled, so the grid stops referring to
        // the bitmaps recycled just below.
        lmPageIndexAdapter.setArrayList(nullBitS);
        // Tells the template view to clear its preview state when the preview panel closes.
        templetView.setNeedClear(true);
        // Every preview bitmap is recycled once the grid has been pointed at the empty list, so
        // the grid never draws a recycled bitmap. After this the list is cleared so a later
        // preview starts from nothing.
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
    }


    /**
     * 开始 预览 ，，分页
     */
    private void createYulanBit() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Replaces the list field from a worker thread; the grid adapter still holds
                // whatever list it was last given until the posted call below hands it the new
                // one, and disMissYuLan recycles whatever list this field refers to at that
                // moment.
                bitmaps = templetView.createBitMap1(1, templetView.getTotal(), templetView.getTotal());

                BLogUtil.d("生成后的预览图片数量：" + bitmaps.size());
                if (bitmaps.size() != 0)
                    mHandler.postDelayed(() -> lmPageIndexAdapter.setArrayList(bitmaps), 50);
            }
        }.start();
    }

    private void showDontLoginDialog() {
        SaveReminderDialog saveReminderDialog = new SaveReminderDialog(mActivity, R.style.colorDialog);
        saveReminderDialog.show();
        saveReminderDialog.setCancelOrOk(getString(R.string.bp_cancel), getString(R.string.bp_ok));
        saveReminderDialog.setContent(getString(R.string.lm_dont_login_must_login));

        saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {

            }

            @Override
            public void clickOk() {
                Intent intent = new Intent(EditTemplateActivity.this, LoginActivity.class);
                // The extra tells the login screen that it was opened from here with entry value
                // 1.
                intent.putExtra("intent_extra_login_enter", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化预览的gridView的布局
     */
    private void initLMView() {
        grid_item = (GridView) findViewById(R.id.grid_item);
        lmPageIndexAdapter = new PageIndexAdapter(bitmaps, this);
        grid_item.setAdapter(lmPageIndexAdapter);
        grid_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ItemView temItem : templetView.getMultiView()) {
                    // Grid positions start at 0 while page indices start at 1: tapping the third
                    // thumbnail (position 2) sets every multi-page item and serial item to page 3.
                    temItem.setIndex(position + 1);
                }

                for (ItemView temItem : templetView.getItems()) {
                    if (temItem instanceof SerialItemView)
                        temItem.setIndex(position + 1);
                }
                // Kept so that leaving the preview through the back button can restore this page
                // on every item.
                currViewPageIndex = position + 1;
                // Shown as current over total pages, e.g. "3/10" after tapping the third thumbnail
                // of a ten-page template.
                tvPageIndex.setText(currViewPageIndex + "/" + templetView.getTotal());
                templetView.invalidate();
                disMissYuLan();
            }
        });
        findViewById(R.id.edit_save_lm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which action should run once storage permission is granted; value 1
                // stands for the save path.
                requiresExternalStoragePermissionAction = 1;
                methodRequiresExternalStoragePermission();

            }
        });
        findViewById(R.id.edit_print_lm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print();
            }
        });
        findViewById(R.id.edit_preview_lm).setOnClickListener(v -> {
            // Same sign-in check as the server save: with no token the login prompt opens instead.
            if (CacheDataHelper.getInstance().getToken() != null) {
                String fullPath = "Vexor-Path";
                showDialog(fullPath, -1);
            } else {
                showDontLoginDialog();
            }
        });
        edit_page_yu_lan_view = findViewById(R.id.edit_page_yu_lan_view);
        findViewById(R.id.edit_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returning without choosing a thumbnail puts all multi-page and serial items back
                // on the page that was shown before the preview opened.
                for (ItemView temItem : templetView.getMultiView()) {
                    temItem.setIndex(currViewPageIndex);
                }

                for (ItemView temItem : templetView.getItems()) {
                    if (temItem instanceof SerialItemView)
                        temItem.setIndex(currViewPageIndex);
                }
                disMissYuLan();
            }
        });
        //加载一维码
        onecodeTypes = getResources().getStringArray(R.array.onecode_type);
        //加载二维码
        twocodeTypes = getResources().getStringArray(R.array.twocode_type);

        flGongNeng = findViewById(R.id.fl_gn_qu);
        recyclerView = findViewById(R.id.rv_tab_qu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        lmEditTabAdapter = new EditTabAdapter(this);
        recyclerView.setAdapter(lmEditTabAdapter);

        llMainEdit = (LinearLayout) findViewById(R.id.ll_main_edit);
        llEditEdit = (LinearLayout) findViewById(R.id.ll_edit_edit_lm);
        ll_edit_qu = findViewById(R.id.ll_bottom_menu);

        mainlmEdit = (LinearLayout) findViewById(R.id.mainlmEdit);
        mEdit_lm_drawer = (LinearLayout) findViewById(R.id.edit_lm_drawer);
        // An empty listener makes this panel consume taps so they do not reach the views behind
        // it.
        mainlmEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        final ImageButton imageButton = (ImageButton) findViewById(R.id.ib_bottom);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing or hiding the bottom menu also resizes the edit area and swaps the arrow
                // icon, so all three always change together.
                if (ll_edit_qu.getVisibility() == View.VISIBLE) {
                    ll_edit_qu.setVisibility(View.GONE);
                    mEditScrollView.updateHeight(false);
                    imageButton.setImageResource(R.mipmap.bp_edit_up1);
                } else {
                    ll_edit_qu.setVisibility(View.VISIBLE);
                    mEditScrollView.updateHeight(true);
                    imageButton.setImageResource(R.mipmap.bp_edit_bottom);
                }
            }
        });

        // Toggles the same menu as the arrow button but leaves the arrow icon as it is.
        mEdit_lm_drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_edit_qu.getVisibility() == View.VISIBLE) {
                    ll_edit_qu.setVisibility(View.GONE);
                    mEditScrollView.updateHeight(false);
                } else {
                    ll_edit_qu.setVisibility(View.VISIBLE);
                    mEditScrollView.updateHeight(true);
                }
            }
        });
        // When printing without editing, the drawer is disabled and the editing panel hidden.
        if (start_to_print_no_edit) {
            mEdit_lm_drawer.setEnabled(false);
            mainlmEdit.setVisibility(View.GONE);
        }
        // The keyboard listener is attached one second later rather than at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                KeyboardChangeListener listener = new KeyboardChangeListener(mActivity);
                listener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight, int contentHeight) {
                        BLogUtil.d("键盘是否弹起：" + isShow + "  keyboardHeight:" + keyboardHeight + " contentHeight:" + contentHeight);
                        // The editing panel hides while the soft keyboard is up. When the keyboard
                        // closes the panel returns and the sub view is hidden.
                        if (isShow) {
                            rKeyIsShow = true;
                            mainlmEdit.setVisibility(View.GONE);
                        } else {
                            rKeyIsShow = false;
                            mainlmEdit.setVisibility(View.VISIBLE);
                            mSub.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 1000);
    }

    private void initPageView() {
        mPointOne = (ImageView) findViewById(R.id.point_one_lm);
        mPointTwo = (ImageView) findViewById(R.id.point_two_lm);

        mLMItemViewPager = (ViewPager) findViewById(R.id.itemlmViewPager);
        mLMItemViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //判断当前的页面    1   2
                //设置圆点图片
                mPointOne.setImageResource(R.drawable.edit_point_normal);
                mPointTwo.setImageResource(R.drawable.edit_point_normal);
                if (position == 0)
                    mPointOne.setImageResource(R.drawable.edit_point_selected);
                else if (position == 1) {
                    mPointTwo.setImageResource(R.drawable.edit_point_selected);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        View view1 = mInflater.inflate(R.layout.edit_menu_page_view_one, null);
        View view2 = mInflater.inflate(R.layout.edit_menu_page_view_twe, null);
        //设置文字
        view1.findViewById(R.id.ll_main_edit_text).setOnClickListener(this);
        //一维码
        view1.findViewById(R.id.ll_main_edit_qr_one).setOnClickListener(this);
        //设置二维码
        view1.findViewById(R.id.ll_main_edit_qr_two).setOnClickListener(this);
        //表格
        view1.findViewById(R.id.ll_main_edit_table).setOnClickListener(this);
        //图片
        view1.findViewById(R.id.ll_main_edit_picture).setOnClickListener(this);
        //系列扫描
        view1.findViewById(R.id.ll_main_edit_sao_miao).setOnClickListener(this);
        //流水号
        view1.findViewById(R.id.ll_main_edit_liu_shui_hao).setOnClickListener(this);
        //excel
        view1.findViewById(R.id.ll_main_edit_excel_input).setOnClickListener(this);


        //时间
        view2.findViewById(R.id.ll_main_edit_time).setOnClickListener(this);
        //图形
        view2.findViewById(R.id.ll_main_edit_xing_zhuang).setOnClickListener(this);
        //素材
        view2.findViewById(R.id.ll_main_edit_su_cai).setOnClickListener(this);
        //线
        view2.findViewById(R.id.ll_main_edit_line).setOnClickListener(this);
        //智能连接
        view2.findViewById(R.id.ll_main_edit_zhi_neng).setOnClickListener(this);


        // The order here is the page order, so view1 is page 0 and view2 is page 1, matching the
        // dots above.
        List<View> viewLists = new ArrayList<>();
        viewLists.add(view1);
        viewLists.add(view2);
        EditItemAdapter pagerAdapter = new EditItemAdapter(this, viewLists);

        mLMItemViewPager.setAdapter(pagerAdapter);
    }


    /**
     * 下面的布局中没选中的时候 ，显示的是 图形布局 点击了组件 重新在显示
     */
    public void onClickZuJian(View v) {
        // The null check guards only the unselect call; setSingleSelection below still needs a
        // template view.
        if (templetView != null) {
            templetView.unSelecte();
        }
        // With nothing selected, the bottom area shows the component menu instead of the item
        // editor.
        llMainEdit.setVisibility(View.VISIBLE);
        llEditEdit.setVisibility(View.GONE);
        templetView.setSingleSelection(true);
        //设置 多选图标
        upDuoXuanImage();

    }

    public void onClickXuanZhuan(View v) {
        templetView.rotate();
    }

    public void onClickSuoDing(View v) {
        templetView.lock();
    }

    public void onClickCopy(View v) {
        templetView.copy();
    }

    /**
     * After undo or redo the bottom area goes back to the component menu, since the edited item
     * may no longer exist.
     */
    public void onClickCheXiao(View v) {
        templetView.newRevoke();
        llMainEdit.setVisibility(View.VISIBLE);
        llEditEdit.setVisibility(View.GONE);
    }

    public void onClickHuiFu(View v) {
        templetView.newRecove();
        llMainEdit.setVisibility(View.VISIBLE);
        llEditEdit.setVisibility(View.GONE);
    }

    public void onClickDelete(View v) {
        LogUtil.d("LMEditNewActivity", "==========删除============1");
        templetView.deleteItem();
        // After a delete, the editor stays open for the newly selected item while items remain;
        // with none left it falls back to the component menu.
        if (templetView.getItems() != null && templetView.getItems().size() != 0) {
            showSelectItemLayout(templetView.getSelectedView());
        } else {
            llMainEdit.setVisibility(View.VISIBLE);
            llEditEdit.setVisibility(View.GONE);
        }
        hideSubView();
    }

    private void changeGNView(View childView) {
        // The function area holds at most one child: the old panel is removed every time, and a
        // null argument leaves it empty.
        flGongNeng.removeAllViews();
        if (childView != null) {
            flGongNeng.addView(childView);
        }

    }

    private void onClickDuoXian(View v) {
        LogUtil.d("LMEditNewActivity", "========多选");
    }


    /**
     * 时间功能
     */
    private void initTimeView() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);

        // Tab order must match the switch cases below: 0 alignment, 1 date, 2 time, 3 text style.
        String[] titles = new String[]{getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_date), getString(R.string.edit_lm_time), getString(R.string.edit_lm_text_style)};
        // The date panel is shown first, so tab 1 is selected below to match it.
        changeGNView(getTimeDateView());
        lmEditTabAdapter.setTabNames(titles, new RcvItemClickListener() {
            @Override
            public void onClick(int position) {
                lmEditTabAdapter.setSelectIndex(position);
                switch (position) {
                    case 0:
                        //对齐
                        changeGNView(getDuiQiView());
                        break;
                    case 1:
                        //设置时间数据
                        changeGNView(getTimeDateView());
                        break;
                    case 2:
                        //显示 时间
                        changeGNView(getTimeGNTimeView());
                        break;
                    case 3:
                        changeGNView(getTextYangShiView());
                        break;
                }
            }
        });
        lmEditTabAdapter.setSelectIndex(1);

    }


}
