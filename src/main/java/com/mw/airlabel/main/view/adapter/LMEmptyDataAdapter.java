/*
 * Always reports exactly one row and binds nothing into it, so the tip's text and image come only
 * from the inflated layout.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.databinding.AdapterTipEmptyBinding;

/**
 * Set on a list while it has no data: a single row with the layout's empty tip.
 */
public class LMEmptyDataAdapter extends RecyclerView.Adapter<LMEmptyDataAdapter.EmptyViewHolder> {

    private final Context mContext;

    public LMEmptyDataAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmptyViewHolder(AdapterTipEmptyBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    /**
     * Left empty because the tip row has no views that depend on data.
     */
    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // One row regardless of data, since this adapter holds none.
        return 1;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(AdapterTipEmptyBinding binding) {
            super(binding.getRoot());
        }
    }
}
