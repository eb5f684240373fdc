/*
 * Language settings screen. The stored preference is either a list index or 100, which means
 * follow the system. Choosing a list entry saves its index, moves the check mark, and applies the
 * locale at the same index of a fixed array. The follow-system row saves 100, clears every check
 * and applies the device locale. Applying a locale updates this activity's resource configuration
 * and then reloads the visible text.
 */
package com.mw.airlabel.main.view.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.main.view.adapter.LanguagesAdapter;
import com.mw.airlabel.main.view.bean.LanguageBean;

import java.util.List;
import java.util.Locale;

public class LanguageActivity extends SuperActivity implements View.OnClickListener, LanguagesAdapter.OnItemClickListener {

    private ImageView mBackIv;
    private RecyclerView mLanguagesRv;
    private LanguagesAdapter mAdapter;
    /**
     * Check mark on the follow-system row; visible only while the stored preference is 100.
     */
    private CheckBox systemLangCheckBox;

    @Override
    protected void initView() {
        mBackIv = findViewById(R.id.iv_navbar_back);
        mLanguagesRv = findViewById(R.id.language_datas_rv);
        systemLangCheckBox = findViewById(R.id.language_checked_cb);
    }

    @Override
    protected void initData() {
        mLanguagesRv.setLayoutManager(new LinearLayoutManager(this));
        List<LanguageBean> lanList = CacheDataHelper.getInstance().getLanguages();
        systemLangCheckBox.setVisibility(View.GONE);
        // Checks the entry whose index equals the stored preference, so the cached list order must
        // match the index saved in onItemClick; with 100 stored, no entry is checked.
        for (int index = 0; index < lanList.size(); index++) {
            LanguageBean language = lanList.get(index);
            if (PreferenceUtil.getLanguage(this) == index) {
                language.setChecked(true);
            } else {
                language.setChecked(false);
            }
        }
        if (PreferenceUtil.getLanguage(this) == 100) {
            systemLangCheckBox.setVisibility(View.VISIBLE);
        }
        mAdapter = new LanguagesAdapter(this, lanList);
        mLanguagesRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initEvent() {
        mBackIv.setOnClickListener(this);
        findViewById(R.id.rl_lang_follow_system).setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_language_set;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_navbar_back:
                finish();
                break;
            case R.id.rl_lang_follow_system:
                systemLangCheckBox.setVisibility(View.VISIBLE);
                // Stores 100 as the follow-system marker, clears every list check and applies
                // the system locale.
                PreferenceUtil.saveLanguage(this, 100);
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LanguageBean language = mAdapter.getData().get(i);
                    language.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
                setLanguage(Resources.getSystem().getConfiguration().locale);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        systemLangCheckBox.setVisibility(View.GONE);
        // Tapping the language already in use, or an entry already checked, changes nothing.
        if (position == PreferenceUtil.getLanguage(this)) {
            return;
        }
        LanguageBean languageBean = mAdapter.getItem(position);
        if (languageBean.isChecked()) {
            return;
        }
        Log.e("qob", "onItemClick " + position + " isChecked " + languageBean.isChecked());

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            LanguageBean language = mAdapter.getData().get(i);
            language.setChecked(false);
        }
        languageBean.setChecked(true);
        mAdapter.notifyDataSetChanged();
        PreferenceUtil.saveLanguage(this, position);
        // Position maps straight to a locale: 0 simplified Chinese, 1 traditional Chinese, 2
        // English, 3 Japanese, 4 Korean, so the adapter's entries must follow this order.
        Locale[] locales = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH, Locale.JAPANESE, Locale.KOREAN};

        setLanguage(locales[position]);
    }

    private void setLanguage(Locale locale) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Uses setLocale from API 17 on and the older locale field below that; updateConfiguration
        // then applies the change to these resources before the text is reloaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        resources.updateConfiguration(config, displayMetrics);
        reloadText();
    }

    @Override
    protected void reloadText() {
        super.reloadText();
        // The inherited index is synced only after super.reloadText runs, so that call still sees
        // the previous value.
        if (mCurrentLanguageInedex != PreferenceUtil.getLanguage(this)) {
            mCurrentLanguageInedex = PreferenceUtil.getLanguage(this);
        }
    }
}
