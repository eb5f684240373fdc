/*
 * List adapter that shows each code type name from a string array as a white button-styled row,
 * with the row's one-based index beside it.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mw.airlabel.R;

public class CodeTypeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private String[] codeTypes = null;

    public CodeTypeAdapter(Context mContext, String[] codeTypes) {
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.codeTypes = codeTypes;
    }

    @Override
    public int getCount() {
        return codeTypes.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the code type string, so getItem(2) yields 2.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView, so rows are not reused.
        View view = mInflater.inflate(R.layout.adapter_onecode_item_layout, null);
        TextView content = (TextView) view.findViewById(R.id.onecode_item_content);
        TextView index = (TextView) view.findViewById(R.id.onecode_item_index);
        String codeType = codeTypes[position];
        content.setText(codeType);
        content.setBackgroundResource(R.drawable.selector_common_button_white);
        // The index is one-based: position 0 displays "1".
        index.setText("" + (position + 1));
        return view;
    }
}
