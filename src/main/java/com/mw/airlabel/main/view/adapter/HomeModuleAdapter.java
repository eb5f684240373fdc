/*
 * Shows a grid of tiles whose count and text come from the title list. The background list, when
 * present, is read at the same index, so the two lists pair up by position. A tile tap reports
 * only its current position to the listener, and the caller maps it back to its own data.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.databinding.AdapterHomeModuleBinding;

import java.util.List;

/**
 * Home module grid: one tile per title string resource, with an optional background per tile.
 */
public class HomeModuleAdapter extends RecyclerView.Adapter<HomeModuleAdapter.ModuleViewHolder> {

    private final Context mContext;
    /** Background drawable of each tile, or null to keep the layout's. */
    private final List<Integer> mBackgrounds;
    /**
     * String resource ids of the tile titles. Their size sets the item count, so a shorter
     * background list leaves the later tiles with the layout's background.
     */
    private final List<Integer> mTitles;
    private OnItemClickListener onItemClickListener;

    public HomeModuleAdapter(Context context, List<Integer> backgrounds, List<Integer> titles) {
        mContext = context;
        mBackgrounds = backgrounds;
        mTitles = titles;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, because the RecyclerView adds the
        // view itself.
        return new ModuleViewHolder(AdapterHomeModuleBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        holder.binding.tvModuleText.setText(mTitles.get(position));
        // The guard allows a missing or short background list. With 6 titles and 4 backgrounds,
        // tiles 4 and 5 skip this call.
        if (mBackgrounds != null && position < mBackgrounds.size()) {
            holder.binding.rlModuleParent.setBackgroundResource(mBackgrounds.get(position));
        }
        holder.binding.rlModuleParent.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because a captured
            // one goes stale once items move. NO_POSITION means the view is being removed, so the
            // tap is ignored.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null title list counts as zero tiles.
        return mTitles == null ? 0 : mTitles.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    static class ModuleViewHolder extends RecyclerView.ViewHolder {
        final AdapterHomeModuleBinding binding;

        ModuleViewHolder(AdapterHomeModuleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
