/*
 * Presents a searchable, letter-indexed list of countries loaded from a string-array resource, and
 * reports the tapped country's name and number to an OnItemListerer before dismissing. bindData
 * finds the views, creates the empty shared list mAllCountryList and its adapter, and then fills
 * that list in getCountryList. bindListener attaches handlers that read those same fields, so it
 * depends on bindData having run first. The search box filters through GetCountryNameSort.search.
 * The side bar jumps to a letter section through the adapter. A row tap looks up its index in
 * whichever list, full or filtered, currently backs the adapter.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.main.view.tools.CharacterParserUtil;
import com.mw.airlabel.main.view.tools.CountryComparator;
import com.mw.airlabel.main.view.tools.CountrySortAdapter;
import com.mw.airlabel.main.view.tools.CountrySortModel;
import com.mw.airlabel.main.view.tools.GetCountryNameSort;
import com.mw.airlabel.main.view.tools.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountriesSelectDialog extends BaseDialog implements View.OnClickListener {
    String TAG = CountriesSelectDialog.class.getSimpleName();

    /**
     * Receives the chosen country; while it is null, a row tap only dismisses the dialog.
     */
    public OnItemListerer onItemListerer;
    private TextView mBackLl;

    /**
     * Full country list, filled by getCountryList and kept in comparator order; search results are
     * built from it and handed to the adapter, and this field is never reassigned.
     */
    private List<CountrySortModel> mAllCountryList;
    private CountrySortAdapter adapter;
    private TextView editBack;
    private TextView dialog;
    private SideBar sideBar;
    private EditText country_edt_search;
    private ImageView country_iv_clearText;
    private ListView country_lv_countryList;
    private CountryComparator pinyinComparator;
    private CharacterParserUtil characterParserUtil;//汉字转换为拼音
    private GetCountryNameSort countryChangeUtil;//数组内容转换为汉字首字母对应的拼音

    public CountriesSelectDialog(Context context) {
        super(context);
    }

    public CountriesSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bindData() {
        // Found before initView because bindListener hangs the dismiss handler on it; mBackLl in
        // initView is looked up from the same id.
        editBack = findViewById(R.id.edit_back_btn);
        initView();
        // Must follow initView, since getCountryList adds to mAllCountryList and pushes it to the
        // adapter created there.
        getCountryList();
    }


    private void initView() {
        country_edt_search = findViewById(R.id.country_et_search);
        country_lv_countryList = findViewById(R.id.country_lv_list);
        country_iv_clearText = findViewById(R.id.country_iv_cleartext);
        dialog = findViewById(R.id.country_dialog);
        sideBar = findViewById(R.id.country_sidebar);
        sideBar.setTextView(dialog);
        mBackLl = findViewById(R.id.edit_back_btn);
        mBackLl.setOnClickListener(this);

        mAllCountryList = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();

        //按拼音排序
        Collections.sort(mAllCountryList, pinyinComparator);
        // The adapter starts with the still-empty list; rows appear once getCountryList calls
        // updateListView.
        adapter = new CountrySortAdapter(mActivity, mAllCountryList);
        country_lv_countryList.setAdapter(adapter);

    }


    @Override
    protected void bindListener() {
        super.bindListener();


        editBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        country_iv_clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires the TextWatcher below, which hides this button and
                // hands the full list back to the adapter.
                country_edt_search.setText("");
                //清空后重新排序
                Collections.sort(mAllCountryList, pinyinComparator);
                adapter.updateListView(mAllCountryList);
            }
        });

        country_edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear button and restores the full list; any text shows the
                // button and replaces the adapter's rows with the search result.
                String filterStr = country_edt_search.getText().toString();
                //根据编辑框中的内容判断
                if (filterStr.equals("")) {
                    country_iv_clearText.setVisibility(View.INVISIBLE);
                } else {
                    country_iv_clearText.setVisibility(View.VISIBLE);
                }
                if (filterStr.length() > 0) {
                    List<CountrySortModel> filterDateList = countryChangeUtil.search(filterStr, mAllCountryList);
                    adapter.updateListView(filterDateList);
                } else {
                    adapter.updateListView(mAllCountryList);
                }
                // Jumps back to the first row after every edit so the new result is shown from its
                // top.
                country_lv_countryList.setSelection(0);


            }
        });

        //自定义右侧字母列
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used; -1 means no section
                // matches that letter, so the list keeps its position.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    country_lv_countryList.setSelection(position);
                }
            }
        });


        country_lv_countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String countryNames;
                String countryNumbers;
                // Re-runs the same search the TextWatcher used, so index i is read from the same
                // list the adapter was last given rather than from the full list.
                String filterStr = country_edt_search.getText().toString();
                if (filterStr.length() > 0) {
                    List<CountrySortModel> filterDateList = countryChangeUtil.search(filterStr, mAllCountryList);
                    countryNames = filterDateList.get(i).countryName;
                    countryNumbers = filterDateList.get(i).countryNumber;
                } else {
                    countryNames = mAllCountryList.get(i).countryName;
                    countryNumbers = mAllCountryList.get(i).countryNumber;
                }
                Log.e(TAG, "countryName: + " + countryNames + "countryNumber: " + countryNumbers);
                if (onItemListerer != null) {
                    onItemListerer.ClickResult(countryNames, countryNumbers);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
    }


    /**
     * 读取国家地区数组,首先完成字符到拼音的转换，其次完成中文到拼音首字母的转换
     */
    private void getCountryList() {
        // Each entry must have the form name*number. The asterisk is escaped because split takes a
        // regex. An entry without '*' makes item[1] throw ArrayIndexOutOfBoundsException.
        String[] countryListArray = mActivity.getResources().getStringArray(R.array.country_code_list);
        for (String array : countryListArray) {
            String[] item = array.split("\\*");
            String temp_name_type = item[0];
            String temp_name_number = item[1];
            //获取传入参数对应的汉字的拼音
            String pinyinAll = characterParserUtil.getSelling(temp_name_type);
            CountrySortModel mCountryList = new CountrySortModel(temp_name_type, temp_name_number, pinyinAll);
            // The section letter comes from the pinyin first; when that gives null, the raw name
            // is tried, so names the parser cannot convert can still get a letter.
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(pinyinAll);
            if (sortLetter == null) {
                sortLetter = countryChangeUtil.getSortLetterBySortKey(temp_name_type);
            }
            mCountryList.sortLetters = sortLetter;
            mAllCountryList.add(mCountryList);
        }
        //按拼音排序
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter.updateListView(mAllCountryList);
        Log.e(TAG, "changdu" + mAllCountryList.size());
    }


    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    @Override
    protected int layoutId() {
        return R.layout.coogame_country;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Carries the name and number parsed from one name*number resource entry.
     */
    public interface OnItemListerer {
        void ClickResult(String countryName, String countryNumber);
    }
}
