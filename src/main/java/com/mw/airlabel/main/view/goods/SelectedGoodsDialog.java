/*
 * Shows a list of goods names, lets the user strike entries off by tapping them, and on Ok hands
 * the remaining goods to a ClickListener. The dialog keeps its own goodsInfoList, filled by
 * setGoodsInfoList and read live by the inner GoodsNameAdapter. Both the removals and the final Ok
 * therefore see the same list. Cancel only dismisses; the listener is not told.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.databinding.DialogSelectedGoodsBinding;
import com.selnebex.template.core.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms deleting the selected goods: lists them by name, a tap takes an entry off the list,
 * and ok hands the goods still listed to the listener, which deletes them.
 */
public class SelectedGoodsDialog extends BaseDialog {

    private DialogSelectedGoodsBinding binding;
    /**
     * The dialog's own list; the adapter's rows and the Ok result both come from it.
     */
    private final List<GoodsInfo> goodsInfoList = new ArrayList<>();
    private ClickListener clickListener;

    public SelectedGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The goods to list; copied, so taking entries off does not change the caller's list. */
    public void setGoodsInfoList(List<GoodsInfo> list) {
        // Replaces any earlier contents; null leaves the list empty.
        goodsInfoList.clear();
        if (list != null) {
            goodsInfoList.addAll(list);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_selected_goods;
    }

    @Override
    protected void bindData() {
        binding = DialogSelectedGoodsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.rcvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter holds no data of its own and reads goodsInfoList on each bind, so the list
        // set before show is what appears.
        binding.rcvGoods.setAdapter(new GoodsNameAdapter());
    }

    @Override
    protected void bindListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvOk.setOnClickListener(v -> {
            if (clickListener != null) {
                // A fresh copy, so later changes inside the dialog don't reach the listener. If
                // every entry was tapped away, the listener gets an empty list, not null.
                clickListener.ok(new ArrayList<>(goodsInfoList));
            }
            dismiss();
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void ok(List<GoodsInfo> goodsInfoList);
    }

    private class GoodsNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A platform one-line layout whose root is a TextView, which onBindViewHolder casts
            // to.
            View view = LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(goodsInfoList.get(position).getProductName());
            holder.itemView.setOnClickListener(v -> {
                // Read at tap time rather than using the bound position, because removals shift
                // rows. With [a, b, c], removing b moves c from 2 to 1, and only
                // getAdapterPosition gives 1. NO_POSITION means the row is already being removed.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    goodsInfoList.remove(pos);
                    // Removes just this row and shifts the rest, keeping adapter positions in step
                    // with the list.
                    notifyItemRemoved(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsInfoList.size();
        }
    }
}
