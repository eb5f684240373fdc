/*
 * Sends labels through the template database, the shared JSON form and the page renderer, with
 * Robolectric drawing for real in native graphics mode. Most tests build elements with item() on a
 * templet() frame and store them with TempletDB. They then reload them into a TempletView and
 * check one of three things: the reloaded fields, the round trip through TempletUtil's JSON and
 * IOSUtil's import, or the page from createTempletBitmap read back by ZXing. The other tests draw
 * a single element or turn a bitmap. The templetDB handle belongs to one test instance and is
 * closed after each test.
 */
package com.selnebex.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.Templet;
import com.selnebex.template.ios.IOSItem;
import com.selnebex.template.util.BitmapUtils;
import com.selnebex.template.util.IOSUtil;
import com.selnebex.template.util.TempletUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap and Canvas really draw, which the pixel and barcode checks
 * need; the qualifier fixes the screen size the views are built under.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp")
public class TempletRoundTripTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own TempletDB on the
     * Robolectric application, and close() releases it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TempletDB templetDB = new TempletDB(app);

    @After
    public void close() {
        templetDB.close();
    }

    /**
     * Callers fill the sub-object that matches the type afterwards (barcode, table, shape, time,
     * serial, logo). Black text makes drawn codes dark, which decode() needs against its white
     * background.
     */
    private static Item item(int type, float left, float top, float width, float height, String content) {
        Item item = new Item();
        item.type = type;
        item.left = left;
        item.top = top;
        item.width = width;
        item.height = height;
        item.content = content;
        item.text.color = Color.BLACK;
        return item;
    }

    /**
     * The frame has the same scale on both axes: 730 / 50 = 438 / 30 = 14.6 px per mm. The JSON
     * check scales left positions against the 730 px frame width.
     */
    private static Templet templet() {
        Templet templet = new Templet();
        templet.labelName = "shelf";
        templet.labelWidth = 50;
        templet.labelHeight = 30;
        templet.frameWidth = 730;
        templet.frameHeight = 438;
        templet.setTempletTime("2024-05-06 09:30:00");
        return templet;
    }

    /**
     * Ten elements cover types 0 to 9 except 3, with two type-1 codes. They go through storage,
     * the shared JSON and drawing.
     */
    @Test
    public void labelIsSavedReadSharedAndDrawnWithDecodableCodes() throws Exception {
        List<Item> items = new ArrayList<>();
        items.add(item(0, 20, 380, 200, 40, "Hello label"));
        Item oneD = item(1, 20, 20, 340, 150, "AB-1234");
        oneD.barcode.codeType = 3;
        items.add(oneD);
        items.add(item(2, 420, 20, 200, 200, "https://example.com/p?id=42"));
        // A 2 x 2 table of 100 x 50 px cells, each with its own box in the grid. A cell's content
        // is a row letter plus a column number, so [1][1] holds "B2" ('A' + 1, then 1 + 1).
        Item table = item(4, 20, 230, 200, 100, null);
        table.table.row = 2;
        table.table.cloum = 2;
        table.table.strokeWidth = 2;
        table.table.tableItems = new TableItem[2][2];
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 2; c++) {
                TableItem cell = new TableItem();
                cell.row = r;
                cell.col = c;
                cell.left = c * 100;
                cell.top = r * 50;
                cell.width = 100;
                cell.height = 50;
                cell.right = cell.left + 100;
                cell.bottom = cell.top + 50;
                cell.content = "" + (char) ('A' + r) + (c + 1);
                table.table.tableItems[r][c] = cell;
            }
        }
        items.add(table);
        Item shape = item(5, 240, 240, 60, 50, null);
        shape.shape.lineWidth = 3;
        items.add(shape);
        Item line = item(6, 310, 260, 90, 8, null);
        line.shape.shape = Constant.DrawStyleLine_h;
        line.shape.lineWidth = 4;
        items.add(line);
        Item time = item(8, 250, 330, 200, 30, "2024-05-06 09:30");
        time.time.dateFormat = "yyyy-MM-dd";
        time.time.timeFormat = "HH:mm";
        time.time.year = 2024;
        time.time.month = 4;
        time.time.day = 6;
        time.time.hour = 9;
        time.time.minute = 30;
        items.add(time);
        Item serial = item(9, 480, 340, 150, 30, "NO.100");
        serial.serial.prefix = "NO.";
        serial.serial.start = "100";
        serial.serial.increase = 5;
        items.add(serial);
        // The logo element refers to its picture by file path, so a 20 x 20 all-black PNG is
        // written to the cache directory first.
        Bitmap logoBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        logoBitmap.eraseColor(Color.BLACK);
        File logoFile = new File(app.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logoFile)) {
            logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Item logo = item(7, 660, 370, 50, 50, null);
        logo.logo.name = logoFile.getPath();
        logo.logo.binaryValue = 128;
        items.add(logo);
        // Twelve digits with codeType 5. The drawn code decodes to "6901234567892": the added 2 is
        // the EAN-13 check digit, (10 - (26 + 3 * 34) % 10) % 10.
        Item ean = item(1, 420, 230, 300, 90, "690123456789");
        ean.barcode.codeType = 5;
        items.add(ean);

        Templet saved = templet();
        assertTrue(templetDB.insertTemplet(saved, items));

        // read back, as the editor opens a stored label
        Templet read = templetDB.queryTempletById(saved.getId());
        assertEquals("shelf", read.labelName);
        TempletView view = new TempletView(app);
        view.setTemplet(read);
        // The reloaded list keeps the insertion order, as the loop below asserts. Index 3 is the
        // table, 5 the line, 6 the time, 7 the serial, 8 the logo and 9 the EAN code.
        List<Item> back = view.getItemList();
        assertEquals(10, back.size());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(items.get(i).type, back.get(i).type);
            assertEquals(items.get(i).content, back.get(i).content);
            // A zero tolerance means the stored float comes back exactly.
            assertEquals(items.get(i).left, back.get(i).left, 0f);
        }
        assertEquals("B2", back.get(3).table.tableItems[1][1].content);
        assertEquals(Constant.DrawStyleLine_h, back.get(5).shape.shape);
        assertEquals("HH:mm", back.get(6).time.timeFormat);
        assertEquals(30, back.get(6).time.minute);
        assertEquals("NO.", back.get(7).serial.prefix);
        assertEquals(5, back.get(7).serial.increase);
        assertEquals(logoFile.getPath(), back.get(8).logo.name);

        // the JSON the server stores, and back
        String json = TempletUtil.templetToJsonString(read, 2L, view.getItemDBList());
        // The JSON is a list of IOSItem, one per element, and IOSUtil rebuilds an Android templet
        // with ItemDB elements from it.
        List<IOSItem> shared = new Gson().fromJson(json, new TypeToken<List<IOSItem>>() {}.getType());
        Templet imported = IOSUtil.covertToAndroidTemplet(shared);
        assertEquals("shelf", imported.labelName);
        assertEquals(50f, imported.labelWidth, 0f);
        List<ItemDB> importedItems = imported.itemList;
        List<Integer> types = new ArrayList<>();
        for (ItemDB itemDB : importedItems) {
            types.add(itemDB.type);
        }
        // Sorting keeps the check from depending on the order the import returns.
        Collections.sort(types);
        assertEquals(Arrays.asList(0, 1, 1, 2, 4, 5, 6, 7, 8, 9), types);
        for (ItemDB itemDB : importedItems) {
            // The two type-1 codes are told apart by codeType; only the codeType 3 one is checked
            // here.
            if (itemDB.type == 1 && itemDB.barcode.codeType == 3) {
                assertEquals("AB-1234", itemDB.content);
                assertEquals(3, itemDB.barcode.codeType);
                // positions are kept as a share of the label: 20 of 730 px is 20/730 of 1010 px here
                assertEquals(20f / 730 * IOSUtil.frameWidth(), itemDB.left, 0.5f);
            } else if (itemDB.type == 4) {
                // The imported table keeps its cells as a list. Index 3, the last of the four
                // cells, holds "B2", as grid cell [1][1] did.
                assertEquals("B2", itemDB.table.tableItems.get(3).content);
            } else if (itemDB.type == 8) {
                assertEquals("yyyy-MM-dd", itemDB.time.dateFormat);
                assertEquals(9, itemDB.time.hour);
            } else if (itemDB.type == 9) {
                assertEquals("NO.", itemDB.serial.prefix);
            }
        }

        // drawn as it is printed; both codes decode to their content
        Bitmap page = view.createTempletBitmap(1, 0, 1, 1).get(0);
        // decode() crops around each element's own box, so each code is read on its own and not as
        // the first code found on the page.
        assertEquals("AB-1234", decode(page, back.get(1)));
        assertEquals("https://example.com/p?id=42", decode(page, back.get(2)));
        assertEquals("6901234567892", decode(page, back.get(9)));
        // The logo's box runs from 660 to 710 by 370 to 420, so (685, 395) is its centre, and the
        // all-black picture shows there.
        assertEquals(Color.BLACK, page.getPixel(685, 395));
    }

    /** Date and time patterns travel as codes in the shared JSON, with the text they give. */
    @Test
    public void dateTimeFormatsTravelAsCodes() {
        // A date pattern only, with an empty time pattern.
        Item time = item(8, 10, 10, 200, 30, "12月24日");
        time.time.dateFormat = "MM月dd日";
        time.time.timeFormat = "";
        time.time.year = 2024;
        time.time.month = 11;
        time.time.day = 24;
        Templet templet = templet();
        templetDB.insertTemplet(templet, Collections.singletonList(time));
        TempletView view = new TempletView(app);
        view.setTemplet(templetDB.queryTempletById(templet.getId()));

        String json = TempletUtil.templetToJsonString(templet, 2L, view.getItemDBList());
        // Substring checks are enough to show the numeric codes: 2 for this date pattern and 4 for
        // the empty time pattern. Passing json as the message prints it when a check fails.
        assertTrue(json, json.contains("\"dataFormat\":2") && json.contains("\"TimeFormat\":4"));
        assertTrue(json, json.contains("\"lbText\":\"12月24日\""));
        List<IOSItem> shared = new Gson().fromJson(json, new TypeToken<List<IOSItem>>() {}.getType());
        ItemDB back = IOSUtil.covertToAndroidTemplet(shared).itemList.get(0);
        assertEquals("MM月dd日", back.time.dateFormat);
        // The empty time pattern comes back empty rather than replaced by another pattern.
        assertEquals("", back.time.timeFormat);
        assertEquals(24, back.time.day);
    }

    /** A 12-hour time keeps its own code (3) through the shared JSON. */
    @Test
    public void twelveHourTimeKeepsItsCode() {
        Item time = item(8, 10, 10, 200, 30, "09:30");
        time.time.dateFormat = "";
        time.time.timeFormat = "hh:mm";
        Templet templet = templet();
        templetDB.insertTemplet(templet, Collections.singletonList(time));
        TempletView view = new TempletView(app);
        view.setTemplet(templetDB.queryTempletById(templet.getId()));
        String json = TempletUtil.templetToJsonString(templet, 2L, view.getItemDBList());
        // Code 3 stands for "hh:mm" here, distinct from the 4 the empty pattern got in the
        // previous test.
        assertTrue(json, json.contains("\"TimeFormat\":3"));
        List<IOSItem> shared = new Gson().fromJson(json, new TypeToken<List<IOSItem>>() {}.getType());
        assertEquals("hh:mm", IOSUtil.covertToAndroidTemplet(shared).itemList.get(0).time.timeFormat);
    }

    /** A QR code left empty prints as a blank page. */
    @Test
    public void emptyQrCodeIsPrinted() {
        Templet templet = templet();
        templetDB.insertTemplet(templet, Collections.singletonList(item(2, 20, 20, 200, 200, "")));
        TempletView view = new TempletView(app);
        view.setTemplet(templetDB.queryTempletById(templet.getId()));
        // Empty content still yields exactly one page bitmap.
        assertEquals(1, view.createTempletBitmap(1, 0, 1, 1).size());
    }

    /** Each element of a shared label gets its own viewID and viewTag. */
    @Test
    public void sharedElementsGetTheirOwnViewTags() {
        Templet templet = templet();
        templetDB.insertTemplet(templet, Arrays.asList(item(0, 10, 10, 200, 30, "A"),
                item(0, 10, 50, 200, 30, "B"), item(0, 10, 90, 200, 30, "C")));
        TempletView view = new TempletView(app);
        view.setTemplet(templetDB.queryTempletById(templet.getId()));
        String json = TempletUtil.templetToJsonString(templet, 2L, view.getItemDBList());
        Set<String> tags = new HashSet<>();
        // Group 1 is "ID" or "Tag" and group 2 the digits; joining them counts an ID and a Tag
        // with equal numbers separately. Three elements with all-distinct values give 6 entries,
        // and any repeat among the IDs or among the Tags lowers the count.
        Matcher tag = Pattern.compile("\"view(ID|Tag)\":\"(\\d+)\"").matcher(json);
        while (tag.find()) {
            tags.add(tag.group(1) + tag.group(2));
        }
        assertEquals(json, 6, tags.size());
    }

    /** An EAN-13 code whose text can't be encoded shows the warning box, as the other codes do. */
    @Test
    public void eanCodeThatCannotBeEncodedShowsTheWarning() {
        TempletView view = new TempletView(app);
        // The view gets an unsaved templet only so it can host the element.
        view.setTemplet(templet());
        Item ean = item(1, 20, 20, 300, 90, "ABC");
        ean.barcode.codeType = 5;
        // The bitmap is the element's box (20..320 by 20..110) plus a 20 px margin. It starts
        // fully transparent, so any alpha at the box centre (170, 65) means something was drawn.
        Bitmap page = Bitmap.createBitmap(340, 130, Bitmap.Config.ARGB_8888);
        new OneBarcodeItemView(app, view, ean).draw(new Canvas(page));
        assertTrue(Color.alpha(page.getPixel(170, 65)) > 0);
    }

    /** Turned half way round, a 40 x 20 picture keeps its size and its top left corner goes to the bottom right. */
    @Test
    public void halfTurnKeepsThePictureSize() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.setPixel(0, 0, Color.RED);
        Bitmap turned = BitmapUtils.adjustPhotoRotation(picture, 180);
        assertEquals(40, turned.getWidth());
        assertEquals(20, turned.getHeight());
        // A half turn maps (x, y) to (39 - x, 19 - y), so the red corner (0, 0) lands at (39, 19).
        assertEquals(Color.RED, turned.getPixel(39, 19));
    }

    private static String decode(Bitmap page, Item item) throws Exception {
        // The element's box is widened by 10 px on every side, the white margin a scanner needs
        // around a code, and clamped to the page. For the code at 20, 20 sized 340 x 150, that
        // crops x 10..370 and y 10..180.
        int left = Math.max(0, (int) item.left - 10);
        int top = Math.max(0, (int) item.top - 10);
        int width = Math.min(page.getWidth() - left, (int) item.width + 20);
        int height = Math.min(page.getHeight() - top, (int) item.height + 20);
        int[] pixels = new int[width * height];
        page.getPixels(pixels, 0, width, left, top, width, height);
        // Alpha under 128 counts as background. Every other pixel is made opaque so only its RGB
        // decides the luminance ZXing reads.
        for (int i = 0; i < pixels.length; i++) {
            // transparent gaps read as paper
            pixels[i] = Color.alpha(pixels[i]) < 128 ? Color.WHITE : pixels[i] | 0xff000000;
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new MultiFormatReader().decode(bitmap, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}
