/*
 * Binds each course's title into a tile and reports taps to the listener as a position plus the
 * course. updateData replaces the whole course list, after which every tile rebinds. A null list,
 * whether given to the constructor or to updateData, shows as zero tiles.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.bean.LMCourseBean;
import com.mw.airlabel.databinding.AdapterHelpVideoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Help-center video tiles, one per course, showing its title.
 */
public class LMHelpVideoAdapter extends RecyclerView.Adapter<LMHelpVideoAdapter.VideoViewHolder> {

    private final Context mContext;
    private List<LMCourseBean> mItems;
    private OnItemClickListener onItemClickListener;

    public LMHelpVideoAdapter(Context context, List<LMCourseBean> items) {
        mContext = context;
        mItems = items == null ? new ArrayList<>() : items;
    }

    /** Shows these courses instead. */
    public void updateData(List<LMCourseBean> items) {
        // Keeps the passed list itself rather than a copy, so later changes the caller makes show
        // up on the next count or bind.
        mItems = items == null ? new ArrayList<>() : items;
        // The whole list is refreshed because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(AdapterHelpVideoBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        LMCourseBean item = mItems.get(position);
        holder.binding.tvModuleText.setText(item.getTitle());
        holder.binding.rlModuleParent.setOnClickListener(v -> {
            // Looked up at tap time so the course handed over matches the tile after any list
            // change. NO_POSITION during removal skips the callback.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, mItems.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LMCourseBean courseBean);
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final AdapterHelpVideoBinding binding;

        VideoViewHolder(AdapterHelpVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
