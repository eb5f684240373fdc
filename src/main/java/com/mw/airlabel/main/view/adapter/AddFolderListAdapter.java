/*
 * Binds a folder list, drawing each TagFolder's icon and name and highlighting one selected row.
 * The selected index is stored with setSelect and read back with getPosition. convert compares it
 * with each holder's adapter position while binding.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.RecyclerViewHolder;
import com.selnebex.template.core.TagFolder;

import java.util.List;

public class AddFolderListAdapter extends RecyclerAdapter<TagFolder> {

    /**
     * Kept alongside the base adapter's data so convert can tell which row is last; setList
     * updates both together.
     */
    List<TagFolder> tagFolderList;
    /**
     * Holds an adapter position; getPosition returns it.
     */
    int selectedPosition;

    public AddFolderListAdapter(Context context, List<TagFolder> tagFolderList) {
        super(context, R.layout.item_add_folder, tagFolderList);
        this.tagFolderList = tagFolderList;
    }

    public int getPosition() {
        return selectedPosition;
    }

    /**
     * Replaces the list used for the last-item check and the data the base adapter draws from.
     * Does not notify; the caller refreshes the rows.
     */
    public void setList(List<TagFolder> tagFolderList) {
        this.tagFolderList = tagFolderList;
        mData = tagFolderList;
    }

    /**
     * Only stores the index; rows show the new highlight once the caller refreshes the adapter.
     */
    public void setSelect(int select) {
        selectedPosition = select;
    }

    @Override
    public void convert(RecyclerViewHolder holder, TagFolder folder) {
        // The last row never gets the highlight, even when it is selected. With five folders,
        // selecting 2 highlights the third row, but selecting 4 leaves every row plain.
        // selectedPosition starts at 0, so the first row is highlighted until it is changed,
        // unless it is also the last row.
        if (selectedPosition == holder.getAdapterPosition() && selectedPosition != tagFolderList.size() - 1) {
            holder.setBackgroundRes(R.id.rl_root, R.drawable.btn_logo_bg);
        } else {
            holder.setBackgroundColor(R.id.rl_root, Color.parseColor("#F6F5F8"));
        }
        ImageView iv_folder_icon = (ImageView) holder.getView(R.id.iv_folder_icon);
        iv_folder_icon.setImageResource(folder.getImageRes());
        TextView tv_folder_name = (TextView) holder.getView(R.id.tv_folder_name);
        tv_folder_name.setText(folder.getFolderName());
    }
}
