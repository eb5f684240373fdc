/*
 * Adapter for a set of date or time format choices, with one row highlighted as current. Two flags
 * fixed at construction pick one of four pattern arrays: showTime chooses time over date, and isZW
 * chooses the set with Chinese-language date patterns over the set whose last entry comes from a
 * string resource. setCurPosition maps a position or a pattern string to the highlighted row.
 * getView labels each row with its pattern and tags it with its kind.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mw.airlabel.R;

public class DateTimeFormatAdapter extends BaseAdapter {

    /**
     * The last entry of each array is the choice of no format.
     */
    private static final String[] timeFormats = new String[]{"HH:mm", "无"};
    private static String[] timeFormatsN = new String[]{"HH:mm", "None"};
    private static final String[] dateFormats = new String[]{"yyyy年MM月dd日", "yyyy年MM月", "MM月dd日",
            "yyyy-MM-dd", "yyyy-MM", "MM-dd",
            "yyyy/MM/dd", "yyyy/MM", "无"};

    private static String[] dateFormatsN = new String[]{
            "yyyy-MM-dd", "yyyy-MM", "MM-dd",
            "yyyy/MM/dd", "yyyy/MM","None"
    };

    private Context mContext;
    private LayoutInflater mInflater;
    private int mCurPosition = 0;
    private boolean showTime;
    private boolean isZW;

    public DateTimeFormatAdapter(Context context, boolean showTime, boolean isZW) {
        this.mContext = context;
        this.showTime = showTime;
        this.isZW = isZW;
        // These arrays are static, so every constructor call rewrites their entries, and all
        // instances share the label loaded from the most recent context for the no-format entry.
        dateFormatsN[0] = "yyyy-MM-dd";
        dateFormatsN[1] = "yyyy-MM";
        dateFormatsN[2] = "MM-dd";
        dateFormatsN[3] = "yyyy/MM/dd";
        dateFormatsN[4] = "yyyy/MM";
        dateFormatsN[5] = context.getString(R.string.time_date_no);

        timeFormatsN[0] = "HH:mm";
        timeFormatsN[1] = context.getString(R.string.time_date_no);
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setCurPosition(int curPosition) {
        this.mCurPosition = curPosition;
    }

    /**
     * Searches only the array that matches the current flags. If the string is not found,
     * mCurPosition keeps its previous value. With showTime false and isZW true, "yyyy-MM" selects
     * index 4; with isZW false it selects index 1.
     */
    public void setCurPosition(String string) {
        if (showTime) {
            if (isZW) {
                for (int i = 0; i < timeFormats.length; i++) {
                    if (timeFormats[i].equals(string)) {
                        mCurPosition = i;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < timeFormatsN.length; i++) {
                    if (timeFormatsN[i].equals(string)) {
                        mCurPosition = i;
                        break;
                    }
                }
            }
        } else {
            if (isZW) {
                for (int i = 0; i < dateFormats.length; i++) {
                    if (dateFormats[i].equals(string)) {
                        mCurPosition = i;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < dateFormatsN.length; i++) {
                    if (dateFormatsN[i].equals(string)) {
                        mCurPosition = i;
                        break;
                    }
                }
            }
        }

    }

    @Override
    public int getCount() {
        // Must pick the same array that getView indexes, or positions would run past the end of
        // that array.
        if (isZW) {
            return showTime ? timeFormats.length : dateFormats.length;
        } else
            return showTime ? timeFormatsN.length : dateFormatsN.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored.
        TextView button = (TextView) mInflater.inflate(R.layout.adapter_timeordate_item_layout, null);
        if (showTime) {
            if (isZW) {
                button.setText(timeFormats[position]);
                button.setTag("time:" + timeFormats[position]);
            } else {
                button.setText(timeFormatsN[position]);
                button.setTag("time:" + timeFormatsN[position]);

            }

        } else {
            if (isZW) {
                button.setText(dateFormats[position]);
                // The tag prefixes the pattern with its kind; for example, position 6 of the
                // Chinese date set is tagged "date:yyyy/MM/dd".
                button.setTag("date:" + dateFormats[position]);
            } else {
                button.setText(dateFormatsN[position]);
                button.setTag("date:" + dateFormatsN[position]);
            }

        }

        // Only the row at mCurPosition gets the pressed background, so a value outside the range
        // leaves every row normal.
        if (mCurPosition == position) {
            button.setBackgroundResource(R.drawable.edit_common_btn_white_press);
        } else {
            button.setBackgroundResource(R.drawable.edit_common_btn_white_normal);
        }

        return button;
    }
}
