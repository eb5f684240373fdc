package com.mw.airlabel.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tabs: inflates attachLayoutRes(), then runs initView, initListener
 * and onCreateInit in that order.
 */
public abstract class SuperFragment extends Fragment {

    /**
     * Set in onCreateView. findViewById below fails if called before that.
     */
    protected View mRootView;

    protected abstract int attachLayoutRes();

    protected abstract void initView();

    protected abstract void onCreateInit();

    public void initListener() {
    }

    /** Refreshes texts after a language change; the tabs' views are rebuilt with the activity. */
    public void reloadText() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to container, because the fragment manager adds the returned view itself.
        mRootView = inflater.inflate(attachLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so initListener finds its views; onCreateInit runs last, after both.
        initView();
        initListener();
        onCreateInit();
    }

    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        // Needs the fragment attached, since getActivity() is null otherwise.
        startActivity(new Intent(getActivity(), cls));
    }
}
