/*
 * Turns an Android label template and its element list into one JSON string. The string holds a
 * label-settings object and one or more labels, each label being a list of single-key maps whose
 * key names the element kind. templetToJsonString fills the settings, then sends each item by its
 * type code to a converter. Each converter scales positions and sizes from frame units to label
 * units and stamps ids taken from the shared static lastViewTag. When the template asks for more
 * than one label, later labels copy the first and swap in per-label content from each element's
 * JSON datas array. Tables become per-row cell lists whose merge spans are filled in before they
 * are serialized as nested JSON strings.
 */
package com.selnebex.template.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnebex.template.core.Barcode;
import com.selnebex.template.core.ITime;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.Logo;
import com.selnebex.template.core.Serial;
import com.selnebex.template.core.Shape;
import com.selnebex.template.core.TableDB;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.Templet;
import com.selnebex.template.core.Text;
import com.selnebex.template.ios.IOSBarcodeOne;
import com.selnebex.template.ios.IOSBarcodeTwo;
import com.selnebex.template.ios.IOSImage;
import com.selnebex.template.ios.IOSItem;
import com.selnebex.template.ios.IOSPrintSet;
import com.selnebex.template.ios.IOSSerial;
import com.selnebex.template.ios.IOSShape;
import com.selnebex.template.ios.IOSTable;
import com.selnebex.template.ios.IOSTableItem;
import com.selnebex.template.ios.IOSText;
import com.selnebex.template.ios.IOSTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TempletUtil {
    private static final String TAG = "TempletUtil";
    // The last viewID/viewTag handed out, so each element gets its own even within one millisecond.
    private static long lastViewTag;

    /**
     * Maps a date pattern to a numeric code from 0 to 8. Matching ignores case, so "YYYY-MM-DD"
     * also gives 3. The empty string gives 8, which the time converter reads as "no date part".
     * Any pattern not listed falls back to 3, the code for "yyyy-MM-dd": "dd.MM.yyyy" gives 3.
     */
    private static int covertToDateFormat(String date) {

        if(date.equalsIgnoreCase("yyyy年MM月dd日")) {
            return 0;
        }else if(date.equalsIgnoreCase("yyyy年MM月")) {
            return 1;
        }else if(date.equalsIgnoreCase("MM月dd日")){
            return 2;
        }else if(date.equalsIgnoreCase("yyyy-MM-dd")){
            return 3;
        }else if(date.equalsIgnoreCase("yyyy-MM")){
            return 4;
        }else if(date.equalsIgnoreCase("MM-dd")){
            return 5;
        }else if(date.equalsIgnoreCase("yyyy/MM/dd")){
            return 6;
        }else if(date.equalsIgnoreCase("yyyy/MM")){
            return 7;
        }else if(date ==null || date.length()==0) {
            return 8;
        }else{
            return 3;
        }
    }

    /**
     * Maps a time pattern to a code from 0 to 4. Unlike the date mapper, the match is
     * case-sensitive, because "HH" (24-hour) and "hh" (12-hour) must give different codes:
     * "HH:mm:ss" gives 0 and "hh:mm:ss" gives 2. The empty string gives 4, meaning "no time part".
     * Any other pattern falls back to 1, the "HH:mm" code.
     */
    private static int convertToTimeFormat(String time) {

        if(time.equals("HH:mm:ss")){
            return 0;
        }else if(time.equals("HH:mm")){
            return 1;
        }else if(time.equals("hh:mm:ss")){
            return 2;
        }else if(time.equals("hh:mm")){
            return 3;
        }else if(time ==null || time.length()==0){
            return 4;
        }else {
            return 1;
        }
    }


    /**
     * Builds the whole export. The result is a JSON array of two objects, {"labelSettings": ...}
     * followed by {"labels": [[...], [...]]}, where the inner lists are the elements of each
     * label. drow_organization_id is stored as the organization id. itemDBs gives the elements in
     * order, and each element's 1-based position feeds its importID. With a null or empty item
     * list the settings are still written and the first label is an empty list.
     */
    public static String templetToJsonString(Templet androidTemplet, long drow_organization_id, List<ItemDB> itemDBs) {
        IOSItem tValueItem = new IOSItem();
        IOSPrintSet tAndroidPrintSet = new IOSPrintSet();
        tAndroidPrintSet.organizationId = drow_organization_id;
        // The background color index becomes a six-digit hex string through convertToColorValue;
        // for example, 1 gives "007DFF" and any index outside 0–6 gives "FFFFFF".
        String colorStr =convertToColorValue(androidTemplet.colorValue);
        tAndroidPrintSet.backGroundColor = colorStr;
        tAndroidPrintSet.backgroundImageURL = androidTemplet.backgroundUrl;
        tAndroidPrintSet.enableBackGroundColor = androidTemplet.onBackgroud;
        tAndroidPrintSet.softwareType = "android";
        tAndroidPrintSet.labelName = androidTemplet.labelName;
        tAndroidPrintSet.deviceType = androidTemplet.getMachineId();
        tAndroidPrintSet.labelWidth = androidTemplet.labelWidth;
        tAndroidPrintSet.labelHeight = androidTemplet.labelHeight;
        tAndroidPrintSet.paperType = androidTemplet.paperType;
        tAndroidPrintSet.rotationAngle = androidTemplet.direction;
        tAndroidPrintSet.cableLabel = androidTemplet.lineLabel;
        tAndroidPrintSet.tailDirection = androidTemplet.tailDiretion;
        // The tail length is narrowed to int by truncation, so 12.7 becomes 12.
        tAndroidPrintSet.tailLength = (int) androidTemplet.tailLength;
        HashMap<String, String> hashMaptemp = new HashMap<>();
        // The preview map holds a single fixed key whose value is the template's network picture
        // path.
        hashMaptemp.put("previewID:690109606", androidTemplet.networkPicPath);
        tAndroidPrintSet.previewImagesURL = hashMaptemp;
        tValueItem.labelSettings = tAndroidPrintSet;
        // Elements of the first label. Each entry is a one-key map ("text", "barCode", "QRCode",
        // "textLiushui", "shape", "textTime", "image" or "girdView") that holds the converted
        // object, so Gson writes each element as a one-key JSON object.
        List<HashMap<String, Object>> tArrayTitle = new CopyOnWriteArrayList<>();
        if (androidTemplet != null && itemDBs != null && itemDBs.size() > 0) {
            int importIDIndex = 1;
            for (ItemDB itemDB : itemDBs) {
                // Each branch needs both the type code and the matching sub-object. An item whose
                // sub-object is null produces no element, but it still uses up its index.
                if (itemDB.text != null && itemDB.getType() == 0) {
                    IOSText tAndroidText = convetToItemDBText(itemDB, androidTemplet);
                    // importID is the item's 1-based position followed by a kind suffix. The third
                    // item, if it is text, gets "30000"; as a barcode it would get "30001", and as
                    // a QR code "30002".
                    tAndroidText.importID = importIDIndex + "0000";
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("text", tAndroidText);
                    tArrayTitle.add(mapTemp);
                }
                if (itemDB.barcode != null && itemDB.getType() == 1) {
                    IOSBarcodeOne tAndroidOneTwo = convetToItemDBOneBarcode(itemDB, androidTemplet);
                    tAndroidOneTwo.importID = importIDIndex + "0001";
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("barCode", tAndroidOneTwo);
                    tArrayTitle.add(mapTemp);
                }
                if (itemDB.barcode != null && itemDB.getType() == 2) {
                    IOSBarcodeTwo tAndroidTwoCode = convetToItemDBTwoBarcode(itemDB, androidTemplet);
                    tAndroidTwoCode.importID = importIDIndex + "0002";
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("QRCode", tAndroidTwoCode);
                    tArrayTitle.add(mapTemp);
                }

                if (itemDB.serial != null && itemDB.getType() == 9) {
                    IOSSerial tAndroidSerial = convetToItemDBTextSerial(itemDB, androidTemplet);
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("textLiushui", tAndroidSerial);
                    tArrayTitle.add(mapTemp);
                }
                // Types 5 and 6 both go through the shape converter under the same key. The
                // converter picks the view type from the shape's own code, not from the item type.
                if (itemDB.shape != null && itemDB.getType() == 5) {
                    IOSShape tAndroidShape = convetToItemDBShape(itemDB, androidTemplet);
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("shape", tAndroidShape);
                    tArrayTitle.add(mapTemp);
                }

                if (itemDB.shape != null && itemDB.getType() == 6) {
                    IOSShape tAndroidShape = convetToItemDBShape(itemDB, androidTemplet);
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("shape", tAndroidShape);
                    tArrayTitle.add(mapTemp);
                }
                if (itemDB.time != null && itemDB.getType() == 8) {
                    IOSTime tAndroidTime = convetToItemDBTime(itemDB, androidTemplet);
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("textTime", tAndroidTime);
                    tArrayTitle.add(mapTemp);
                }
                // Logo (7), frame (10) and picture (11): every item carries a Logo object, so the type decides.
                if (itemDB.logo != null && (itemDB.getType() == 7 || itemDB.getType() == 10 || itemDB.getType() == 11)) {
                    IOSImage tAndroidImage = convertToItemLOGOAndPICAndFrame(itemDB, androidTemplet, tAndroidPrintSet);
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("image", tAndroidImage);
                    tArrayTitle.add(mapTemp);
                }
                // A table is chosen by type alone. convertToItemTable reads itemDB.table directly,
                // so a type-4 item needs a non-null table.
                if (itemDB.type == 4) {
                    HashMap<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("girdView", convertToItemTable(itemDB, androidTemplet, tAndroidPrintSet));
                    tArrayTitle.add(mapTemp);
                }
                // The index moves on for every item, converted or not, so importIDs always match
                // list positions.
                importIDIndex++;
            }
        }
        // One element list per printed label. Index 0 is tArrayTitle itself, so the first label
        // keeps the original objects and their datas.
        List<List<HashMap<String, Object>>> tArrayLabels = new CopyOnWriteArrayList<>();
        tArrayLabels.add(tArrayTitle);
        // getTotal() is the number of labels. Label i (from 1 to total - 1) is rebuilt from the
        // first label's elements.
        if (androidTemplet.getTotal() > 1) {
            for (int i = 1; i < androidTemplet.getTotal(); i++) {
                List<HashMap<String, Object>> arrayList = new CopyOnWriteArrayList<>();
                // Text, barcode and QR entries are added to label i only when they have batch
                // data, and then only as fresh clones. Any other kind is added as the very same
                // map object, so all labels share it.
                for (HashMap<String, Object> mapTemp : tArrayTitle) {
                    if (mapTemp.containsKey("text")) {
                        IOSText tAndroidText = (IOSText) mapTemp.get("text");
                        // datas must be a JSON array of strings. The length check leaves out null,
                        // "" and one-character values. An entry that fails it is not carried into
                        // this label at all.
                        if (tAndroidText.datas != null && tAndroidText.datas.length() > 1) {
                            List<String> datasList = convetToListStr(tAndroidText.datas);
                            IOSText tAndroidTextClone = new IOSText();
                            tAndroidTextClone.angle = tAndroidText.angle;
                            tAndroidTextClone.lbRowSpace = tAndroidText.lbRowSpace;
                            tAndroidTextClone.lbColumSpace = tAndroidText.lbColumSpace;
                            tAndroidTextClone.lbFontSize = tAndroidText.lbFontSize;
                            tAndroidTextClone.lbIsHeigWeight = tAndroidText.lbIsHeigWeight;
                            // Takes the i-th value from the batch array. If the array is shorter
                            // than the label count, get(i) throws and the clone keeps the first
                            // label's text. For example, with datas ["A","B"] and a total of 3,
                            // label 1 shows "B" and label 2 falls back to the original lbText.
                            try {
                                tAndroidTextClone.lbText = datasList.get(i);
                            } catch (Exception e) {
                                tAndroidTextClone.lbText = tAndroidText.lbText;
                            }
                            tAndroidTextClone.lbTextDirection = tAndroidText.lbTextDirection;
                            // Clones keep the original viewID, viewTag and importID, so the same
                            // element carries the same ids across every label.
                            tAndroidTextClone.viewID = tAndroidText.viewID;
                            tAndroidTextClone.viewTag = tAndroidText.viewTag;
                            tAndroidTextClone.importID = tAndroidText.importID;
                            // The batch array is cleared on clones, so only the first label
                            // carries it in the output.
                            tAndroidTextClone.datas = "";
                            tAndroidTextClone.viewType = tAndroidText.viewType;
                            tAndroidTextClone.width = tAndroidText.width;
                            tAndroidTextClone.height = tAndroidText.height;
                            tAndroidTextClone.x = tAndroidText.x;
                            tAndroidTextClone.y = tAndroidText.y;
                            tAndroidTextClone.fontName = tAndroidText.fontName;
                            tAndroidTextClone.fontURL = tAndroidText.fontURL;
                            tAndroidTextClone.lbFontType = tAndroidText.lbFontType;
                            tAndroidTextClone.lbAlignment = tAndroidText.lbAlignment;
                            tAndroidTextClone.lbIsLine = tAndroidText.lbIsLine;
                            tAndroidTextClone.lbIsQinxie = tAndroidText.lbIsQinxie;

                            HashMap<String, Object> tMapTemp = new HashMap<>();
                            tMapTemp.put("text", tAndroidTextClone);
                            arrayList.add(tMapTemp);
                        }
                    } else if (mapTemp.containsKey("barCode")) {
                        // A barcode clone is built the same way as the text clone, copying the
                        // barcode fields plus isBatch and taking lbText from the i-th batch value.
                        IOSBarcodeOne tAndroidOneTwo = (IOSBarcodeOne) mapTemp.get("barCode");
                        if (tAndroidOneTwo.datas != null && tAndroidOneTwo.datas.length() > 1) {
                            List<String> datasList = convetToListStr(tAndroidOneTwo.datas);
                            IOSBarcodeOne tAndroidOneTwoClone = new IOSBarcodeOne();
                            tAndroidOneTwoClone.angle = tAndroidOneTwo.angle;
                            tAndroidOneTwoClone.encodingType = tAndroidOneTwo.encodingType;
                            tAndroidOneTwoClone.lbFontSize = tAndroidOneTwo.lbFontSize;
                            tAndroidOneTwoClone.style = tAndroidOneTwo.style;
                            tAndroidOneTwoClone.viewID = tAndroidOneTwo.viewID;
                            tAndroidOneTwoClone.viewTag = tAndroidOneTwo.viewTag;
                            tAndroidOneTwoClone.importID = tAndroidOneTwo.importID;
                            tAndroidOneTwoClone.datas = "";
                            tAndroidOneTwoClone.viewType = tAndroidOneTwo.viewType;
                            tAndroidOneTwoClone.width = tAndroidOneTwo.width;
                            tAndroidOneTwoClone.height = tAndroidOneTwo.height;
                            tAndroidOneTwoClone.x = tAndroidOneTwo.x;
                            tAndroidOneTwoClone.y = tAndroidOneTwo.y;
                            tAndroidOneTwoClone.isBatch = tAndroidOneTwo.isBatch;
                            try {
                                tAndroidOneTwoClone.lbText = datasList.get(i);
                            } catch (Exception e) {
                                tAndroidOneTwoClone.lbText = tAndroidOneTwo.lbText;
                            }
                            HashMap<String, Object> tMapTemp = new HashMap<>();
                            tMapTemp.put("barCode", tAndroidOneTwoClone);
                            arrayList.add(tMapTemp);
                        }
                    } else if (mapTemp.containsKey("QRCode")) {
                        // A QR clone copies geometry, angle and encoding only; its lbText comes
                        // from the i-th batch value, with the same fallback on a short array.
                        IOSBarcodeTwo tAndroidTwoCode = (IOSBarcodeTwo) mapTemp.get("QRCode");
                        if (tAndroidTwoCode.datas != null && tAndroidTwoCode.datas.length() > 1) {
                            List<String> datasList = convetToListStr(tAndroidTwoCode.datas);
                            IOSBarcodeTwo tAndroidTwoCodeClone = new IOSBarcodeTwo();
                            tAndroidTwoCodeClone.angle = tAndroidTwoCode.angle;
                            tAndroidTwoCodeClone.encodingType = tAndroidTwoCode.encodingType;
                            tAndroidTwoCodeClone.viewID = tAndroidTwoCode.viewID;
                            tAndroidTwoCodeClone.viewTag = tAndroidTwoCode.viewTag;
                            tAndroidTwoCodeClone.importID = tAndroidTwoCode.importID;
                            tAndroidTwoCodeClone.datas = "";
                            tAndroidTwoCodeClone.viewType = tAndroidTwoCode.viewType;
                            tAndroidTwoCodeClone.width = tAndroidTwoCode.width;
                            tAndroidTwoCodeClone.height = tAndroidTwoCode.height;
                            tAndroidTwoCodeClone.x = tAndroidTwoCode.x;
                            tAndroidTwoCodeClone.y = tAndroidTwoCode.y;

                            try {
                                tAndroidTwoCodeClone.lbText = datasList.get(i);
                            } catch (Exception e) {
                                tAndroidTwoCodeClone.lbText = tAndroidTwoCode.lbText;
                            }
                            HashMap<String, Object> tMapTemp = new HashMap<>();
                            tMapTemp.put("QRCode", tAndroidTwoCodeClone);
                            arrayList.add(tMapTemp);
                        }
                    } else {
                        // A shared map is serialized once per label by Gson, so it appears
                        // identically in each one.
                        arrayList.add(mapTemp);
                    }
                }
                tArrayLabels.add(arrayList);
            }
        }
        Log.e("qob", "tValueItem.labels " + tArrayLabels.size());
        // The raw cast lets the nested label lists be stored in the labels field of tValueItem.
        tValueItem.labels = (List) tArrayLabels;
        // The output array always has exactly two entries, labelSettings first and then labels.
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("labelSettings", tValueItem.labelSettings);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        BLogUtil.d("===tValueItem.labels:" + tValueItem.labels.toString());
        hashMap2.put("labels", tValueItem.labels);
        list.add(hashMap1);
        list.add(hashMap2);
        Gson gson = new Gson();
        String json_str = gson.toJson(list);
        BLogUtil.d("转成json分享：" + json_str);
        return json_str;

    }

    /**
     * Parses a JSON array of strings with Gson. A null input returns null, and text that is not
     * valid JSON makes Gson throw.
     */
    private static List<String> convetToListStr(String str) {
        if (str != null) {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(str, new TypeToken<List<String>>() {
            }.getType());
            return list;
        }
        return null;
    }

    /**
     * Builds a text element of view type 0. Font and spacing attributes come from the item's Text
     * sub-object and the string from item.content. Width and x are scaled with the width ratio,
     * height and y with the height ratio.
     */
    private static IOSText convetToItemDBText(ItemDB itemDB, Templet saveLabel) {
        Log.d(TAG, "Text组件转成");
        Text tText = itemDB.text;
        IOSText tAndroidText = new IOSText();
        tAndroidText.angle = itemDB.rotate;
        tAndroidText.lbRowSpace = tText.hang;
        tAndroidText.lbColumSpace = tText.spacing;
        tAndroidText.lbFontSize = tText.size;
        tAndroidText.lbIsHeigWeight = tText.B;
        tAndroidText.lbIsLine = tText.U;
        tAndroidText.lbIsQinxie = tText.I;
        tAndroidText.lbAlignment = tText.sort;
        tAndroidText.fontName = tText.fontType;
        tAndroidText.fontURL = tText.fontURL;
        tAndroidText.lbText = itemDB.content;
        tAndroidText.lbTextDirection = 0;// 字符方向
        // IDs come from the current millisecond, moved on past the last one handed out so no two
        // elements share viewID and viewTag.
        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);
        tAndroidText.viewID = viewTage + "";
        tAndroidText.viewTag = viewTage + "";
        tAndroidText.datas = itemDB.datas;
        tAndroidText.viewType = 0;
        // Example: with frameWidth 500, labelWidth 50 and an item width of 100, caculateWidthTomm
        // gives 50 / 500 × 100 = 10.
        tAndroidText.width = caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidText.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidText.x = caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidText.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);
        return tAndroidText;
    }
    /**
     * Builds a one-dimensional barcode of view type 2. The code type comes from the Barcode
     * sub-object and the text placement goes into style. The font size comes from the Text
     * sub-object, or 12 when the item has none.
     */
    private static IOSBarcodeOne convetToItemDBOneBarcode(ItemDB itemDB, Templet saveLabel) {
        IOSBarcodeOne tAndroidOneTwo = new IOSBarcodeOne();
        Barcode barcode = itemDB.barcode;
        Text tText = itemDB.text;
        tAndroidOneTwo.angle = itemDB.rotate;
        tAndroidOneTwo.encodingType = barcode.codeType;
        tAndroidOneTwo.lbText = itemDB.content;
        if(tText!=null){
            tAndroidOneTwo.lbFontSize = tText.size;
        }else{
            tAndroidOneTwo.lbFontSize =12;
        }
        tAndroidOneTwo.style = barcode.textLocation;
        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);
        tAndroidOneTwo.viewID = viewTage + "";
        tAndroidOneTwo.viewTag = viewTage + "";
        tAndroidOneTwo.viewType = 2;
        tAndroidOneTwo.datas = itemDB.datas;
        tAndroidOneTwo.width = caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidOneTwo.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidOneTwo.x = caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidOneTwo.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);
        return tAndroidOneTwo;
    }

    /**
     * Builds a QR code of view type 3. It carries the encoding type, content and batch data but no
     * font or text placement.
     */
    private static IOSBarcodeTwo convetToItemDBTwoBarcode(ItemDB itemDB, Templet saveLabel) {
        IOSBarcodeTwo tAndroidTwoCode = new IOSBarcodeTwo();
        Barcode barcode = itemDB.barcode;
        tAndroidTwoCode.angle = itemDB.rotate;
        tAndroidTwoCode.encodingType = barcode.codeType;
        tAndroidTwoCode.lbText = itemDB.content;
        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);
        tAndroidTwoCode.viewID = viewTage + "";
        tAndroidTwoCode.viewTag = viewTage + "";
        tAndroidTwoCode.viewType = 3;
        tAndroidTwoCode.datas = itemDB.datas;
        tAndroidTwoCode.width = caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidTwoCode.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidTwoCode.x = caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidTwoCode.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);
        return tAndroidTwoCode;
    }

    /**
     * Builds a serial-number element of view type 5. It reads itemDB.text without a null check,
     * and the caller checks only serial, so serial items need both sub-objects. No importID is
     * set, and datas is not copied, so later labels reuse the same serial entry.
     */
    private static IOSSerial convetToItemDBTextSerial(ItemDB itemDB, Templet saveLabel) {

        IOSSerial tAndroidSerial = new IOSSerial();
        Text tText = itemDB.text;
        Serial serial = itemDB.serial;
        tAndroidSerial.angle = itemDB.rotate;

        tAndroidSerial.lbRowSpace = tText.hang;
        tAndroidSerial.lbColumSpace = tText.spacing;
        tAndroidSerial.lbFontSize = tText.size;
        tAndroidSerial.lbIsHeigWeight = tText.B;
        tAndroidSerial.lbIsLine = tText.U;
        tAndroidSerial.lbIsQinxie = tText.I;
        tAndroidSerial.lbAlignment = tText.sort;
        tAndroidSerial.fontName =  tText.fontType;

        tAndroidSerial.lbText = itemDB.content;
        tAndroidSerial.lbTextDirection = 0;// 字符方向
        tAndroidSerial.fontName = tText.fontType;
        tAndroidSerial.fontURL = tText.fontURL;

        tAndroidSerial.lbFontType = tText.fontType;
        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);
        tAndroidSerial.viewID = viewTage + "";
        tAndroidSerial.viewTag = viewTage + "";
        tAndroidSerial.viewType = 5;
        tAndroidSerial.width =  caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidSerial.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidSerial.x =caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidSerial.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);

        // The prefix, the suffix (taken from profix), the start number and the increase step are
        // copied from the Serial sub-object.
        tAndroidSerial.str_prex = serial.prefix;
        tAndroidSerial.str_suffix = serial.profix;
        tAndroidSerial.number_start = Integer.valueOf(serial.start);
        tAndroidSerial.number_margin = serial.increase;
        return tAndroidSerial;
    }

    /**
     * Builds a shape. A shape code of 7 gives view type 10 and every other code gives 9, while
     * drawStyle keeps the raw code for the reader. Line type is copied as is.
     */
    private static IOSShape convetToItemDBShape(ItemDB itemDB, Templet saveLabel) {
        Log.e("dev",itemDB.shape.toString());
        IOSShape tAndroidShape = new IOSShape();
        Shape tShape = itemDB.shape;
        tAndroidShape.angle = itemDB.rotate;
        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);
        tAndroidShape.viewID = viewTage + "";
        tAndroidShape.viewTag = viewTage + "";
        if(tShape.shape ==7){
            tAndroidShape.viewType = 10;
        }else{
            tAndroidShape.viewType = 9;
        }

        tAndroidShape.width = caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidShape.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidShape.x = caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidShape.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);

        Log.e("dev", "tAndroidShape.shape=" + tShape.shape);
        tAndroidShape.drawStyle = tShape.shape;
        tAndroidShape.lineType = tShape.lineType;
        // Line width is scaled with the height ratio only, so it follows the label's vertical
        // scale.
        tAndroidShape.lineWidth = caculateHeightTomm(saveLabel.frameHeight,tShape.lineWidth,saveLabel.labelHeight);
        tAndroidShape.importID = "";

        return tAndroidShape;
    }

    /**
     * Builds a time element of view type 7. It needs both the Text and ITime sub-objects; the
     * caller checks only time. Its displayed text is built here from the stored calendar fields
     * and both format patterns.
     */
    private static IOSTime convetToItemDBTime(ItemDB itemDB, Templet saveLabel) {
        Text tText = itemDB.text;
        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);

        IOSTime tAndroidTime = new IOSTime();
        tAndroidTime.angle = itemDB.rotate;
        tAndroidTime.lbRowSpace = tText.hang;
        tAndroidTime.lbColumSpace = tText.spacing;
        tAndroidTime.lbFontSize = tText.size;
        tAndroidTime.lbIsHeigWeight = tText.B;
        tAndroidTime.lbIsLine = tText.U;
        tAndroidTime.lbIsQinxie = tText.I;
        tAndroidTime.lbAlignment = tText.sort;
        tAndroidTime.fontName = tText.fontType;
        tAndroidTime.lbTextDirection = 0;
        tAndroidTime.viewTag = viewTage + "";
        tAndroidTime.viewType = 7;
        tAndroidTime.width =caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidTime.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidTime.x = caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidTime.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);

        ITime time = itemDB.time;
        String dateFormat =  time.dateFormat.replace(" ",""); //去除空格 去除空白符后临界值的才不会出现误判断
        String timeFormat = time.timeFormat.replace(" ","");   //去除空格 去除空白符后临界值的才不会出现误判断
        // The stripped pattern is mapped to a code, but the date string below is formatted with
        // the stripped pattern itself. So an unlisted pattern is reported as code 3 yet still
        // shown in its own layout.
        tAndroidTime.dataFormat = covertToDateFormat(dateFormat);
        Log.e("qob", "convetToItemDBTime "+time.dateFormat+ " timeFormat "+time.timeFormat);
        Calendar mCal = Calendar.getInstance();
        // Calendar months are zero-based, so time.month is taken as 0 for January.
        mCal.set(time.year, time.month, time.day, time.hour, time.minute, time.second);
        Date convertToDate = mCal.getTime();
        // Code 8 (empty pattern) leaves the date part empty. Otherwise SimpleDateFormat formats
        // with the default locale and throws IllegalArgumentException for a pattern it cannot
        // parse.
        if(tAndroidTime.dataFormat !=8){

            String value = new SimpleDateFormat(dateFormat).format(convertToDate);
            tAndroidTime.dataStr = value;
        }else{
            tAndroidTime.dataStr = "";
        }

        tAndroidTime.TimeFormat = convertToTimeFormat(timeFormat);

        if(tAndroidTime.TimeFormat !=4){
            String value = new SimpleDateFormat(timeFormat).format(convertToDate);
            tAndroidTime.timeStr = value;
        }else{
            tAndroidTime.timeStr = "";
        }

        // Both parts present gives "date time" joined by one space. With no time part only the
        // date string is used, which may itself be empty. With a date but no time pattern... no:
        // with no date part but a time part, only the time string is used.
        if(tAndroidTime.TimeFormat !=4 && tAndroidTime.dataFormat !=8){
            tAndroidTime.lbText = tAndroidTime.dataStr+" "+tAndroidTime.timeStr;
        }else if(tAndroidTime.TimeFormat ==4){
            tAndroidTime.lbText = tAndroidTime.dataStr;
        }else{
            tAndroidTime.lbText = tAndroidTime.timeStr;
        }

        return tAndroidTime;
    }

    /**
     * Builds an image element for logo (type 7 → view type 1), frame (10 → 8) or picture (11 → 6).
     * The caller only passes these three types, so one branch always sets the view type.
     */
    private static IOSImage convertToItemLOGOAndPICAndFrame(ItemDB itemDB, Templet saveLabel, IOSPrintSet tAndroidPrintSet) {
        IOSImage tAndroidImage = new IOSImage();
        tAndroidImage.angle = itemDB.rotate;
        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);
        tAndroidImage.viewID = viewTage + "";
        tAndroidImage.viewTag = viewTage + "";
        tAndroidImage.viewType = 6;
        tAndroidImage.width = caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidImage.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidImage.x = caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidImage.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);
        Logo tLogo = itemDB.logo;
        if (itemDB.type == 7) {
            tAndroidImage.viewType = 1;
        }else if(itemDB.type ==10){
            tAndroidImage.viewType = 8;
        }else if(itemDB.type ==11){
            tAndroidImage.viewType = 6;
        }

        // The gray level comes from the logo's binaryValue. The image URL prefers the network path
        // and falls back to the logo name when the path is null.
        tAndroidImage.grayLevel = tLogo.binaryValue;
        Log.e("qob", "convertToItemLOGOAndPICAndFrame " + tLogo.networkPath+" "+tLogo.name);
        if (tLogo.networkPath != null) {
            tAndroidImage.imageURL = tLogo.networkPath;
        } else {
            tAndroidImage.imageURL = tLogo.name;
        }
        tAndroidImage.importID ="";
                return tAndroidImage;
    }

    /**
     * Builds a table of view type 4. Rows and columns come from the TableDB, and the stroke width
     * is scaled with the height ratio. The cells and their sizes are stored as JSON strings inside
     * the element, so they appear as nested, escaped JSON in the final output.
     */
    private static IOSTable convertToItemTable(ItemDB itemDB, Templet saveLabel, IOSPrintSet tAndroidPrintSet) {
        IOSTable tAndroidTable = new IOSTable();
        tAndroidTable.angle = itemDB.rotate;

        long viewTage = lastViewTag = Math.max(new Date().getTime(), lastViewTag + 1);
        tAndroidTable.viewID = viewTage + "";
        tAndroidTable.viewTag = viewTage + "";
        tAndroidTable.viewType = 4;
        tAndroidTable.width = caculateWidthTomm(saveLabel.frameWidth,itemDB.width,saveLabel.labelWidth);
        tAndroidTable.height = caculateHeightTomm(saveLabel.frameHeight,itemDB.height,saveLabel.labelHeight);
        tAndroidTable.x = caculateWidthTomm(saveLabel.frameWidth,itemDB.left,saveLabel.labelWidth);
        tAndroidTable.y = caculateHeightTomm(saveLabel.frameHeight,itemDB.top,saveLabel.labelHeight);

        TableDB table = itemDB.table;
        tAndroidTable.columns = table.cloum;
        tAndroidTable.rows = table.row;
        tAndroidTable.sigleSelect = table.single;
        tAndroidTable.lineWidth = caculateHeightTomm(saveLabel.frameHeight,table.strokeWidth,saveLabel.labelHeight);

        // one list of cells per row
        List list = convertToTableItem(table.getTableItems(),saveLabel,table.row);
        // Merge spans are written into the same cell objects held by list, so this must run before
        // list is serialized on the next lines.
        updateTableItemMerge(list,table.row,table.cloum);
        Gson gson = new Gson();
        String tArrayGirdJsonValueStr = gson.toJson(list);
        Log.e("qob", "tArrayGirdJsonValueStr "+tArrayGirdJsonValueStr);
        tAndroidTable.arrayGirdInfo = tArrayGirdJsonValueStr;

        // The size list is built from the same cells in the same row grouping, so it lines up with
        // arrayGirdInfo row by row.
        List listSize = convertToTableItemSize(table.tableItems,saveLabel,table.row);
        Gson gson1 = new Gson();
        String tArrayItemsSize = gson1.toJson(listSize);
        tAndroidTable.arrayItemsSize = tArrayItemsSize;
        return tAndroidTable;
    }

    /**
     * Fills crossRow and crossColum for merged cells. The rows are first flattened into one list
     * in row order. For each merge group, the first cell met counts the other cells of its group
     * that share its row (extra columns) and those that share its column (extra rows).
     */
    private static void updateTableItemMerge(List<List<IOSTableItem>> list, int row, int column) {

        List<IOSTableItem> iosTableItems = new ArrayList<>();
        for(List<IOSTableItem> lists: list){
            iosTableItems.addAll(lists);
        }
        Log.e("qob", "tArrayGirdJsonValueStr size "+iosTableItems.size() +" ### "+iosTableItems);
        if(iosTableItems.size()>0){

        }else{
            // With no cells there are no spans to compute.
            return;
        }
        List<Integer> mergedIds = new ArrayList<>();
        for(IOSTableItem item: iosTableItems){
            if(item.isMerger){
                // A cell flagged as merged but with mergeId -1 belongs to no group and keeps its
                // default spans.
                if(item.mergeId==-1){
                    continue;
                }else{
                    // Groups already handled are remembered, so every further cell of a group is
                    // skipped.
                    if(mergedIds.contains(item.mergeId)){
                        continue;
                    }
                    mergedIds.add(item.mergeId);
                    // Example: group 3 covers (0,0), (0,1), (1,0) and (1,1). Starting from (0,0),
                    // cell (0,1) adds a column, (1,0) adds a row, and (1,1) shares neither, so the
                    // result is 2 rows by 2 columns.
                    int nRow = 1;
                    int nColium = 1;
                    for(IOSTableItem itemTemp: iosTableItems){
                        if(itemTemp.curRow ==item.curRow && itemTemp.curCol !=item.curCol && itemTemp.mergeId ==item.mergeId){
                            nColium++;
                        }

                        if(itemTemp.curCol ==item.curCol && itemTemp.curRow !=item.curRow && itemTemp.mergeId ==item.mergeId){
                            nRow++;
                        }
                    }
                    item.crossRow = nRow;
                    item.crossColum = nColium;
                    if(nRow <2 && nColium <2){
                        return;
                    }
                }
            }
        }

    }

    /**
     * For each row index from 0 to row - 1, it gathers the cells whose getRow() matches, in list
     * order, as single-entry width→height maps. Cells with a row index outside that range and null
     * cells are left out. Gson writes each map key as a string, so a cell reads like {"10.0":5.0}.
     */
    private static List<IOSTableItem> convertToTableItemSize(List<TableItem> tableItems, Templet saveLabel, int row) {
        // one list per row, each holding width -> height maps of its cells
        List list = new ArrayList<>();

        for (int i = 0; i < row; i++) {
            List<HashMap<Float, Float>> iosTableItems = new ArrayList<>();
            for (TableItem item : tableItems) {
                if(item==null){
                    continue;
                }
                if (i == item.getRow()) {
                    float width =caculateWidthTomm(saveLabel.frameWidth,item.width,saveLabel.labelWidth);
                    // caculateWidthTomm and caculateHeightTomm compute the same formula, so
                    // passing the frame and label heights here gives the height ratio.
                    float height =caculateWidthTomm(saveLabel.frameHeight,item.height,saveLabel.labelHeight);
                    HashMap<Float,Float> hashMapTemp = new HashMap<>();
                    hashMapTemp.put(width,height);
                    iosTableItems.add(hashMapTemp);
                }
            }
            list.add(iosTableItems);
        }

        return list;
    }

    /**
     * Groups cells into one list per row index from 0 to row - 1, in the order they appear in
     * tableItems. A null cell list returns null. Each cell's current size starts equal to its
     * original size, and its text style, merge flag and merge id are copied for
     * updateTableItemMerge and the reader.
     */
    private static List<IOSTableItem> convertToTableItem(List<TableItem> tableItems, Templet saveLabel, int row) {
        // one list of cells per row
        List list = new ArrayList<>();
        if(tableItems ==null){
            return null;
        }
        for (int i = 0; i < row; i++) {
            List<IOSTableItem> iosTableItems = new ArrayList<>();
            for (TableItem item : tableItems) {
                if(item==null){
                    continue;
                }
                if (i == item.getRow()) {
                    IOSTableItem tableItemTemp = new IOSTableItem();
                    tableItemTemp.lbText = item.content;
                    tableItemTemp.originWidth =caculateWidthTomm(saveLabel.frameWidth,item.width,saveLabel.labelWidth);
                    tableItemTemp.originHeight = caculateWidthTomm(saveLabel.frameHeight,item.height,saveLabel.labelHeight);
                    tableItemTemp.itemWidth = tableItemTemp.originWidth;
                    tableItemTemp.itemHeight =tableItemTemp.originHeight;
                    tableItemTemp.curRow = item.row;
                    tableItemTemp.curCol = item.col;
                    tableItemTemp.isMerger = item.isMerge;
                    tableItemTemp.lbFontSize = item.size;
                    tableItemTemp.mergeId = item.mergeId;
                    tableItemTemp.lbRowSpace = item.hang;
                    tableItemTemp.lbColumSpace = item.spacing;
                    tableItemTemp.lbIsUnderline =item.U;
                    tableItemTemp.lbIsItalic =item.I;
                    tableItemTemp.lbTextalignment =item.sort;
                    tableItemTemp.fontName =item.fontType;
                    tableItemTemp.lbFontType = item.fontType;
                    tableItemTemp.lbIsBold = item.B;
                    iosTableItems.add(tableItemTemp);
                }
            }
            list.add(iosTableItems);
        }

        return list;
    }

    /**
     * Converts sp to pixels with the font scale density. Adding 0.5 before the int cast rounds
     * positive results to the nearest pixel: 10 sp at 1.75 gives 17.5 + 0.5 = 18.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * Converts dp to pixels with the screen density, rounded the same way: 3 dp at 1.5 gives 4.5 +
     * 0.5 = 5.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Inverse of caculateHeightTomm; it scales a label value up to frame units. For example, a
     * real height of 400, a label height of 40 and a value of 5 give 400 / 40 × 5 = 50. A zero
     * labelHeight gives Infinity or NaN, since float division does not throw.
     */
    public static float caculateHeightToPx(float realHeight,float itemHeight,float labelHeight){
        return (realHeight/labelHeight)* itemHeight;
    }

    /**
     * Scales a frame value down to label units: a label height of 40, a real height of 400 and a
     * value of 50 give 5, undoing caculateHeightToPx.
     */
    public static float caculateHeightTomm(float realHeight,float itemHeight,float labelHeight){
        return (labelHeight/realHeight)*itemHeight;
    }

    /**
     * Width counterpart of caculateHeightToPx, with the same formula and the same behaviour on
     * zero.
     */
    public static float caculateWidthToPx(float realWidth,float itemWidth,float labelWidth){
        return (realWidth/labelWidth)*itemWidth;
    }

    /**
     * Width counterpart of caculateHeightTomm. Every element converter uses it for width and x.
     */
    public static float caculateWidthTomm(float realWidth,float itemWidth,float labelWidth){
        return (labelWidth /realWidth)*itemWidth;
    }

    /**
     * Maps degrees to a direction code: 90 gives 0, 270 gives 2 and 180 gives 3. Every other
     * value, including 0, gives 1.
     */
    private static int convertToAngle(int angle) {
        if(angle==90){
            return 0;
        }else if(angle==270){
            return 2;
        }else if(angle ==180){
            return 3;
        }else{
            return 1;
        }
    }



    /**
     * Maps a background color index from 0 to 6 to a six-digit hex string without a leading '#'.
     * Any other index gives "FFFFFF".
     */
    private static String convertToColorValue(int colorValue) {
        switch (colorValue) {
            case 0:
                return "FFDA44";
            case 1:
                return "007DFF";
            case 2:
                return "00B642";
            case 3:
                return "E8E8E8";
            case 4:
                return "FF0000";
            case 5:
                return "9100C9";
            case 6:
                return  "00FF00";
            default :
                return "FFFFFF";
        }
    }
}
