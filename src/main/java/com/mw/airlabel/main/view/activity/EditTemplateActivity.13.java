package com.mw.airlabel.main.view.activity;
import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.bean.FontBean;
import com.mw.airlabel.bean.LanguageBean;
import com.mw.airlabel.common.db.FontsBeanRealm;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.activity.templateedit.EditFontAdapter;
import com.mw.airlabel.main.view.activity.templateedit.EditGoodsTypeListAdapter;
import com.mw.airlabel.main.view.activity.templateedit.LoadFontUitl;
import com.mw.airlabel.main.view.bean.FontsBean;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.dialog.ReminderDialog;
import com.mw.airlabel.main.view.dialog.SelectGoodsTypeDialog;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.core.GoodsType;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {

    private int requiresExternalStoragePermissionAction;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so the @AfterPermissionGranted(1) method runs again
        // once the user grants it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Adds to the list without clearing it, so each call appends the four entries again.
     */
    private void initFontLanguageList() {
        LanguageBean myLanguageBean = new LanguageBean(0, "我的", "my");
        LanguageBean chineseLanguageBean = new LanguageBean(1, "简体", "chinese");
        LanguageBean taiwaneseLanguageBean = new LanguageBean(2, "繁体", "hk");
        LanguageBean englishLanguageBean = new LanguageBean(3, "English", "en");
        fontLanguageList.add(myLanguageBean);
        fontLanguageList.add(chineseLanguageBean);
        fontLanguageList.add(taiwaneseLanguageBean);
        fontLanguageList.add(englishLanguageBean);
    }



    /**
     * Merges the fonts the server returns for a language into LMFontsBeans; an empty result leaves
     * the list unchanged and only triggers a refresh.
     */
    private void getServerFont(String language) {
        lmLoadZitiUitl.startLoad(language, new LoadFontUitl.LoadZiTiLister() {
            @Override
            public void loadZiTi(ArrayList<FontBean> serverFonts) {
                for (FontBean fontBeanServer : serverFonts) {
                    boolean ifHas = false;
                    // Every local font with the same name is updated, not just the first match, so
                    // duplicate names all take the server's file key and path.
                    for (int i = 0; i < LMFontsBeans.size(); i++) {
                        BLogUtil.d("============!zaiList1:" + !ifHas);
                        FontBean fontBean = LMFontsBeans.get(i);
                        if (fontBean.getName().equals(fontBeanServer.getName())) {
                            if (TextUtils.isEmpty(fontBeanServer.getFileKey())) {
                                // A server font with no file key gets one from its path, from the
                                // last "font" onward; if the path holds no "font", lastIndexOf
                                // gives -1 and substring throws.
                                String path = fontBeanServer.getPath().substring(fontBeanServer.getPath().lastIndexOf("font"));
                                fontBeanServer.setFileKey(path);
                                BLogUtil.d("============path1:" + path);
                            }
                            fontBean.setFileKey(fontBeanServer.getFileKey());
                            // The local path here joins the font directory and file key with "/",
                            // while the new database record below joins them without it, so the
                            // two paths can differ.
                            fontBean.setLocationPath(CommBusiness.getFontPath(mActivity) + "/" + fontBeanServer.getFileKey());
                            fontBean.setPath(fontBeanServer.getPath());
                            ifHas = true;
                        }
                    }
                    // A server font not found by name is saved to Realm and added to the list with
                    // download state 0, so the list only grows and never drops fonts the server no
                    // longer returns.
                    if (!ifHas) {
                        BLogUtil.d("============!getFileKey:" + fontBeanServer.getFileKey());
                        FontsBean fontsBean = new FontsBean();
                        fontsBean.setName(fontBeanServer.getName());
                        if (TextUtils.isEmpty(fontBeanServer.getFileKey())) {
                            String path = fontBeanServer.getPath().substring(fontBeanServer.getPath().lastIndexOf("font"));
                            fontBeanServer.setFileKey(path);
                            BLogUtil.d("============path:" + path);
                            fontBeanServer.setFileKey(path);
                        }
                        // No "/" is put between the font directory and the file key in the stored
                        // path.
                        fontsBean.setPath(CommBusiness.getFontPath(mActivity) + fontBeanServer.getFileKey());
                        fontsBean.setLanguage(App.getSystemL());
                        FontsBeanRealm.insertFileBean(mRealm, fontsBean);
                        fontBeanServer.setDownload(0);
                        fontBeanServer.setLocationPath(CommBusiness.getFontPath(mActivity) + "/" + fontBeanServer.getFileKey());
                        LMFontsBeans.add(fontBeanServer);
                    }
                }
                if (ziTiAdapter != null) {
                    // The adapter refresh is posted through a Handler so the list is redrawn from
                    // a later message rather than inside the load callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            ziTiAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void loadZiTiF() {

            }
        });
    }

    private void showSelectGoodsTypeDialog() {
        BLogUtil.d("显示商品类别选择弹框");
        SelectGoodsTypeDialog selectGoodsTypeDialog = new SelectGoodsTypeDialog(mActivity, R.style.colorDialog);
        selectGoodsTypeDialog.show();
        selectGoodsTypeDialog.setOnItemListerer(new SelectGoodsTypeDialog.OnItemListerer() {
            @Override
            public void onItem(int position, String title) {
            }

            @Override
            public void clickOk(int position, String title) {
                BLogUtil.d("====选中的：" + title + "  " + position);
                // Throws if no item has been chosen yet, since mCurrentView is only set in
                // showSubView.
                mCurrentView.setProductType(position);
                mCurrentView.setProductTitle(title);
                // Position 0 marks nothing in the list; position n marks goodsTypeList entry n -
                // 1, so the dialog's positions must run one ahead of that list.
                if (position > 0) {
                    goodsTypeList.get(position - 1).setSelectStatus(true);
                    if (etGoodsTypeListAdapter != null) {
                        etGoodsTypeListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void clickCancel() {
            }
        });
    }

    private Realm mRealm;
    private FontBean needDownloadFont;

    /**
     * Runs again when permission request 1 is granted; requiresExternalStoragePermissionAction and
     * needDownloadFont must be set before the request, because they pick what happens next.
     */
    @AfterPermissionGranted(1)
    private void methodRequiresExternalStoragePermission() {
        // Both read and write storage must be held, but the dialog below asks only for write.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Have permission, do the thing!
            // 1保存 2下载字体

            if (requiresExternalStoragePermissionAction == 1) {
                showSaveDialog();
            } else if (requiresExternalStoragePermissionAction == 2) {
                downloadFont(needDownloadFont);
            }
        } else {
            showFilePermissionApplyDialog();
        }
    }

    public void showFilePermissionApplyDialog() {
        ReminderDialog dialogFragment = new ReminderDialog(this);
        dialogFragment.show();
        dialogFragment.setCancel(getString(R.string.permission_btn_cancel));
        dialogFragment.setOk(getString(R.string.permission_btn_apply));
        dialogFragment.setContent(getString(R.string.download_file_permission));
        dialogFragment.setOnItemListerer(new ReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
                dialogFragment.dismiss();
            }

            @Override
            public void clickOk() {
                dialogFragment.dismiss();
                String[] per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                EasyPermissions.requestPermissions(EditTemplateActivity.this, getString(R.string.download_file_permission),
                        1, per);
            }
        });
    }

    List<GoodsType> goodsTypeList = new ArrayList<>();
    EditGoodsTypeListAdapter etGoodsTypeListAdapter;
    EditFontAdapter ziTiAdapter;
    private LoadFontUitl lmLoadZitiUitl;
    ArrayList<FontBean> LMFontsBeans = new ArrayList<>();
    ArrayList<LanguageBean> fontLanguageList = new ArrayList<>();
    private ItemView mCurrentView;

    /**
     * A null view returns before mCurrentView is set, so the last chosen view stays current.
     */
    private void showSubView(ItemView currentView) {
        if (currentView == null) {
            return;
        }
        mCurrentView = currentView;
        // Types 1 and 2 open the same editor; type 4 opens one only for a single table, and other
        // types show nothing.
        if (currentView.mItem.type == 0) {
            showTextEditView();
        } else if (currentView.mItem.type == 1) {
            showOneQrEditView();
        } else if (currentView.mItem.type == 2) {
            showOneQrEditView();
        } else if (currentView.mItem.type == 4) {
            if (isTable() && mCurrentView.mItem.table.single) {
                showTableTextEditView();
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_edit_new;
    }

    /**
     * Always returns false, so this activity never consumes a touch that no view handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
