/*
 * Detects the soft keyboard opening and closing by watching the height of the activity's content
 * view on each global layout pass. The first height of at least 160 px becomes the reference full
 * height. Each later change is reported to the KeyBoardListener, and the keyboard counts as shown
 * when the view has shrunk by 160 px or more from that reference.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "ListenerHandler";
    private View mContentView;
    private int mOriginHeight;
    private int mPreHeight;
    private KeyBoardListener mKeyBoardListen;

    public void setKeyBoardListener(KeyBoardListener keyBoardListen) {
        mKeyBoardListen = keyBoardListen;
    }

    public KeyboardChangeListener(Activity activity) {
        // With a null activity, mContentView stays null and nothing is registered.
        if (null == activity) {
            return;
        }
        mContentView = findContentView(activity);
        if(null != mContentView){
            addContentTreeObserver();
        }
    }

    private View findContentView(Activity activity){
        return activity.findViewById(android.R.id.content);
    }

    private void addContentTreeObserver() {
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {

        int currentHeight = mContentView.getHeight();
        Log.i("L-onGlobalLayout","currentHeight"+currentHeight);

        // Heights under 160 are ignored, which skips layout passes before the view has a real
        // size.
        if(160>currentHeight){
            return;
        }

        boolean hasChange = false;
        // mPreHeight starts at 0, so the first usable height sets the baseline and reports
        // nothing.
        if(mPreHeight < 160){
            mPreHeight = currentHeight;
            mOriginHeight = currentHeight;
            hasChange = false;
        }else {
            if(mPreHeight!=currentHeight){
                mPreHeight = currentHeight;
                hasChange = true;
            }else{
                hasChange = false;
            }
        }

        if(hasChange){
            boolean isShow = true;
            int keyboardHeight = 0;
            // For example, a baseline of 1800 and a new height of 1100 report shown with a
            // keyboard height of 700; returning to 1800 reports hidden with 0, and a change
            // smaller than 160 is still reported, as hidden.
            isShow = (160<=mOriginHeight - currentHeight);
            keyboardHeight = isShow? mOriginHeight - currentHeight : 0;
            if (null != mKeyBoardListen) {
                mKeyBoardListen.onKeyboardChange(isShow, keyboardHeight, currentHeight);
            }
        }
    }

    public interface KeyBoardListener{
        public void onKeyboardChange(boolean isShow, int keyboardHeight, int currentHeight);
    }
}
