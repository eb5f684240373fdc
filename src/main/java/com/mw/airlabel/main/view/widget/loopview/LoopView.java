package com.mw.airlabel.main.view.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the item in the middle row is the selected one. Dragging turns the wheel one
 * row per row height moved; on release it settles on the middle item and tells the listener. It wraps
 * round from the last item to the first unless {@link #setNotLoop()} was called.
 */
public class LoopView extends View {
    /**
     * Rows that fit in the measured height. onDraw covers one more row past each edge, so items
     * sliding in are already drawn.
     */
    private static final int VISIBLE_ROWS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int selected;
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Rows are 2.2 text heights. For example, 16sp at density 2 gives 32px text and 70.4px
        // rows.
        itemHeight = paint.getTextSize() * 2.2f;
    }

    public void setItems(List<String> items) {
        // The list is copied, so later changes to the caller's list do not reach the wheel. null
        // counts as an empty list.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // Keeps the selection inside the new list. An empty list leaves it at 0.
        selected = clamp(selected);
        offset = 0;
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    /** Turns the wheel to this item without telling the listener. */
    public void setCurrentPosition(int position) {
        selected = clamp(position);
        offset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The index of the item in the middle row. */
    protected int getSelectedIndex() {
        return selected;
    }

    /** Called each time another item comes to the middle row while the wheel turns. */
    protected void onTurned(int index) {
    }

    /** Called when the wheel has settled on an item. */
    protected void onSettled(int index) {
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    private int clamp(int index) {
        return items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
    }

    /** The item index i rows below the middle one, or -1 past an end when the wheel does not wrap. */
    private int indexAt(int i) {
        int n = items.size();
        int index = selected + i;
        if (loop) {
            // Java's % keeps the dividend's sign, so adding n brings negatives back into range:
            // with n = 5, index -1 becomes 4. n is never 0 here, since onDraw and onTouchEvent
            // return early on an empty list.
            return ((index % n) + n) % n;
        }
        return index < 0 || index >= n ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows of height unless the parent fixes the size.
        int height = resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centre = getHeight() / 2f;
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawLine(0, centre - itemHeight / 2, getWidth(), centre - itemHeight / 2, paint);
        canvas.drawLine(0, centre + itemHeight / 2, getWidth(), centre + itemHeight / 2, paint);
        // With 7 rows this is 4, so rows -4 to 4 are drawn: nine in all.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(i);
            if (index < 0) {
                continue;
            }
            // offset is the drag since the middle item last changed, so every row moves with the
            // finger.
            float y = centre + i * itemHeight + offset;
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Shifting by half of ascent plus descent centres the glyphs on y rather than sitting
            // them on it.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // Touches are not taken when there is nothing to pick, so they go to whatever lies
            // behind.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once it starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // moving the finger up brings the items below into the middle row
                while (offset <= -itemHeight / 2 && indexAt(1) >= 0) {
                    // Each step moves offset a full row toward zero, so it ends within half a row
                    // unless a non-wrapping end stopped the loop. A fast move can pass several
                    // items in one event.
                    offset += itemHeight;
                    selected = indexAt(1);
                    onTurned(selected);
                }
                while (offset >= itemHeight / 2 && indexAt(-1) >= 0) {
                    offset -= itemHeight;
                    selected = indexAt(-1);
                    onTurned(selected);
                }
                // At an end of a non-wrapping list the loops cannot step, so this keeps the end
                // item from being dragged more than half a row.
                offset = Math.max(-itemHeight / 2, Math.min(offset, itemHeight / 2));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back without animation. The listener hears on cancel as well as on up,
                // even when the selection did not change.
                offset = 0;
                invalidate();
                onSettled(selected);
                return true;
            default:
                return true;
        }
    }
}
