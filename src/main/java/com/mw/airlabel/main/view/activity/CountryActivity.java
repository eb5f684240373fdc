/*
 * Builds the full country list once in initData and filters it as the search text changes. mShown
 * is set alongside every adapter update after the first fill, either to mAllCountryList or to a
 * search result, so a tap's position is looked up in the list the user sees. The side bar jumps to
 * the first entry under a letter, and a tap ends the activity with the picked entry.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mw.airlabel.R;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.databinding.CoogameCountryBinding;
import com.mw.airlabel.main.view.tools.CharacterParserUtil;
import com.mw.airlabel.main.view.tools.CountryComparator;
import com.mw.airlabel.main.view.tools.CountrySortAdapter;
import com.mw.airlabel.main.view.tools.CountrySortModel;
import com.mw.airlabel.main.view.tools.GetCountryNameSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Country code picker, the screen form of CountriesSelectDialog: the entries of
 * R.array.country_code_list ("name*number"), sorted by pinyin, searchable, with the side letter
 * bar. A tap returns RESULT_OK with the extras "country" (the number) and "countryName", the keys
 * ForgetPwdActivity reads.
 */
public class CountryActivity extends ViewBindingActivity<CoogameCountryBinding> {

    /**
     * Every parsed entry, sorted once; search results are drawn from it.
     */
    private final List<CountrySortModel> mAllCountryList = new ArrayList<>();
    private final GetCountryNameSort countryChangeUtil = new GetCountryNameSort();
    private CountrySortAdapter adapter;
    /** The list shown now: all countries or the search result. */
    private List<CountrySortModel> mShown = mAllCountryList;

    @Override
    public CoogameCountryBinding getViewBind() {
        return CoogameCountryBinding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        getBinding().countrySidebar.setTextView(getBinding().countryDialog);
        // The adapter starts on the still-empty list, and initData depends on the adapter already
        // existing when it fills and sorts that list.
        adapter = new CountrySortAdapter(this, mAllCountryList);
        getBinding().countryLvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        CharacterParserUtil parser = new CharacterParserUtil();
        for (String entry : getResources().getStringArray(R.array.country_code_list)) {
            // The asterisk is escaped because split takes a regex: "Name*44" gives the name at
            // index 0 and the number at index 1.
            String[] item = entry.split("\\*");
            String pinyin = parser.getSelling(item[0]);
            CountrySortModel model = new CountrySortModel(item[0], item[1], pinyin);
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(pinyin);
            // When the pinyin yields no sort letter, the raw name is tried instead.
            model.sortLetters = sortLetter != null ? sortLetter : countryChangeUtil.getSortLetterBySortKey(item[0]);
            mAllCountryList.add(model);
        }
        // Sorted before the refresh, so the adapter receives the list in comparator order.
        Collections.sort(mAllCountryList, new CountryComparator());
        adapter.updateListView(mAllCountryList);
    }

    @Override
    protected void initEvent() {
        getBinding().editBackBtn.setOnClickListener(v -> finish());
        getBinding().countryIvCleartext.setOnClickListener(v -> getBinding().countryEtSearch.setText(""));
        getBinding().countryEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String filter = s.toString();
                // The clear button appears only while there is text to clear.
                getBinding().countryIvCleartext.setVisibility(filter.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                mShown = filter.isEmpty() ? mAllCountryList : countryChangeUtil.search(filter, mAllCountryList);
                adapter.updateListView(mShown);
                // Each new filter scrolls back to the top of the list.
                getBinding().countryLvList.setSelection(0);
            }
        });
        getBinding().countrySidebar.setOnTouchingLetterChangedListener(s -> {
            int position = adapter.getPositionForSection(s.charAt(0));
            // -1 means there is no entry under that letter, so the list stays where it is.
            if (position != -1) {
                getBinding().countryLvList.setSelection(position);
            }
        });
        getBinding().countryLvList.setOnItemClickListener((parent, view, position, id) -> {
            // Looked up in mShown, not mAllCountryList, so a tap on a search result returns that
            // entry and not the one at the same position in the full list.
            CountrySortModel model = mShown.get(position);
            Intent data = new Intent();
            data.putExtra("country", model.countryNumber);
            data.putExtra("countryName", model.countryName);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
