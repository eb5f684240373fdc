package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.main.view.dialog.SaveReminderDialog;
import com.mw.airlabel.main.view.listener.LMOnSingeClickListener;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.main.view.widget.LMDeviceTypeView;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Templet;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class EditTemplateActivity extends SuperActivity implements View.OnClickListener,
        OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {

    private Templet mTemplet;
    private TempletView templetView;
    private ViewPager mItemViewPager;
    private ImageView mPointOne;
    private ImageView mPointTwo;
    private ImageView mPointThree;
    private LinearLayout mSub;
    private TextView mPrev;
    private TextView mNext;
    private TextView mCurrent;
    private TextView mTotal;
    private LinearLayout mMultiParent;
    private TempletDB mTempletDB;
    private Realm mRealm;
    private Button editSort;
    private LinearLayout llMainEdit;
    private LinearLayout llEditEdit;
    private LMMyFrameLayout mEditScrollView;
    private TextView size_tv;
    private boolean isNeedSave = true;
    private LinearLayout mainlmEdit;
    private LayoutInflater mInflater;
    private View edit_page_yu_lan_view;
    private TextView b_jinxiang;
    private float mScaleWidth = 0f;
    private float mScaleHeight = 0f;
    private ScaleGestureDetector scaleGestureDetector;
    private boolean isFromGoods = false;
    private TextView editBiTv;
    private TextView tvPageIndex;
    @Override
    protected void initView() {
        isFromGoods = getIntent().getBooleanExtra("isFromGoods",false);
        mInflater = getLayoutInflater();
        duoKongJianViewInit();
        tvPageIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templetView.getTotal() > 1) {
                    BLogUtil.d("跳转到预览页面");
                    edit_page_yu_lan_view.setVisibility(View.VISIBLE);
                    createYulanBit();

                }
            }
        });
        mTempletDB = new TempletDB(this);
        initAccessTokenWithAkSk();
        mTemplet = (Templet) getIntent().getSerializableExtra("templet");
        LogUtil.e("LMEditNewActivity","======mTemplet:"+mTemplet);
        findViewById(R.id.tv_half_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(EditTemplateActivity.this,"历史记录",Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.tv_da_yin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print();
            }
        });
        // The missing-extra default is -1, so only a real id triggers a database lookup.
        Long templetId = getIntent().getLongExtra("templetId", -1);
        // Each later source below overrides the one before it. The order is stored id, then the
        // serialized label extra (only if still null), then the EN13 cache, then the share cache.
        boolean isFromShare = getIntent().getBooleanExtra("from_share", false);
        boolean isFromEn13 = getIntent().getBooleanExtra("from_en13", false);
        if (templetId != -1) {
            mTemplet = mTempletDB.queryTempletById(templetId);
        }
        if (mTemplet == null) {
            mTemplet = (Templet) getIntent().getSerializableExtra("intent_extra_lable");
        }
        // The EN13 flag replaces any template found so far, even a non-null one from the database.
        if (isFromEn13) {
            mTemplet = CacheDataHelper.getInstance().getEN13Templet();
        }
        // Checked last, so a share template wins over an EN13 one when both flags are set.
        if (isFromShare) {
            mTemplet = CacheDataHelper.getInstance().getShareTemplet();
        }

        // None of the sources produced a template, so the screen closes before any view is bound
        // to it.
        if (mTemplet == null) {
            this.finish();
            return;
        }
        mPrev = (TextView) findViewById(R.id.edit_multi_prev);
        mNext = (TextView) findViewById(R.id.edit_multi_next);
        mCurrent = (TextView) findViewById(R.id.edit_multi_current);
        mTotal = (TextView) findViewById(R.id.edit_multi_total);
        mMultiParent = (LinearLayout) findViewById(R.id.edit_multi_parent);
        b_jinxiang = findViewById(R.id.b_jinxiang);
        b_jinxiang.setOnClickListener(this);

        initGestureDetector();

        templetView = (TempletView) findViewById(R.id.templetView);
        templetView.setLockListener(this);
        templetView.setMultiViewChangedListener(this);
        // Templates from EN13 or share come from the cache rather than the database, so they go
        // through setTempletFromNet instead of setTemplet.
        if (isFromEn13 || isFromShare) {
            templetView.setTempletFromNet(mTemplet);
        } else {
            templetView.setTemplet(mTemplet);
        }
        templetView.setFromShare(isFromShare);
        // Set after the view has taken the template, so the product flag is written on the same
        // object the view now holds.
        mTemplet.setIsProudctTempleate(isFromGoods);
        templetView.setTempletDB(mTempletDB);
        mPointOne = (ImageView) findViewById(R.id.point_one);
        mPointTwo = (ImageView) findViewById(R.id.point_two);
        mPointThree = (ImageView) findViewById(R.id.point_three);
        mSub = (LinearLayout) findViewById(R.id.subEdit);

        mPrev.setOnClickListener(this);
        mNext.setOnClickListener(this);

        mItemViewPager = (ViewPager) findViewById(R.id.itemViewPager);
        mItemViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mPointOne.setImageResource(R.drawable.edit_point_normal);
                mPointTwo.setImageResource(R.drawable.edit_point_normal);
                mPointThree.setImageResource(R.drawable.edit_point_normal);
                if (position == 0) {
                    mPointOne.setImageResource(R.drawable.edit_point_selected);
                } else if (position == 1) {
                    mPointTwo.setImageResource(R.drawable.edit_point_selected);
                } else if (position == 2) {
                    mPointThree.setImageResource(R.drawable.edit_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ImageView backButton = findViewById(R.id.edit_back_btn);
        ImageView setButton = findViewById(R.id.edit_set_btn);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNeedSave) {
                    // The current rendering of the view is compared against the snapshot taken
                    // after the first resume. A match means nothing changed, so the screen closes
                    // without asking.
                    if (oldTempViewString.endsWith(templetView.toString())) {
                        EditTemplateActivity.this.finish();
                    } else {
                        SaveReminderDialog saveReminderDialog = new SaveReminderDialog(EditTemplateActivity.this.mActivity, R.style.colorDialog);
                        saveReminderDialog.show();
                        saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                            @Override
                            public void clickOk() {
                                if (templetView != null) {
                                    // Saves first, then tells listeners to refresh the home list,
                                    // then closes. The event must follow the save so the list
                                    // picks up the stored template.
                                    templetView.save(0, true);
                                    EventBus.getDefault().post("update_home_list");
                                    EditTemplateActivity.this.finish();
                                }
                            }

                            @Override
                            public void clickCancel() {
                                EditTemplateActivity.this.finish();
                            }

                        });
                    }

                } else {
                    EditTemplateActivity.this.finish();
                }

            }
        });
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditTemplateActivity.this, NewLabelActivity.class);
                intent.putExtra("templet", convertToNewTemplet(mTemplet, new Templet()));
                // Result code 60 identifies this settings round trip when the result comes back.
                startActivityForResult(intent, 60);
            }
        });
        size_tv = findViewById(R.id.size_tv);
        // Sizes are cut to whole millimetres for display, e.g. 40.8 x 30.2 shows as "40x30mm".
        size_tv.setText((int) mTemplet.getLabelWidth() + "x" + (int) mTemplet.getLabelHeight() + "mm");
        mEditScrollView = findViewById(R.id.editScrollView);
        mEditScrollView.setGestureDetector(lmgestureDetector);
        mEditScrollView.setTempletView(templetView);
        mEditScrollView.setDoubleListener(this);
        // A single-click callback can trigger the multi-select image refresh. A single-click on
        // empty space shows the main toolbar and hides the item-edit toolbar.
        mEditScrollView.setLmOnSingeClickListener(new LMOnSingeClickListener() {
            @Override
            public void onDanClick() {
                upDuoXuanImage();
            }

            @Override
            public void onDanSingeClick() {
                llMainEdit.setVisibility(View.VISIBLE);
                llEditEdit.setVisibility(View.GONE);
            }
        });
        ((Button) findViewById(R.id.edit_zoomin)).setOnClickListener(this);
        ((Button) findViewById(R.id.edit_zoomout)).setOnClickListener(this);
        ((Button) findViewById(R.id.edit_singal)).setOnClickListener(this);

        editSort = (Button) findViewById(R.id.edit_sort);
        editSort.setOnClickListener(this);

        ((Button) findViewById(R.id.edit_translate)).setOnClickListener(this);

        ((Button) findViewById(R.id.edit_save)).setOnClickListener(this);
        ((Button) findViewById(R.id.edit_preview)).setOnClickListener(this);
        ((Button) findViewById(R.id.edit_print)).setOnClickListener(this);

        // Starting size for the pinch zoom. Each scale event multiplies it, e.g. a factor of 1.2
        // turns 500x300 into 600x360.
        mScaleWidth = 500;
        mScaleHeight = 300;
        scaleGestureDetector = new ScaleGestureDetector(EditTemplateActivity.this, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScaleWidth = mScaleWidth * detector.getScaleFactor();
                mScaleHeight = mScaleHeight * detector.getScaleFactor();
                templetView.setScaleBi(detector.getScaleFactor());
                // Shown with one decimal, e.g. a scale of 1.25 reads "1.3".
                editBiTv.setText(String.format("%.1f",templetView.getScaleBi()));
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true here is what lets the detector go on to deliver onScale events.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
        mEditScrollView.setScaleGestureDetector(scaleGestureDetector);
    }

    private void initGestureDetector() {
        lmgestureDetector = new GestureDetector(EditTemplateActivity.this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                BLogUtil.e("onDown");
                if (templetView.isSingleSelection()) {
                    // A hit selects the item and opens its edit layout. A miss closes the sub
                    // panel, hides the keyboard, and restores the main toolbar unless the key
                    // panel is shown.
                    if (templetView.click(e)) {
                        showSelectItemLayout(templetView.getSelectedView());
                    } else {
                        mSub.setVisibility(View.GONE);
                        if (!rKeyIsShow)
                            mainlmEdit.setVisibility(View.VISIBLE);
                        hideInput();
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                BLogUtil.e("onSingleTapUp");
                if (!templetView.isSingleSelection()) {
                    if (templetView.moreSelectionClick(e)) {
                        showSelectItemLayout(templetView.getSelectedView());
                    } else {
                        mSub.setVisibility(View.GONE);
                        if (!rKeyIsShow)
                            mainlmEdit.setVisibility(View.VISIBLE);
                        hideInput();
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // When the scroll view is marked selected, drags move the selected item. Otherwise
                // they pan the template by the scroll deltas.
                if (mEditScrollView.isSelected()) {
                    // Steps of 100 or more pixels in a single scroll event are dropped, so a
                    // sudden jump does not fling the item.
                    if (distanceY < 100 && distanceY > -100) {
                        templetView.scroll(e1, e2, distanceX, distanceY);
                        templetView.setNeedShowRele(true);
                    }
                } else {
                    templetView.setMXY(distanceX, distanceY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        lmgestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (templetView.isSingleSelection()) {
                    if (templetView.canClick(e, 0)) {
                        ItemView item = templetView.getSelectedView();
                        if (item == null) {
                            templetView.click(e);
                        } else {
                            showSubView(item);
                        }
                        return true;
                    }
                }
                return templetView.click(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Used only to delay the redraw after the first-resume snapshot.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTempletDB != null)
            mTempletDB.close();
        mRealm.close();
    }

    private String oldTempViewString = "";

    @Override
    protected void onResume() {
        super.onResume();
        // The snapshot is taken only while it is still empty, so later resumes, e.g. returning
        // from a child screen, keep the original baseline for the unsaved-changes check.
        if (TextUtils.isEmpty(oldTempViewString)) {
            // The 150 ms delay lets the template view finish laying out before its string form is
            // captured and the default scale is applied.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (templetView != null) {
                        oldTempViewString = templetView.toString();
                        initDefScanBI();
                        // Redraws 20 ms after the default scale is set, so the view paints with
                        // the new scale.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                templetView.invalidate();
                            }
                        }, 20);
                    }
                }
            }, 150);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private ItemView mCurrentView;
    private boolean rKeyIsShow = false;

    private GestureDetector lmgestureDetector;
    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Toolbar buttons are handled by this if-chain and the add-item panels by the switch
        // below. Both run on every click, so an id must appear in only one of them.
        if (i == R.id.b_jinxiang) {
            LogUtil.d("LMEditNewActivity", "==========镜像============");
        } else if (i == R.id.edit_delete) {
            LogUtil.d("LMEditNewActivity", "==========删除============");
            templetView.deleteItem();

            // After a delete, if no items remain the main toolbar returns. Otherwise the edit
            // layout follows whatever the view now has selected.
            if (templetView.getItems() == null || templetView.getItems().size() == 0) {
                llMainEdit.setVisibility(View.VISIBLE);
                llEditEdit.setVisibility(View.GONE);
            } else {
                showSelectItemLayout(templetView.getSelectedView());
            }

            hideSubView();
        } else if (i == R.id.edit_zoomin) {
            templetView.zoomIn();
        } else if (i == R.id.edit_zoomout) {
            templetView.zoomOut();
        } else if (i == R.id.edit_rotate) {
            templetView.rotate();
        } else if (i == R.id.edit_singal) {
            // Toggles selection mode. The button then shows the drawable and label that match the
            // mode just entered. Leaving single mode also clears the sub panel.
            boolean isSingle = templetView.isSingleSelection();
            templetView.setSingleSelection(!isSingle);
            Button singalButton = (Button) findViewById(R.id.edit_singal);
            if (!isSingle) {
                singalButton.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        getDrawable(R.drawable.edit_handle_singal_normal),
                        null,
                        null);
                singalButton.setText(R.string.edit_singal);
            } else {
                hideSubView();
                singalButton.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        getDrawable(R.drawable.edit_handle_multi_normal),
                        null,
                        null);
                singalButton.setText(R.string.edit_multi);
            }
        } else if (i == R.id.edit_revoke) {
            // Undo and redo can remove or replace the selected item, so the item-edit toolbar is
            // closed and the main one shown.
            templetView.newRevoke();
            llMainEdit.setVisibility(View.VISIBLE);
            llEditEdit.setVisibility(View.GONE);
        } else if (i == R.id.edit_recove) {
            templetView.newRecove();
            llMainEdit.setVisibility(View.VISIBLE);
            llEditEdit.setVisibility(View.GONE);
        } else if (i == R.id.edit_copy) {
            templetView.copy();
        } else if (i == R.id.edit_sort) {
            openSortPop(editSort);
        } else if (i == R.id.edit_translate) {
            openTranslatePop();
        } else if (i == R.id.edit_lock) {
            templetView.lock();
        } else if (i == R.id.edit_save) {
            showSaveDialog();
        } else if (i == R.id.edit_print) {
            print();
        } else if (i == R.id.edit_multi_prev) {
            multiPrev();
        } else if (i == R.id.edit_multi_next) {
            multiNext();
        }

        switch (view.getId()) {
            case R.id.rl_nav_left:
                View container = findViewById(R.id.container);
                // The popup reports index -1 when closed without a choice. In that case only the
                // background alpha is restored.
                LMDeviceTypeView deviceTypeView = new LMDeviceTypeView(this, (index, bean) -> {
                    BLogUtil.e("LMDeviceTypeView " + index);
                    setBackgroundAlpha(1f);
                    if (index != -1) {
                        PreferenceUtil.saveSaveDeviceIndex(index);
                        // A newly chosen device that is not a half device can't be edited here, so
                        // the screen hands over to MainActivity and closes.
                        if (!CacheDataHelper.getInstance().getSaveDevice().isHalfDevice()) {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }

                    }
                });
                // The background is dimmed while the device popup is open. The callback sets it
                // back to full alpha.
                setBackgroundAlpha(0.5f);
                deviceTypeView.showDeviceTypePopupWindow(container);
                break;
            case R.id.ll_main_edit_text:
                // The number passed selects the kind of item to add. The selected view is read
                // right after, so it refers to the item addItem just placed.
                templetView.addItem(0);
                mCurrentView = templetView.getSelectedView();
                initEditTextUi();
                // Items added while editing a product template also ask which goods field they map
                // to. Only text and both barcode kinds do this.
                if (isFromGoods) {
                    showSelectGoodsTypeDialog();
                }
                break;
            case R.id.ll_main_edit_qr_one:
                templetView.addItem(1);
                mCurrentView = templetView.getSelectedView();
                initOneQRCode();
                if (isFromGoods) {
                    showSelectGoodsTypeDialog();
                }
                break;
            case R.id.ll_main_edit_qr_two:
                templetView.addItem(2);
                mCurrentView = templetView.getSelectedView();
                initTweQRCode();
                if (isFromGoods) {
                    showSelectGoodsTypeDialog();
                }
                break;
            case R.id.ll_main_edit_picture:
                showPicPop();
                break;
            case R.id.ll_main_edit_line:
                templetView.addItem(6);
                mCurrentView = templetView.getSelectedView();
                initLine();
                break;
            case R.id.ll_main_edit_xing_zhuang:
                templetView.addItem(5);
                mCurrentView = templetView.getSelectedView();
                initXingZhuang();
                break;
            case R.id.ll_main_edit_table:
                templetView.addItem(4);
                mCurrentView = templetView.getSelectedView();
                initTableUi();
                break;
            case R.id.ll_main_edit_liu_shui_hao:
                templetView.addItem(9);
                mCurrentView = templetView.getSelectedView();
                initLiuShuiHaoUi();
                break;
            case R.id.ll_main_edit_su_cai:
                forwardToLogoActivity();
                break;
            case R.id.ll_main_edit_sao_miao:
                showScanSubView();
                break;
            case R.id.ll_main_edit_excel_input:
                // The arguments (-1, 100, false) are passed through unchanged to the file picker
                // screen.
                forwordToMyFileActivity(-1, 100, false);
                break;
            case R.id.ll_main_edit_time:
                templetView.addItem(8);
                mCurrentView = this.templetView.getSelectedView();
                initTimeView();
                break;
            case R.id.ll_main_edit_zhi_neng:
                showAIPop();
                break;
        }

    }

    /**
     * Removes every child of the sub panel but leaves its visibility as it was.
     */
    private void hideSubView() {
        mSub.removeAllViews();

    }


}
