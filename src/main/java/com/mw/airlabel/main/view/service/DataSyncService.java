/*
 * Android service that downloads template and logo categories and brackets the work with
 * show-dialog and dismiss-dialog broadcasts. Each start command sends the show action and then
 * requests template categories. Each delivered template result is passed to CommBusiness and
 * starts a logo-category request. Completion of either stream sends the dismiss action. A receiver
 * registered in onCreate and unregistered in onDestroy reruns the template fetch when the system
 * locale changes.
 */
package com.mw.airlabel.main.view.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.controller.CommBusiness;

/**
 * @decs:同步模版服务
 */

public class DataSyncService extends Service {
    private static final String TAG = "DataSyncService";
    /**
     * Created with the service so that the same instance is registered in onCreate and
     * unregistered in onDestroy; unregistering a different instance would throw.
     */
    private LocaleChangeReceiver localeChangeReceiver = new LocaleChangeReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
        registerReceiver(localeChangeReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(TAG, " ========== DataSyncService onStartCommand() ========== ");
        // The show broadcast goes out before the request, so listeners can raise a dialog that a
        // later dismiss broadcast closes.
        sendBroadcast(true);
        getAllCategories();
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * Maps true to the show-dialog action and false to the dismiss-dialog action; the intent
     * carries no extras.
     */
    private void sendBroadcast(boolean flag) {
        String action;
        if (flag) {
            action = "action_data_sync_show_dialog";
        } else {
            action = "action_data_sync_dismiss_dialog";
        }
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(localeChangeReceiver);
    }

    /**
     * Fetches template categories, then chains the logo fetch from each delivered result. A
     * dismiss broadcast is sent when a stream completes, and when the template stream fails.
     */
    public void getAllCategories() {
        MwLabelHttpHelper.getAllCategories(App.getSystemL(), "template")
                .subscribe(categoriesBeans -> {
                            CommBusiness.handleAllCategories(categoriesBeans, DataSyncService.this);
                            getLogoCategories();
                        }
                        , e -> {
                            LogUtil.d(TAG, "ex:" + e.getMessage());
                            sendBroadcast(false);
                        }
                        , () -> sendBroadcast(false)
                );
    }

    public void getLogoCategories() {
        // Failures here are only logged, so no dismiss broadcast is sent when this stream errors.
        MwLabelHttpHelper.getLogoCategories(App.getSystemL(), "icon")
                .subscribe(categoriesLogoBeans -> CommBusiness.handleLogoCategories(categoriesLogoBeans, DataSyncService.this)
                        , e -> LogUtil.d(TAG, "ex:" + e.getMessage())
                        , () -> sendBroadcast(false)
                );
    }

    public class LocaleChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
            if (intent.getAction().equals("android.intent.action.LOCALE_CHANGED")) {
                // Reruns the template-then-logo chain, but without a preceding show broadcast.
                getAllCategories();
            }
        }
    }
}
