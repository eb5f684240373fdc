package com.mw.airlabel.base;

import butterknife.ButterKnife;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's dialogs: sets the layout from layoutId(), then runs bindData and
 * bindListener.
 */
public abstract class BaseDialog extends Dialog {

    /** The context the dialog was made with, used for strings and adapters. */
    protected Context mActivity;

    public BaseDialog(Context context) {
        super(context);
        mActivity = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }

    /**
     * The layout is inflated in onCreate, which runs on the first show or create, not in the
     * constructor.
     */
    protected abstract int layoutId();

    protected abstract void bindData();

    /**
     * This is optional and does nothing by default.
     */
    protected void bindListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Dialogs with @BindView/@OnClick fields get them from their generated _ViewBinding.
        ButterKnife.bind(this);
        // bindData runs after binding, so bound views are already set there, and bindListener runs
        // last.
        bindData();
        bindListener();
    }
}
