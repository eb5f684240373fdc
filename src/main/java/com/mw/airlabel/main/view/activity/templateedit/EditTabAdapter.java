/*
 * Renders an array of tab titles as a row of tabs in a RecyclerView, with one index highlighted.
 * setTabNames installs the titles and the click listener together and resets the highlight to the
 * first tab; setSelectIndex moves the highlight. Tapping a tab only reports its position, and the
 * highlight stays put until the caller calls setSelectIndex.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.common.utils.LogUtil;

public class EditTabAdapter extends RecyclerView.Adapter<EditTabAdapter.MyViewHolder> {
    private static final String TAG = "LMEditTabAdapter";
    private Context context;
    /**
     * An empty array makes getItemCount 0, so no tabs show before setTabNames.
     */
    private String[] tabNames = new String[]{};
    private int selectIndex;
    public RcvItemClickListener onItemClickListener;

    public EditTabAdapter(Context context) {
        this.context = context;
    }

    /**
     * There is no range check; an index outside 0..length-1 leaves every tab unhighlighted.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setTabNames(String[] tabNames, RcvItemClickListener onItemClickListener) {
        this.tabNames = tabNames;
        // Reset to 0 because the old index could point past the end of a shorter new array or at
        // an unrelated tab.
        selectIndex = 0;
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.lm_edit_tab_item, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.textView.setText(tabNames[position]);
        // The selected tab gets a drawable background and white text, and the others get a solid
        // colour background; both branches set background and text colour so a recycled holder
        // loses its earlier look.
        if (selectIndex == position) {
            holder.textView.setBackground(context.getResources().getDrawable(R.mipmap.bp_edit_shape_0));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.lm_fff7f7f7));
            holder.textView.setTextColor(context.getResources().getColor(R.color.lm_ff666666));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is null until setTabNames runs, so taps before that are ignored.
                if (onItemClickListener != null) {
                    LogUtil.d(TAG, "====rv_tab_qu:" + position);
                    onItemClickListener.onClick(position);


                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return tabNames.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.text);
        }
    }

}
