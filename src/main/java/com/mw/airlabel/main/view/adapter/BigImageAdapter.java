/*
 * Wraps a list of Bitmap items in a SuperAdapter that inflates each row from the layout id passed
 * in. It also stores the context it was given.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BigImageAdapter extends SuperAdapter<Bitmap> {
    private Context mContext;

    public BigImageAdapter(Context context, List<Bitmap> items, int layoutResId) {
        super(context, items, layoutResId);
        this.mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Bitmap item) {

    }
}
