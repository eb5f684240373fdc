/*
 * Sets the title and row labels in initView and wires the two rows in initEvent. Both rows go
 * through openPrivacy and differ only in the type number they pass.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;

import com.mw.airlabel.R;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.databinding.ActivityAboutBinding;

/**
 * About: the user agreement and privacy policy rows, each opening PrivacyActivity with the
 * keyPrivacyType that WelcomeStartActivity uses (2 the user agreement, 1 the privacy policy).
 */
public class AboutActivity extends ViewBindingActivity<ActivityAboutBinding> {

    @Override
    public ActivityAboutBinding getViewBind() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        setTitle(R.string.about_title);
        getBinding().tvItemTitleAgress.setText(R.string.service_agreement);
        getBinding().tvItemTitlePrivacy.setText(R.string.help_privacy);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getBinding().rlSettingItemAgress.setOnClickListener(v -> openPrivacy(2));
        getBinding().rlSettingItemPrivacy.setOnClickListener(v -> openPrivacy(1));
    }

    /**
     * Builds an explicit intent for PrivacyActivity that carries only the type number, as the
     * keyPrivacyType extra.
     */
    private void openPrivacy(int type) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("keyPrivacyType", type);
        startActivity(intent);
    }
}
