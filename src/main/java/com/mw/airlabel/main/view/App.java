/*
 * Holds the process-wide setup that runs when the application starts. onCreate initialises
 * BleManager, subscribes PrintManager to EventBus, and starts crash reporting, the HTTP helpers,
 * Realm storage and Utils. It also publishes the instance, a main-thread Handler and the main
 * thread's ID through static getters. A lifecycle callback keeps store, a stack of live activities
 * in creation order, so getCurActivity can return the newest one. getSystemL maps the device
 * locale to one of the language-name constants, and the static block sets the default
 * pull-to-refresh header and footer when the class loads.
 */
package com.mw.airlabel.main.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.mw.airlabel.R;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.PrintManager;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.FileUtil;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.common.utils.Utils;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.selnebex.template.db.DaoMaster;
import com.selnebex.template.db.DaoSession;
import com.selnebex.template.util.TLog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

public class App extends Application {
    private static final String TAG = "MyApplication";
    /**
     * Language names returned by getSystemL; each stands for one locale language, and chinese is
     * also the fallback for any language not matched.
     */
    public static final String ALABO = "arabic";
    public static final String ENGLISH = "english";
    public static final String FAYU = "french";
    public static final String ELUOSI = "russian";
    public static final String XIBANYA = "spanish";
    public static final String RIYU = "japanese";
    public static final String HANYU = "korea";
    public static final String CHINESE = "chinese";
    public static final String FANTI = "traditional";
    public static final String DEYU = "german";
    public static final String XILA = "greek";
    public static final String YIDALI = "italian";

    /**
     * mInstance, mainHandler and mMainThreadId are set in onCreate, so their getters return null
     * or 0 before it runs.
     */
    private static App mInstance;
    private static int mMainThreadId;
    private static Handler mainHandler;

    public static String APP_ROOT = FileUtil.getRootFileDir() + "/print";

    private static String WEIXIN_APP_ID = "";

    /**
     * Activities in creation order, pushed in onActivityCreated and removed in
     * onActivityDestroyed; the top is the most recently created activity not yet destroyed.
     */
    public Stack<Activity> store;
    public IWXAPI mWxApi;
    private static DaoSession mDaoSession;

    private static String DATA_BASE_NAME = "ble_print";

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static App getInstance() {
        return mInstance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getMainThreadId() {
        return mMainThreadId;
    }

    private void registerToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, true);
        // 将应用的appId注册到微信
        mWxApi.registerApp(WEIXIN_APP_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BleManager.getInstance().init(this);
        // BulkPrintActivity posts its jobs (PrintEevent) on the EventBus; PrintManager prints them.
        if (!EventBus.getDefault().isRegistered(PrintManager.getInstance())) {
            EventBus.getDefault().register(PrintManager.getInstance());
        }

        store = new Stack<>();
        // Registered before any activity starts, so store records every activity created from here
        // on.
        registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        mInstance = this;
        LogUtil.v(TAG, "onCreate() -- mInstance: " + mInstance);
        // Created on the thread running onCreate, which is the main thread, so work posted to
        // mainHandler runs there.
        mainHandler = new Handler();
        // 获取当前主线程的线程ID
        mMainThreadId = android.os.Process.myTid();

        MwLabelHttpHelper.init(this);

        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        OkHttpFinal.getInstance().init(builder.build());

        Realm.init(this);

        // deleteRealmIfMigrationNeeded means a schema change wipes the label_printer.realm file
        // instead of migrating it, so stored data is lost on such an upgrade.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("label_printer.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        // Set as the default so Realm.getDefaultInstance elsewhere opens this file; it must come
        // after Realm.init above.
        Realm.setDefaultConfiguration(realmConfig);

        Utils.init(this);

    }

    /**
     * Not called from onCreate, so the WXAPIFactory client exists only after a caller invokes
     * this, and mWxApi stays null until then.
     */
    public void initSensitiveSDK() {
        registerToWX();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TLog.e("MyApplication", "onConfigurationChanged----------------------------dev");
        // Fires on each configuration change, such as rotation or a locale change, not only on
        // language changes.
        CommBusiness.startSyncService(this);
    }

    private class SwitchBackgroundCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            store.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            store.add(activity);
        }
    }

    /**
     * Reads the first preferred locale on API 24 and later, where LocaleList exists, and the
     * default Locale before that. Languages are matched by ISO code, and anything unlisted falls
     * to the last branch. So zh with country TW or HK gives traditional, zh with CN gives chinese,
     * and so does an unlisted language such as pt with country BR.
     */
    public static String getSystemL() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        String language = locale.getLanguage();
        String coutry = locale.getCountry();
        String languageCode;
        if ("en".equals(language)) {
            languageCode = App.ENGLISH;
        } else if ("ar".equals(language)) {
            languageCode = App.ALABO;
        } else if ("de".equals(language)) {
            languageCode = App.DEYU;
        } else if ("el".equals(language)) {
            languageCode = App.XILA;
        } else if ("es".equals(language)) {
            languageCode = App.XIBANYA;
        } else if ("fr".equals(language)) {
            languageCode = App.FAYU;
        } else if ("it".equals(language)) {
            languageCode = App.YIDALI;
        } else if ("ja".equals(language)) {
            languageCode = App.RIYU;
        } else if ("ko".equals(language)) {
            languageCode = App.HANYU;
        } else if ("ru".equals(language)) {
            languageCode = App.ELUOSI;
        } else {
            if (coutry.equals("HK") || coutry.equals("TW")) {

                languageCode = App.FANTI;
            } else {
                languageCode = App.CHINESE;
            }
        }
        return languageCode;
    }

    private void initDatabase(Context context) {
        Database db = new DaoMaster.DevOpenHelper(context, DATA_BASE_NAME).getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    /**
     * Returns the top of store without removing it. With no activity alive the stack is empty, and
     * lastElement throws NoSuchElementException, already in the log line before the return.
     */
    public Activity getCurActivity() {
        LogUtil.d(TAG, "当前Activity：" + store.lastElement().toString());
        return store.lastElement();
    }

}
