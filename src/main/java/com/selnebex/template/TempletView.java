/*
 * Edits, draws and exports a label template as a custom Android view. A Templet's ItemDB records
 * are converted into Item values and wrapped in an ItemView subclass chosen by the item's type
 * code, and saving converts the views' items back into ItemDB records. All views live in iItems,
 * whose order is the drawing order, so the last entry is drawn on top and hit tests scan from the
 * end. Touch handlers keep the shared selection state (mSelectedView, mSelectItems, mMultiView) in
 * single- or multi-select mode; editing commands act on that selection, record undo steps through
 * LMOperationUtil and report lock state and multi views to listeners. A templet must be set before
 * drawing or exporting, and the frame size and unit from onDraw (or recomputed from the screen
 * width by the export methods) drive both screen layout and bitmap rendering.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Table;
import com.selnebex.template.core.TableDB;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.Templet;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.FileUtil;
import com.selnebex.template.util.LMOperationInfo;
import com.selnebex.template.util.LMOperationUtil;
import com.selnebex.template.util.TLog;
import com.selnebex.template.util.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TempletView extends View {
    private static final String TAG = "TempletView";
    public static final String IMAGE_PATH = "/images";
    private static final String TEMP_PATH = "/temp";
    /**
     * 背景图片
     */
    private Bitmap mBGBitmap;
    /**
     * 设备的屏幕宽度和高度
     */
    private int mScreenW, mScreenH;

    /**
     * View size in pixels, refreshed from getWidth and getHeight in onMeasure and
     * onWindowFocusChanged. The single-argument constructor seeds mWidth with the screen width,
     * and the export methods fall back to the screen width while it is still 0.
     */
    public int mWidth;
    public int mHeight;
    /**
     * 模板的宽度和高度
     */
    public float mFrameWidth = 0, mFrameHeight = 0;
    /**
     * Pixels per template unit, always mFrameWidth / labelWidth; the frame height is unit *
     * labelHeight. Example: a 1080-pixel-wide view gives a frame width of 1080 - 50 - 20 = 1010,
     * and a label width of 50 gives unit 20.2, so a label height of 30 yields a frame height of
     * 606. Item coordinates, ruler ticks and exported bitmaps all use this frame pixel space.
     */
    public float unit;

    /**
     * 基本画笔
     */
    private Paint mRulePaint;
    /**
     * Ruler label paint; its text size is reset on every ruler draw to mDefaultTextSize divided by
     * the current scale.
     */
    private Paint mRuleTextPaint;
    /**
     * The frame paint fills the label area white; the background paint gets its color in drawBG
     * just before each use.
     */
    private Paint mFramePaint, mBGPaint;
    /**
     * Dashed paint for the selection guide lines drawn in multi-select mode.
     */
    private Paint mLinesPaint;
    /**
     * Base ruler text size in screen pixels; drawRulerView divides it by scaleBi so the numbers
     * keep the same on-screen size at any zoom.
     */
    private int mDefaultTextSize = 25;

    private Context mContext;

    /**
     * Last touch point recorded by upCurrView; it is compared with the next touch to tell whether
     * the finger reached a new position.
     */
    private float sX, sY;
    /**
     * Vertical offset added to every touch y before hit testing, set through setMY.
     */
    private float mSY;
    /**
     * Horizontal pan restored by clearScaleAndMove, set together with the base scale in
     * setDefScanBiAndMove.
     */
    private float defMoveX;
    /**
     * Current template; onDraw stops after applying its transforms while this is null, and every
     * save and export method reads label size and metadata from it.
     */
    public Templet mTemplet;
    /**
     * Database helper used by the save methods; when it is null they skip the database write, and
     * after a write they close it.
     */
    private TempletDB mTempletDB;
    /**
     * Item views in drawing order: index 0 is drawn first (bottom) and the last entry is drawn on
     * top, which is why hit tests run from the end and why canClick moves a hit view to the end.
     */
    private List<ItemView> iItems = new ArrayList<>();
    /**
     * Item that scroll, zoom and rotate act on in single-select mode; deleting it picks the new
     * topmost view.
     */
    private ItemView mSelectedView;
    /**
     * Selected views. It is a copy-on-write list, so loops over it see a snapshot: copy can append
     * new views to it and deleteItem can change other lists while iterating it.
     */
    private List<ItemView> mSelectItems = new CopyOnWriteArrayList<>();

    /**
     * Top offset of the frame in view pixels, matching the 50-pixel offset used when drawing;
     * touch y is reduced by marginTop * scaleBi before hit testing.
     */
    public int marginTop = 0;

    /**
     * Status bar height in pixels, read from the platform dimension and set to 48 when the lookup
     * throws.
     */
    private int mStatueBarH = 0;
    /**
     * Height taken from the y50 dimension resource.
     */
    private int actionBarH = 0;
    /**
     * 默认是单选
     */
    private boolean isSingleSelection = true;

    /**
     * 是否是预览模式
     */
    private boolean isPreview = false;
    /**
     * 是否是预览打印的
     */
    private boolean isPrint;

    /**
     * 缩放多少
     */
    private float scaleBi;

    /**
     * 真是缩放比例
     */
    private float defScanleBi;

    /**
     * 移动的XY
     */
    private float moveX;
    /**
     * Pan offsets in screen pixels. onDraw translates by move / scaleBi after scaling, so a pan of
     * 100 pixels at scale 2 is a 50-unit canvas translation that still moves the drawing by 100
     * screen pixels; setMXY updates them.
     */
    private float moveY;

    /**
     * 保存或者打印模板的时候，需要将相关组件隐藏
     */
    private boolean needDrawRel;

    /**
     * 是否需要打印背景
     */
    public boolean isPrintBackgroud = true;

    /**
     * Starts both the absolute and the base scale at 1, caches the screen size and bar heights,
     * sets marginTop to 50 and builds the paints. The view width stays 0 until measured unless the
     * single-argument constructor sets it.
     */
    public TempletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        scaleBi = 1f;
        defScanleBi = 1f;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenW = dm.widthPixels;
        mScreenH = dm.heightPixels;

        // The status bar height is looked up by name in the platform resources; a missing id
        // leaves the height 0, and an exception sets it to 48.
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                mStatueBarH = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            mStatueBarH = 48;
        }

        actionBarH = context.getResources().getDimensionPixelSize(R.dimen.y50);
        marginTop = 50;

        // Paints must exist before the first draw, so they are built here rather than lazily.
        initPaint();
    }

    /**
     * When true, drawBG paints the color and image background even when the caller asks for no
     * background, for example in save().
     */
    public void setFromShare(boolean fromShare) {
        isFromShare = fromShare;
    }

    private boolean isFromShare;

    /**
     * Runs the full constructor first, then uses the screen width as the view width so exports
     * work before any layout pass.
     */
    public TempletView(Context context) {
        this(context, null, 0);
        mWidth = mScreenW;
    }

    public TempletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds item views from the templet's stored items and appends them to iItems, which is not
     * emptied here, so a second call adds to the views already present. Items are only loaded when
     * the templet has an id. After loading, every view is deselected, multi views are gathered,
     * the last (topmost) view becomes selected, and listeners are updated before a redraw.
     */
    public void setTemplet(final Templet templet) {
        this.mTemplet = templet;
        TLog.e(TAG, "templet>>>>>>>>>>>>> = " + templet);
        if (templet.getId() != null) {
            List<ItemDB> mItems = templet.getItemList();
            BLogUtil.d("组件的数量：" + mItems.size());
            if (mItems != null && mItems.size() > 0) {
                for (ItemDB item : mItems) {
                    BLogUtil.d("=====itemDB:" + item);
                    Item item1 = covertItemDBtoItem(item);
                    // Type codes select the view class: 0 TextItemView, 1 OneBarcodeItemView, 2
                    // TwoBarcodeItemView, 4 TableItemView, 5 ShapeItemView, 6 LineItemView, 7
                    // LogoItemView, 8 TimeItemView, 9 SerialItemView, 10 FrameItemView, 11
                    // PicItemView. Any other code produces no view and the item is dropped.
                    if (item1.type == 0) {
                        iItems.add(new TextItemView(mContext, this, item1));
                    } else if (item1.type == 1) {
                        iItems.add(new OneBarcodeItemView(mContext, this, item1));
                    } else if (item1.type == 2) {
                        iItems.add(new TwoBarcodeItemView(mContext, this, item1));
                    } else if (item1.type == 7) {
                        iItems.add(new LogoItemView(mContext, this, item1));
                    } else if (item1.type == 8) {
                        iItems.add(new TimeItemView(mContext, this, item1));
                    } else if (item1.type == 5) {
                        iItems.add(new ShapeItemView(mContext, this, item1));
                    } else if (item1.type == 6) {
                        iItems.add(new LineItemView(mContext, this, item1));
                    } else if (item1.type == 4) {
                        iItems.add(new TableItemView(mContext, this, item1));
                    } else if (item1.type == 11) {
                        Log.e("liu", "12232132143122412421432");
                        iItems.add(new PicItemView(mContext, this, item1));
                    } else if (item1.type == 10) {
                        iItems.add(new FrameItemView(mContext, this, item1));
                    } else if (item1.type == 9) {
                        iItems.add(new SerialItemView(mContext, this, item1));
                    }
                }
            }
            // Deselection happens before picking the topmost view, so exactly one view ends up
            // selected when any were created.
            if (iItems != null && iItems.size() > 0) {
                for (ItemView itemView : iItems) {
                    itemView.setSelected(false);
                    if (itemView.isMultiView()) {
                        // In single-select mode the list is cleared before each add, so it ends
                        // with only the last multi view; in multi-select mode it collects each
                        // multi view once.
                        if (isSingleSelection) {
                            mMultiView.clear();
                        }
                        if (!mMultiView.contains(itemView)) {
                            mMultiView.add(itemView);
                        }
                    }
                }
                // The topmost view is selected and added to mSelectItems; a selection left from
                // earlier calls is not cleared here.
                ItemView itemView = iItems.get(iItems.size() - 1);
                itemView.setSelected(true);
                mSelectItems.add(itemView);
            }
        }

        // setLocked reports whether any selected item is locked, and updateMultiView hands
        // mMultiView to its listener; both must follow the selection changes above.
        setLocked();
        updateMultiView();
        invalidate();
    }

    /**
     * Same loading as setTemplet, but first writes product data into each ItemDB whose labelType
     * is positive, changing the records held by the templet itself. Loading is skipped when the id
     * or the data is null. No redraw is requested, and the same templet object is returned.
     */
    public Templet getTemplet(final Templet templet, GoodsInfo data) {
        this.mTemplet = templet;
        BLogUtil.d("=====setTemplet:" + mTemplet.hashCode());
        TLog.e(TAG, "templet>>>>>>>>>>>>> = " + templet);
        if (templet.getId() != null && data != null) {
            List<ItemDB> mItems = templet.getItemList();
            BLogUtil.d("组件的数量：" + mItems.size());
            if (mItems != null && mItems.size() > 0) {
                for (ItemDB item : mItems) {
                    BLogUtil.d("==============getLabelType:" + item.getLabelType());
                    // A labelType of 0 or less keeps the stored content; for example labelType 5
                    // replaces it with the product's retail price before conversion.
                    if (item.getLabelType() > 0) {
                        item.setContent(getGoodsTypeNameByType(item.getLabelType(), data));
                    }
                    Item item1 = covertItemDBtoItem(item);
                    if (item1.type == 0) {
                        iItems.add(new TextItemView(mContext, this, item1));
                    } else if (item1.type == 1) {
                        iItems.add(new OneBarcodeItemView(mContext, this, item1));
                    } else if (item1.type == 2) {
                        iItems.add(new TwoBarcodeItemView(mContext, this, item1));
                    } else if (item1.type == 7) {
                        iItems.add(new LogoItemView(mContext, this, item1));
                    } else if (item1.type == 8) {
                        iItems.add(new TimeItemView(mContext, this, item1));
                    } else if (item1.type == 5) {
                        iItems.add(new ShapeItemView(mContext, this, item1));
                    } else if (item1.type == 6) {
                        iItems.add(new LineItemView(mContext, this, item1));
                    } else if (item1.type == 4) {
                        iItems.add(new TableItemView(mContext, this, item1));
                    } else if (item1.type == 11) {
                        Log.e("liu", "12232132143122412421432");
                        iItems.add(new PicItemView(mContext, this, item1));
                    } else if (item1.type == 10) {
                        iItems.add(new FrameItemView(mContext, this, item1));
                    } else if (item1.type == 9) {
                        iItems.add(new SerialItemView(mContext, this, item1));
                    }
                }
            }
            if (iItems != null && iItems.size() > 0) {
                for (ItemView itemView : iItems) {
                    itemView.setSelected(false);
                    if (itemView.isMultiView()) {
                        if (isSingleSelection) {
                            mMultiView.clear();
                        }
                        if (!mMultiView.contains(itemView)) {
                            mMultiView.add(itemView);
                        }
                    }
                }
                ItemView itemView = iItems.get(iItems.size() - 1);
                itemView.setSelected(true);
                mSelectItems.add(itemView);
            }
        }
        setLocked();
        updateMultiView();
        // Logs the first item only when the template has any.
        List<ItemDB> logItems = mTemplet.getItemList();
        if (logItems != null && !logItems.isEmpty()) {
            BLogUtil.d("====>>>>>>>mTemplet:" + logItems.get(0));
        }
        return mTemplet;
    }

    /**
     * Maps labelType 1 to 9 to the matching GoodsInfo field, such as 1 for the name or 9 for the
     * EAN-13 value; any other value returns an empty string, which then replaces the item's
     * content.
     */
    private String getGoodsTypeNameByType(int labelType, GoodsInfo data) {
        switch (labelType) {
            case 1:
                return data.getProductName();
            case 2:
                return data.getProductOrigin();
            case 3:
                return data.getProductSize();
            case 4:
                return data.getProductUnit();
            case 5:
                return data.getProductRetailPrice();
            case 6:
                return data.getProductSalePrice();
            case 7:
                return data.getProductLevel();
            case 8:
                return data.getProductPriceClerk();
            case 9:
                return data.getProductEn13();
        }
        return "";
    }

    /**
     * Loads items from a server-provided templet without requiring an id, reading the public
     * itemList field and using the network converter. Like setTemplet it appends to iItems,
     * deselects all, collects multi views, selects the topmost view and notifies listeners.
     */
    public void setTempletFromNet(Templet templet) {
        BLogUtil.d("来自服务器的数据:" + templet.toString());
        this.mTemplet = templet;
        List<ItemDB> mItems = templet.itemList;
        if (mItems != null && mItems.size() > 0) {
            for (ItemDB item : mItems) {
                Item item1 = covertItemDBtoItemFromNet(item);
                if (item1.type == 0) {
                    iItems.add(new TextItemView(mContext, this, item1));
                } else if (item1.type == 1) {
                    iItems.add(new OneBarcodeItemView(mContext, this, item1));
                } else if (item1.type == 2) {
                    iItems.add(new TwoBarcodeItemView(mContext, this, item1));
                } else if (item1.type == 7) {
                    iItems.add(new LogoItemView(mContext, this, item1));
                } else if (item1.type == 8) {
                    iItems.add(new TimeItemView(mContext, this, item1));
                } else if (item1.type == 5) {
                    iItems.add(new ShapeItemView(mContext, this, item1));
                } else if (item1.type == 6) {
                    iItems.add(new LineItemView(mContext, this, item1));
                } else if (item1.type == 4) {
                    iItems.add(new TableItemView(mContext, this, item1));
                } else if (item1.type == 11) {
                    iItems.add(new PicItemView(mContext, this, item1));
                } else if (item1.type == 10) {
                    iItems.add(new FrameItemView(mContext, this, item1));
                } else if (item1.type == 9) {
                    iItems.add(new SerialItemView(mContext, this, item1));
                }
            }
            BLogUtil.d("======iItems:" + iItems.size());
            if (iItems != null && iItems.size() > 0) {
                for (ItemView itemView : iItems) {
                    itemView.setSelected(false);
                    if (itemView.isMultiView()) {
                        if (isSingleSelection) {
                            mMultiView.clear();
                        }
                        if (!mMultiView.contains(itemView)) {
                            mMultiView.add(itemView);
                        }
                    }
                }
                ItemView itemView = iItems.get(iItems.size() - 1);
                itemView.setSelected(true);
                mSelectItems.add(itemView);
            }
        }
        setLocked();
        updateMultiView();
        invalidate();
    }

    /**
     * Copies every field of a stored item into a new Item, including ids and sub-objects read
     * through getters. Only type 4 gets a table; for other types the table stays unset.
     */
    private Item covertItemDBtoItem(ItemDB itemDB) {
        Item item = new Item();
        item.left = itemDB.getLeft();
        item.top = itemDB.getTop();
        item.width = itemDB.getWidth();
        item.height = itemDB.getHeight();
        item.type = itemDB.getType();
        item.rotate = itemDB.getRotate();
        item.scale = itemDB.getScale();
        item.lock = itemDB.getLock();
        item.content = itemDB.getContent();
        BLogUtil.d("===转数据：" + item.content);
        item.pic = itemDB.getPic();
        item.needPrint = itemDB.getNeedPrint();
        item.datas = itemDB.getDatas();
        item.index = itemDB.index;
        item.id = itemDB.getId();
        item.templetId = itemDB.getTempletId();
        item.text = itemDB.getText();
        item.time = itemDB.getTime();
        item.serial = itemDB.getSerial();
        item.shape = itemDB.getShape();
        item.barcode = itemDB.getBarcode();
        item.logo = itemDB.getLogo();
        if (item.type == 4) {
            item.table = convertTableDBtoTable(itemDB.getTable());
        }
        return item;
    }

    /**
     * Network variant: sub-objects come from public fields instead of getters, and id and
     * templetId are not copied, so the Item keeps its defaults for them.
     */
    private Item covertItemDBtoItemFromNet(ItemDB itemDB) {
        Item item = new Item();
        item.left = itemDB.getLeft();
        item.top = itemDB.getTop();
        item.width = itemDB.getWidth();
        item.height = itemDB.getHeight();
        item.type = itemDB.getType();
        item.rotate = itemDB.getRotate();
        item.scale = itemDB.getScale();
        item.lock = itemDB.getLock();
        item.content = itemDB.getContent();
        item.pic = itemDB.getPic();
        item.needPrint = itemDB.getNeedPrint();
        item.datas = itemDB.getDatas();
        item.index = itemDB.index;
        item.text = itemDB.text;
        item.time = itemDB.time;
        item.serial = itemDB.serial;
        item.shape = itemDB.shape;
        item.barcode = itemDB.barcode;
        item.logo = itemDB.logo;
        if (item.type == 4) {
            item.table = convertTableDBtoTable(itemDB.table);
        }
        return item;
    }

    /**
     * Returns one upload-style ItemDB per view, in drawing order.
     */
    public List<ItemDB> getItemDBList() {
        List<ItemDB> mItemDBs = new ArrayList<>();
        List<Item> mItems = getItemList();
        for (Item item : mItems) {
            ItemDB itemDB = covertItemtoItemDBWithUpload(item);
            mItemDBs.add(itemDB);
        }
        return mItemDBs;
    }

    /**
     * Starts from the item's copyParam result and assigns the sub-objects directly to public
     * fields; the table is flattened only for type 4.
     */
    private ItemDB covertItemtoItemDBWithUpload(Item item) {
        ItemDB itemDB = item.copyParam();
        itemDB.text = item.text;
        itemDB.time = item.time;
        itemDB.serial = item.serial;
        itemDB.shape = item.shape;
        itemDB.barcode = item.barcode;
        itemDB.logo = item.logo;
        if (itemDB.type == 4) {
            itemDB.table = convertTabletoTableDB(item.table);
        }
        return itemDB;
    }

    /**
     * Same conversion as the upload variant but through setters, with setTable2 for the table; the
     * save path uses this one.
     */
    private ItemDB covertItemtoItemDB(Item item) {
        ItemDB itemDB = item.copyParam();
        itemDB.setText(item.text);
        itemDB.setTime(item.time);
        itemDB.setSerial(item.serial);
        itemDB.setShape(item.shape);
        itemDB.setBarcode(item.barcode);
        itemDB.setLogo(item.logo);
        if (itemDB.type == 4) {
            itemDB.setTable2(convertTabletoTableDB(item.table));
        }
        return itemDB;
    }

    /**
     * Rebuilds the row x cloum grid from the flat stored list in row-major order: cell [i][j]
     * takes list index i * cloum + j, so in a 2 x 3 table list entry 4 becomes cell [1][1]. A null
     * input returns null, an empty list leaves every cell null, and a non-empty list must hold at
     * least row * cloum entries.
     */
    private Table convertTableDBtoTable(TableDB tableDB) {
        if (tableDB == null) {
            return null;
        }
        Table table = new Table();
        table.row = tableDB.row;
        table.cloum = tableDB.cloum;
        table.single = tableDB.single;
        table.strokeWidth = tableDB.strokeWidth;
        table.tableItems = new TableItem[table.row][table.cloum];
        // When the field is null, getTableItems is called for its side effect and the field is
        // read again below; its return value is not used.
        if (tableDB.tableItems == null) {
            tableDB.getTableItems();
        }
        List<TableItem> todos = tableDB.tableItems;
        if (todos != null && todos.size() > 0) {
            int index = 0;
            for (int i = 0; i < table.row; i++) {
                for (int j = 0; j < table.cloum; j++) {
                    table.tableItems[i][j] = todos.get(index);
                    TLog.e(TAG, "tableItems.get(index):" + todos.get(index));
                    index++;
                }
            }
        }
        return table;
    }

    /**
     * Flattens the grid row by row into a list, the inverse of convertTableDBtoTable. Any
     * exception, including a null table, is logged and yields null, so the caller stores a null
     * table.
     */
    private TableDB convertTabletoTableDB(Table table) {
        try {
            TableDB tableDB = new TableDB();
            tableDB.setRow(table.row);
            tableDB.setCloum(table.cloum);
            tableDB.setSingle(table.single);
            tableDB.setStrokeWidth(table.strokeWidth);
            List<TableItem> tableItems = new CopyOnWriteArrayList<>();
            if (table.tableItems != null && table.tableItems.length > 0) {
                for (int i = 0; i < table.row; i++) {
                    for (int j = 0; j < table.cloum; j++) {
                        tableItems.add(table.tableItems[i][j]);
                    }
                }
            }
            tableDB.setTableItems2(tableItems);

            return tableDB;
        } catch (Exception e) {
            BLogUtil.d("=====e:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public void setTempletDB(TempletDB templetDB) {
        this.mTempletDB = templetDB;
    }

    /**
     * Ruler lines use a 2-pixel stroke that drawRulerView later divides by the scale; the guide
     * paint dashes 20 pixels on and 5 off.
     */
    private void initPaint() {
        mRulePaint = new Paint();
        mRulePaint.setAntiAlias(true);
        mRulePaint.setTextSize(mDefaultTextSize);
        mRulePaint.setColor(Color.parseColor("#C2C2C2"));
        mRulePaint.setStrokeWidth(2f);
        mRulePaint.setStyle(Paint.Style.STROKE);

        mRuleTextPaint = new Paint();
        mRuleTextPaint.setAntiAlias(true);
        mRuleTextPaint.setTextSize(mDefaultTextSize);
        mRuleTextPaint.setColor(Color.parseColor("#C2C2C2"));

        mFramePaint = new Paint();
        mFramePaint.setAntiAlias(true);
        mFramePaint.setStyle(Paint.Style.FILL);
        mFramePaint.setColor(Color.WHITE);

        mBGPaint = new Paint();
        mBGPaint.setAntiAlias(true);
        mBGPaint.setStyle(Paint.Style.FILL);

        mLinesPaint = new Paint();
        mLinesPaint.setAntiAlias(true);
        mLinesPaint.setStyle(Paint.Style.STROKE);
        mLinesPaint.setStrokeWidth(2f);
        mLinesPaint.setColor(Color.parseColor("#CCD7FF"));
        mLinesPaint.setPathEffect(new DashPathEffect(new float[]{20f, 5f}, 0f));
    }

    /**
     * Window focus can arrive after layout, so the size is read again here and a new layout is
     * requested.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        mWidth = getWidth();
        mHeight = getHeight();
        requestLayout();
    }

    /**
     * getWidth and getHeight report the size from the last layout pass, not the size just
     * measured, so they can still be 0 during the first measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getWidth();
        mHeight = getHeight();
        BLogUtil.d("====mWidth:" + mWidth + " mHeight:" + mHeight);
        requestLayout();
    }

    /**
     * scaleBi is stored as the relative zoom times defScanleBi. The method converts it back to
     * relative zoom, multiplies by the factor, clamps to 0.3..6 and reapplies the base. Example:
     * base 2, scaleBi 4 (relative 2), factor 4 gives relative 8, clamped to 6, so scaleBi becomes
     * 12.
     */
    public void setScaleBi(float scale) {
        scaleBi = scaleBi / defScanleBi * scale;
        Log.e("liu", "scaleBi=" + scale + "   this=" + scaleBi);
        if (scaleBi < 0.3) {
            scaleBi = 0.3f;
        } else if (scaleBi > 6f) {
            scaleBi = 6f;
        }
        scaleBi = scaleBi * defScanleBi;
        invalidate();
    }

    /**
     * Relative zoom without the base scale, the same quantity setScaleBi clamps.
     */
    public float getScaleBi() {
        return scaleBi / defScanleBi;
    }

    //清除到之前的比例和移动坐标
    public void clearScaleAndMove() {
        BLogUtil.d("===========clearScaleAndMove======");
        // Relative zoom returns to 1, vertical pan to 0 and horizontal pan to the stored default.
        scaleBi = 1 * defScanleBi;
        moveY = 0;
        moveX = defMoveX;
        invalidate();
    }

    /**
     * Multiplies the current scale by the new base rather than replacing it, then records the base
     * and resets the pan. From scaleBi 1, base 2 gives scaleBi 2 (relative 1); calling again with
     * 2 gives scaleBi 4 while the base stays 2, a relative zoom of 2.
     */
    public void setDefScanBiAndMove(float bi, float move) {
        BLogUtil.d("===========setDefScanBiAndMove======");
        scaleBi = scaleBi * bi;
        defScanleBi = bi;
        defMoveX = move;
        Log.e("liu", "scaleBi=" + scaleBi + "     defBi=" + defScanleBi);
        moveY = 0;
        moveX = defMoveX;
        invalidate();
    }

    /**
     * Controls editor decorations: per-item bounds through setNeedShowBx, the multi-select guide
     * lines and the rulers. The export methods draw without them.
     */
    public void setNeedShowRele(boolean needDrawRel) {
        BLogUtil.d("===========setNeedShowRele======" + needDrawRel);
        this.needDrawRel = needDrawRel;
        invalidate();
    }

    /**
     * Scaling and panning are applied before the null check, and every later coordinate is in
     * scaled canvas units. The view is cleared, filled with a light gray, and the white frame is
     * drawn at (50, 50); items are then drawn after translating by 50, so an item's left and top
     * are measured from the frame's top-left corner.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.scale(scaleBi, scaleBi);
        canvas.translate(moveX / scaleBi, moveY / scaleBi);
        if (mTemplet == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#E8E9EB"));
        // Preview computes the frame from the screen width once and keeps it while both sizes are
        // non-zero, and it deselects every item on each draw so no selection decoration appears.
        if (isPreview) {
            if (mFrameWidth == 0 || mFrameHeight == 0) {
                mFrameWidth = mScreenW - 20 - 50;
                unit = mFrameWidth / mTemplet.labelWidth;
                mFrameHeight = unit * mTemplet.labelHeight;
            }
            RectF rectF = new RectF(50, 50, 50 + mFrameWidth, 50 + mFrameHeight);
            onDrawFrame(canvas, rectF, !isPrint);
            canvas.save();
            canvas.translate(50, 50);
            for (ItemView itemView : iItems) {
                itemView.setSelected(false);
                itemView.onDraw(canvas);
            }
            canvas.restore();
        } else {
            // The editor recomputes the frame from the current view width on every draw, so a
            // width change rescales the frame and unit immediately.
            mFrameWidth = mWidth - 50 - 20;
            unit = mFrameWidth / mTemplet.labelWidth;
            mFrameHeight = unit * mTemplet.labelHeight;
            RectF rectF = new RectF(50, 50, 50 + mFrameWidth, 50 + mFrameHeight);
            onDrawFrame(canvas, rectF, !isPrint);
            canvas.save();
            canvas.translate(50, 50);
            for (ItemView itemView : iItems) {
                itemView.setNeedShowBx(needDrawRel);
                itemView.onDraw(canvas);
            }
            // Guide lines appear only in multi-select mode with decorations on, while the frame
            // translation is still active so they share the item coordinates.
            if (!isSingleSelection) {
                if (needDrawRel) {
                    drawAllSeleteLine(canvas);
                }
            }

            canvas.restore();
            // Rulers are drawn after the restore, outside the frame translation, which is why
            // drawRulerView adds 50 to its positions itself.
            if (needDrawRel) {
                drawRulerView(canvas, (int) mTemplet.labelWidth, (int) mTemplet.labelHeight);
            }
        }
    }

    /**
     * Draws four dashed lines along the edges of the selection's bounding box, in frame
     * coordinates. Start points subtract the pan and divide by the scale, and end points use the
     * view size over the scale, so the lines extend well past the box on both axes. Nothing is
     * drawn for an empty selection.
     */
    private void drawAllSeleteLine(Canvas canvas) {
        BLogUtil.d("画所有选中的线");

        if (mSelectItems.size() == 0) {
            return;
        }
        float[] getLTRB = getMoreSelectLTRB();
        float L = getLTRB[0];
        float T = getLTRB[1];
        float R = getLTRB[2];
        float B = getLTRB[3];

        Path path1 = new Path();
        path1.moveTo((0 - moveX - 100) / scaleBi, T);
        path1.lineTo(mWidth / scaleBi, T);
        canvas.drawPath(path1, mLinesPaint);

        Path path2 = new Path();
        path2.moveTo((0 - moveX - 100) / scaleBi, B);
        path2.lineTo(mWidth / scaleBi, B);
        canvas.drawPath(path2, mLinesPaint);

        Path path3 = new Path();
        path3.moveTo(L, (0 - moveY - 100) / scaleBi);
        path3.lineTo(L, mHeight / scaleBi);
        canvas.drawPath(path3, mLinesPaint);

        Path path4 = new Path();
        path4.moveTo(R, (0 - moveY - 100) / scaleBi);
        path4.lineTo(R, mHeight / scaleBi);
        canvas.drawPath(path4, mLinesPaint);
    }

    /**
     * Computes the union box of all selected items as left, top, right, bottom. Items at 0, 180 or
     * 360 degrees use their stored rectangle; at 90 or 270 the width and height swap around the
     * center, so an item at left 10, top 20, width 40, height 10 rotated 90 spans 25..35
     * horizontally and 5..45 vertically. Any other angle contributes nothing, and an empty
     * selection returns all zeros.
     */
    private float[] getMoreSelectLTRB() {

        float sL = 0;
        float sT = 0;
        float sR = 0;
        float sB = 0;
        for (int i = 0; i < mSelectItems.size(); i++) {
            ItemView s = mSelectItems.get(i);
            if (s.mItem.rotate != 0 && s.mItem.rotate != 180 && s.mItem.rotate != 360) {
                if (s.mItem.rotate == 90 || s.mItem.rotate == 270) {
                    float centerX = s.mItem.left + s.mItem.width / 2f;
                    float centerY = s.mItem.top + s.mItem.height / 2f;
                    //交换宽高
                    if (i == 0) {
                        sL = centerX - s.mItem.height / 2f;
                        sT = centerY - s.mItem.width / 2f;
                        sR = centerX + s.mItem.height / 2f;
                        sB = centerY + s.mItem.width / 2f;
                    } else {
                        if (centerX - s.mItem.height / 2f < sL) {
                            sL = centerX - s.mItem.height / 2f;
                        }
                        if (centerY - s.mItem.width / 2f < sT) {
                            sT = centerY - s.mItem.width / 2f;
                        }
                        if (s.mItem.height / 2f + centerX > sR) {
                            sR = s.mItem.height / 2f + centerX;
                        }
                        if (s.mItem.width / 2f + centerY > sB) {
                            sB = centerY + s.mItem.width / 2f;
                        }
                    }
                }
            } else {
                if (i == 0) {
                    sL = s.mItem.left;
                    sT = s.mItem.top;
                    sR = s.mItem.left + s.mItem.width;
                    sB = s.mItem.top + s.mItem.height;
                } else {
                    if (s.mItem.left < sL) {
                        sL = s.mItem.left;
                    }
                    if (s.mItem.top < sT) {
                        sT = s.mItem.top;
                    }
                    if (s.mItem.left + s.mItem.width > sR) {
                        sR = s.mItem.left + s.mItem.width;
                    }
                    if (s.mItem.top + s.mItem.height > sB) {
                        sB = s.mItem.top + s.mItem.height;
                    }
                }
            }
        }
        return new float[]{sL, sT, sR, sB};
    }

    /**
     * When set, saveForYP1 leaves out type 1 items and switches PicItemView items into print mode
     * before drawing them.
     */
    private boolean isNeedToPrint = false;

    public void setNeedToPrint(boolean isNeedToPrint) {
        this.isNeedToPrint = isNeedToPrint;
    }

    /**
     * 画边的标尺
     *
     * @param canvas
     * @param lableWidth
     * @param lableHeight
     */
    private void drawRulerView(Canvas canvas, int lableWidth, int lableHeight) {
        mRuleTextPaint.setTextSize((float) mDefaultTextSize / scaleBi);
        mRulePaint.setStrokeWidth(2 / scaleBi);
        //先画横线(顶部)
        for (int i = 0; i <= lableWidth; i++) {
            if (i % 10 == 0) {
                canvas.drawLine(i * unit + 50, -moveY / scaleBi, i * unit + 50, (30 - moveY) / scaleBi, mRulePaint);
            } else if (i % 5 == 0) {
                canvas.drawLine(i * unit + 50, -moveY / scaleBi, i * unit + 50, (25 - moveY) / scaleBi, mRulePaint);
            } else {
                canvas.drawLine(i * unit + 50, -moveY / scaleBi, i * unit + 50, (15 - moveY) / scaleBi, mRulePaint);
            }

        }
        //估算标志间隔
        int countW = lableWidth / 10;
        // Labels go every 10 units, or every 20 once the dimension reaches 200 units; a width of
        // 250 gives countW 25 and labels at 0, 20, ..., 240.
        int intervalX = countW < 20 ? 10 : 20;
        for (int i = 0; i <= lableWidth; i++) {
            //画标记(数字)
            if (i % intervalX == 0) {
                // Shifting left by 5, 10 or 15 pixels for one-, two- or three-digit numbers
                // roughly centers each label on its tick.
                if (i == 0) {
                    canvas.drawText(i + "", 50 + i * unit - 5 / scaleBi, (50 - moveY) / scaleBi, mRuleTextPaint);
                } else if (i < 100) {
                    canvas.drawText(i + "", 50 + i * unit - 10 / scaleBi, (50 - moveY) / scaleBi, mRuleTextPaint);
                } else {
                    canvas.drawText(i + "", 50 + i * unit - 15 / scaleBi, (50 - moveY) / scaleBi, mRuleTextPaint);
                }
            }
        }
        //再画竖线(左侧)
        for (int i = 0; i <= lableHeight; i++) {
            if (i % 10 == 0) {
                canvas.drawLine((30 - moveX) / scaleBi, 50 + i * unit, -moveX / scaleBi, 50 + i * unit, mRulePaint);
            } else if (i % 5 == 0) {
                canvas.drawLine((25 - moveX) / scaleBi, 50 + i * unit, -moveX / scaleBi, 50 + i * unit, mRulePaint);
            } else {
                canvas.drawLine((15 - moveX) / scaleBi, 50 + i * unit, -moveX / scaleBi, 50 + i * unit, mRulePaint);
            }

        }
        //再画标记(左侧)
        //估算标志间隔
        int countH = lableHeight / 10;
        // Same spacing rule as the top ruler: every 10 units, or every 20 from a height of 200
        // units.
        int intervalY = countH < 20 ? 10 : 20;
        for (int i = 0; i <= lableHeight; i++) {
            if (i % intervalY == 0) {
                //竖直标尺文字
                canvas.save();
                // Each label is rotated -90 degrees around its tick on the left edge so it reads
                // vertically, with its own save and restore so the rotation does not build up.
                canvas.rotate(-90, 50 / scaleBi, 50 + i * unit);
                if (i == 0) {
                    canvas.drawText(i + "", 40 / scaleBi, 50 + i * unit - moveX / scaleBi, mRuleTextPaint);
                } else if (i < 100) {
                    canvas.drawText(i + "", 35 / scaleBi, 50 + i * unit - moveX / scaleBi, mRuleTextPaint);
                } else {
                    canvas.drawText(i + "", 30 / scaleBi, 50 + i * unit - moveX / scaleBi, mRuleTextPaint);
                }
                canvas.restore();
            }
        }
    }

    /**
     * 画模板
     */
    public void onDrawFrame(final Canvas canvas, RectF rectF, boolean isDrawBG) {
        // Fills the frame with a white rounded rectangle first, so any background color or image
        // is drawn on top of it.
        mFramePaint.setColor(Color.WHITE);
        BLogUtil.d("==============画边框=============");
        canvas.drawRoundRect(rectF, 5, 5, mFramePaint);
        drawBG(canvas, rectF, isDrawBG);

    }

    /**
     * Returns at once when no background is wanted and the view is not in share mode. A fill color
     * is used only for two specific device names with the background option on; colorValue 0 to 6
     * picks a fixed color, and -1 or any other value draws none. A background image, if a path is
     * set and printing backgrounds is on, is decoded on first use, kept in mBGBitmap and stretched
     * over the frame.
     */
    private void drawBG(final Canvas canvas, RectF rectF, boolean isDrawBG) {
        if (!isDrawBG && !isFromShare) {
            return;
        }
        if (("E100a".equals(mTemplet.getDeviceName()) || "E200".equals(mTemplet.getDeviceName())) && mTemplet.getOnBackgroud() && mTemplet.getColorValue() != -1) {
            if (mTemplet.getColorValue() == 0) {
                mBGPaint.setColor(Color.parseColor("#FFDA44"));
                canvas.drawRoundRect(rectF, 5, 5, mBGPaint);
            } else if (mTemplet.getColorValue() == 1) {
                mBGPaint.setColor(Color.parseColor("#007DFF"));
                canvas.drawRoundRect(rectF, 5, 5, mBGPaint);
            } else if (mTemplet.getColorValue() == 2) {
                mBGPaint.setColor(Color.parseColor("#00B642"));
                canvas.drawRoundRect(rectF, 5, 5, mBGPaint);
            } else if (mTemplet.getColorValue() == 3) {
                mBGPaint.setColor(Color.parseColor("#E8E8E8"));
                canvas.drawRoundRect(rectF, 5, 5, mBGPaint);
            } else if (mTemplet.getColorValue() == 4) {
                mBGPaint.setColor(Color.parseColor("#FF0000"));
                canvas.drawRoundRect(rectF, 5, 5, mBGPaint);
            } else if (mTemplet.getColorValue() == 5) {
                mBGPaint.setColor(Color.parseColor("#9100C9"));
                canvas.drawRoundRect(rectF, 5, 5, mBGPaint);
            } else if (mTemplet.getColorValue() == 6) {
                mBGPaint.setColor(Color.parseColor("#00FF00"));
                canvas.drawRoundRect(rectF, 5, 5, mBGPaint);
            }
        }
        if (mTemplet.getBackgroundPath() != null && isPrintBackgroud) {
            if (mBGBitmap == null) {
                mBGBitmap = BitmapFactory.decodeFile(mTemplet.getBackgroundPath());
            }
            if (mBGBitmap != null) {
                canvas.drawBitmap(mBGBitmap, null, new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom), mBGPaint);
            }
        }

    }

    /**
     * Retargets the current item during a multi-select drag. Touch coordinates become frame
     * coordinates by subtracting 50 * scaleBi horizontally and marginTop * scaleBi vertically,
     * with the pan passed separately to canSelected. Only the topmost hit is considered: an
     * unselected hit is selected and added to the selection lists, and an already selected hit
     * just becomes current.
     */
    public void upCurrView(MotionEvent event) {
        float x = event.getX();
        float y = event.getY() + mSY;
        Log.e("liu", "x=" + x + "     y=" + y);
        boolean isSelectN;
        // The stored sX is compared with both the new x and the new y; only when neither matches
        // is the point treated as new and recorded.
        if (sX == x || sX == y) {
            isSelectN = false;
        } else {
            isSelectN = true;
            sX = x;
            sY = y;
        }
        //选择最顶层的
        for (int i = iItems.size() - 1; i >= 0; i--) {
            ItemView itemView = iItems.get(i);
            float floatX = x - scaleBi * 50;
            float floatY = y - scaleBi * marginTop;
            if (itemView.canSelected(floatX, floatY, scaleBi, moveX, moveY)) {
                if (isSelectN) {
                    if (!itemView.getSelected()) {
                        itemView.setSelected(true);
                        itemView.click(floatX, floatY, scaleBi, moveX, moveY);
                        mSelectedView = itemView;
                        if (mSelectedView.isMultiView()) {
                            if (!mMultiView.contains(mSelectedView)) {
                                mMultiView.add(mSelectedView);
                            }
                        }
                        if (!mSelectItems.contains(mSelectedView))
                            mSelectItems.add(mSelectedView);
                    } else {
                        Log.e("liu", "  change item curr");
                        mSelectedView = itemView;
                    }
                }
                break;
            }
        }
    }


    /**
     * Snapshot of the current item taken by copyToOld at the start of a multi-select drag; it is
     * taken only once until callers reset it with clearNotSingleMoveItemViewStartItem.
     */
    private Item notSingleMoveItemViewStartItem;

    public Item getNotSingleMoveItemViewStartItem() {
        return notSingleMoveItemViewStartItem;
    }

    public void clearNotSingleMoveItemViewStartItem() {
        notSingleMoveItemViewStartItem = null;
    }

    /**
     * Drags the current item. Returns false when nothing is selected, the event is null or the
     * item is locked; otherwise returns true even if translate reports no change. In multi-select
     * mode the target is first updated from the touch point and its starting state saved.
     */
    public boolean scroll(MotionEvent e2, MotionEvent e1, float distanceX, float distanceY) {
        if (mSelectedView != null && e2 != null && !mSelectedView.mItem.lock) {
            float x = e2.getX();
            float y = e2.getY();
            if (!isSingleSelection) {
                upCurrView(e2);
                if (notSingleMoveItemViewStartItem == null && mSelectedView != null) {
                    notSingleMoveItemViewStartItem = mSelectedView.copyToOld();
                }
            }
            float floatX = x - scaleBi * 50;
            // mSY is added after removing the scaled top margin, giving the same frame y that
            // click computes by adding mSY to the raw touch first.
            float floatY = y - scaleBi * marginTop + mSY;
            if (mSelectedView.translate(floatX, floatY, distanceX, distanceY)) {
                BLogUtil.d("========移动========xx=" + floatX + " yy:" + floatY + " dx:" + distanceX + " dy:" + distanceY);
                invalidate();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Acts only on ACTION_DOWN; other actions return false without changes. In single-select mode
     * the previous selection is dropped and the topmost hit (its body or its onclickTruckIcon
     * area) is selected. In multi-select mode the first hit from the bottom of the stack is
     * toggled. The result is true only when an item became selected, so a deselection returns
     * false.
     */
    public boolean click(MotionEvent event) {
        boolean isUpTouch = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY() + mSY;
            if (isSingleSelection) {
                mSelectItems.clear();
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                }
                mSelectedView = null;
                //选择最顶层的
                for (int i = iItems.size() - 1; i >= 0; i--) {
                    ItemView itemView = iItems.get(i);
                    float floatX = x - scaleBi * 50;
                    float floatY = y - scaleBi * marginTop;
                    if (itemView.canSelected(floatX, floatY, scaleBi, moveX, moveY) || itemView.onclickTruckIcon(floatX,floatY)) {
                        itemView.setSelected(true);
                        itemView.click(floatX, floatY, scaleBi, moveX, moveY);
                        mSelectedView = itemView;
                        if (mSelectedView.isMultiView()) {
                            // Always true inside this branch, so mMultiView is reduced to the
                            // newly selected multi view.
                            if (isSingleSelection) {
                                mMultiView.clear();
                            }
                            if (!mMultiView.contains(mSelectedView)) {
                                mMultiView.add(mSelectedView);
                            }
                        }
                        mSelectItems.add(mSelectedView);
                        isUpTouch = true;
                        break;
                    }
                }
            } else {
                //多选
                for (ItemView itemView : iItems) {
                    float floatX = x - scaleBi * 50;
                    float floatY = y - scaleBi * marginTop;
                    if (itemView.canSelected(floatX, floatY, scaleBi, moveX, moveY)) {
                        if (!itemView.getSelected()) {
                            itemView.setSelected(true);
                            itemView.click(floatX, floatY, scaleBi, moveX, moveY);
                            mSelectedView = itemView;
                            if (mSelectedView.isMultiView()) {
                                if (!mMultiView.contains(mSelectedView)) {
                                    mMultiView.add(mSelectedView);
                                }
                            }
                            if (!mSelectItems.contains(mSelectedView))
                                mSelectItems.add(mSelectedView);
                            isUpTouch = true;
                        } else {
                            itemView.setSelected(false);
                            itemView.click(floatX, floatY, scaleBi, moveX, moveY);
                            if (itemView.isMultiView() && mMultiView.contains(itemView)) {
                                mMultiView.remove(itemView);
                            }
                            if (mSelectItems.contains(itemView)) {
                                mSelectItems.remove(itemView);
                            }
                            // After a deselection the current item becomes the most recently added
                            // multi view; with no multi views left, mSelectedView keeps its
                            // previous value.
                            if (mMultiView.size() > 0) {
                                mSelectedView = mMultiView.get(mMultiView.size() - 1);
                            }
                        }
                        break;
                    }
                }
            }
            // Listeners and the redraw follow every ACTION_DOWN, even when nothing was hit.
            updateMultiView();
            setLocked();
            invalidate();
        }
        return isUpTouch;
    }

    /**
     * Toggles the topmost hit item in or out of the selection for any event action, like the
     * multi-select branch of click but scanning from the top of the stack. Returns true only when
     * an item became selected.
     */
    public boolean moreSelectionClick(MotionEvent event) {
        float x = event.getX();
        float y = event.getY() + mSY;
        boolean isSelected = false;
        //多选
        for (int i = iItems.size() - 1; i >= 0; i--) {
            ItemView itemView = iItems.get(i);
            float floatX = x - scaleBi * 50;
            float floatY = y - scaleBi * marginTop;
            if (itemView.canSelected(floatX, floatY, scaleBi, moveX, moveY)) {
                if (!itemView.getSelected()) {
                    itemView.setSelected(true);
                    itemView.click(floatX, floatY, scaleBi, moveX, moveY);
                    mSelectedView = itemView;
                    if (mSelectedView.isMultiView()) {
                        if (!mMultiView.contains(mSelectedView)) {
                            mMultiView.add(mSelectedView);
                        }
                    }
                    if (!mSelectItems.contains(mSelectedView))
                        mSelectItems.add(mSelectedView);
                    isSelected = true;
                } else {
                    itemView.setSelected(false);
                    itemView.click(floatX, floatY, scaleBi, moveX, moveY);
                    if (itemView.isMultiView() && mMultiView.contains(itemView)) {
                        mMultiView.remove(itemView);
                    }
                    if (mSelectItems.contains(itemView)) {
                        mSelectItems.remove(itemView);
                    }
                    if (mMultiView.size() > 0) {
                        mSelectedView = mMultiView.get(mMultiView.size() - 1);
                    }
                }
                break;
            }
        }
        updateMultiView();
        setLocked();
        invalidate();
        return isSelected;
    }

    /**
     * Tests whether a touch hits any item without changing the selection, using the caller's
     * vertical offset my instead of mSY. A hit view is moved to the end of iItems so it is drawn
     * and hit-tested on top from then on.
     */
    public boolean canClick(MotionEvent event, float my) {
        float x = event.getX();
        float y = event.getY() + my;
        boolean isSelected = false;
        ItemView selectedView = null;
        //选择最顶层的
        for (int i = iItems.size() - 1; i >= 0; i--) {
            ItemView itemView = iItems.get(i);
            float floatX = x - scaleBi * 50;
            float floatY = y - scaleBi * marginTop;
            if (itemView.canSelected(floatX, floatY, scaleBi, moveX, moveY) || itemView.onclickTruckIcon(floatX, floatY)) {
                selectedView = itemView;
                isSelected = true;
                break;
            }
        }
        if (selectedView != null) {
            iItems.remove(selectedView);
            iItems.add(selectedView);
        }
        return isSelected;
    }

    public boolean canMove() {
        if (mSelectedView != null) {
            return true;
        } else {
            return false;
        }
    }

    public ItemView getSelectedView() {
        if (mSelectedView != null)
            return mSelectedView;
        return null;
    }

    /**
     * Clears the selected flag on every selected item and on the selected cells of selected
     * tables, then empties mSelectItems. mSelectedView keeps its value, and exceptions are printed
     * and ignored before the redraw.
     */
    public void unSelecte() {
        try {
            if (mSelectItems != null && mSelectItems.size() > 0) {
                for (ItemView itemView : mSelectItems) {
                    itemView.setSelected(false);
                    if (itemView instanceof TableItemView) {
                        TableItemView tableItemView = (TableItemView) itemView;
                        List<TableItem> tableItems = tableItemView.getSelectTableItem();
                        for (TableItem tableItem : tableItems) {
                            tableItem.setIsSelected(false);
                        }
                    }
                }
                mSelectItems.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /**
     * Single-select mode scales only the current item; multi-select mode scales every selected
     * item, locked ones included.
     */
    public void zoomIn() {
        if (isSingleSelection) {
            if (mSelectedView != null) {
                mSelectedView.zoomIn();
            }
        } else {
            if (mSelectItems != null && mSelectItems.size() > 0) {
                for (ItemView itemView : mSelectItems) {
                    itemView.zoomIn();
                }
            }
        }
        invalidate();
    }

    /**
     * Mirrors zoomIn with zoomOut on the same targets.
     */
    public void zoomOut() {
        if (isSingleSelection) {
            if (mSelectedView != null) {
                mSelectedView.zoomOut();
            }
        } else {
            if (mSelectItems != null && mSelectItems.size() > 0) {
                for (ItemView itemView : mSelectItems) {
                    itemView.zoomOut();
                }
            }
        }
        invalidate();
    }

    /**
     * Tables are never rotated. In single-select mode a selected table returns before the redraw;
     * in multi-select mode tables are skipped and the rest rotate.
     */
    public void rotate() {
        if (isSingleSelection) {
            if (mSelectedView != null) {
                if (mSelectedView instanceof TableItemView) {
                    return;
                }
                mSelectedView.rotate();
            }
        } else {
            if (mSelectItems != null && mSelectItems.size() > 0) {
                for (ItemView itemView : mSelectItems) {
                    if (itemView instanceof TableItemView) {
                        continue;
                    }
                    itemView.rotate();
                }
            }
        }
        invalidate();
    }

    /**
     * 添加新的item
     *
     * @param type
     */
    public void addItem(int type) {
        // Creates a default view for type 0, 1, 2, 4, 5, 6, 7, 8 or 9; other codes, including 10
        // and 11, create nothing but still clear the selection and notify listeners. A new view is
        // put on top, made current and the only selection, added to mMultiView when it is a multi
        // view, and recorded in the operation history.
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        ItemView itemView = null;
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        mSelectItems.clear();
        if (type == 0) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }

            itemView = new TextItemView(mContext, this);
        } else if (type == 1) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }

            itemView = new OneBarcodeItemView(mContext, this);
        } else if (type == 2) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }
            itemView = new TwoBarcodeItemView(mContext, this);
        } else if (type == 4) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }

            itemView = new TableItemView(mContext, this);
        } else if (type == 5) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }

            itemView = new ShapeItemView(mContext, this);
        } else if (type == 6) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }

            itemView = new LineItemView(mContext, this);
        } else if (type == 7) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }
            itemView = new LogoItemView(mContext, this);
        } else if (type == 8) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }
            itemView = new TimeItemView(mContext, this);
        } else if (type == 9) {
            for (ItemView itemView1 : iItems) {
                itemView1.setSelected(false);
            }
            itemView = new SerialItemView(mContext, this);
        }
        if (itemView != null) {
            iItems.add(itemView);
            mSelectedView = itemView;
            //add多选
            if (mSelectedView.isMultiView()) {
                if (isSingleSelection) {
                    mMultiView.clear();
                }
                if (!mMultiView.contains(mSelectedView)) {
                    mMultiView.add(mSelectedView);
                }
            }
            revokeItem.listItems.add(itemView);
            mSelectItems.add(mSelectedView);
            // Operation code 1 records an addition; deleteItem records removals with code 2, which
            // the undo and redo calls replay.
            lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
        }
        updateMultiView();
        setLocked();
        invalidate();
    }

    /**
     * Adds a logo from a local path on top and selects it, recording the addition; unlike addItem
     * it leaves mMultiView alone and does not call updateMultiView.
     */
    public void addLogoItem(String pathName, boolean isChangeLogo) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        LogoItemView logoItemView = new LogoItemView(mContext, this, pathName, isChangeLogo);
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(logoItemView);
        mSelectedView = logoItemView;
        mSelectItems.add(logoItemView);
        revokeItem.listItems.add(logoItemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(logoItemView, 1));
        setLocked();
        invalidate();
    }

    /**
     * Same as addLogoItem, but the view is built from a path plus a gid.
     */
    public void addLogoItemFromNetwork(String path, String gid, boolean isChangeLogo) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        LogoItemView logoItemView = new LogoItemView(mContext, this, path, gid, isChangeLogo);
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(logoItemView);
        mSelectedView = logoItemView;
        mSelectItems.add(logoItemView);
        revokeItem.listItems.add(logoItemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(logoItemView, 1));
        setLocked();
        invalidate();
    }


    /**
     * addItem has no branch for type 10, so frame views are added through this method, with the
     * same selection and history steps as the logo methods.
     */
    public void addFrameItem(String pathName, boolean isChangeLogo) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        FrameItemView frameItemView = new FrameItemView(mContext, this, pathName, isChangeLogo);
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(frameItemView);
        mSelectedView = frameItemView;
        mSelectItems.add(frameItemView);
        revokeItem.listItems.add(frameItemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(frameItemView, 1));
        setLocked();
        invalidate();
    }

    /**
     * Type 11 likewise has no addItem branch; picture views are added here from a local path.
     */
    public void addPicItem(String pathName, boolean isChangeLogo) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        PicItemView picItemView = new PicItemView(mContext, this, pathName, isChangeLogo);
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(picItemView);
        mSelectedView = picItemView;
        mSelectItems.add(picItemView);
        revokeItem.listItems.add(picItemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(picItemView, 1));
        setLocked();
        invalidate();
    }


    /**
     * Content is written into the new view's item after construction, so it replaces whatever the
     * constructor set.
     */
    public void addTwoCodeItem(String content) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        ItemView itemView = new TwoBarcodeItemView(mContext, this);
        itemView.mItem.content = content;
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(itemView);
        mSelectedView = itemView;
        mSelectItems.add(itemView);
        revokeItem.listItems.add(itemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
        setLocked();
        invalidate();
    }

    /**
     * Builds a view from data, selects it and appends it to mMultiView without the duplicate check
     * or single-select clearing used elsewhere, and without notifying the listener. The view is
     * returned so the caller can configure it further.
     */
    public ItemView addTwoCodeItemFromDatas(String datas) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        TwoBarcodeItemView itemView = new TwoBarcodeItemView(mContext, this, datas);
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(itemView);
        mSelectedView = itemView;
        mMultiView.add(itemView);
        mSelectItems.add(mSelectedView);
        revokeItem.listItems.add(itemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
        setLocked();
        invalidate();
        return itemView;
    }

    public void addOneCodeItem(String content) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        ItemView itemView = new OneBarcodeItemView(mContext, this);
        itemView.mItem.content = content;
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(itemView);
        mSelectedView = itemView;
        mSelectItems.add(itemView);
        revokeItem.listItems.add(itemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
        setLocked();
        invalidate();
    }

    /**
     * The code type is passed to the constructor and written into the barcode again afterwards;
     * like addTwoCodeItemFromDatas, it appends to mMultiView directly and returns the view.
     */
    public ItemView addOneCodeItemFromDatas(String datas, int type) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        OneBarcodeItemView itemView = new OneBarcodeItemView(mContext, this, datas, type);
        itemView.mItem.barcode.codeType = type;
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(itemView);
        mSelectedView = itemView;
        mSelectItems.add(itemView);
        mMultiView.add(itemView);
        revokeItem.listItems.add(itemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
        setLocked();
        invalidate();
        return itemView;
    }

    /**
     * Same steps as addTwoCodeItem for a text view.
     */
    public void addTextItem(String content) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        ItemView itemView = new TextItemView(mContext, this);
        itemView.mItem.content = content;
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(itemView);
        mSelectedView = itemView;
        mSelectItems.add(itemView);
        revokeItem.listItems.add(itemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
        setLocked();
        invalidate();
    }

    /**
     * Operation history for undo and redo; it receives this view when the field is initialized,
     * before the constructor body runs.
     */
    private LMOperationUtil lmOperationUtil = new LMOperationUtil(this);

    public LMOperationUtil getLmOperationUtil() {
        return this.lmOperationUtil;
    }

    /**
     * Records a change to an existing item together with its state before the change.
     */
    public void modifyItemView(ItemView second, Item oldItem) {
        this.lmOperationUtil.addNewOperation(new LMOperationInfo(second, oldItem));
    }

    /**
     * Records several operations as one history entry, as multi-select delete and copy do.
     */
    public void modifyItemView(ArrayList<LMOperationInfo> mFirst) {
        this.lmOperationUtil.addNewOperation(mFirst);
    }

    /**
     * Builds a text view from the given content and, like the other FromDatas methods, appends it
     * to mMultiView directly and returns it.
     */
    public ItemView addTextItemFromDatas(String content) {
        if (iItems == null) {
            iItems = new CopyOnWriteArrayList<>();
        }
        TextItemView itemView = new TextItemView(mContext, this, content);
        RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
        for (ItemView itemView1 : iItems) {
            itemView1.setSelected(false);
        }
        mSelectItems.clear();
        iItems.add(itemView);
        mSelectedView = itemView;
        mMultiView.add(itemView);
        mSelectItems.add(mSelectedView);
        revokeItem.listItems.add(itemView);
        lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
        setLocked();
        invalidate();
        return itemView;
    }

    public void Scale() {

    }

    /**
     * 删除view
     */
    public void deleteItem() {
        // In single-select mode the current item is removed, mMultiView is emptied, a code 2
        // operation is recorded and the new topmost view becomes selected, or nothing when the
        // list is now empty. In multi-select mode every selected view is removed and recorded as
        // one batch, and the selection and current item are cleared.
        RevokeItem revokeItem = new RevokeItem(RevokeItem.DELETE);
        if (isSingleSelection) {
            if (iItems == null || mSelectedView == null) {
                return;
            }
            if (iItems.size() > 0) {
                if (iItems.contains(mSelectedView)) {
                    mSelectedView.setSelected(false);
                    iItems.remove(mSelectedView);
                    mMultiView.clear();
                    revokeItem.listItems.add(mSelectedView);
                    lmOperationUtil.addNewOperation(new LMOperationInfo(mSelectedView, 2));
                    mSelectItems.clear();
                    //选中
                    if (iItems.size() > 0) {
                        mSelectedView = iItems.get(iItems.size() - 1);
                        mSelectedView.setSelected(true);
                        mSelectItems.add(mSelectedView);
                    } else {
                        mSelectedView = null;
                    }
                }
            }
        } else {
            if (iItems == null || mSelectItems == null) {
                return;
            }
            ArrayList<LMOperationInfo> mFirst = new ArrayList<>();
            // mSelectItems is a copy-on-write list, so removing from other lists while iterating
            // it is allowed. The selection list is cleared after the loop.
            for (ItemView itemView : mSelectItems) {
                itemView.setSelected(false);
                iItems.remove(itemView);
                mFirst.add(new LMOperationInfo(itemView, 2));
                if (mMultiView.contains(itemView)) {
                    mMultiView.remove(itemView);
                }
                revokeItem.listItems.add(itemView);
            }
            lmOperationUtil.addNewOperation(mFirst);
            mSelectItems.clear();
            mSelectedView = null;
        }
        setLocked();
        updateMultiView();
        invalidate();
    }

    /**
     * Removes one view and empties mMultiView and the selection without writing to the operation
     * history.
     */
    public void deleteItemView(ItemView itemView) {
        if (itemView == null) {
            return;
        }
        if (iItems.size() > 0) {
            if (iItems.contains(itemView)) {
                itemView.setSelected(false);
                iItems.remove(itemView);
                mMultiView.clear();
                mSelectItems.clear();
            }
        }
        setLocked();
        updateMultiView();
        invalidate();
    }

    /**
     * 复原删除
     */
    public void addItemView(ItemView itemView) {
        // Puts a view back on top without selecting it or recording history; a null view only
        // triggers the listener updates and redraw.
        if (itemView != null) {
            iItems.add(itemView);
        }
        setLocked();
        updateMultiView();
        invalidate();
    }


    /**
     * 设置单选多选
     *
     * @param isSingleSelection
     */
    public void setSingleSelection(boolean isSingleSelection) {

        // The current item is deselected and dropped before the mode changes. Switching to
        // single-select clears every item's selected flag when anything was selected; switching to
        // multi-select empties mSelectItems. The new mode is stored only after these adjustments.
        if (mSelectedView != null) {
            mSelectedView.setSelected(false);
            mSelectedView = null;
        }

        if (isSingleSelection) {
            if (mSelectItems.size() > 0) {
                mSelectItems.clear();
                for (ItemView itemView : iItems) {
                    itemView.setSelected(false);
                }
            } else {
                int size = iItems.size();
            }
            if (mSelectedView != null) {
                if (mSelectedView.isMultiView()) {
                    mMultiView.clear();
                    mMultiView.add(mSelectedView);
                } else {
                    if (mMultiView.size() > 1) {
                        //多选之后，清空
                        ItemView itemView = mMultiView.get(mMultiView.size() - 1);
                        mMultiView.clear();
                        mMultiView.add(mSelectedView);
                    }
                }
            }
        } else {
            mSelectItems.clear();
            if (mSelectedView != null) {
                mSelectItems.add(mSelectedView);
            }
        }
        this.isSingleSelection = isSingleSelection;
        setLocked();
        invalidate();
    }

    /**
     * 撤回操作
     */
    public void newRevoke() {
        // Undoes the last recorded operation, then refreshes the multi-view and lock listeners and
        // redraws, since the undo can add or remove views.
        lmOperationUtil.revokeOperation();
        updateMultiView();
        setLocked();
        invalidate();
    }

    public void revoke() {
    }

    /**
     * 恢复操作
     */
    public void newRecove() {
        // Redoes the last undone operation and refreshes listeners and the view in the same way as
        // newRevoke.
        lmOperationUtil.recoverOperation();
        updateMultiView();
        setLocked();
        invalidate();
    }

    public void recove() {

    }

    public boolean isSingleSelection() {
        return isSingleSelection;
    }

    /**
     * Pairs an action kind, ADD or DELETE, with the views it affected; the add, delete and copy
     * methods build one per action.
     */
    class RevokeItem {
        public static final int ADD = 0;
        public static final int DELETE = 1;
        List<ItemView> listItems = new CopyOnWriteArrayList<>();
        int operate;

        public RevokeItem(int operate) {
            this.operate = operate;
        }
    }


    /**
     * Duplicates the selection. In single-select mode the current item's copy becomes a new view
     * of the same type on top, becomes current and the only selection; a type 1 copy also receives
     * the source's old bitmap. In multi-select mode each selected item is copied, and the copies
     * are added to mSelectItems next to the originals and recorded as one batch.
     */
    public void copy() {
        if (isSingleSelection) {
            if (mSelectedView != null) {
                Item item = mSelectedView.copy();
                ItemView itemView = null;
                if (item.type == 0) {
                    itemView = new TextItemView(mContext, this, item);
                } else if (item.type == 7) {
                    itemView = new LogoItemView(mContext, this, item);
                } else if (item.type == 1) {
                    itemView = new OneBarcodeItemView(mContext, this, item);
                    if (mSelectedView instanceof OneBarcodeItemView){
                        ((OneBarcodeItemView) itemView).setOldBitMap(((OneBarcodeItemView) mSelectedView).getOldBitMap());
                    }
                } else if (item.type == 2) {
                    itemView = new TwoBarcodeItemView(mContext, this, item);
                } else if (item.type == 8) {
                    itemView = new TimeItemView(mContext, this, item);
                } else if (item.type == 9) {
                    itemView = new SerialItemView(mContext, this, item);
                } else if (item.type == 4) {
                    itemView = new TableItemView(mContext, this, item);
                } else if (item.type == 5) {
                    itemView = new ShapeItemView(mContext, this, item);
                } else if (item.type == 11) {
                    itemView = new PicItemView(mContext, this, item);
                } else if (item.type == 10) {
                    itemView = new FrameItemView(mContext, this, item);
                } else if (item.type == 6) {
                    itemView = new LineItemView(mContext, this, item);
                }
                for (ItemView itemView1 : iItems) {
                    itemView1.setSelected(false);
                }
                iItems.add(itemView);
                mSelectedView = itemView;
                RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
                revokeItem.listItems.add(itemView);
                lmOperationUtil.addNewOperation(new LMOperationInfo(itemView, 1));
                mSelectItems.clear();
                mSelectItems.add(mSelectedView);
                setLocked();
            }
        } else {
            if (mSelectItems != null && mSelectItems.size() > 0) {
                ArrayList<LMOperationInfo> mFirst = new ArrayList<>();
                // The loop runs over the copy-on-write snapshot, so copies appended to
                // mSelectItems inside it are not copied again.
                for (ItemView itemViewM : mSelectItems) {
                    Item item = itemViewM.copy();
                    ItemView itemView = null;
                    if (item.type == 0) {
                        itemView = new TextItemView(mContext, this, item);
                    } else if (item.type == 7) {
                        itemView = new LogoItemView(mContext, this, item);
                    } else if (item.type == 1) {
                        itemView = new OneBarcodeItemView(mContext, this, item);
                    } else if (item.type == 2) {
                        itemView = new TwoBarcodeItemView(mContext, this, item);
                    } else if (item.type == 8) {
                        itemView = new TimeItemView(mContext, this, item);
                    } else if (item.type == 9) {
                        itemView = new SerialItemView(mContext, this, item);
                    } else if (item.type == 4) {
                        itemView = new TableItemView(mContext, this, item);
                    } else if (item.type == 5) {
                        itemView = new ShapeItemView(mContext, this, item);
                    } else if (item.type == 11) {
                        itemView = new PicItemView(mContext, this, item);
                    } else if (item.type == 10) {
                        itemView = new FrameItemView(mContext, this, item);
                    } else if (item.type == 6) {
                        itemView = new LineItemView(mContext, this, item);
                    }
                    for (ItemView itemView1 : iItems) {
                        itemView1.setSelected(false);
                    }
                    iItems.add(itemView);
                    mFirst.add(new LMOperationInfo(itemView, 1));
                    RevokeItem revokeItem = new RevokeItem(RevokeItem.ADD);
                    revokeItem.listItems.add(itemView);
                    mSelectItems.add(itemView);
                }
                lmOperationUtil.addNewOperation(mFirst);
                setLocked();
            }
        }
        invalidate();
    }

    /**
     * 获取屏幕宽高
     *
     * @return
     */
    public float[] getSWH() {
        // Scales the label size so the larger side ends up between 150 and 160 and returns it
        // times 8. The first loop divides by 2, then 3, and so on while a side exceeds 160; the
        // second multiplies by 2, 3, ... while both are under 150. Example: 300 x 100 becomes 150
        // x 50 and returns 1200 x 400; 40 x 30 becomes 80 x 60, then 240 x 180, returning 1920 x
        // 1440.
        float width = mTemplet.labelWidth;
        float height = mTemplet.labelHeight;
        //宽高超过160处理
        int colum = 2;
        while (width > 160 || height > 160) {
            width = width / colum;
            height = height / colum;
            colum++;
        }
        colum = 2;
        while (width < 150 && height < 150) {
            width = width * colum;
            height = height * colum;
            colum++;
        }
        if (width < 1) {
            width = 1;
        }
        if (height < 1) {
            height = 1;
        }
        return new float[]{width * 8, height * 8};
    }

    /**
     * Cancel flag for bitmap generation: both generators set it false when they start, and
     * createBitMap1 checks it on every page, recycling what it made and returning an empty list
     * once it is true.
     */
    public boolean needClear = true;

    public void setNeedClear(boolean needClear) {
        this.needClear = needClear;
    }

    /**
     * Renders pages start through start + count inclusive, skipping pages above pageCount, and
     * produces maxcount bitmaps per page. The index passed to multi and serial views counts
     * bitmaps across all pages from 1: start 1, count 1, pageCount 5 and maxcount 2 render pages 1
     * and 2 twice each with indices 1, 2, 3 and 4.
     */
    public ArrayList<Bitmap> createTempletBitmap(int start, int count,int pageCount, int maxcount) {
        BLogUtil.d("==createBitMap=" + start+" itemNunber:"+count+" maxItem:"+pageCount);
        // Without a measured frame, the frame is rebuilt from the screen width with the same 50
        // and 20 pixel margins onDraw uses.
        if (mWidth == 0 || mFrameWidth == 0 || mFrameHeight == 0) {
            mWidth = mScreenW;
            mFrameWidth = mWidth - 50 - 20;
            unit = mFrameWidth / mTemplet.getLabelWidth();
            mFrameHeight = unit * mTemplet.getLabelHeight();
        }
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        needClear=false;
        int index=1;
        for (int i = start; i <= start + count; i++) {
            if (i>pageCount){
                continue;
            }
            BLogUtil.d("打印份数："+maxcount);
            for (int j=1;j<=maxcount;j++){
                // The bitmap size truncates the float frame size, so a 606.7-pixel frame yields a
                // 606-pixel-high bitmap.
                Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.save();
                onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), true);
                BLogUtil.d("====iItems:" + iItems.size());
                for (int k=0;k<iItems.size();k++) {
                    ItemView itemView = iItems.get(k);
                    itemView.setSelected(false);
                    //多选的时候
                    if (itemView.isMultiView()||itemView instanceof SerialItemView) {
                        BLogUtil.d("生成的流水号："+index);
                        itemView.setIndex(index);
                    }
                    itemView.onDraw(canvas);
                    BLogUtil.d("===k:"+k);
                    BLogUtil.d("===itemView context:"+itemView.getmItem().content);
                    BLogUtil.d("===itemViewL"+itemView.hashCode());
                }
                canvas.restore();
                canvas.save();
                canvas.restore();
                bitmaps.add(bitmap);
                index++;

            }

        }
        return bitmaps;
    }

    /**
     * Renders one bitmap per page from start through start + itemNunber inclusive, skipping pages
     * above maxItem, with the page number itself used as the multi and serial index: start 3,
     * itemNunber 2 and maxItem 4 give pages 3 and 4.
     */
    public ArrayList<Bitmap> createBitMap1(int start, int itemNunber, int maxItem) {
        BLogUtil.d("==createBitMap=" + start+" itemNunber:"+itemNunber+" maxItem:"+maxItem);
        if (mWidth == 0 || mFrameWidth == 0 || mFrameHeight == 0) {
            mWidth = mScreenW;
            mFrameWidth = mWidth - 50 - 20;
            unit = mFrameWidth / mTemplet.getLabelWidth();
            mFrameHeight = unit * mTemplet.getLabelHeight();
        }
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        needClear=false;
        for (int i = start; i <= start + itemNunber; i++) {
            if (i>maxItem){
                continue;
            }
            if (needClear){
                for (Bitmap b : bitmaps) {
                    b.recycle();
                }
                bitmaps.clear();
                return bitmaps;
            }
            Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), true);
            BLogUtil.d("====iItems:" + iItems.size());
            for (ItemView itemView : iItems) {
                boolean isSerial = itemView instanceof SerialItemView;
                itemView.setSelected(false);
                //多选的时候
                if (itemView.isMultiView() || isSerial) {
                    itemView.setIndex(i);
                }
                itemView.onDraw(canvas);
            }
            canvas.restore();
            canvas.save();
            canvas.restore();
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    /**
     * 保存图片
     */
    public String savePicPathWithUpload() {
        // Renders the template at frame size with background and without selection marks, scales
        // it to the label's millimetre size in device pixels and stores it in the cache. Returns
        // the cache path, or null when any step throws, including a zero frame size.
        try {
            Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), true);
            for (ItemView itemView : iItems) {
                itemView.setSelected(false);
                itemView.onDraw(canvas);
            }
            canvas.restore();
            canvas.save();
            canvas.restore();
            Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, (int) mmToPx(mTemplet.labelWidth), (int) mmToPx(mTemplet.labelHeight), false);

            //先保存到私有的缓存目录
            String savePath = FileUtil.saveToCache(mContext, bitmapN);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!bitmapN.isRecycled()) {
                bitmapN.recycle();
            }
            return savePath;
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, e.getMessage() + "");
        }
        return null;
    }

    /**
     * Renders the thumbnail, records the template with its items in the database, and writes the
     * PNG to imagePath. type 5 always inserts a new record. Other types on an existing id delete
     * the old record and insert a fresh one. Any exception is swallowed; the toast shows only
     * when requested and the save completed.
     */
    public Long save(int type, boolean isShowToast) {
        // The image path falls back to a new cache path when the templet has none, the save type
        // is 5 or 6, or the templet's own save type is 1. The PNG is written after the database
        // step and is written even when no database helper is set. The return value is whatever id
        // the templet holds after the inserts.
        boolean isSaved = false;
        try {
            BLogUtil.d("保存模版到本地数据库：" + type);
            Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), true);
            for (ItemView itemView : iItems) {
                itemView.setSelected(false);
                itemView.onDraw(canvas);
            }
            canvas.restore();
            canvas.save();
            canvas.restore();
            Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, (int) mmToPx(mTemplet.labelWidth), (int) mmToPx(mTemplet.labelHeight), false);
            String imagePath = mTemplet.getPicPath();
            Log.e("qob", "save type " + type + " path " + imagePath);
            if (imagePath == null || type == 5 || mTemplet.getSaveType() == 1 || type == 6) {
                imagePath = FileUtil.getCachePath(mContext);
            }
            mTemplet.setPicPath(imagePath);
            int machineId = mTemplet.getMachineId();
            // Machine id 11 selects one device name and every other id selects the other.
            if (machineId == 11) {
                mTemplet.setDeviceName("D200");
            } else {
                mTemplet.setDeviceName("D50");
            }
            BLogUtil.d("==保存的设备id:" + machineId + " deviceName:" + mTemplet.getDeviceName());
            boolean isUpdate = false;
            // Only a positive id counts as an update; null or 0 is treated as a new template.
            if (mTemplet.getId() != null && mTemplet.getId() > 0) {
                isUpdate = true;
            }
            if (mTempletDB != null) {
                mTemplet.setTempletTime(TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss"));
                if (isUpdate) {
                    // This branch only logs; the deletion happens below.
                    if (type != 5 && mTemplet.getSaveType() != 1) {
                        BLogUtil.d("======删除当前模板");
                    }
                }

                // Save types 5 and 0 reset the stored save type to 0 and type 7 stores 7; any
                // other type keeps the existing value.
                if (type == 5 || type == 0) {
                    mTemplet.setSaveType(0);
                } else if (type == 7) {
                    mTemplet.setSaveType(7);
                }
                List<Item> mItems = new ArrayList<>();
                for (ItemView itemView : iItems) {
                    mItems.add(itemView.mItem);
                }
                Log.e("qob", "itemList " + mItems + " isUpdate " + isUpdate);
                BLogUtil.d("更新后：" + mTemplet.toString());
                mTemplet.frameWidth = mFrameWidth;
                mTemplet.frameHeight = mFrameHeight;
                mTemplet.widthPixels = mScreenW;
                // The stored height adds the y96 dimension to the screen height.
                mTemplet.heightPixels = mScreenH + getResources().getDimension(R.dimen.y96);
                mTemplet.setIsSerial(isSerial());
                mTemplet.setTotal(getTotal());
                Log.e("保存：", "itemList  type:" + type + mItems + " isUpdate " + isUpdate);
                // Updating deletes the old record, converts the items to ItemDB records with the
                // setter-based converter and inserts the templet again with a null id.
                if (isUpdate && type != 5) {
                    //先删除掉
                    BLogUtil.d("===删除结果：" + mTempletDB.deleteTemplet(mTemplet) + "");
                    TLog.e(TAG, mItems.toString());
                    BLogUtil.d("====id:" + mTemplet.getId());
                    List<ItemDB> itemDBs = new ArrayList<>();
                    for (int i=0;i<mItems.size();i++){
                        itemDBs.add(covertItemtoItemDB(mItems.get(i))) ;
                    }
                    mTemplet.setItemList(itemDBs);
                    BLogUtil.d("组件的数量是"+mTemplet.getItemList().size());
                    mTemplet.setId(null);
                    BLogUtil.d("更新结果：" + mTempletDB.insertTemplet(mTemplet));
                } else {
                    if (type == 5) {
                        mTemplet.setId(null);
                        BLogUtil.d("另存为结果：" + mTempletDB.insertTempletAS(mTemplet, mItems));
                    } else {
                        //普通保存更新
                        BLogUtil.d("普通保存结果：" + mTemplet.getId());
                        mTemplet.setId(null);
                        BLogUtil.d("普通保存结果：" + mTempletDB.insertTemplet(mTemplet, mItems));
                    }
                }
                mTempletDB.close();
                // After the write the templet no longer carries its item list.
                mTemplet.itemList = null;
            }
            File file = new File(imagePath);
            FileOutputStream fos = new FileOutputStream(file);
            bitmapN.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!bitmapN.isRecycled()) {
                bitmapN.recycle();
            }
            isSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, e.getMessage() + "");
        }
        if (isShowToast && isSaved) {
            Toast.makeText(mContext, R.string.save_success_text, Toast.LENGTH_SHORT).show();
        }
        return mTemplet.getId();
    }

    /**
     * 打印预览专用
     *
     * @return
     */
    public Long saveForPrint() {
        // Saves a print-preview copy: the rendered image always goes to a new cache file and the
        // save type becomes 6. When the templet already has an id, clearItems strips every id and
        // the templet's id is nulled, so the insert writes new records and leaves the originals in
        // place. Exceptions are printed and the templet's current id is returned.
        try {
            Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), true);
            for (ItemView itemView : iItems) {
                itemView.setSelected(false);
                itemView.onDraw(canvas);
            }
            canvas.restore();
            canvas.save();
            canvas.restore();
            Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, (int) mmToPx(mTemplet.labelWidth), (int) mmToPx(mTemplet.labelHeight), false);
            boolean isUpdate = false;
            if (mTemplet.getId() != null) {
                isUpdate = true;
            }
            String savePath = FileUtil.saveToCache(mContext, bitmapN);
            mTemplet.setPicPath(savePath);

            if (mTempletDB != null) {
                mTemplet.setTempletTime(TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss"));
                //设置为预览打印
                mTemplet.setSaveType(6);
                List<Item> mItems = new ArrayList<>();
                for (ItemView itemView : iItems) {
                    mItems.add(itemView.mItem);
                }
                if (isUpdate) {
                    clearItems(mItems);
                    mTemplet.setId(null);
                }
                mTemplet.frameWidth = mFrameWidth;
                mTemplet.frameHeight = mFrameHeight;
                mTemplet.widthPixels = mScreenW;
                mTemplet.heightPixels = mScreenH + getResources().getDimension(R.dimen.y96);
                mTemplet.setIsSerial(isSerial());
                mTemplet.setTotal(getTotal());

                BLogUtil.d("====保存结果：" + mTempletDB.insertTemplet(mTemplet, mItems));
                mTempletDB.close();

            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!bitmapN.isRecycled()) {
                bitmapN.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, e.getMessage() + "");
        }
        return mTemplet.getId();
    }


    /**
     * 复制模板图片并保存模板到本地数据库
     *
     * @param templet
     */
    public void saveForPrint(Templet templet) {
        // Reuses the image of the given templet by copying its file to a new cache path, then
        // saves this view's templet and items with save type 1. Only the image comes from the
        // argument; all other data comes from mTemplet. As in saveForPrint, an existing id causes
        // every id to be stripped so the insert makes new rows.
        if (templet == null) {
            return;
        }
        try {
            boolean isUpdate = false;
            if (mTemplet.getId() != null) {
                isUpdate = true;
            }
            String savePath = FileUtil.getCachePath(mContext);
            copyFileUsingFileStreams(new File(templet.getPicPath()),new File(savePath));
            mTemplet.setPicPath(savePath);

            if (mTempletDB != null) {
                mTemplet.setTempletTime(TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss"));
                mTemplet.setSaveType(1);
                List<Item> mItems = new ArrayList<>();
                for (ItemView itemView : iItems) {
                    mItems.add(itemView.mItem);
                }
                if (isUpdate) {
                    clearItems(mItems);
                    mTemplet.setId(null);
                }
                mTempletDB.insertTemplet(mTemplet, mItems);
                mTempletDB.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, e.getMessage() + "");
        }
    }

    /**
     * Copies in 1 KB chunks until read returns a count of zero or less, which includes -1 at end
     * of file, and closes both streams in the finally block.
     */
    private static void copyFileUsingFileStreams(File source, File dest)
            throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
        } finally {
            input.close();
            output.close();
        }
    }

    /**
     * Nulls the ids on each item, its templet link, each table cell and every present sub-object,
     * so a following insert carries no old ids. Table cells are walked over the full row x cloum
     * grid.
     */
    private void clearItems(List<Item> mItems) {
        if (mItems != null && mItems.size() > 0) {
            for (Item item : mItems) {
                item.id = null;
                item.templetId = null;
                if (item.table != null) {
                    TableItem[][] items = item.table.tableItems;
                    for (int i = 0; i < item.table.row; i++) {
                        for (int j = 0; j < item.table.cloum; j++) {
                            items[i][j].setId(null);
                            items[i][j].setTableItemId(null);
                        }
                    }
                }
                if (item.text != null) {
                    item.text.setId(null);
                }
                if (item.barcode != null) {
                    item.barcode.setId(null);
                }
                if (item.serial != null) {
                    item.serial.setId(null);
                }
                if (item.time != null) {
                    item.time.setId(null);
                }
                if (item.logo != null) {
                    item.logo.setId(null);
                }
                if (item.shape != null) {
                    item.shape.setId(null);
                }
            }
        }
    }

    /**
     * Exports without a background fill or image (unless share mode is on), rebuilding the frame
     * from the screen width when it is unknown. Returns the cache path, or null when anything
     * throws.
     */
    public String save() {
        String savePath = null;
        try {
            if (mWidth == 0 || mFrameWidth == 0 || mFrameHeight == 0) {
                mWidth = mScreenW;
                mFrameWidth = mWidth - 50 - 20;
                unit = mFrameWidth / mTemplet.getLabelWidth();
                mFrameHeight = unit * mTemplet.getLabelHeight();
            }
            Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), false);
            for (ItemView itemView : iItems) {
                itemView.setSelected(false);
                itemView.onDraw(canvas);
            }
            canvas.restore();
            canvas.save();
            canvas.restore();
            Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, (int) mmToPx(mTemplet.labelWidth), (int) mmToPx(mTemplet.labelHeight), false);
            savePath = FileUtil.saveToCache(mContext, bitmapN);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!bitmapN.isRecycled()) {
                bitmapN.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, e.getMessage() + "");
        }
        return savePath;
    }

    /**
     * Like save(), but can leave out type 1 items, put picture items into print mode, and rotate
     * the result clockwise. Only 90, 180 and 270 are honoured; any other value saves the image
     * unrotated. If the rotation throws, the unrotated image is saved instead.
     */
    public String saveForYP1(int rotation) {
        String savePath = null;
        try {
            if (mWidth == 0 || mFrameWidth == 0 || mFrameHeight == 0) {
                mWidth = mScreenW;
                mFrameWidth = mWidth - 50 - 20;
                unit = mFrameWidth / mTemplet.getLabelWidth();
                BLogUtil.d("=== mTemplet.getLabelHeight():"+mTemplet.getLabelHeight()+" unit:"+unit);
                mFrameHeight = unit * mTemplet.getLabelHeight();
            }
            BLogUtil.d("====>>>宽："+mFrameWidth+" 高:"+mFrameHeight);
            Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), false);
            for (ItemView itemView : iItems) {
                if (isNeedToPrint &&itemView.mItem.type==1){

                }else {
                    // Print mode is switched on for type 11 items and is not switched off again
                    // here, so later draws of these views also see it.
                    if (isNeedToPrint &&itemView.mItem.type==11){
                        PicItemView picItemView= (PicItemView) itemView;
                        picItemView.isPrint(true);
                    }
                    itemView.setSelected(false);
                    itemView.onDraw(canvas);
                }
            }
            canvas.restore();
            canvas.save();
            canvas.restore();
            Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, (int) mmToPx(mTemplet.labelWidth), (int) mmToPx(mTemplet.labelHeight), false);
            Bitmap bitmapR = null;
            int r = 0;
            //顺时针旋转
            if (rotation == 90) {
                r = 90;
            } else if (rotation == 180) {
                r = 180;
            } else if (rotation == 270) {
                r = 270;
            }

            if (r > 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(r);
                try {
                    bitmapR = Bitmap.createBitmap(bitmapN, 0, 0, bitmapN.getWidth(), bitmapN.getHeight(), matrix, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (r > 0 && bitmapR != null) {
                savePath = FileUtil.saveToCache(mContext, bitmapR);
            } else {
                savePath = FileUtil.saveToCache(mContext, bitmapN);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!bitmapN.isRecycled()) {
                bitmapN.recycle();
            }
            if (bitmapR != null && !bitmapR.isRecycled()) {
                bitmapR.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, e.getMessage() + "");
        }
        return savePath;
    }

    /**
     * Returns the rendered template scaled to the label's millimetre size, with background and
     * without selection marks; the caller owns the returned bitmap. Any exception is printed and
     * null is returned.
     */
    public Bitmap createBitmap() {
        try {
            if (mWidth == 0 || mFrameWidth == 0 || mFrameHeight == 0) {
                mWidth = mScreenW;
                mFrameWidth = mWidth - 50 - 20;
                unit = mFrameWidth / mTemplet.getLabelWidth();
                mFrameHeight = unit * mTemplet.getLabelHeight();
            }
            Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), true);
            for (ItemView itemView : iItems) {
                itemView.setSelected(false);
                itemView.onDraw(canvas);
            }
            canvas.restore();
            canvas.save();
            canvas.restore();
            Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, (int) mmToPx(mTemplet.labelWidth), (int) mmToPx(mTemplet.labelHeight), false);
            return bitmapN;
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, e.getMessage() + "");
        }
        return null;
    }

    /**
     * Converts a list of items with the setter-based converter into a copy-on-write list; a null
     * or empty input gives an empty list.
     */
    private List<ItemDB> covertItemstoItemDB(List<Item> items) {
        List<ItemDB> itemDBs = new CopyOnWriteArrayList<>();
        if (items != null && items.size() > 0) {
            for (Item item : items) {
                itemDBs.add(covertItemtoItemDB(item));
            }
        }
        return itemDBs;
    }

    /**
     * Renders like createBitmap and stores the result in the cache, returning its path. Only the
     * IOException from saving is caught, so failures while rendering reach the caller; a failed
     * save returns null.
     */
    public String preview() {
        Bitmap bitmap = Bitmap.createBitmap((int) mFrameWidth, (int) mFrameHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        onDrawFrame(canvas, new RectF(0, 0, mFrameWidth, mFrameHeight), true);
        for (ItemView itemView : iItems) {
            itemView.setSelected(false);
            itemView.onDraw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.restore();
        Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, (int) mmToPx(mTemplet.labelWidth), (int) mmToPx(mTemplet.labelHeight), false);
        String previewPath = null;
        try {
            previewPath = FileUtil.saveToCache(mContext, bitmapN);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return previewPath;
    }

    /**
     * Builds a name from the truncated label size and the current time in milliseconds, for
     * example "/50-30-<millis>.png" for a 50 x 30 label.
     */
    private String createImageFileName(Templet mTemplet) {
        String fileName = "/" + (int) mTemplet.labelWidth + "-" + (int) mTemplet.labelHeight + "-" + System.currentTimeMillis() + ".png";
        return fileName;
    }

    /**
     * Converts millimetres to pixels through the platform rule mm * xdpi / 25.4, rounded to the
     * nearest integer: 50 mm at an xdpi of 320 gives 629.9, so 630.
     */
    private float mmToPx(float mm) {

        int pt = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, mContext.getResources().getDisplayMetrics()));
        return pt;
    }

    public void updateItemView() {
        invalidate();
    }

    /**
     * Receives true or false from setLocked whenever the selection's lock state is evaluated.
     */
    private OnLockedListener mLockListener;

    public void setLockListener(OnLockedListener listener) {
        this.mLockListener = listener;
    }

    /**
     * Toggles the lock on the whole selection: if any selected item is locked, all become
     * unlocked, otherwise all become locked. With three selected items of which one is locked, all
     * three end unlocked. An empty selection changes nothing and does not notify.
     */
    public void lock() {
        boolean isUnLock = false;
        if (mSelectItems != null && mSelectItems.size() > 0) {
            for (ItemView itemView : mSelectItems) {
                if (itemView.mItem.lock) {
                    isUnLock = true;
                }
            }
            for (ItemView itemView : mSelectItems) {
                if (isUnLock) {
                    itemView.mItem.lock = false;
                } else {
                    itemView.mItem.lock = true;
                }
            }
            setLocked();
        }
    }

    /**
     * Reports true when at least one selected item is locked and false for an empty selection.
     */
    private void setLocked() {
        boolean isLock = false;
        for (ItemView itemView : mSelectItems) {
            if (itemView.mItem.lock) {
                isLock = true;
            }
        }
        if (mLockListener != null) {
            mLockListener.locked(isLock);
        }
    }

    /**
     * Applies the column-name visibility flag to every type 0 item, both on its Item and on the
     * view, and redraws after each change; copyOne is used here only to read the type.
     */
    public void setItemViewColoumNameVisible(boolean isVisible) {
        BLogUtil.e("");
        for (ItemView itemViewN : iItems) {
            Item i= itemViewN.mItem.copyOne();
            if (i.type == 0) {
                itemViewN.mItem.isVisibleColum = isVisible;
                itemViewN.setVisibleColum(isVisible);
                updateItemView();
            }
        }
    }

    /**
     * 排序
     */
    public void sort(int type) {
        /*
        * 0 左对齐
        * 1 右对齐
        * 2 中心垂直对齐
        * 3 中心水平对齐
        * 4 上对齐
        * 5 下对齐
        * */
        if (mSelectItems != null && mSelectItems.size() > 0) {
            // Single-select mode aligns each selected, unlocked item to the frame edges;
            // multi-select mode aligns to the selection's bounding box. Any angle other than 0,
            // 180 or 360 is treated as a quarter turn. A turned item's visible left edge is left +
            // w/2 - h/2, so with width 40 and height 10, left-aligning sets left to -15, putting
            // the visible edge at 0.
            if (isSingleSelection) {
                for (ItemView itemView : mSelectItems) {
                    if (itemView.mItem.lock) {
                        continue;
                    }
                    if (type == 0) {
                        //左对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {
                            itemView.mItem.left = -itemView.mItem.width / 2f + itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.left = 0;
                        }
                    } else if (type == 1) {
                        //右对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {
                            itemView.mItem.left = mFrameWidth - itemView.mItem.height - itemView.mItem.width / 2f + itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.left = mFrameWidth - itemView.mItem.width;
                        }
                    }
                    // Center alignment uses the stored width and height and ignores rotation.
                    if (type == 2) {
                        //中心垂直对齐
                        itemView.mItem.top = (mFrameHeight - itemView.mItem.height) / 2f;
                    }
                    if (type == 3) {
                        //中心水平对齐
                        itemView.mItem.left = (mFrameWidth - itemView.mItem.width) / 2f;
                    }
                    if (type == 4) {
                        //上对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {
                            itemView.mItem.top = itemView.mItem.width / 2f - itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.top = 0;
                        }
                    }
                    if (type == 5) {
                        //下对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {
                            itemView.mItem.top = mFrameHeight - itemView.mItem.height - itemView.mItem.width / 2f + itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.top = mFrameHeight - itemView.mItem.height;
                        }
                    }
                }
            } else {
                // The bounding box is computed once before any item moves, so every item aligns to
                // the original box even as items shift.
                float[] LTRB = getMoreSelectLTRB();
                for (ItemView itemView : mSelectItems) {
                    if (itemView.mItem.lock) {
                        continue;
                    }
                    if (type == 0) {
                        //左对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {//交换宽高
                            itemView.mItem.left = LTRB[0] - itemView.mItem.width / 2f + itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.left = LTRB[0];
                        }
                    } else if (type == 1) {
                        //右对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {
                            itemView.mItem.left = LTRB[2] - itemView.mItem.height - itemView.mItem.width / 2f + itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.left = LTRB[2] - itemView.mItem.width;
                        }
                    }
                    if (type == 2) {
                        //中心垂直对齐
                        float dt = LTRB[3] + LTRB[1] - itemView.mItem.height;
                        itemView.mItem.top = dt / 2f;
                    }
                    if (type == 3) {
                        //中心水平对齐
                        itemView.mItem.left = (LTRB[2] + LTRB[0] - itemView.mItem.width) / 2f;
                    }
                    if (type == 4) {
                        //上对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {
                            itemView.mItem.top = LTRB[1] + itemView.mItem.width / 2f - itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.top = LTRB[1];
                        }
                    }
                    if (type == 5) {
                        //下对齐
                        if (itemView.mItem.rotate != 0 && itemView.mItem.rotate != 180 && itemView.mItem.rotate != 360) {
                            itemView.mItem.top = LTRB[3] - itemView.mItem.height - itemView.mItem.width / 2f + itemView.mItem.height / 2f;
                        } else {
                            itemView.mItem.top = LTRB[3] - itemView.mItem.height;
                        }
                    }
                }
            }
            invalidate();
        }
    }

    /**
     * 移动
     */
    public void translate(int type) {
        /*
        * 0 向左移动
        * 1 向右移动
        * 2 上移动
        * 3 下移动
        * */
        BLogUtil.d("=========移动===" + type);
        // Nudges every selected, unlocked item by 2 frame pixels in the chosen direction without
        // recording history; an empty selection does not redraw.
        if (mSelectItems.size() > 0) {
            for (ItemView itemView : mSelectItems) {
                if (itemView.mItem.lock) {
                    continue;
                }
                if (type == 0) {
                    //向左移动
                    itemView.mItem.left = itemView.mItem.left - 2;

                } else if (type == 1) {
                    //向右移动
                    itemView.mItem.left = itemView.mItem.left + 2;
                } else if (type == 2) {
                    //上移动
                    itemView.mItem.top = itemView.mItem.top - 2;

                } else if (type == 3) {
                    //下移动
                    itemView.mItem.top = itemView.mItem.top + 2;
                }
            }
            invalidate();
        }
    }

    /**
     * Builds a fresh list of every multi view in drawing order, whatever the selection.
     */
    public List<ItemView> getMultiView() {
        List<ItemView> multiView = new CopyOnWriteArrayList<>();
        for (ItemView itemView : iItems) {
            if (itemView.isMultiView()) {
                multiView.add(itemView);
            }
        }
        return multiView;
    }

    /**
     * Same collection as getMultiView, kept as a separate entry point for previews.
     */
    public List<ItemView> getMultiViewForPreview() {
        List<ItemView> multiView = new CopyOnWriteArrayList<>();

        for (ItemView itemView : iItems) {
            if (itemView.isMultiView()) {
                multiView.add(itemView);
            }
        }
        return multiView;
    }

    /**
     * Views reported to OnMultiViewChangedListener. Most single-select paths clear it before
     * adding so it holds one entry, and getMaxMultiView replaces it with a fresh list of every
     * multi view.
     */
    private List<ItemView> mMultiView = new CopyOnWriteArrayList<>();

    /**
     * Refreshes mMultiView from all multi views, then returns the one with the largest total; ties
     * keep the earliest, and null comes back when none has a total above 0.
     */
    public ItemView getMaxMultiView() {
        ItemView maxItem = null;
        int count = 0;
        mMultiView = getMultiView();
        for (ItemView itemView : mMultiView) {
            if (itemView.getTotal() > count) {
                count = itemView.getTotal();
                maxItem = itemView;
            }
        }
        return maxItem;
    }

    /**
     * Replaces the list contents in single-select mode and appends without duplicates in
     * multi-select mode, without notifying the listener.
     */
    public void setMultiView(ItemView itemView) {
        Log.d(TAG, "==============setMultiView:");
        if (isSingleSelection) {
            mMultiView.clear();
        }
        if (!mMultiView.contains(itemView)) {
            mMultiView.add(itemView);
        }

    }

    /**
     * Scans every view rather than only multi views and leaves mMultiView untouched; same tie and
     * null rules as getMaxMultiView.
     */
    public ItemView getMaxMultiViewForPreview() {
        ItemView maxItem = null;
        int count = 0;

        for (ItemView itemView : iItems) {
            if (itemView.getTotal() > count) {
                count = itemView.getTotal();
                maxItem = itemView;
            }
        }
        return maxItem;
    }

    /**
     * 获取总数
     *
     * @return
     */
    public int getTotal() {
        // Largest total among all views, never less than 1, so an empty template gives 1.
        int total = 1;
        for (ItemView itemView : iItems) {
            if (itemView.getTotal() > total) {
                total = itemView.getTotal();
            }
        }
        return total;
    }

    /**
     * 是否为流水号
     *
     * @return
     */
    public boolean isSerial() {
        // A template counts as serial only when no view has a total above 1 and some type 9 item
        // has a start, prefix or profix set or a non-zero increase. Type 9 items are expected to
        // carry a serial object.
        int total = 1;
        for (ItemView itemView : iItems) {
            if (itemView.getTotal() > total) {
                total = itemView.getTotal();
            }
        }
        if (total == 1) {
            for (ItemView itemView : iItems) {
                if (itemView.mItem.type == 9) {
                    if (itemView.mItem.serial.start != null || itemView.mItem.serial.prefix != null || itemView.mItem.serial.profix != null || itemView.mItem.serial.increase != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private OnMultiViewChangedListener onMultiViewChangedListener;

    public void setMultiViewChangedListener(OnMultiViewChangedListener onMultiViewChangedListener) {
        this.onMultiViewChangedListener = onMultiViewChangedListener;
    }

    /**
     * The listener receives the live mMultiView list rather than a copy.
     */
    public void updateMultiView() {
        if (this.onMultiViewChangedListener != null) {
            onMultiViewChangedListener.chenged(mMultiView);
        }
    }

    public Templet getTemplet() {
        return mTemplet;
    }

    /**
     * Returns the live list, so changes by the caller affect drawing and hit testing.
     */
    public List<ItemView> getItems() {
        return iItems;
    }

    /**
     * Sets the templet without building any views; previews pair it with setItemList.
     */
    public void setTemppletForPreview(Templet templet) {
        this.mTemplet = templet;
    }

    /**
     * Collects the Item objects of the views themselves, so editing them changes what the views
     * draw.
     */
    public List<Item> getItemList() {
        List<Item> itemList = new ArrayList<>();
        for (ItemView itemView : iItems) {
            itemList.add(itemView.mItem);
        }
        return itemList;
    }

    /**
     * 对外提供方法，预览的时候实例化
     *
     * @param items
     */
    public void setItemList(List<ItemView> items) {
        // Makes each preview view from a copyOne copy of the source item, so the source views stay
        // unaffected; types outside the known codes are dropped. The new views are appended to
        // iItems, which is not cleared.
        List<ItemView> mItems = new CopyOnWriteArrayList<>();
        if (items != null) {
            for (ItemView itemView : items) {
                Item item = itemView.mItem.copyOne();
                if (item.type == 0) {
                    mItems.add(new TextItemView(mContext, this, item));
                } else if (item.type == 7) {
                    mItems.add(new LogoItemView(mContext, this, item));
                } else if (item.type == 1) {
                    mItems.add(new OneBarcodeItemView(mContext, this, item));
                } else if (item.type == 2) {
                    mItems.add(new TwoBarcodeItemView(mContext, this, item));
                } else if (item.type == 9) {
                    mItems.add(new SerialItemView(mContext, this, item));
                } else if (item.type == 5) {
                    mItems.add(new ShapeItemView(mContext, this, item));
                } else if (item.type == 4) {
                    mItems.add(new TableItemView(mContext, this, item));
                } else if (item.type == 6) {
                    mItems.add(new LineItemView(mContext, this, item));
                } else if (item.type == 8) {
                    mItems.add(new TimeItemView(mContext, this, item));
                }else if (item.type==11){
                    mItems.add(new PicItemView(mContext, this, item));
                }else if (item.type==10){
                    mItems.add(new FrameItemView(mContext, this, item));
                }
            }
        }
        if (mItems.size() > 0) {
            iItems.addAll(mItems);
        }
    }

    public void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public void setPrint(boolean isPrint) {
        this.isPrint = isPrint;
    }

    /**
     * Passes the page index to multi views and type 9 views; a view that is both receives it
     * twice.
     */
    public void setCurrentIndex(int index) {
        for (ItemView itemView : iItems) {
            if (itemView.isMultiView()) {
                itemView.setIndex(index);
            }
            if (itemView.mItem.type == 9) {
                itemView.setIndex(index);
            }
        }
    }

    /**
     * Stores the vertical offset added to touch y in the hit-testing methods.
     */
    public void setMY(float y) {
        mSY = y;
    }

    /**
     * 移动坐标
     *
     * @param x
     * @param y
     */
    public void setMXY(float x, float y) {
        // Subtracts the deltas from the pan, so a horizontal delta of 30 moves moveX by -30 and
        // shifts the drawing 30 screen pixels left.
        moveX -= x;
        moveY -= y;
        invalidate();
    }

    public List<ItemView> getmSelectItems() {
        return mSelectItems;
    }

    @Override
    public String toString() {
        // Reports screen, view and frame sizes plus the item views, for logging.
        return "TempletView{" +
                "mScreenW=" + mScreenW +
                ", mScreenH=" + mScreenH +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mFrameWidth=" + mFrameWidth +
                ", mFrameHeight=" + mFrameHeight +
                ", iItems=" + iItems +
                '}';
    }
}
