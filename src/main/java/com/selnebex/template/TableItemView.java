/*
 * Draws and edits a table element of a template. Cells live in mItem.table.tableItems, indexed
 * [row][col], at offsets relative to mItem.left and mItem.top. Each draw lazily builds the paints.
 * Then createTableItems either creates an evenly split grid or lets updateItem apply the pending
 * per-cell deltas X and Y. Every unmerged cell is drawn, and mergeTableItems is rebuilt from the
 * cells' mergeId and drawn on top. Touch handlers set selection flags or the X and Y deltas, which
 * reshape cells only on the next draw; when datas is set, mItem.index picks which mTexts string
 * fills every isMulti cell.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.Text;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.TLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cell geometry is kept in model units: left, top, width and height are relative to the item
 * origin. Touch code multiplies by fScanBi to compare with screen points. Merged groups have no
 * cells of their own: they are bounding rectangles rebuilt from member cells that share a mergeId
 * other than -1.
 */
public class TableItemView extends ItemView {

    private static final String                TAG            = "TableItemView";

    /**
     * The paints are created by initPaint on the first draw, which reads mItem.table.strokeWidth
     * and mItem.text. mRectPaint outlines every cell and mRectFillPaint fills the selected ones.
     */
    private Paint                              mRectPaint;
    private Paint                              mRectFillPaint;
    private Paint                              mTextPaint;
    private Paint                              mMergePaint;

    /**
     * stretchXie sets this to true when a drag continues from an already anchored point, and to
     * false when the touch has just been caught near the corner handle.
     */
    private boolean                            isCornerDrag;
    /**
     * Each pair holds the last relative point seen by one handler: startTempXJ_* by stretchXie,
     * startTempZY_* by stretchZY and startTempSX_* by stretchSX. A call counts as a move only when
     * both coordinates differ from the stored pair.
     */
    public float                               startTempXJ_X;
    public float                               startTempXJ_Y;
    public float                               startTempZY_X;
    public float                               startTempZY_Y;
    public float                               startTempSX_X;
    public float                               startTempSX_Y;

    /**
     * Strings split from mItem.datas by convetToListStr. It stays null until datas is supplied
     * through the constructor or setDatas. mItem.index is a 1-based position into this list, so
     * lookups use index-1.
     */
    private List<String>                       mTexts         = null;
    /**
     * Rectangles rebuilt by updateMergeTables on every draw. A copy-on-write list is used because
     * split removes from it while iterating: its iterator works on a snapshot, so the removal does
     * not throw ConcurrentModificationException.
     */
    private List<TableItem>                    mergeTableItems= new CopyOnWriteArrayList<TableItem>();


