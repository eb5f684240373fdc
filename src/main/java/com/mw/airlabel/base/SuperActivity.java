package com.mw.airlabel.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.main.view.widget.CustomProgressDialog;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: applies the saved language, sets the layout from layoutId() (0 when a
 * subclass sets its own content) and then runs initView, initData, initEvent and setListener in that order.
 */
public abstract class SuperActivity extends AppCompatActivity {

    /** Language list order of PreferenceUtil.saveLanguage; 100 means follow the system. */
    private static final Locale[] LOCALES = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE,
            Locale.ENGLISH, Locale.JAPANESE, Locale.KOREAN};

    protected Activity mActivity;
    /** Saved language index this screen was last shown in. */
    protected int mCurrentLanguageInedex;
    private CustomProgressDialog mPdDialog;

    public abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The language is read and applied before setContentView, so the layout inflates with the
        // saved language.
        mCurrentLanguageInedex = PreferenceUtil.getLanguage(this);
        applyLanguage(mCurrentLanguageInedex);
        // When this is 0 the subclass sets its own content, and no ButterKnife binding is done
        // here.
        if (layoutId() != 0) {
            setContentView(layoutId());
            // Fills the @BindView fields and @OnClick handlers of screens that have a _ViewBinding.
            ButterKnife.bind(this);
        }
        // These run even when layoutId is 0, always in this order, after any binding.
        initView();
        initData();
        initEvent();
        setListener();
    }

    /** Hook for screens that set their click listeners apart from initEvent. */
    public void setListener() {
    }

    /** Hook for screens that connect to a service; nothing to connect here. */
    public void serviceConn() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language was changed on another screen while this one was in the back stack.
        int saved = PreferenceUtil.getLanguage(this);
        // Only a changed index triggers a reload, so a normal resume costs just one preference
        // read.
        if (saved != mCurrentLanguageInedex) {
            mCurrentLanguageInedex = saved;
            applyLanguage(saved);
            // Recreating runs onCreate again, which reapplies the language and rebuilds every
            // view.
            reloadText();
        }
    }

    /**
     * Shows the texts again in the language now set on the resources, by recreating the screen.
     */
    protected void reloadText() {
        recreate();
    }

    private void applyLanguage(int index) {
        Locale locale;
        // Out-of-range values, such as 100, follow the device's system locale. That comes from
        // Resources.getSystem() because this app's resources may already carry a chosen locale.
        if (index >= 0 && index < LOCALES.length) {
            locale = LOCALES[index];
        } else {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        // This changes the Configuration returned by getConfiguration in place, and
        // updateConfiguration then makes the resources use it.
        config.setLocale(locale);
        // Only these resources change. Other screens pick the language up in their own onCreate or
        // onResume.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // The process default follows too, so App.getSystemL (the language the backend requests
        // carry) gives the language chosen here.
        LocaleList.setDefault(new LocaleList(locale));
    }

    /**
     * Returns this activity, for code in inner classes where this refers to something else.
     */
    public Activity getSelf() {
        return this;
    }

    /**
     * Starts the given activity with a bare Intent that carries no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Trimmed text of the field; when it is empty the hint string is toasted and null returned.
     */
    public String getInputText(TextView textView, int emptyHintResId) {
        // The text is trimmed, so a field holding only spaces counts as empty.
        String text = textView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, emptyHintResId, Toast.LENGTH_SHORT).show();
            return null;
        }
        return text;
    }

    /** Dims (below 1) or restores (1) the whole window, e.g. while a popup is shown. */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // setAttributes is what applies the changed alpha to the window; editing lp alone has no
        // effect.
        getWindow().setAttributes(lp);
    }

    public void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showMPdDialog() {
        // Nothing is shown while the activity is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        if (mPdDialog == null) {
            // One dialog is created per activity and reused for every show.
            mPdDialog = CustomProgressDialog.createDialog(this);
        }
        if (!mPdDialog.isShowing()) {
            mPdDialog.show();
        }
    }

    public void showMPdDialog(String message) {
        showMPdDialog();
        // The dialog is still null when the activity was already finishing before the first show,
        // and the message is then dropped.
        if (mPdDialog != null) {
            mPdDialog.setMessage(message);
        }
    }

    public void dismissMPdDialog() {
        if (mPdDialog != null && mPdDialog.isShowing()) {
            mPdDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so no showing dialog outlives the
        // activity.
        dismissMPdDialog();
        super.onDestroy();
    }
}
