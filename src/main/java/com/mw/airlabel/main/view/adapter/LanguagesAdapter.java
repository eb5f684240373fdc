/*
 * Lists language beans, each row showing a string resource and a checkbox that is visible only for
 * the checked bean, and reports a tapped row's position to a listener. getItem and getData hand
 * out the same list the rows are bound from, so checked flags changed through them show once the
 * caller notifies the adapter. The list is kept as given and must be non-null for getItemCount.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.bean.LanguageBean;

import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder> {

    private Context mContext;
    private List<LanguageBean> mItems;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LanguagesAdapter(Context context, List<LanguageBean> languageBeans) {
        mContext = context;
        mItems = languageBeans;
    }

    /**
     * Returns the stored element itself; an out-of-range position throws as List.get does.
     */
    public LanguageBean getItem(int position) {
        return mItems.get(position);
    }

    public List<LanguageBean> getData() {
        return this.mItems;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {

        LanguageBean bean = mItems.get(position);
        // getTextResId is passed to setText as a string resource id, so it must name an existing
        // string resource or the call throws.
        holder.itemTitle.setText(bean.getTextResId());
        // GONE rather than INVISIBLE, so an unchecked row reserves no space for the box; the box
        // marks selection only by being shown.
        holder.itemCheckBox.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
        // Logs each bind at error level with the checked flag and position, so scrolling writes
        // one log line per bound row.
        Log.e("qob", "onBindViewHolder " + bean.isChecked() + " position " + position);
        // The position is captured at bind time; the listener field is read when the row is
        // tapped.
        holder.itemBgRl.setOnClickListener(v -> {

            if (onItemClickListener == null) {
                return;
            }

            onItemClickListener.onItemClick(position);

        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {


        public RelativeLayout itemBgRl;
        public TextView itemTitle;
        public CheckBox itemCheckBox;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBgRl = itemView.findViewById(R.id.rl_item_lang_bg);
            itemTitle = itemView.findViewById(R.id.tv_item_title);
            itemCheckBox = itemView.findViewById(R.id.language_checked_cb);

        }
    }
}
