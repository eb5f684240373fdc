package com.mw.airlabel.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Verification-code button countdown: the button is disabled and shows the seconds left, then
 * gets its text back and is enabled again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mOriginalText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        // Captured once here so onFinish puts back the text the button had before the countdown.
        mOriginalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds up, so 59,001 ms left shows "60s" and 1 ms shows "1s"; a partial second counts as
        // a whole one.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mOriginalText);
        mTextView.setEnabled(true);
    }
}
