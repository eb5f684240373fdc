/*
 * Draws label cards from one of two sources at a time, chosen by mHistoryType: network labels in
 * mItems or local templates in mLocalItems. The constructor sets the starting mode. addAll
 * switches to network and replaces the list, addAllLocal switches to local and appends, and clear
 * empties only the list of the current mode. Binding and the item count both read the current
 * mode's list. A card tap reports its adapter position, which the listener maps to its own copy of
 * the data.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.databinding.AdapterHomeHistoryBinding;
import com.selnebex.template.core.Templet;

import java.util.ArrayList;
import java.util.List;

/**
 * Label cards: either network labels (LabelItemBean, picture by URL) or local templates (Templet,
 * picture file). The list of the current mode is held by reference.
 */
public class HomeHistoryAdapter extends RecyclerView.Adapter<HomeHistoryAdapter.HistoryViewHolder> {

    private static final int TYPE_LOCAL = 1;
    private static final int TYPE_NETWORK = 2;

    private final Context mContext;
    /**
     * Stays null when the adapter is built for local templates, until addAll is called;
     * getItemCount and clear guard against that.
     */
    private List<LabelItemBean> mItems;
    /**
     * Starts as an empty list so addAllLocal can append; the local constructor replaces it with
     * the caller's list, and later appends then go into that caller's list.
     */
    private List<Templet> mLocalItems = new ArrayList<>();
    private int mHistoryType;
    private OnItemClickListener onItemClickListener;

    /** Network labels. */
    public HomeHistoryAdapter(Context context, List<LabelItemBean> items) {
        mContext = context;
        mItems = items;
        mHistoryType = TYPE_NETWORK;
    }

    /** Local templates; the type argument is not used, local mode is implied. */
    public HomeHistoryAdapter(Context context, List<Templet> localItems, int type) {
        mContext = context;
        mLocalItems = localItems;
        mHistoryType = TYPE_LOCAL;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows these network labels; the caller's list is kept, not copied. */
    public void addAll(List<LabelItemBean> items) {
        // Switching to network leaves mLocalItems untouched.
        mHistoryType = TYPE_NETWORK;
        mItems = items;
        notifyDataSetChanged();
    }

    /** Appends local templates to the local list. */
    public void addAllLocal(List<Templet> local) {
        mHistoryType = TYPE_LOCAL;
        // This appends rather than replaces, so reloading without clear() shows each template
        // twice.
        mLocalItems.addAll(local);
        notifyDataSetChanged();
    }

    /** Empties the list of the current mode. */
    public void clear() {
        // Because addAll keeps the caller's list by reference, clearing in network mode empties
        // that caller's list too.
        List<?> list = mHistoryType == TYPE_NETWORK ? mItems : mLocalItems;
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(AdapterHomeHistoryBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        AdapterHomeHistoryBinding binding = holder.binding;
        // The mode, not the item's type, picks the branch, so the mode and its list must match.
        if (mHistoryType == TYPE_NETWORK) {
            LabelItemBean item = mItems.get(position);
            Glide.with(mContext).load(item.getPicture()).into(binding.ivTagIcon);
            binding.tvTagName.setText(item.getLabelName());
            // Network cards show width*length and local cards width*height, both in mm: 40 and 30
            // give "40*30mm".
            binding.tvTagWh.setText(item.getLabelWidth() + "*" + item.getLabelLength() + "mm");
            binding.tvTagType.setText(R.string.lm_history_net_label);
        } else {
            Templet item = mLocalItems.get(position);
            binding.tvTagName.setText(item.getLabelName());
            binding.tvTagWh.setText(item.getLabelWidth() + "*" + item.getLabelHeight() + "mm");
            // A missing picture file decodes to null, which clears the icon.
            binding.ivTagIcon.setImageBitmap(BitmapFactory.decodeFile(item.getPicPath()));
            binding.tvTagType.setText(R.string.lm_history_local_label);
        }
        // The edit check box is always hidden in this adapter.
        binding.cbHistoryEdit.setVisibility(View.GONE);
        binding.rlItemBg.setOnClickListener(v -> {
            // The position is read at tap time so it is current; NO_POSITION, while a row is being
            // removed, is ignored.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        List<?> list = mHistoryType == TYPE_NETWORK ? mItems : mLocalItems;
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final AdapterHomeHistoryBinding binding;

        HistoryViewHolder(AdapterHomeHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
