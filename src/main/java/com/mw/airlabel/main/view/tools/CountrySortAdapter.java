/*
 * Adapts a list of CountrySortModel rows to a ListView, showing name and number on each row. A
 * section header with the row's sortLetters appears only on the first row that has a given
 * initial. Rows must therefore already be grouped by initial for each letter to get exactly one
 * header.
 */
package com.mw.airlabel.main.view.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mw.airlabel.databinding.CoogameCountryItemBinding;

import java.util.List;

/**
 * Country list sorted by letter; the first row of each letter shows the letter above it.
 */
public class CountrySortAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Not final, because updateListView swaps in another list; null counts as empty.
     */
    private List<CountrySortModel> mList;

    public CountrySortAdapter(Context context, List<CountrySortModel> list) {
        mContext = context;
        mList = list;
    }

    /** Shows another list (e.g. the search result). */
    public void updateListView(List<CountrySortModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Position of the first row whose letter is that section letter, or -1. */
    public int getPositionForSection(int section) {
        // A linear scan from the top. section is an upper-case character code, and each row's
        // first letter is upper-cased before comparing, so "a" and "A" share a section. E.g. rows
        // A, A, B give 2 for 'B'.
        for (int i = 0; i < getCount(); i++) {
            String letters = mList.get(i).sortLetters;
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoogameCountryItemBinding binding;
        // Reused rows carry their binding as the tag, which saves a fresh inflate.
        if (convertView == null) {
            binding = CoogameCountryItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (CoogameCountryItemBinding) convertView.getTag();
        }
        CountrySortModel model = mList.get(position);
        String letters = model.sortLetters;
        // A row is first of its section when the scan for its own initial lands on it, so each
        // getView call costs one scan.
        boolean firstOfSection = letters != null && !letters.isEmpty()
                && getPositionForSection(Character.toUpperCase(letters.charAt(0))) == position;
        if (firstOfSection) {
            binding.countryCatalog.setVisibility(View.VISIBLE);
            binding.countryCatalog.setText(letters);
        } else {
            // Set in both branches because a reused row may still show an earlier header.
            binding.countryCatalog.setVisibility(View.GONE);
        }
        binding.countryName.setText(model.countryName);
        binding.countryNumber.setText(model.countryNumber);
        return convertView;
    }
}
