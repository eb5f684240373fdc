/*
 * Static helpers for launching activities, starting and stopping DataSyncService, handling server
 * responses, building storage paths and managing one shared progress dialog. A successful login
 * stores the token and role, starts the sync service and closes the screen, and logout reverses
 * that. Each category or logo handler checks for code 200, then wipes its Realm table and refills
 * it from the response. The dialog methods share the static mPdDialog, so a show from any activity
 * replaces the dialog left by an earlier one.
 */
package com.mw.airlabel.main.view.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.CategoriesBean;
import com.mw.airlabel.bean.CategoriesLogoBean;
import com.mw.airlabel.bean.CategoryItemBean;
import com.mw.airlabel.bean.CategoryLogoItemBean;
import com.mw.airlabel.bean.LoginResultBean;
import com.mw.airlabel.bean.LogoBean;
import com.mw.airlabel.bean.LogoResultBean;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.UIUtils;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.mw.airlabel.main.view.tools.FileUtils;
import com.mw.airlabel.main.view.widget.CustomProgressDialog;

import java.io.File;
import java.util.List;

/**
 * 通用业务类
 *
 */
public class CommBusiness {

    /**
     * Log tag passed to LogUtil by the dialog methods.
     */
    public final static String TAG = "CommonBusiness";

    /** 触发启动事件 */
    public static void startActivity(Context context, Class<?> clz) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        context.startActivity(intent);
    }



    /** 开启同步数据的服务 */
    public static void startSyncService(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DataSyncService.class);
        context.startService(intent);
    }

    /** 关闭同步数据的服务 */
    public static void stopSyncService(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DataSyncService.class);
        context.stopService(intent);
    }

    /** 处理登录返回消息 */
    public static void handleLoginResult(LoginResultBean bean, Activity activity, int successRes) {
        // A null bean or any code other than 200 returns with no toast, and the activity stays
        // open.
        if (null == bean) return;

        int code = bean.getCode();
        String msg = bean.getMsg();

        if (code != 200) {
            return;
        }
        // Whenever the code is 200, the response must carry data, because it is read without a
        // null check.
        LoginResultBean.DataBean data = bean.getData();
        String userName = data.getUserName();
        String userToken = data.getUserToken();
        // An isAdmin value of 1 gives the administrator label, and any other value gives an empty
        // role.
        String role = data.getIsAdmin() == 1 ? "系统管理员" : "";
        CacheDataHelper.getInstance().setToken(userToken);
        CacheDataHelper.getInstance().setRoleName(role);
        WidgetUtil.showToast(successRes, activity);
        // The service is started from the activity before finish(), so syncing keeps running after
        // the login screen closes.
        startSyncService(activity);
        activity.finish();
    }

    public static void handleLogoutResult(Activity activity) {
        // The sync service is stopped before the saved token is cleared, and only then is the
        // screen closed.
        stopSyncService(activity);
        PreferenceUtil.saveToken(null);
        activity.finish();
    }

    // 所有
    public static void handleAllCategories(CategoriesBean bean, Context context) {
        if (null == bean) {
            return;
        }
        int code = bean.getCode();
        CategoriesBean.DataBean data = bean.getData();
        String msg = bean.getMsg();
        if (code != 200) {
            return;
        }
        // The old rows are deleted only after the 200 check, so a failed response keeps the cached
        // categories, while a 200 response with a null or empty list leaves the table empty.
        DBHelper.getInstance().delete(CategoryItemBean.class);
        List<CategoryItemBean> categoryBeans = data.getCategories();
        if (null != categoryBeans && !categoryBeans.isEmpty()) {
            DBHelper.getInstance().addAll(categoryBeans);
        }
    }

    public static void handleLogoCategories(CategoriesLogoBean bean, Context context) {
        if (null == bean) {
            return;
        }
        int code = bean.getCode();
        CategoriesLogoBean.DataBean data = bean.getData();
        String msg = bean.getMsg();
        if (code != 200) {
            return;
        }
        // Uses the same replace-all pattern as handleAllCategories, here for logo categories.
        DBHelper.getInstance().delete(CategoryLogoItemBean.class);
        List<CategoryLogoItemBean> categoryBeans = data.getCategories();
        if (null != categoryBeans && !categoryBeans.isEmpty()) {
            DBHelper.getInstance().addAll(categoryBeans);
        }
    }

    public static void handleLogos(LogoResultBean bean, Context context) {
        if (null == bean) {
            return;
        }
        int code = bean.getCode();
        LogoResultBean.DataBean data = bean.getData();
        String msg = bean.getMsg();
        if (code != 200) {
            return;
        }
        // Uses the same replace-all pattern for logos, so a 200 response with no logos clears the
        // cached ones.
        DBHelper.getInstance().delete(LogoBean.class);
        List<LogoBean> logoBeans = data.getLogos();
        if (null != logoBeans && !logoBeans.isEmpty()) {
            DBHelper.getInstance().addAll(logoBeans);
        }
    }


    /**
     * 获取字体文件存放目录路径
     */
    public static String getFontPath(Context context) {
        // Returns the absolute path of the directory FileUtils resolves for this context.
        File file = FileUtils.getExternalFilePath(context, "");
        return file.getAbsolutePath();
    }


    public static String getAPPPath() {
        // Builds the external storage root followed by print/apk with a trailing separator, so a
        // file name can be appended directly.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "print" + File.separator + "apk" + File.separator;
        return dir;
    }

    /**
     * One dialog is shared by every caller, and each show replaces it with a dialog bound to the
     * calling activity.
     */
    private static CustomProgressDialog mPdDialog;

    public static void showMPdDialog(Activity mContext) {
        // Uses the default connecting message from resources.
        String message = UIUtils.getString(R.string.nurse_connect_progress_message);
        showMPdDialog(message, mContext);
    }

    public static void showMPdDialog(int resId, Activity mContext) {
        String message = UIUtils.getString(resId);
        showMPdDialog(message, mContext);
    }

    public static void showMPdDialog(String strMsg, Activity mContext) {
        // The log line records which activity asked for the dialog.
        LogUtil.v(TAG, "=== showMPdDialog() === " + mContext.getLocalClassName());
        // Creates a new dialog on every call, so the isShowing branch sees a fresh dialog; a
        // dialog shown earlier is dismissed first.
        dismissMPdDialog();
        mPdDialog = CustomProgressDialog.createDialog(mContext);
        if (!mPdDialog.isShowing()) {
            mPdDialog.setMessage(strMsg);
            mPdDialog.show();
        } else {
            mPdDialog.setMessage(strMsg);
        }
    }

    /**
     * Returns false both before any dialog has been created and after the current one is
     * dismissed.
     */
    public static boolean isDialogShowing() {
        return mPdDialog != null && mPdDialog.isShowing();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden. The reference is not cleared, so
     * isDialogShowing reports false afterwards.
     */
    public static void dismissMPdDialog() {
        if (isDialogShowing()) {
            LogUtil.v(TAG, "=== dismissMPdDialog() ===");
            mPdDialog.dismiss();
        }
    }
}
