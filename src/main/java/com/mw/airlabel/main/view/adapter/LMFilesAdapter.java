/*
 * Holds its own copy of the file rows and binds name, size and time into a layout the caller
 * picks. Edit mode is a flag read at bind time. setEdit rebinds every row so each swaps its arrow
 * for a selection mark. While the flag is on, row taps flip the bean's select flag in place
 * instead of reaching the listener. Delete and preview taps go to the listener with the row's bean
 * in either mode, and the listener does any removal itself.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.databinding.LmAdapterMyFileBinding;
import com.mw.airlabel.main.view.activity.templateedit.ShowFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's Excel files. Normally a tap opens the file; in edit mode a tap toggles the row's
 * selection and the selection mark replaces the arrow.
 */
public class LMFilesAdapter extends RecyclerView.Adapter<LMFilesAdapter.FileViewHolder> {

    private final Context mContext;
    /**
     * Layout resource inflated for each row. It must contain the views that LmAdapterMyFileBinding
     * expects, since bind fails on a missing one.
     */
    private final int mLayoutId;
    private final ArrayList<ShowFileBean> mItems = new ArrayList<>();
    private boolean mEdit;
    private OnItemClickListener onItemClickListener;

    public LMFilesAdapter(Context context, List<ShowFileBean> items, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        // The given rows are copied into mItems, so later changes to the caller's list do not
        // reach the adapter.
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * Neither clear nor addAll notifies the RecyclerView. The caller has to call a notify method
     * afterwards so the shown rows match mItems.
     */
    public void clear() {
        mItems.clear();
    }

    public void addAll(List<ShowFileBean> items) {
        mItems.addAll(items);
    }

    /** The rows shown, in order; the live list. */
    public List<ShowFileBean> getData() {
        return mItems;
    }

    public boolean isEdit() {
        return mEdit;
    }

    public void setEdit(boolean edit) {
        mEdit = edit;
        // Every row's arrow and mark visibility depends on mEdit, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new FileViewHolder(LmAdapterMyFileBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        LmAdapterMyFileBinding binding = holder.binding;
        ShowFileBean item = mItems.get(position);
        binding.adapterNameTv.setText(item.getFileName());
        binding.adapterSizeTv.setText(item.getFileSize());
        binding.adapterTimeTv.setText(item.getFileTime());
        binding.iamgeSelect.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        binding.iamgeArr.setVisibility(mEdit ? View.GONE : View.VISIBLE);
        binding.iamgeSelect.setImageResource(item.isSelect() ? R.mipmap.bp_login_selected : R.mipmap.bp_login_unselected);

        binding.moduleParent.setOnClickListener(v -> {
            // Read at tap time so the bean matches the row after any insert or removal.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            ShowFileBean bean = mItems.get(pos);
            if (mEdit) {
                // Toggles the flag on the shared bean, so callers reading getData see the
                // selection. Only this row is rebound.
                bean.setSelect(!bean.isSelect());
                notifyItemChanged(pos);
            } else if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });
        binding.adapterDeleteLl.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                // The adapter does not remove the row here. The listener receives the position so
                // it can remove the item and notify the RecyclerView itself.
                onItemClickListener.onDelete(mItems.get(pos), pos);
            }
        });
        binding.adapterPreviewTv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onPreview(mItems.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ShowFileBean showFileBean);

        void onDelete(ShowFileBean showFileBean, int position);

        void onPreview(ShowFileBean showFileBean);
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        final LmAdapterMyFileBinding binding;

        FileViewHolder(LmAdapterMyFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