    /**
     * When the loaded item carries datas, the index is reset to 1 and the first string is written
     * into every cell already flagged isMulti. This only happens if the grid already exists. A
     * grid created later by the first draw starts without that text until showPrev, showNext or
     * setIndex runs.
     */
    public TableItemView(Context context, TempletView templetView,
                         Item mItem) {
        super(context, templetView, mItem);
        if(mItem.datas != null){
            this.mItem.datas = mItem.datas;
            this.mItem.index = 1;
            mTexts = convetToListStr(this.mItem.datas);
            if(mTexts != null && mTexts.size()>0){
                String text = mTexts.get(this.mItem.index-1);
                if(this.mItem.table.tableItems != null){
                    for (int i = 0; i < this.mItem.table.row; i++) {
                        for (int j = 0; j < this.mItem.table.cloum; j++) {
                            TableItem tableItem = this.mItem.table.tableItems[i][j];
                            if(tableItem.isMulti){
                                tableItem.content = text;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the grid in row-major order and returns the selected cells, skipping null slots.
     * Merged rectangles are not scanned. A selected merged group shows up through its member
     * cells, because click sets isSelected on those members.
     */
    public ArrayList<TableItem>  getSelectTableItem(){
        ArrayList<TableItem> selectlist = new ArrayList<TableItem>();
        for (TableItem[] arrayTable : mItem.table.tableItems) {
            for (TableItem tableItem : arrayTable) {
                if(tableItem != null && tableItem.isSelected){
                    selectlist.add(tableItem);
                }
            }
        }
        return selectlist;
    }

    /**
     * This constructor leaves mTexts null, so the view stays in single-text mode until setDatas is
     * called.
     */
    public TableItemView(Context context, TempletView templetView) {
        super(context, templetView);
    }

    /**
     * Nothing is prepared here; paints and the cell grid are built on demand by draw.
     */
    @Override
    public void init() {
    }

    /**
     * Called from draw when a paint is still null. If the item has no Text yet, a default one is
     * installed first: defTextSize, black, sort 1 and zero location, spacing and hang. The text
     * paint reads mItem.text right after that.
     */
    private void initPaint() {
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(Color.BLACK);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(mItem.table.strokeWidth);

        mRectFillPaint = new Paint();
        mRectFillPaint.setAntiAlias(true);
        mRectFillPaint.setColor(Color.parseColor("#6181EF"));
        mRectFillPaint.setStyle(Paint.Style.FILL);
        mRectFillPaint.setStrokeCap(Paint.Cap.SQUARE);
        mRectFillPaint.setStrokeWidth(mItem.table.strokeWidth);

        mMergePaint = new Paint();
        mMergePaint.setAntiAlias(true);
        mMergePaint.setColor(Color.YELLOW);
        mMergePaint.setStyle(Paint.Style.STROKE);
        mMergePaint.setStrokeWidth(mItem.table.strokeWidth);

        // An item without text settings gets defaults here, so the style code in draw and
        // createDefaultItem's font colour can rely on mItem.text.
        if(mItem.text == null){
            Text text = new Text();
            text.size = defTextSize;
            text.color = Color.BLACK;
            text.sort = 1;
            text.location = 0;
            text.spacing = 0;
            text.hang = 0;
            mItem.text = text;
        }
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(false);
        mTextPaint.setDither(false);
        mTextPaint.setColor(mItem.text.color); // 颜色
        mTextPaint.setTextSize(getTextSizedp(mItem.text.size));
        // This must run after mTextPaint is assigned: setFontType only applies a typeface when
        // mTextPaint is non-null, and otherwise just stores the path.
        setFontType(mItem.text.fontType); // 字体
    }

    /**
     * Applies the table-wide text style to mTextPaint and then draws the grid. upTextPaint later
     * replaces bold, underline, size, skew and letter spacing with each cell's own values before
     * that cell's text is drawn. Colour and typeface therefore come only from the table-level
     * settings.
     */
    @Override
    public void draw(Canvas mCanvas) {
        if (mRectPaint == null|| mTextPaint == null) {
            try {
                initPaint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mTextPaint.setTextSize(getTextSizedp(mItem.text.size));
        if(mItem.text.U){
            mTextPaint.setUnderlineText(true);
        }else{
            mTextPaint.setUnderlineText(false);
        }
        if(mItem.text.B){
            mTextPaint.setFakeBoldText(true);
        }else{
            mTextPaint.setFakeBoldText(false);
        }
        // A negative horizontal skew slants glyphs to the right, which gives the italic look; 0
        // turns it off again because the paint is reused between draws.
        if(mItem.text.I){//设置倾斜度
            mTextPaint.setTextSkewX(-0.5f);
        }else{
            mTextPaint.setTextSkewX(0f);//设置倾斜度
        }
        // Android letter spacing is measured in ems, so this value is a fraction of the text size
        // rather than pixels.
        mTextPaint.setLetterSpacing(mItem.text.spacing);
        drawTable(mCanvas);
    }

    /**
     * The order matters. createTableItems first builds the grid or applies pending resize deltas.
     * Then the unmerged cells are drawn. Only then are the merged rectangles rebuilt from the
     * updated cells and drawn over them, so merged outlines match this frame's cell geometry.
     */
    private void drawTable(Canvas mCanvas) {
        createTableItems();

        // The stroke width is reapplied on every draw, so a changed table.strokeWidth shows
        // without recreating the paint.
        mRectPaint.setStrokeWidth(mItem.table.strokeWidth);
        for(TableItem[] arrayTable : mItem.table.tableItems ){
            for(TableItem tableItem : arrayTable){
                // Member cells of a merged group are skipped here; their union is drawn once as a
                // single rectangle in the second loop.
                if(tableItem != null && !tableItem.isMerge){
                    upTextPaint(tableItem);
                    Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                    // The cell rectangle in canvas coordinates is the cell offset plus the item
                    // origin. For example, item left 20 and a cell with left 40 and width 60 give
                    // x from 60 to 120.
                    RectF rectF = new RectF(tableItem.left+mItem.left, tableItem.top+mItem.top, tableItem.left+mItem.left+tableItem.width, tableItem.top+mItem.top+tableItem.height);

                    mCanvas.drawRect(rectF, mRectPaint);
                    if(tableItem.isSelected){
                        // The selection fill is inset by half the stroke width on every side so it
                        // stays inside the border line. With stroke 6, a cell spanning 60 to 120
                        // is filled from 63 to 117.
                        RectF rectFillF = new RectF(tableItem.left+mItem.left+mItem.table.strokeWidth/2, tableItem.top+mItem.top+mItem.table.strokeWidth/2, tableItem.left+mItem.left-mItem.table.strokeWidth/2+tableItem.width, tableItem.top+mItem.top-mItem.table.strokeWidth/2+tableItem.height);
                        mCanvas.drawRect(rectFillF, mRectFillPaint);
                    }

                    if(tableItem.content != null && !"".equals(tableItem.content)){
                        // Centres the text box vertically. fontMetrics.top is negative, so
                        // subtracting it moves from the box top down to the baseline. Example:
                        // centre 100, top -30, bottom 8 gives 100 - 19 + 30 = 111.
                        float baseline = rectF.centerY()-(fontMetrics.bottom-fontMetrics.top)/2-fontMetrics.top;
                        // The advance width from measureText positions the text horizontally,
                        // while the ink bounds below decide whether the text fits on one line.
                        float fontWidth = mTextPaint.measureText(tableItem.content);
                        Rect bounds = new Rect();
                        mTextPaint.getTextBounds(tableItem.content,0,tableItem.content.length(),bounds);
                        // Average glyph width is the measured text width divided by its character
                        // count; an empty string never gets here because of the check above, and a
                        // zero result is not used as a divisor.
                        int itemWidth = bounds.width()/tableItem.content.length();
                        // letterNum is how many average-width glyphs would fit across the cell; it
                        // only feeds the log line below.
                        int letterNum = itemWidth == 0 ? 0 : (int) (tableItem.width/itemWidth);
                        TLog.e(TAG,"letterNum = " + letterNum + " item.content.length() = " + tableItem.content.length());
                        // The clip keeps text that overflows the cell from painting over
                        // neighbours. The matching restore after the drawing undoes both the clip
                        // and any translate.
                        mCanvas.save();
                        mCanvas.clipRect(rectF);
                        // Text whose ink fits the cell width is drawn as one line. sort 0 starts
                        // half a stroke in from the left, 1 centres it, and 2 ends half a stroke
                        // before the right edge. For sort 1 with cell left 40, item left 20, width
                        // 60 and text width 20, x is 60 + 20 = 80.
                        if(bounds.width() <= tableItem.width){
                            if(tableItem.sort == 0){
                                mCanvas.drawText(tableItem.content,tableItem.left+mItem.left+mItem.table.strokeWidth/2,baseline,mTextPaint);
                            }else if(tableItem.sort == 1){
                                mCanvas.drawText(tableItem.content,tableItem.left+mItem.left+(tableItem.width-fontWidth)/2,baseline,mTextPaint);
                            }else if(tableItem.sort == 2){
                                mCanvas.drawText(tableItem.content,tableItem.left+mItem.left+(tableItem.width-fontWidth-mItem.table.strokeWidth/2),baseline,mTextPaint);
                            }
                        }else{
                            // StaticLayout needs a TextPaint, so a copy is made with every
                            // attribute of mTextPaint, including the per-cell size and typeface.
                            TextPaint textPaint = new TextPaint();
                            textPaint.set(mTextPaint);
                            StaticLayout layout = null;
                            if(tableItem.sort == 0){
                                // The text wraps at the cell width. The line spacing multiplier is
                                // one plus hang divided by the cell's text size, the extra spacing
                                // is 0 and font padding is included. Any sort value other than 0,
                                // 1 or 2 falls back to centred alignment.
                                layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_NORMAL, tableItem.hang/tableItem.size+1, 0.0f, true);
                            }else if(tableItem.sort == 1){
                                layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_CENTER, tableItem.hang/tableItem.size+1, 0.0f, true);
                            }else if(tableItem.sort == 2){
                                layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_OPPOSITE, tableItem.hang/tableItem.size+1, 0.0f, true);
                            }else{
                                layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_CENTER, tableItem.hang/tableItem.size+1, 0.0f, true);
                            }
                            // A layout taller than the cell starts at the cell top and is clipped
                            // at the bottom. Otherwise it is shifted down by half the free space:
                            // a cell 80 high holding 50 of text starts 15 below the cell top.
                            if (layout.getHeight() > rectF.height()) {
                                //文字高度大于行高
                                mCanvas.translate(rectF.left, rectF.top);
                            } else {
                                float emptyLineHeight = (rectF.height() - layout.getHeight());
                                mCanvas.translate(rectF.left, rectF.top+emptyLineHeight/2);
                            }
                            layout.draw(mCanvas);
                        }
                        mCanvas.restore();
                    }
                }
            }
        }

        // Rebuilt here, after createTableItems has finished moving cells, so each merged rectangle
        // spans its members' current positions.
        updateMergeTables();
        for(TableItem tableItem : mergeTableItems){
            upTextPaint(tableItem);
            mTextPaint.getFontMetrics();
            // Merged rectangles carry right and bottom computed by createMergeTable, so those are
            // used instead of left + width.
            RectF rectF = new RectF(tableItem.left+mItem.left, tableItem.top+mItem.top, tableItem.right+mItem.left, tableItem.bottom+mItem.top);
            mCanvas.drawRect(rectF, mRectPaint);
            if(tableItem.isSelected){
                RectF rectFillF = new RectF(tableItem.left+mItem.left+mItem.table.strokeWidth/2, tableItem.top+mItem.top+mItem.table.strokeWidth/2, tableItem.right+mItem.left-mItem.table.strokeWidth/2, tableItem.bottom+mItem.top-mItem.table.strokeWidth/2);
                mCanvas.drawRect(rectFillF, mRectFillPaint);
            }
            // Merged content is always laid out with StaticLayout and a spacing multiplier of 1,
            // so hang does not apply here. Only null is skipped, and an empty string simply draws
            // nothing.
            if(tableItem.content != null){
                mCanvas.save();
                mCanvas.clipRect(rectF);
                TextPaint textPaint = new TextPaint();
                textPaint.set(mTextPaint);
                StaticLayout layout = null;
                if(tableItem.sort == 0){
                    layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
                }else if(tableItem.sort == 1){
                    layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_CENTER, 1, 0.0f, true);
                }else if(tableItem.sort == 2){
                    layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_OPPOSITE, 1, 0.0f, true);
                }else{
                    layout = new StaticLayout(tableItem.content, textPaint, (int)tableItem.width, Layout.Alignment.ALIGN_CENTER, 1, 0.0f, true);
                }
                if (layout.getHeight() > rectF.height()) {
                    //文字高度大于行高
                    mCanvas.translate(rectF.left, rectF.top);
                } else {
                    float emptyLineHeight = (rectF.height() - layout.getHeight());
                    mCanvas.translate(rectF.left, rectF.top+emptyLineHeight/2);
                }
                layout.draw(mCanvas);
                mCanvas.restore();
            }
        }
    }

    /**
     * Loads one cell's style into the shared text paint; every draw path calls it before measuring
     * or drawing that cell. The cell's spacing is divided by its own text size to give Android's
     * em-based letter spacing. A size of 0 uses no spacing instead of dividing by zero.
     */
    private void upTextPaint(TableItem tableItem) {
        mTextPaint.setFakeBoldText(tableItem.B);
        mTextPaint.setUnderlineText(tableItem.U);
        mTextPaint.setTextSize(getTextSizedp(tableItem.size));
        if(tableItem.I){//设置倾斜度
            mTextPaint.setTextSkewX(-0.5f);
        }else{
            mTextPaint.setTextSkewX(0f);//设置倾斜度
        }
        if(tableItem.size != 0){
            mTextPaint.setLetterSpacing(tableItem.spacing/tableItem.size);
        }else{
            mTextPaint.setLetterSpacing(0);
        }
    }

    /**
     * Two passes. The first collects each distinct mergeId other than -1 in row-major order of
     * first appearance. The second gathers the cells of each id and builds one bounding rectangle
     * for them. The list is cleared first, so anything a merged group must keep between draws has
     * to be stored on its member cells.
     */
    private void updateMergeTables() {
        //找出合并的id列表
        List<Integer> mergeIds = new CopyOnWriteArrayList<Integer>();
        for(int i=0;i<mItem.table.row;i++){
            for(int j=0;j<mItem.table.cloum;j++){
                if(mItem.table.tableItems[i][j] != null) {
                    int id = mItem.table.tableItems[i][j].mergeId;
                    // -1 marks a cell that belongs to no group; contains keeps each id listed once
                    // even when several cells share it.
                    if(!mergeIds.contains(id) && id != -1){
                        mergeIds.add(id);
                    }
                }
            }
        }

        mergeTableItems.clear();
        if(mergeIds.size()>0){
            List<TableItem> tempTableItems = new CopyOnWriteArrayList<TableItem>();
            for(int id : mergeIds){
                tempTableItems.clear();
                for(int i=0;i<mItem.table.row;i++){
                    for(int j=0;j<mItem.table.cloum;j++){
                        if(mItem.table.tableItems[i][j] != null){
                            TableItem tableItem = mItem.table.tableItems[i][j];
                            if(tableItem.mergeId == id){
                                tempTableItems.add(tableItem);
                            }
                        }
                    }
                }
                if(tempTableItems.size()>0){
                    mergeTableItems.add(createMergeTable(tempTableItems));
                }
            }
        }
    }

    /**
     * Builds the union rectangle. Top and left are the smallest member values, and right and
     * bottom the largest left + width and top + height. For cells spanning 0 to 60 and 60 to 120
     * across, left is 0, right 120 and width 120. -1 serves as "not yet set" for the bounds.
     */
    private TableItem createMergeTable(List<TableItem> tableItems) {
        int newT = -1;
        int newL = -1;
        int newR = -1;
        int newB = -1;
        String content = null;
        boolean isSelected = false;
        int mergeId = -1;
        boolean isMulti = false;
        for(TableItem tableItem : tableItems){
            if(newT == -1 || newT > tableItem.top){
                newT = tableItem.top;
            }
            if(newL == -1 || newL > tableItem.left){
                newL = tableItem.left;
            }
            if(newR == -1 || newR < tableItem.left + tableItem.width){
                newR = tableItem.left + tableItem.width;
            }
            if(newB == -1 || newB < tableItem.top + tableItem.height){
                newB = tableItem.top + tableItem.height;
            }
            // isSelected, isMulti and mergeId come from the last member in list order. Content
            // comes from the first member whose content is not null, and text style from the first
            // member through copyTextInfo.
            isSelected = tableItem.isSelected;
            isMulti = tableItem.isMulti;
            mergeId = tableItem.mergeId;
            if(tableItem.content!= null && content == null){
                content = tableItem.content;
            }
        }
        TableItem temp = new TableItem();
        temp.top = newT;
        temp.left = newL;
        temp.bottom = newB;
        temp.right = newR;
        temp.width = newR - newL;
        temp.height = newB - newT;
        temp.isSelected = isSelected;
        temp.mergeId = mergeId;
        temp.content = content;
        temp.isMulti = isMulti;
        if(tableItems.size()>0){
            temp.copyTextInfo(tableItems.get(0));
        }
        return temp;
    }

    /**
     * On the first draw the item size is split evenly into cloum by row cells, each truncated to
     * whole units. Width 300 and height 200 at 3 by 3 give cells 100 wide and 66 high, with tops
     * 0, 66 and 133. Every later draw instead applies the pending deltas through updateItem.
     */
    private void createTableItems() {

        if (this.mItem.table.tableItems == null) {
            mItem.table.tableItems = new TableItem[mItem.table.row][mItem.table.cloum];
            float widthItem = mItem.width / mItem.table.cloum;
            float heightItem = mItem.height / mItem.table.row;
            // The outer loop runs over columns and the inner over rows, but each cell is stored at
            // [row][col] and records both indexes, matching the layout the rest of the class
            // reads.
            for (int i = 0; i < mItem.table.cloum; i++) {
                for (int j = 0; j < mItem.table.row; j++) {
                    TableItem tableItem = new TableItem();
                    tableItem.left = (int) (i * widthItem);
                    tableItem.top = (int) (j * heightItem);
                    tableItem.width = (int) widthItem;
                    tableItem.height = (int) heightItem;
                    tableItem.right = tableItem.left + tableItem.width;
                    tableItem.bottom = tableItem.top + tableItem.height;
                    tableItem.col = i;
                    tableItem.row = j;
                    mItem.table.tableItems[j][i] = tableItem;
                }
            }
        } else {
            updateItem();
        }
    }

    /**
     * Applies the pending per-cell deltas X and Y once. VER_INDEX and ORI_INDEX limit the change
     * to one column or row, and -1 means all of them. Each cell is clamped to TableItem's own
     * minimum size. The item size and all cell offsets are then recomputed, and the deltas are
     * reset. When both deltas are 0 nothing changes.
     */
    private void updateItem() {
        if (X == 0 && Y == 0) {
            return;
        }
        int newWidth = 0;
        int newHeight = 0;
        for (int j = 0; j < mItem.table.row; j++) {
            for (int i = 0; i < mItem.table.cloum; i++) {
                TableItem tableItem = mItem.table.tableItems[j][i];
                if (VER_INDEX == i || VER_INDEX == -1) {
                    tableItem.width += X;
                    if(tableItem.width<TableItem.getMinWidth()){
                        tableItem.width = TableItem.getMinWidth();
                    }
                }
                if (ORI_INDEX == j || ORI_INDEX == -1) {
                    tableItem.height += Y;
                    if(tableItem.height<TableItem.getMinHeight()){
                        tableItem.height = TableItem.getMinHeight();
                    }
                }
                // Here j is the row index, so widths are summed along row 0 and heights down
                // column 0 (i == 0). Each column or row is counted once. With X = 5 and three
                // 100-wide columns, newWidth becomes 315.
                if (j == 0) {
                    newWidth += tableItem.width;
                }
                if (i == 0) {
                    newHeight += tableItem.height;
                }
            }
        }

        for(TableItem tableItem : mergeTableItems){
            tableItem.width += X;
            tableItem.height += Y;
            if(tableItem.width<TableItem.getMinWidth()){
                tableItem.width = TableItem.getMinWidth();
            }
            if(tableItem.height<TableItem.getMinHeight()){
                tableItem.height = TableItem.getMinHeight();
            }
        }

        // This replaces any size stretchXie wrote directly, so after a resize the outer box
        // matches the sum of the rounded cell sizes.
        mItem.width = newWidth;
        mItem.height = newHeight;
        // Each row's top is the running sum of the heights above it, read from column 0; row 0
        // keeps its top. Heights 66 and 70 put row 1 at 66 and row 2 at 136. Columns are laid out
        // the same way from row 0's widths.
        int top = 0;
        for (int j = 1; j < mItem.table.row; j++) {
            top = top + mItem.table.tableItems[j - 1][0].height;
            for (int i = 0; i < mItem.table.cloum; i++) {
                mItem.table.tableItems[j][i].top = top;
            }
        }
        int left = 0;
        for (int i = 1; i < mItem.table.cloum; i++) {
            left = left + mItem.table.tableItems[0][i - 1].width;
            for (int j = 0; j < mItem.table.row; j++) {
                mItem.table.tableItems[j][i].left = left;
            }
        }
        // The deltas are cleared so the same drag step is not applied again on the next frame; -1
        // restores the all-columns and all-rows scope.
        X = 0;
        Y = 0;
        VER_INDEX = -1;
        ORI_INDEX = -1;
    }

    /**
     * Sets one column's width in every row, sums row 0 to get the item width, and lays out every
     * column's left again. Nothing happens before the grid exists or when col is not below cloum.
     */
    public void setCloumWidth(int col, int width) {
        if (mItem.table.tableItems != null && col < mItem.table.cloum) {
            for (int j = 0; j < mItem.table.row; j++) {
                mItem.table.tableItems[j][col].width = width;
            }
            int newWidth = 0;
            for (int j = 0; j < mItem.table.cloum; j++) {
                newWidth += mItem.table.tableItems[0][j].width;
            }
            mItem.width = newWidth;
            // The running left is kept as a float and truncated per column; with whole-number
            // widths the result is exact.
            float left = 0;
            for (int i = 1; i < mItem.table.cloum; i++) {
                left = left + mItem.table.tableItems[0][i - 1].width;
                for (int j = 0; j < mItem.table.row; j++) {
                    mItem.table.tableItems[j][i].left = (int) left;
                }
            }
        }
    }

    /**
     * Gives every cell the same width. With 4 columns and width 80, mItem.width becomes 320 and
     * the lefts become 0, 80, 160 and 240.
     */
    public void setAllCloumWidth(int width) {
        if (mItem.table.tableItems != null) {
            for (int j = 0; j < mItem.table.row; j++) {
                for (int i = 0; i < mItem.table.cloum; i++) {
                    mItem.table.tableItems[j][i].width = width;
                }
            }
            int newWidth = 0;
            for (int i = 0; i < mItem.table.cloum; i++) {
                newWidth += mItem.table.tableItems[0][i].width;
            }
            mItem.width = newWidth;
            float left = 0;
            for (int i = 1; i < mItem.table.cloum; i++) {
                left = left + mItem.table.tableItems[0][i - 1].width;
                for (int j = 0; j < mItem.table.row; j++) {
                    mItem.table.tableItems[j][i].left = (int) left;
                }
            }
        }
    }

    /**
     * Sets one row's height across all columns, sums column 0 to get the item height, and stacks
     * row tops again from the top. Nothing happens before the grid exists or when row is not below
     * the row count.
     */
    public void setRowHeight(int row, int height) {
        if (mItem.table.tableItems != null && row < mItem.table.row) {
            for (int j = 0; j < mItem.table.cloum; j++) {
                mItem.table.tableItems[row][j].height = height;
            }
            int newHeight = 0;
            for (int j = 0; j < mItem.table.row; j++) {
                newHeight += mItem.table.tableItems[j][0].height;
            }
            mItem.height = newHeight;
            float top = 0;
            for (int i = 1; i < mItem.table.row; i++) {
                top = top + mItem.table.tableItems[i - 1][0].height;
                for (int j = 0; j < mItem.table.cloum; j++) {
                    mItem.table.tableItems[i][j].top = (int) top;
                }
            }
        }
    }

    /**
     * Gives every row the same height. Three rows of 50 give an item height of 150 and tops 0, 50
     * and 100.
     */
    public void setRowHeight(int height) {
        if (mItem.table.tableItems != null) {
            for (int j = 0; j < mItem.table.cloum; j++) {
                for (int i = 0; i < mItem.table.row; i++) {
                    mItem.table.tableItems[i][j].height = height;
                }
            }
            int newHeight = 0;
            for (int j = 0; j < mItem.table.row; j++) {
                newHeight += mItem.table.tableItems[j][0].height;
            }
            mItem.height = newHeight;
            float top = 0;
            for (int i = 1; i < mItem.table.row; i++) {
                top = top + mItem.table.tableItems[i - 1][0].height;
                for (int j = 0; j < mItem.table.cloum; j++) {
                    mItem.table.tableItems[i][j].top = (int) top;
                }
            }
        }
    }

    /**
     * Merges the bounding box of all selected cells, read from their stored right and bottom, into
     * one group. Unselected cells inside the box join too, so selecting (0,0) and (1,1) merges all
     * four cells. Nothing happens while table.single is set. With no selection the box stays at -1
     * and no cell fits inside it.
     */
    public void merge() {
        if (mItem.table.single) {
            return;
        }
        int newT = -1;
        int newL = -1;
        int newR = -1;
        int newB = -1;
        for (int i = 0; i < mItem.table.cloum; i++) {
            for (int j = 0; j < mItem.table.row; j++) {
                TableItem tableItem = mItem.table.tableItems[j][i];
                if (tableItem.isSelected) {
                    if (newT == -1 || newT > tableItem.top) {
                        newT = tableItem.top;
                    }
                    if (newL == -1 || newL > tableItem.left) {
                        newL = tableItem.left;
                    }
                    if (newR == -1 || newR < tableItem.right) {
                        newR = tableItem.right;
                    }
                    if (newB == -1 || newB < tableItem.bottom) {
                        newB = tableItem.bottom;
                    }
                }
            }
        }
        TLog.e(TAG,"newT = " + newT + "  newL = " + newL + "  newR = " + newR + "  newB =" + newB);
        // The new id is one above the largest id among the rectangles built at the last draw, so
        // it starts at 0 when nothing is merged yet. Existing ids 0 and 2 give 3.
        int mergeId = -1;
        for(TableItem tableItem : mergeTableItems){
            if(tableItem.mergeId > mergeId){
                mergeId = tableItem.mergeId;
            }
        }

        for (int i = 0; i < mItem.table.row; i++) {
            for (int j = 0; j < mItem.table.cloum; j++) {
                TableItem tableItem = mItem.table.tableItems[i][j];
                // Only cells lying wholly inside the box are merged; their selection and content
                // are cleared, so the group starts empty and unselected.
                if (tableItem.left >= newL && tableItem.right <= newR && tableItem.top >= newT && tableItem.bottom <= newB) {
                    tableItem.mergeId = mergeId+1;
                    tableItem.isMerge = true;
                    tableItem.isSelected = false;
                    tableItem.content = "";
                    TLog.e(TAG,"item[" + i + "][ " + j+"] ");
                }
            }
        }
    }

    /**
     * Breaks up every selected merged group. Each cell lying inside its rectangle is released with
     * mergeId -1 and has its selection and content cleared. The rectangle is then dropped from the
     * list, which the copy-on-write iterator allows during this loop.
     */
    public void split() {
        for(TableItem tableItem : mergeTableItems){
            if(tableItem.isSelected){
                for (int i = 0; i < mItem.table.cloum; i++) {
                    for (int j = 0; j < mItem.table.row; j++) {
                        TableItem tableItem1 = mItem.table.tableItems[j][i];
                        if (tableItem1.left >= tableItem.left && tableItem1.left + tableItem1.width <= tableItem.right && tableItem1.top >= tableItem.top && tableItem1.top + tableItem1.height <= tableItem.bottom) {
                            tableItem1.isMerge = false;
                            tableItem1.mergeId = -1;
                            tableItem1.isSelected = false;
                            tableItem1.content = "";
                        }
                    }
                }
                mergeTableItems.remove(tableItem);
            }
        }
    }

    /**
     * Sets up a new table element of type 4. Its height is the frame height minus 4 units, capped
     * at 200, and its width is 1.5 times that. It starts 2 units in from the top-left, as a 3 by 3
     * grid with stroke 6 in single-selection mode. A frame 500 high with unit 10 gives 460, capped
     * to 200, so the width is 300.
     */
    @Override
    public Item createDefaultItem() {
        if(mItem == null){
            mItem = new Item();
        }
        mItem.type = 4;
        float height = (mTempletView.mFrameHeight - 4 * mTempletView.unit)>200?200:(mTempletView.mFrameHeight - 4 * mTempletView.unit);
        mItem.height = height;
        mItem.width = height * 1.5f;
        mItem.left = 2 * mTempletView.unit;
        mItem.top = 2 * mTempletView.unit;
        mItem.text.color = Color.BLACK;
        mItem.text.size = 40;
        mItem.table.row = 3;
        mItem.table.cloum = 3;
        mItem.table.strokeWidth = 6;
        mItem.table.single = true;
        return mItem;
    }

    /**
     * The widest the item can be is the distance from its left edge to the frame's right edge;
     * getMaxHeight works the same way vertically.
     */
    @Override
    public int getMaxWidth() {
        return (int)(mTempletView.mFrameWidth - mItem.left);
    }

    @Override
    public int getMaxHeight() {
        return (int)(mTempletView.mFrameHeight - mItem.top);
    }

    /**
     * Grows every cell by 2 in each direction, but only if the grown table still fits. The first
     * pass only reads cells through copyItems, which copies references, to compute the grown
     * totals. Three columns of 100 become 306; with left 20 in a 400-wide frame, 20 + 306 is below
     * 380, so the zoom goes ahead.
     */
    @Override
    public void zoomIn() {
        if (mItem != null) {
            TableItem[][] tempItems = copyItems();
            int totalWidth = 0;
            int totalHeight = 0;
            for (int i = 0; i < mItem.table.row; i++) {
                for (int j = 0; j < mItem.table.cloum; j++) {
                    TableItem tableItem = tempItems[i][j];
                    int width = tableItem.width+2;
                    int height = tableItem.height+2;
                    if (i == 0) {
                        totalWidth += width;
                    }
                    if (j == 0) {
                        totalHeight += height;
                    }
                }
            }
            // The grown box must end before the frame size minus the item offset, which leaves a
            // margin on the far side equal to that offset. Both directions must pass.
            boolean isInFrame = mItem.left + totalWidth < (mTempletView.mFrameWidth - mItem.left)&& mItem.top + totalHeight < (mTempletView.mFrameHeight - mItem.top);
            if(isInFrame){
                totalWidth = 0;
                totalHeight = 0;
                for (int i = 0; i < mItem.table.row; i++) {
                    for (int j = 0; j < mItem.table.cloum; j++) {
                        TableItem tableItem = mItem.table.tableItems[i][j];
                        tableItem.width += 2;
                        tableItem.height += 2;
                        if (i == 0) {
                            totalWidth += tableItem.width;
                        }
                        if (j == 0) {
                            totalHeight += tableItem.height;
                        }
                    }
                }

                mItem.width = totalWidth;
                mItem.height = totalHeight;
                //重新定位每个表格
                int top = 0;
                for (int j = 1; j < mItem.table.row; j++) {
                    top = top + mItem.table.tableItems[j - 1][0].height;
                    for (int i = 0; i < mItem.table.cloum; i++) {
                        mItem.table.tableItems[j][i].top = top;
                    }
                }
                int left = 0;
                for (int i = 1; i < mItem.table.cloum; i++) {
                    left = left + mItem.table.tableItems[0][i - 1].width;
                    for (int j = 0; j < mItem.table.row; j++) {
                        mItem.table.tableItems[j][i].left = left;
                    }
                }
            }
        }
    }

    /**
     * Shrinks every cell by 2 in each direction and lays out the offsets again. Nothing happens
     * once the item is narrower than 60 or shorter than 40. The cells themselves are not clamped,
     * so three 100 by 66 columns become 98 by 64 and the width becomes 294.
     */
    @Override
    public void zoomOut() {
        if(mItem != null){
            if(mItem.width<60 || mItem.height<40){
                return;
            }
            int totalWidth = 0;
            int totalHeight = 0;
            for (int i = 0; i < mItem.table.row; i++) {
                for (int j = 0; j < mItem.table.cloum; j++) {
                    TableItem tableItem = mItem.table.tableItems[i][j];
                    tableItem.width -=2;
                    tableItem.height -=2;
                    if (i == 0) {
                        totalWidth += tableItem.width;
                    }
                    if (j == 0) {
                        totalHeight += tableItem.height;
                    }
                }
            }

            for(TableItem tableItem : mergeTableItems){
                tableItem.width -= 2 * tableItem.colNum;
                tableItem.height -= 2* tableItem.rowNum;
            }

            mItem.width = totalWidth;
            mItem.height = totalHeight;
            //重新定位每个表格
            int top = 0;
            for (int j = 1; j < mItem.table.row; j++) {
                top = top + mItem.table.tableItems[j - 1][0].height;
                for (int i = 0; i < mItem.table.cloum; i++) {
                    mItem.table.tableItems[j][i].top = top;
                }
            }
            int left = 0;
            for (int i = 1; i < mItem.table.cloum; i++) {
                left = left + mItem.table.tableItems[0][i - 1].width;
                for (int j = 0; j < mItem.table.row; j++) {
                    mItem.table.tableItems[j][i].left = left;
                }
            }
        }
    }

    /**
     * Touch coordinates are made relative to startX and startY and compared against cell bounds
     * scaled by fScanBi. With fScanBi 2, item left 20 and a cell at 40 that is 60 wide, x matches
     * from 120 to 240. In single mode the hit cell is selected and all others cleared; otherwise
     * the hit cell toggles. Bounds are inclusive, so a point exactly on a shared edge matches both
     * neighbours.
     */
    @Override
    public void click(float x, float y, float fScanBi, float startX, float startY) {
        x = x - startX;
        y = y - startY;

        Log.e("dev","table_onclick");
        for(int  i = 0; i < mItem.table.cloum; i++){
            for(int j = 0; j < mItem.table.row; j++){
                TableItem tableItem = mItem.table.tableItems[j][i];
                // Merged members are skipped here and handled below through their group's
                // rectangle.
                if(tableItem.isMerge){
                    continue;
                }
                if(mItem.table.single){
                    if(x >= (mItem.left + tableItem.left) * fScanBi && x <= (mItem.left + tableItem.left+tableItem.width) * fScanBi && y >= (mItem.top + tableItem.top) * fScanBi && y <= (mItem.top + tableItem.top+tableItem.height) * fScanBi){
                        tableItem.isSelected = true;
                    }else{
                        tableItem.isSelected = false;
                    }
                }else{
                    if(x >= (mItem.left + tableItem.left) * fScanBi && x <= (mItem.left + tableItem.left+tableItem.width) * fScanBi && y >= (mItem.top + tableItem.top) * fScanBi && y <= (mItem.top + tableItem.top+tableItem.height) * fScanBi){
                        tableItem.isSelected = !tableItem.isSelected;
                    }
                }
            }
        }

        // Merged groups are hit-tested against the rectangles from the last draw. The result is
        // written to their member cells, which createMergeTable copies back onto the rectangle at
        // the next draw. In single mode a tap outside a group clears its members; otherwise a tap
        // inside toggles each member.
        for(TableItem tableItem : mergeTableItems){
            int mergeId = tableItem.mergeId;
            if(mItem.table.single){
                if(x >= (mItem.left + tableItem.left) * fScanBi && x <= (mItem.left + tableItem.left + tableItem.width) * fScanBi && y >= (mItem.top + tableItem.top) * fScanBi && y <= (mItem.top + tableItem.top + tableItem.height) * fScanBi){
                    for(int  i = 0; i < mItem.table.row; i++) {
                        for (int j = 0; j < mItem.table.cloum; j++) {
                            if(mergeId != -1 && mergeId == mItem.table.tableItems[i][j].mergeId){
                                mItem.table.tableItems[i][j].isSelected = true;
                            }
                        }
                    }
                }else{
                    for(int  i = 0; i < mItem.table.row; i++) {
                        for (int j = 0; j < mItem.table.cloum; j++) {
                            if(mergeId != -1 && mergeId == mItem.table.tableItems[i][j].mergeId){
                                mItem.table.tableItems[i][j].isSelected = false;
                            }
                        }
                    }
                }
            }else{
                if(x >= (mItem.left + tableItem.left) * fScanBi && x <= (mItem.left + tableItem.left + tableItem.width) * fScanBi && y >= (mItem.top + tableItem.top) * fScanBi && y <= (mItem.top + tableItem.top + tableItem.height) * fScanBi){
                    for(int  i = 0; i < mItem.table.row; i++) {
                        for (int j = 0; j < mItem.table.cloum; j++) {
                            if(mergeId != -1 && mergeId == mItem.table.tableItems[i][j].mergeId){
                                mItem.table.tableItems[i][j].isSelected = !mItem.table.tableItems[i][j].isSelected;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds or removes exactly one row per call, whatever newRow is; only its comparison with the
     * current count matters. A new last row copies the geometry of the old last row and sits
     * directly below it. Removing drops the last row and never goes below one row.
     */
    public void addRow(int newRow) {
        if (newRow > mItem.table.row) {
            TableItem[][] temps = new TableItem[mItem.table.row + 1][mItem.table.cloum];
            float height = 0;
            for (int j = 0; j < mItem.table.row; j++) {
                for (int i = 0; i < mItem.table.cloum; i++) {
                    TableItem tableItem = mItem.table.tableItems[j][i];
                    temps[j][i] = tableItem;
                    if (j == mItem.table.row - 1) {
                        TableItem temp = new TableItem();
                        temp.top = tableItem.top + tableItem.height;
                        temp.left = tableItem.left;
                        temp.width = tableItem.width;
                        temp.height = tableItem.height;
                        temp.right = temp.left + temp.width;
                        temp.bottom = temp.top + temp.height;
                        temp.row = j + 1;
                        temp.col = i;
                        temps[j + 1][i] = temp;
                        if (i == 0) {
                            // The old last row's height is added a second time to stand for the
                            // new row, which has the same height. Three rows of 66 give 66 + 66 +
                            // 132 = 264, four rows' worth.
                            height += tableItem.height;
                        }
                    }
                    if (i == 0) {
                        height += tableItem.height;
                    }
                }
            }

            mItem.table.row += 1;
            mItem.height = height;
            mItem.table.tableItems = temps;
        }else if(mItem.table.row>1 && newRow<mItem.table.row){
            TableItem[][] temps = new TableItem[mItem.table.row - 1][mItem.table.cloum];
            float height = 0;
            for (int j = 0; j < mItem.table.row-1; j++) {
                for (int i = 0; i < mItem.table.cloum; i++) {
                    TableItem tableItem = mItem.table.tableItems[j][i];
                    temps[j][i] = tableItem;
                    if (i == 0) {
                        height += tableItem.height;
                    }
                }
            }

            mItem.table.row -= 1;
            mItem.height = height;
            mItem.table.tableItems = temps;
        }
    }

    /**
     * Adds or removes exactly one column per call. A new column copies the geometry of the old
     * last column and sits to its right. Removing drops the last column and keeps at least one.
     */
    public void addCloum(int newCloum) {
        if(newCloum > mItem.table.cloum) {
            TableItem[][] temps = new TableItem[mItem.table.row][mItem.table.cloum + 1];
            float width = 0;
            for (int j = 0; j < mItem.table.row; j++) {
                for (int i = 0; i < mItem.table.cloum; i++) {
                    TableItem tableItem = mItem.table.tableItems[j][i];
                    temps[j][i] = tableItem;
                    if (i == mItem.table.cloum - 1) {
                        TableItem temp = new TableItem();
                        temp.left = tableItem.left + tableItem.width;
                        temp.top = tableItem.top;
                        temp.width = tableItem.width;
                        temp.height = tableItem.height;
                        temp.right = temp.left + temp.width;
                        temp.bottom = temp.top + temp.height;
                        temp.row = j;
                        temp.col = i + 1;
                        temps[j][i + 1] = temp;
                        if (j == 0) {
                            // The old last column's width is counted twice to include the new
                            // copy. Three columns of 100 give a new item width of 400.
                            width += tableItem.width;
                        }
                    }
                    if (j == 0) {
                        width += tableItem.width;
                    }
                }
            }

            mItem.table.cloum += 1;
            mItem.width = width;
            mItem.table.tableItems = temps;
        } else if(mItem.table.cloum>1 && newCloum<mItem.table.cloum){
            TableItem[][] temps = new TableItem[mItem.table.row][mItem.table.cloum-1];
            float width = 0;
            for (int j = 0; j < mItem.table.row; j++) {
                for (int i = 0; i < mItem.table.cloum-1; i++) {
                    TableItem tableItem = mItem.table.tableItems[j][i];
                    temps[j][i] = tableItem;
                    if (j == 0) {
                        width += tableItem.width;
                    }
                }
            }

            mItem.table.cloum -= 1;
            mItem.width = width;
            mItem.table.tableItems = temps;
        }
    }

    /**
     * Writes the text into every selected cell and every selected merged rectangle. A merged group
     * selected by click also has selected members, so they receive the text too. createMergeTable
     * then picks it up again when it rebuilds the rectangle from the first member with non-null
     * content.
     */
    public void addText(String text) {

        for(int i=0;i<mItem.table.row;i++){
            for(int j=0;j<mItem.table.cloum;j++){
                TableItem tableItem = mItem.table.tableItems[i][j];
                if(tableItem.isSelected){
                    tableItem.content = text;
                }
            }
        }

        for(TableItem tableItem : mergeTableItems){
            if(tableItem.isSelected){
                tableItem.content = text;
            }
        }
    }


    @Override
    public void setFontType(String path) {
        super.setFontType(path);
        // A null path returns to the bundled default font. Before the first draw only the path is
        // stored, and initPaint applies it.
        if(path == null){
            mItem.text.fontType = path;
            if(mTextPaint != null){
                mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
            }
            return;
        }
        // A path starting with "fonts" is loaded from the app's assets; any other non-empty path
        // is read from the file system. An empty path, or a file that fails to load, falls back to
        // the bundled font.
        mItem.text.fontType = path;
        if(mTextPaint != null){
            Typeface typeface;
            if (!TextUtils.isEmpty(mItem.text.fontType)) {
                if (mItem.text.fontType.startsWith("fonts")) {
                    typeface = Typeface.createFromAsset(mContext.getAssets(),
                            mItem.text.fontType);
                } else {
                    try {
                        typeface = Typeface.createFromFile(mItem.text.fontType);
                    } catch (Exception e) {
                        typeface = Typeface.createFromAsset(mContext.getAssets(),
                                "fonts/heiti.ttf");
                        e.printStackTrace();
                    }
                }
            } else {
                typeface = Typeface.createFromAsset(mContext.getAssets(),
                        "fonts/heiti.ttf");
            }
            mTextPaint.setTypeface(typeface);
        }

    }

    /**
     * Clears selection on every grid cell and every merged rectangle, whatever the single or multi
     * mode.
     */
    public void resetSelectState() {
        for(int  i = 0; i < mItem.table.row; i++) {
            for (int j = 0; j < mItem.table.cloum; j++) {
                mItem.table.tableItems[i][j].isSelected = false;
            }
        }

        for(TableItem tableItem : mergeTableItems){
            tableItem.isSelected = false;
        }
    }


    /**
     * Builds a new outer array holding the same TableItem objects, so changing an element through
     * the copy changes the table too.
     */
    private TableItem[][] copyItems() {
        TableItem[][] newItems = new TableItem[mItem.table.row][mItem.table.cloum];
        for (int j = 0; j < mItem.table.row; j++) {
            for (int i = 0; i < mItem.table.cloum; i++) {
                newItems[j][i] = mItem.table.tableItems[j][i];
            }
        }
        return newItems;
    }

    /**
     * Steps back one entry in mTexts without going below 1 (3 becomes 2, 2 becomes 1, 1 stays 1).
     * It then writes that entry into every isMulti cell and merged rectangle. Without data only
     * the superclass step runs.
     */
    @Override
    public void showPrev() {
        super.showPrev();
        if(mTexts != null && mTexts.size()>0){
            if(mItem.index > 2){
                mItem.index--;
            }else{
                mItem.index = 1;
            }
            String text = mTexts.get(mItem.index-1);
            if(mItem.table.tableItems != null){
                for (int i = 0; i < mItem.table.row; i++) {
                    for (int j = 0; j < mItem.table.cloum; j++) {
                        TableItem tableItem = mItem.table.tableItems[i][j];
                        if(tableItem.isMulti){
                            tableItem.content = text;
                        }
                    }
                }
                for(TableItem tableItem : mergeTableItems){
                    if(tableItem.isMulti){
                        tableItem.content = text;
                    }
                }
            }
        }
    }

    /**
     * Steps forward one entry, stopping at the last one. With 3 entries, 2 becomes 3 and 3 stays
     * 3. The entry then replaces the content of every isMulti cell and merged rectangle.
     */
    @Override
    public void showNext() {
        super.showNext();
        if(mTexts != null && mTexts.size()>0){
            if(mItem.index < mTexts.size()){
                mItem.index++;
            }else{
                mItem.index = mTexts.size();
            }
            String text = mTexts.get(mItem.index-1);
            if(mItem.table.tableItems != null){
                for (int i = 0; i < mItem.table.row; i++) {
                    for (int j = 0; j < mItem.table.cloum; j++) {
                        TableItem tableItem = mItem.table.tableItems[i][j];
                        if(tableItem.isMulti){
                            tableItem.content = text;
                        }
                    }
                }
                for(TableItem tableItem : mergeTableItems){
                    if(tableItem.isMulti){
                        tableItem.content = text;
                    }
                }
            }
        }
    }

    /**
     * Splits the data into mTexts and restarts at entry 1. Unlike the constructor, it binds the
     * currently selected cells: each gets the first entry and is flagged isMulti, so later paging
     * updates it. Selected merged rectangles get the text as well. The grid must already exist for
     * anything to be bound.
     */
    @Override
    public void setDatas(String datas) {
        super.setDatas(datas);
        if(datas != null){
            mItem.datas = datas;
            mItem.index = 1;
            mTexts = convetToListStr(mItem.datas);
            if(mTexts != null && mTexts.size()>0){
                String text = mTexts.get(mItem.index-1);
                if(mItem.table.tableItems != null){
                    for (int i = 0; i < mItem.table.row; i++) {
                        for (int j = 0; j < mItem.table.cloum; j++) {
                            TableItem tableItem = mItem.table.tableItems[i][j];
                            if(tableItem.isSelected){
                                tableItem.content = text;
                                tableItem.isMulti = true;
                            }
                        }
                    }
                    for(TableItem tableItem : mergeTableItems){
                        if(tableItem.isSelected){
                            tableItem.content = text;
                        }
                    }
                }
            }
        }
    }

    /**
     * With data loaded the total is the number of entries; otherwise the superclass count is used.
     */
    @Override
    public int getTotal() {
        if(mTexts != null){
            return mTexts.size();
        }
        return super.getTotal();
    }

    @Override
    public int getCurrentIndex() {
        return mItem.index;
    }

    /**
     * Moves to a 1-based entry; values above the list size are clamped to the last entry, so index
     * 9 with 5 entries shows entry 5. The entry is then written into every isMulti cell and merged
     * rectangle.
     */
    @Override
    public void setIndex(int index) {
        super.setIndex(index);
        if(mTexts != null && mTexts.size()>0){
            if(index <= mTexts.size()){
                mItem.index = index;
            }else{
                mItem.index = mTexts.size();
            }
            String text = mTexts.get(mItem.index-1);
            if(mItem.table.tableItems != null){
                for (int i = 0; i < mItem.table.row; i++) {
                    for (int j = 0; j < mItem.table.cloum; j++) {
                        TableItem tableItem = mItem.table.tableItems[i][j];
                        if(tableItem.isMulti){
                            tableItem.content = text;
                        }
                    }
                }
                for(TableItem tableItem : mergeTableItems){
                    if(tableItem.isMulti){
                        tableItem.content = text;
                    }
                }
            }
        }
    }

    /**
     * The view counts as multi-valued exactly when datas is set; the superclass result is not
     * used.
     */
    @Override
    public boolean isMultiView() {
        super.isMultiView();
        return mItem.datas != null;
    }

    /**
     * True when either onClickTruckIcon_SX or onClickTruckIcon_ZY reports a hit; the second check
     * is skipped once the first matches.
     */
    @Override
    public boolean onclickTruckIcon(float touchX, float touchY) {
        if (onClickTruckIcon_SX(touchX, touchY)
                || onClickTruckIcon_ZY(touchX, touchY)) {
            return true;
        }
        return false;
    }

    /**
     * Delegates to the corner drag, passing the touch point and the drag deltas. When the drag is
     * accepted it also calls setDengBiLasheng(false) before reporting it handled.
     */
    @Override
    public boolean translateForStretch(float x, float y, float deltaX,
                                       float deltaY) {
        if (stretchXie(x, y, deltaX, deltaY)) {
            this.setDengBiLasheng(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Corner drag. Once a touch starts within 50 scaled units of the corner, later moves at that
     * same point keep resizing. At every angle the drag is also split evenly into per-cell deltas X
     * and Y for updateItem.
     */
    @Override
    public boolean stretchXie(float fMoveX, float fMoveY, float x, float y) {
        // Touch points are made relative to the fMoveX and fMoveY offset held by the base class
        // before they are compared with anchors or handle positions.
        fMoveX = fMoveX - this.fMoveX;
        fMoveY = fMoveY - this.fMoveY;

        boolean isMove = false;
        // A point counts as a move only when both coordinates changed. A step along a single axis
        // leaves isMove false, so it cannot start a new grab.
        if (startTempXJ_X != fMoveX && startTempXJ_Y != fMoveY) {
            startTempXJ_X = fMoveX;
            startTempXJ_Y = fMoveY;
            isMove = true;
        }
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {
            // A touch at the stored anchor continues a drag already in progress. The delta divided
            // by fScanBi is subtracted from the size, which is clamped to this view's minimum of
            // 90 by 50. With fScanBi 2 and x = -20 the width grows by 10, and each of 3 columns
            // gets X = floatToInt(3.33) = 3.
            if (startXieX == fMoveX && startXieY == fMoveY) {
                float newW = mItem.width - x / fScanBi;
                float newH = mItem.height - y / fScanBi;
                if (newW >= getMinWidth()) {
                    mItem.width = newW;
                } else {
                    mItem.width = getMinWidth();
                }
                if (newH >= getMinHeight()) {
                    mItem.height = newH;
                } else {
                    mItem.height = getMinHeight();
                }
                isCornerDrag = true;
                // Per-cell deltas are rounded, so the cell total can differ from the size set
                // above: 10 split over 3 columns adds only 9. updateItem then sets the item size
                // from the cells.
                X = floatToInt(-x / fScanBi / mItem.table.cloum);
                Y = floatToInt(-y / fScanBi / mItem.table.row);

                return true;
            } else if (isMove) {
                // The handle is the bottom-right corner, at the centre plus half the size, scaled
                // to screen units. A touch within 50 times fScanBi of it (100 at scale 2) grabs it
                // and stores the anchor.
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX + mItem.width / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY + mItem.height / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxlen = (float) (50 * fScanBi);
                if (touchLen <= maxlen) {
                    startXieX = fMoveX;
                    startXieY = fMoveY;
                    float newW = mItem.width - x / fScanBi;
                    float newH = mItem.height - y / fScanBi;
                    if (newW >= getMinWidth()) {
                        mItem.width = newW;
                    } else {
                        mItem.width = getMinWidth();
                    }
                    if (newH >= getMinHeight()) {
                        mItem.height = newH;
                    } else {
                        mItem.height = getMinHeight();
                    }
                    isCornerDrag = false;
                    X = floatToInt(-x / fScanBi / mItem.table.cloum);
                    Y = floatToInt(-y / fScanBi / mItem.table.row);

                    return true;
                }
            }
        } else if (this.mItem.rotate == 90) {
            // At 90 degrees the screen axes are swapped. The position is moved by half the size
            // change so the rotated box keeps its place. The per-cell deltas follow the same
            // swapped axes.
            if (startXieX == fMoveX && startXieY == fMoveY) {
                float newW = mItem.width - y / fScanBi;
                if (newW >= getMinWidth()) {
                    mItem.width = newW;
                    mItem.left = mItem.left + y / fScanBi / 2;
                    mItem.top = mItem.top - y / fScanBi / 2;
                }

                float newH = mItem.height + x / fScanBi;
                if (newH >= getMinHeight()) {
                    mItem.height = newH;
                    mItem.left = mItem.left - x / fScanBi / 2;
                    mItem.top = mItem.top - x / fScanBi / 2;
                }
                isCornerDrag = true;
                X = floatToInt(-y / fScanBi / mItem.table.cloum);
                Y = floatToInt(x / fScanBi / mItem.table.row);
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX - mItem.height / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY + mItem.width / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxlen = (float) (50 * fScanBi);
                if (touchLen <= maxlen) {
                    startXieX = fMoveX;
                    startXieY = fMoveY;
                    float newW = mItem.width - y / fScanBi;
                    if (newW >= getMinWidth()) {
                        mItem.width = newW;
                        mItem.left = mItem.left + y / fScanBi / 2;
                        mItem.top = mItem.top - y / fScanBi / 2;
                    }
                    float newH = mItem.height + x / fScanBi;
                    if (newH >= getMinHeight()) {
                        mItem.height = newH;
                        mItem.left = mItem.left - x / fScanBi / 2;
                        mItem.top = mItem.top - x / fScanBi / 2;
                    }
                    isCornerDrag = false;
                    X = floatToInt(-y / fScanBi / mItem.table.cloum);
                    Y = floatToInt(x / fScanBi / mItem.table.row);
                    return true;
                }
            }
        } else if (this.mItem.rotate == 180) {
            // At 180 degrees the signs flip. left and top move by the same amount as the size, so
            // left + width and top + height stay fixed. A size that would fall below the minimum
            // is left unchanged instead of being clamped.
            if (startXieX == fMoveX && startXieY == fMoveY) {
                float newW = mItem.width + x / fScanBi;
                float newH = mItem.height + y / fScanBi;

                if (newW >= getMinWidth()) {
                    mItem.width = newW;
                    mItem.left = mItem.left - x / fScanBi;
                }
                if (newH >= getMinHeight()) {
                    mItem.height = newH;
                    mItem.top = mItem.top - y / fScanBi;
                }
                isCornerDrag = true;
                X = floatToInt(x / fScanBi / mItem.table.cloum);
                Y = floatToInt(y / fScanBi / mItem.table.row);
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX - mItem.width / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY - mItem.height / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxlen = (float) (50 * fScanBi);
                if (touchLen <= maxlen) {
                    startXieX = fMoveX;
                    startXieY = fMoveY;
                    float newW = mItem.width + x / fScanBi;
                    float newH = mItem.height + y / fScanBi;
                    if (newW >= getMinWidth()) {
                        mItem.width = newW;
                        mItem.left = mItem.left - x / fScanBi;
                    }
                    if (newH >= getMinHeight()) {
                        mItem.height = newH;
                        mItem.top = mItem.top - y / fScanBi;
                    }
                    isCornerDrag = false;
                    X = floatToInt(x / fScanBi / mItem.table.cloum);
                    Y = floatToInt(y / fScanBi / mItem.table.row);
                    return true;
                }
            }
        } else if (this.mItem.rotate == 270) {
            // At 270 degrees the axes swap as at 90, with the signs mirrored. Height follows x and
            // width follows y, and each change shifts left and top by half of it.
            if (startXieX == fMoveX && startXieY == fMoveY) {
                float newH = mItem.height - x / fScanBi;
                if (newH >= getMinHeight()) {
                    mItem.height = newH;
                    mItem.left = mItem.left - x / fScanBi / 2;
                    mItem.top = mItem.top + x / fScanBi / 2;
                }
                float newW = mItem.width + y / fScanBi;
                if (newW >= getMinWidth()) {
                    mItem.width = newW;
                    mItem.left = mItem.left - y / fScanBi / 2;
                    mItem.top = mItem.top - y / fScanBi / 2;
                }
                isCornerDrag = true;
                X = floatToInt(y / fScanBi / mItem.table.cloum);
                Y = floatToInt(-x / fScanBi / mItem.table.row);
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX + mItem.height / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY - mItem.width / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxlen = (float) (50 * fScanBi);
                if (touchLen <= maxlen) {
                    startXieX = fMoveX;
                    startXieY = fMoveY;
                    float newH = mItem.height - x / fScanBi;
                    if (newH >= getMinHeight()) {
                        mItem.height = newH;
                        mItem.left = mItem.left - x / fScanBi / 2;
                        mItem.top = mItem.top + x / fScanBi / 2;
                    }
                    float newW = mItem.width + y / fScanBi;
                    if (newW >= getMinWidth()) {
                        mItem.width = newW;
                        mItem.left = mItem.left - y / fScanBi / 2;
                        mItem.top = mItem.top - y / fScanBi / 2;
                    }
                    isCornerDrag = false;
                    X = floatToInt(y / fScanBi / mItem.table.cloum);
                    Y = floatToInt(-x / fScanBi / mItem.table.row);
                    return true;
                }
            }
        }
        // Reached when the touch neither continues a drag nor lies near the handle, or when the
        // rotation is not 0, 90, 180, 270 or 360.
        return false;
    }

    /**
     * Pending per-cell width and height changes in model units, written by the stretch handlers
     * and consumed and reset by updateItem on the next draw. VER_INDEX and ORI_INDEX choose one
     * column or row, and -1 applies the change to all.
     */
    int X = 0;
    int Y = 0;
    int VER_INDEX = -1;
    int ORI_INDEX = -1;

    // Rounds half away from zero.
    private int floatToInt(float f) {
        float temp = 0;
        if (f > 0) {
            // Adding or subtracting 0.5 in tenths and truncating: 2.5 becomes 30 / 10 = 3, 2.4
            // becomes 29 / 10 = 2, and -2.5 becomes -3.
            temp = f * 10 + 5;
            return (int) (temp / 10);
        } else if (f < 0) {
            temp = f * 10 - 5;
            return (int) (temp / 10);
        }
        return 0;
    }

    /**
     * Side handle that changes width only, setting just X; the item width follows from the cells
     * on the next draw. At rotation 0 the handle is the middle of the right edge, grabbed within
     * 40 times fScanBi. At 90, 180 and 270 the offsets move by the total change X times the column
     * count.
     */
    @Override
    public boolean stretchZY(float fMoveX, float fMoveY, float x, float y) {

        BLogUtil.d("===============stretchZY====" + fMoveX + " startTempY:" + fMoveY+" x:"+x+" y:"+y);
        fMoveX = fMoveX - this.fMoveX;
        fMoveY = fMoveY - this.fMoveY;

        boolean isMove = false;
        if (startTempZY_X != fMoveX && startTempZY_Y != fMoveY) {
            startTempZY_X = fMoveX;
            startTempZY_Y = fMoveY;
            isMove = true;
        }
        Log.e("devw","x="+x+"    y="+y);
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {
            if (startX == fMoveX && startY == fMoveY) {
                X = floatToInt(-x / fScanBi / mItem.table.cloum);
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX + mItem.width / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY - mCenterY * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxLen = (float) (40 * fScanBi);
                if (touchLen <= maxLen) {
                    startX = fMoveX;
                    startY = fMoveY;
                    X = floatToInt(-x / fScanBi / mItem.table.cloum);
                    return true;
                }
            }
        } else if (mItem.rotate == 90) {
            if (startX == fMoveX && startY == fMoveY) {
                X = floatToInt(-y / fScanBi / mItem.table.cloum);
                // The total width change is X times the column count; half of it moves left and
                // half moves top. With X = 3 and 3 columns, left drops by 4.5 and top rises by
                // 4.5.
                mItem.left = mItem.left - (X)*mItem.table.cloum/2.0f;
                mItem.top = mItem.top + (X)*mItem.table.cloum/2.0f;
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX - mCenterX * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY + mItem.width / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxLen = (float) (40 * fScanBi);
                if (touchLen <= maxLen) {
                    startX = fMoveX;
                    startY = fMoveY;
                    X = floatToInt(-y / fScanBi / mItem.table.cloum);
                    mItem.left = mItem.left - X*mItem.table.cloum/2.0f;
                    mItem.top = mItem.top + X*mItem.table.cloum/2.0f;

                    return true;
                }
            }
        } else if (mItem.rotate == 180) {
            if (startX == fMoveX && startY == fMoveY) {

                X = floatToInt(x / fScanBi / mItem.table.cloum);
                // At 180 degrees left moves back by the whole width change, so the edge opposite
                // the handle keeps its place.
                mItem.left = mItem.left - X*mItem.table.cloum;
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX - mItem.width / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY - mCenterY * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxLen = (float) (40 * fScanBi);
                if (touchLen <= maxLen) {
                    startX = fMoveX;
                    startY = fMoveY;
                    X = floatToInt(x / fScanBi / mItem.table.cloum);
                    mItem.left = mItem.left - X*mItem.table.cloum;
                    return true;
                }
            }
        } else if (mItem.rotate == 270) {
            if (startX == fMoveX && startY == fMoveY) {

                X = floatToInt(y / fScanBi / mItem.table.cloum);
                mItem.left = mItem.left - X*mItem.table.cloum/2.0f;
                mItem.top = mItem.top - X*mItem.table.cloum/2.0f;

                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX - mCenterX * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY - mItem.width / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                if (touchLen <= 40) {
                    startX = fMoveX;
                    startY = fMoveY;

                    X = floatToInt(y / fScanBi / mItem.table.cloum);
                    mItem.left = mItem.left - X*mItem.table.cloum/2.0f;
                    mItem.top = mItem.top - X*mItem.table.cloum/2.0f;

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bottom handle that changes height only, setting just Y; the item height follows from the
     * cells on the next draw. At rotation 0 the handle is the middle of the bottom edge, grabbed
     * within 40 times fScanBi. At 90 and 270 the offsets move by half of Y times the row count
     * each; at 180 top moves by the whole change.
     */
    @Override
    public boolean stretchSX(float fMoveX, float fMoveY, float x, float y) {
        fMoveX = fMoveX - this.fMoveX;
        fMoveY = fMoveY - this.fMoveY;

        boolean isMove = false;
        if (startTempSX_X != fMoveX && startTempSX_Y != fMoveY) {
            startTempSX_X = fMoveX;
            startTempSX_Y = fMoveY;
            isMove = true;
        }
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {
            if (startSXX == fMoveX && startSXY == fMoveY) {
                Y = floatToInt(-y / fScanBi / mItem.table.row);
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX - mCenterX * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY + mItem.height / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxLen = (float) (40 * fScanBi);
                if (touchLen <= maxLen) {
                    startSXX = fMoveX;
                    startSXY = fMoveY;
                    Y = floatToInt(-y / fScanBi / mItem.table.row);
                    return true;
                }
            }
        } else if (mItem.rotate == 90) {
            if (startSXX == fMoveX && startSXY == fMoveY) {
                Y = floatToInt(x / fScanBi / mItem.table.row);
                mItem.left = mItem.left - Y*mItem.table.row/2.0f;
                mItem.top = mItem.top - Y*mItem.table.row/2.0f;
                return true;
            } else if (isMove) {
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX - mItem.height / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY - mCenterY * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxLen = (float) (40 * fScanBi);
                if (touchLen <= maxLen) {
                    startSXX = fMoveX;
                    startSXY = fMoveY;
                    Y = floatToInt(x / fScanBi / mItem.table.row);
                    mItem.left = mItem.left - Y*mItem.table.row/2.0f;
                    mItem.top = mItem.top - Y*mItem.table.row/2.0f;

                    return true;
                }
            }
        } else if (mItem.rotate == 180) {
            if (startSXX == fMoveX && startSXY == fMoveY) {
                Y = floatToInt(y / fScanBi / mItem.table.row);
                // Moving top back by the whole height change keeps the bottom edge of the rotated
                // table in place; with Y = 2 and 3 rows, top drops by 6.
                mItem.top = mItem.top - Y * mItem.table.row;
                return true;
            } else {
                float touchX = (float) Math.abs(fMoveX - mCenterX * fScanBi);
                float touchY = (float) Math.abs(fMoveY
                        - (mCenterY - mItem.height / 2) * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxLen = (float) (40 * fScanBi);
                if (touchLen <= maxLen) {
                    startSXX = fMoveX;
                    startSXY = fMoveY;

                    Y = floatToInt(-y / fScanBi / mItem.table.row);
                    mItem.top = mItem.top - Y * mItem.table.row;

                    return true;
                }
            }
        } else if (mItem.rotate == 270) {
            if (startSXX == fMoveX && startSXY == fMoveY) {
                Y = floatToInt(-x / fScanBi / mItem.table.row);
                mItem.left = mItem.left + Y*mItem.table.row/2.0f;
                mItem.top = mItem.top - Y*mItem.table.row/2.0f;
                return true;
            } else {
                float touchX = (float) Math.abs(fMoveX
                        - (mCenterX + mItem.height / 2) * fScanBi);
                float touchY = (float) Math.abs(fMoveY - mCenterY * fScanBi);
                float touchLen = (float) Math.sqrt(touchX * touchX + touchY
                        * touchY);
                float maxLen = (float) (40 * fScanBi);
                if (touchLen <= maxLen) {
                    startSXX = fMoveX;
                    startSXY = fMoveY;
                    Y = floatToInt(-x / fScanBi / mItem.table.row);
                    mItem.left = mItem.left + Y*mItem.table.row/2.0f;
                    mItem.top = mItem.top - Y*mItem.table.row/2.0f;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Item convertToItem() {
        return null;
    }

    /**
     * Item-level minimum used by stretchXie to clamp the outer box. Each cell is clamped
     * separately in updateItem with TableItem's own minimum.
     */
    @Override
    public int getMinHeight() {
        return 50;
    }

    @Override
    public int getMinWidth() {
        // Item-level minimum width used by stretchXie's clamps; zoomOut applies its own limits of
        // 60 by 40.
        return 90;
    }

}
