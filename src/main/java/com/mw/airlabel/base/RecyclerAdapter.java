/*
 * Adapts a list of T to a RecyclerView. onCreateViewHolder inflates mLayoutId into a
 * RecyclerViewHolder and gives each row one click listener. onBindViewHolder passes the item at
 * the bound position to the subclass's convert, and getItemCount reports the list size. The
 * adapter reads the caller's list on every call, so the caller must call a notify method after
 * changing the list before rows are redrawn.
 */
package com.mw.airlabel.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list the caller keeps (held by reference) with one item layout;
 * subclasses fill each row in convert.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
    }

    public abstract void convert(RecyclerViewHolder holder, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        // The listener is set once per inflated row and reads the position only when the row is
        // clicked, so a recycled row reports its current row and item, not the one it was created
        // for.
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION (-1) comes back while a row is being removed or before layout has placed
            // it; the click is then dropped rather than calling mData.get(-1).
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(parent, v, mData.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * data is the list element at position, passed as Object, so listeners cast it back to the
         * adapter's T.
         */
        void onItemClick(ViewGroup parent, View view, Object data, int position);
    }
}
