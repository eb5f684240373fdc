/*
 * Converts a label template received as a list of IOSItem records into an Android Templet whose
 * ItemDB elements describe what to print. A settings record supplies label size and background and
 * becomes the IOSPrintSet that a later labels record is scaled against; a labels record holds
 * pages of elements, of which only the first page becomes ItemDB objects, while matching elements
 * on later pages are gathered into JSON arrays in ItemDB.datas. Each element's position and size
 * is converted by TempletUtil against a frame whose width comes from the static GScreenW, so
 * initFScreew should run before conversion or the default 1080 is used. Tables, times and serial
 * numbers take extra steps: cell JSON parsing, merge grouping and layout, parsing date and time
 * text by format codes, and copying serial prefix, suffix, start and step.
 */
package com.selnebex.template.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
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
import com.selnebex.template.ios.IOSLabel;
import com.selnebex.template.ios.IOSPrintSet;
import com.selnebex.template.ios.IOSSerial;
import com.selnebex.template.ios.IOSShape;
import com.selnebex.template.ios.IOSTable;
import com.selnebex.template.ios.IOSTableItem;
import com.selnebex.template.ios.IOSText;
import com.selnebex.template.ios.IOSTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IOSUtil {

	private static final String TAG = "IOSUtil";
	public static Context mContext;
	/**
	 * Screen width in pixels that frameWidth subtracts its fixed margins from; it stays 1080 until
	 * initFScreew overwrites it, and being static, every later conversion in the process uses the
	 * last value set.
	 */
	public static float GScreenW = 1080;

	public static void initFScreew(Activity context) {

		// DisplayMetrics is filled from the activity's default display so widthPixels holds the
		// current screen width in pixels, which is stored in GScreenW for all later frame size
		// calculations.
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);

		float mDensu = dm.density;
		int mScreenW = dm.widthPixels;
		GScreenW = mScreenW;
		Log.e("liu", "GScreenW=" + GScreenW);

	}

	/**
	 * 转换为安卓模板
	 * 
	 * @param dataTemplet
	 * @param iPrintItems
	 * @return
	 */
	public static Templet covertToAndroidTemplet(Templet dataTemplet,
			List<IOSItem> iPrintItems) {
		// Fills the caller's dataTemplet in place and returns that same object, or null when the
		// list is empty; items are read in list order, and iSet carries the settings from the
		// latest settings entry into any labels entry that follows it.
		Log.d(TAG, "转换到Android模板:" + iPrintItems.size());

		Templet tempTemplet = null;
		IOSPrintSet iSet = null;
		
		if (null != iPrintItems && iPrintItems.size() > 0) {
			Iterator<IOSItem> iterator = iPrintItems.iterator();
			tempTemplet = dataTemplet;

			Log.e("qob", "covertToAndroidTemplet templet " + dataTemplet
					+ " items.size() " + iPrintItems.size());
			while (iterator.hasNext()) {
				IOSItem iosItem = iterator.next();
				Log.d("IOSUtil>>>>", iosItem.labelSettings + "");
				Log.d(TAG, iosItem.toString() + " ");
				System.out.println(iosItem.toString());
				if (iosItem.labelSettings != null) {
					Log.e("qob====================", "item "
							+ iosItem.labelSettings);
					// Kept for the labels branch, where convertToItemDBList reads labelWidth and
					// labelHeight from it to scale every element, so a settings entry needs to
					// come before the labels entry in the list.
					iSet = iosItem.labelSettings;
					tempTemplet.setBackgroundUrl(iosItem.labelSettings.backgroundImageURL);
					tempTemplet.setOnBackgroud(iosItem.labelSettings.enableBackGroundColor);
					tempTemplet.setColorValue(convertToColorValue(iosItem.labelSettings.backGroundColor));
					tempTemplet.setLineLabel(iosItem.labelSettings.cableLabel);
				} else if (iosItem.labels != null && iosItem.labels.size() > 0) {
					Log.e("qob", "item.labels " + iosItem.labels.size()
							+ " sub " + iosItem.labels.get(0).size());

					// The page count is the number of inner lists; only the first page becomes
					// elements, while later pages only feed the per-element data arrays.
					tempTemplet.setTotal(iosItem.labels.size()); // 设置张数
					List<ItemDB> tempItems = convertToItemDBList(
							iosItem.labels, iSet);
					Log.e("qob", "item.labels11 " + tempItems.size());
					if (tempItems != null) {
						// Each labels entry replaces itemList rather than appending to it, so with
						// several labels entries the last one wins.
						tempTemplet.itemList = tempItems;
					}
				}
			}

			return tempTemplet;
		}
		return null;
	}

	/**
	 * 转换为新的安卓模板
	 * 
	 * @param iPrintItems
	 * @return
	 */
	public static Templet covertToAndroidTemplet(List<IOSItem> iPrintItems) {
		// Same walk as the overload above, but it builds a fresh Templet, additionally copies
		// name, size, device type and preview image from the settings entry, and does not set the
		// page total.
		Templet tempTemplet = null;
		IOSPrintSet iSet = null;
		List<ItemDB> tempItems = null;
		if (null != iPrintItems && iPrintItems.size() > 0) {
			Iterator<IOSItem> iterator = iPrintItems.iterator();
			tempTemplet = new Templet();
			while (iterator.hasNext()) {
				IOSItem iosItem = iterator.next();
				if (iosItem.labelSettings != null) {
					iSet = iosItem.labelSettings;
					tempTemplet.setLabelName(iosItem.labelSettings.labelName); // 模板名
					tempTemplet.setLabelWidth(iosItem.labelSettings.labelWidth); // 模板宽度
					tempTemplet.setMachineId(iosItem.labelSettings.deviceType);// 机型
					tempTemplet.setLabelHeight(iosItem.labelSettings.labelHeight); // 模板高度
					// 模板背景图URL
					tempTemplet.setBackgroundUrl(iosItem.labelSettings.backgroundImageURL);
					// 是否启用背景色
					tempTemplet.setOnBackgroud(iosItem.labelSettings.enableBackGroundColor);
					// 线缆标签
					tempTemplet.setLineLabel(iosItem.labelSettings.cableLabel);
					// 背景颜色
					tempTemplet.setColorValue(convertToColorValue(iosItem.labelSettings.backGroundColor));
					// 模板缩略图链接
					if (iosItem.labelSettings.previewImagesURL.size() > 0) {
						// previewImagesURL is read through values(), and the first value in that
						// collection's iteration order becomes the network preview path; the size
						// check above dereferences previewImagesURL, so the settings entry needs
						// it non-null.
						List<Object> urlList = new ArrayList<Object>();
						urlList.addAll(iosItem.labelSettings.previewImagesURL.values());
						tempTemplet.setNetworkPicPath((String) urlList.get(0));
					}
				} else if (iosItem.labels != null && iosItem.labels.size() > 0) {

					tempItems = convertToItemDBList(iosItem.labels, iSet);
					// 向模板中添加数据
					if (tempItems != null && tempItems.size() > 0) {
						// Unlike the first overload, an empty element list leaves any itemList set
						// by an earlier labels entry in place.
						tempTemplet.itemList = tempItems;
					}

				}
			}
			return tempTemplet;
		}
		return null;
	}

	/**
	 * 通过16进制颜色获取在安卓设备中的枚举值
	 * 
	 * @return
	 */
	private static int convertToColorValue(String hexColor) {
		// Maps a six-digit hex colour without a leading '#' to palette index 0 to 6 by exact
		// case-insensitive match; null or any other string yields -1. For example "ff0000" is
		// upper-cased to "FF0000" and returns 4, while "#FF0000" returns -1.
		int resultColor = -1;
		if(hexColor == null){
			return resultColor;
		}else{
			hexColor = hexColor.toUpperCase();
		}
		
		if(hexColor.equals("FFDA44")){// 黄色
			resultColor = 0;
		}else if(hexColor.equals("007DFF")){// 蓝色
			resultColor = 1;
		}else if(hexColor.equals("00B642")){// 绿色
			resultColor = 2;
		}else if(hexColor.equals("E8E8E8")){// 浅灰色
			resultColor = 3;
		}else if(hexColor.equals("FF0000")){// 红色
			resultColor = 4;
		}else if(hexColor.equals("9100C9")){// 紫色
			resultColor = 5;
		} else if (hexColor.equals("00FF00")) {// 绿色
			resultColor = 6;
		}
		
		return resultColor;
	}

	private static String findOtherPageItem(IOSLabel label,
			List<List<IOSLabel>> labelList, int sourceType) {

		// 先放入第一页的内容，再从第二页开始查找

		List<String> copyStrings = new ArrayList<String>();
		// Builds one string per page for an element repeated across pages: the first entry is the
		// given label's own text from page one, then each later page adds the text of its first
		// label whose element of the same kind has an equal non-null importID. sourceType picks
		// the kind, 0 text, 2 one-dimensional barcode, 3 QR code; any other value adds nothing.
		if (sourceType == 0) {// text
			copyStrings.add(label.text.lbText);
		} else if (sourceType == 2) {// 一维条形码
			copyStrings.add(label.barCode.lbText);
		} else if (sourceType == 3) {// 二维条形码
			copyStrings.add(label.QRCode.lbText);
		}

		// Page one is skipped because its value was already added above from the label itself.
		for (int index = 1; index < labelList.size(); index++) {// 跳过第一页

			List<IOSLabel> arr = labelList.get(index);

			if (sourceType == 0) {// text
				for (IOSLabel labelItem : arr) {
					if (labelItem.text != null
							&& label.text != null
							&& labelItem.text.importID != null
							&& label.text.importID != null
							&& labelItem.text.importID
									.equals(label.text.importID)) {
						copyStrings.add(labelItem.text.lbText);
						// Stopping at the first match keeps at most one entry per page, so list
						// positions line up with page numbers.
						break;
					}
				}
			} else if (sourceType == 2) {// 一维条形码
				for (IOSLabel labelItem : arr) {
					if (labelItem.barCode != null
							&& label.barCode != null
							&& labelItem.barCode.importID != null
							&& label.barCode.importID != null
							&& labelItem.barCode.importID
									.equals(label.barCode.importID)) {
						copyStrings.add(labelItem.barCode.lbText);
						break;
					}
				}
			} else if (sourceType == 3) {// 二维条形码
				for (IOSLabel labelItem : arr) {
					if (labelItem.QRCode != null
							&& label.QRCode != null
							&& labelItem.QRCode.importID != null
							&& label.QRCode.importID != null
							&& labelItem.QRCode.importID
									.equals(label.QRCode.importID)) {
						copyStrings.add(labelItem.QRCode.lbText);
						break;
					}
				}
			}
		}
		Log.e("qob", "findOtherPageItem " + sourceType + " "
				+ copyStrings.size() + " " + copyStrings);
		// The JSON array is returned only when every page contributed one value; with three pages
		// where page three has no label sharing the importID, the list holds two strings, 2 is not
		// 3, and null tells the caller to leave datas unset. A full match gives Gson output such
		// as ["A","B","C"].
		if (copyStrings.size() == labelList.size()) {
			Gson gson = new Gson();
			String string = gson.toJson(copyStrings);
			return string;
		} else {
			return null;
		}
	}

	/**
	 * 将labelList转为ItemDBList列表
	 * 
	 * @param labelList
	 * @param iSet
	 * @return
	 */
	private static List<ItemDB> convertToItemDBList(
			List<List<IOSLabel>> labelList, IOSPrintSet iSet) {

		// Returns one list entry per applicable element of the first page, in label order; pages
		// after the first are read only through findOtherPageItem.
		List<ItemDB> itemDBList = new CopyOnWriteArrayList<ItemDB>();
		int tPageTotalNum = 1;
		tPageTotalNum = labelList.size();// 页数
		Log.d(TAG, "tPageTotalNum:" + tPageTotalNum);
		int index = 0; // 最外层循环计数器
		for (List<IOSLabel> labels : labelList) {

			// index starts at 0 and is incremented only inside this block, so it becomes 1 after
			// the first page and every later page fails this test.
			if (index == 0) {// 只处理第一页
				Log.d(TAG, "每页的数据label:" + labels);
				if (labels != null && labels.size() > 0) {

					for (IOSLabel label : labels) {

						// One ItemDB is created per label, and each branch below whose element is
						// present converts into it and adds it to the list.
						ItemDB itemDB = new ItemDB();
						// A text element is converted only when its viewType is 0.
						if (label.text != null && label.text.viewType == 0) {// 文本
							convetToItemDBText(itemDB, label.text,
									iSet.labelWidth, iSet.labelHeight);
							itemDBList.add(itemDB);

							// Per-page data is collected only when there are several pages and the
							// importID has at least two characters; otherwise the element prints
							// its own content on every page.
							if (tPageTotalNum > 1) {// 多页打印
								String copyTarget = label.text.importID;
								if (copyTarget != null && copyTarget.length() > 1) {

									// 收集其他页中同一导入项的内容
									String copyStrings = findOtherPageItem(
											label, labelList, 0);
									if (copyStrings != null) {
										itemDB.datas = copyStrings;
									}
								}
							}
						}

						if (label.barCode != null) {
							converToOneCode(itemDB, label.barCode,
									iSet.labelWidth, iSet.labelHeight);
							itemDBList.add(itemDB);

							if (tPageTotalNum > 1) {// 多页打印
								String copyTarget = label.barCode.importID;
								if (copyTarget != null && copyTarget.length() > 1) {

									// 收集其他页中同一导入项的内容
									String copyStrings = findOtherPageItem(
											label, labelList, 2);
									if (copyStrings != null) {
										itemDB.datas = copyStrings;
									}
								}
							}
						}
						if (label.QRCode != null) {
							convertToTwoCode(itemDB, label.QRCode,
									iSet.labelWidth, iSet.labelHeight);
							itemDBList.add(itemDB);

							if (tPageTotalNum > 1) {// 多页打印
								String copyTarget = label.QRCode.importID;
								if (copyTarget != null && copyTarget.length() > 1) {

									// 收集其他页中同一导入项的内容
									String copyStrings = findOtherPageItem(
											label, labelList, 3);
									if (copyStrings != null) {
										itemDB.datas = copyStrings;
									}
								}
							}
						}
						if (label.textLiushui != null) {
							convertToItemDBSerial(itemDB, label.textLiushui,
									iSet.labelWidth, iSet.labelHeight);
							itemDBList.add(itemDB);
						}
						if (label.textTime != null) {
							convertToItemDBTime(itemDB, label.textTime,
									iSet.labelWidth, iSet.labelHeight);
							itemDBList.add(itemDB);
						}
						if (label.shape != null) {
							convertToItemDBShape(itemDB, label.shape,
									iSet.labelWidth, iSet.labelHeight);
							itemDBList.add(itemDB);
						}
						// Images receive the whole iSet in addition to its width and height.
						if (label.image != null) {

							convertToItemLOGOAndPICAndFrame(itemDB, iSet,
									label.image, iSet.labelWidth,
									iSet.labelHeight);
							itemDBList.add(itemDB);
						}
						// 表格
						if (label.girdView != null) {
							convertToItemDBTable(itemDB, label.girdView,
									iSet.labelWidth, iSet.labelHeight);
							itemDBList.add(itemDB);
						}
					}
				}

				index++;
			}
		}

		Log.d(TAG, "=====itemDBList:" + itemDBList.size());
		return itemDBList;
	}

	public static float frameWidth() {

		// The frame is the screen width less 70 pixels, two margins of 10 and two of 25; with the
		// default GScreenW of 1080 it is 1010.
		return IOSUtil.GScreenW - 10 * 2 - 25 * 2;

	}

	public static float frameHeight(float frameWidth, float phoneWidth,
			float phoen) {

		// Scales the label height by the same ratio that maps the label width onto the frame
		// width; frameWidth 1010, phoneWidth 505 and height 200 give 400. A phoneWidth of 0 yields
		// a float infinity or NaN rather than an exception.
		return phoen * (frameWidth / phoneWidth);

	}

	/**
	 * text
	 * 
	 * @param tItemDB
	 * @param tIosText
	 */
	public static void convetToItemDBText(ItemDB tItemDB, IOSText tIosText,
			float phoneWidth, float phoenHeitht) {

		// Like every converter here, it computes frame width and height first and hands them with
		// the label width and height to TempletUtil, so position and size of all elements are
		// converted against the same pair of dimensions.
		Text tText = new Text();
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);

		tItemDB.type = 0; // 类型：文本
		tItemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				tIosText.x, phoneWidth); // 距离左边宽度
		tItemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				tIosText.y, phoenHeitht); // 距离顶部高度
		tItemDB.scale = 1;
		tItemDB.rotate = tIosText.angle;
		// A null text becomes an empty string, so text elements always carry non-null content.
		tItemDB.content = tIosText.lbText == null ? "" : tIosText.lbText; // 内容

		tItemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				tIosText.width, phoneWidth); // 控件宽度
		tItemDB.height = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				tIosText.height, phoenHeitht); // 控件高度

		tText.size = tIosText.lbFontSize; // 字体大小
		tText.fontType = tIosText.lbFontType;
		tText.fontURL = tIosText.fontURL;
		tText.spacing = tIosText.lbColumSpace; // 列间距
		tText.hang = tIosText.lbRowSpace; // 行间距
		tText.sort = tIosText.lbAlignment; // 对齐方式
		tText.B = tIosText.lbIsHeigWeight;// 为粗体
		tText.I = tIosText.lbIsQinxie;// 斜体
		tText.U = tIosText.lbIsLine;// 有下划线印刷
		tText.location = 0; // 位置
		// 0xff000000 is opaque black in ARGB, the colour every converter here assigns.
		tText.color = 0xff000000; // 字体颜色
		tItemDB.text = tText;

		Log.e("qob", "lbFontSize " + tIosText.lbFontSize + " text.size "
				+ tText.size + " iosText " + tIosText);
	}

	/**
	 * 一维码bar
	 * 
	 * @param itemDB
	 * @param barcodeOne
	 */
	public static void converToOneCode(ItemDB itemDB, IOSBarcodeOne barcodeOne,
			float phoneWidth, float phoenHeitht) {
		// Type 1 element; the caption uses the barcode's own font size, and the barcode's style
		// code is passed through unchanged as the text position.
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);

		Barcode barcode = new Barcode();
		itemDB.type = 1;// 类型：一维码
		itemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				barcodeOne.x, phoneWidth);// 条码距离坐标系x
		itemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				barcodeOne.y, phoenHeitht);// 条码距离坐标系y
		itemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				barcodeOne.width, phoneWidth);// 条码宽度
		itemDB.height = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				barcodeOne.height, phoenHeitht);// 条码高度
		itemDB.scale = 1;// 伸缩默认
		itemDB.rotate = barcodeOne.angle;// 旋转角度
		itemDB.content = barcodeOne.lbText;// 条码内容
		Log.e("qob", "Barcode " + itemDB + " barcodeOne " + barcodeOne
				+ " tFrameWidthPx " + tFrameWidthPx);
		Text text = new Text();

		text.size = barcodeOne.lbFontSize;// 文本的大小
		text.color = 0xff000000;// 字体颜色
		text.sort = 0;// 对齐方式
		text.location = 0;
		text.spacing = 0;

		// encodingType is copied as-is, so both sides must share the same barcode type codes.
		barcode.codeType = barcodeOne.encodingType;// 编码类型
		barcode.textLocation = barcodeOne.style;// 文本位置

		itemDB.text = text;
		itemDB.barcode = barcode;
		Log.e("qob", "left " + itemDB.left + " top " + itemDB.top + " width "
				+ itemDB.width + " height " + itemDB.height + " text.size "
				+ text.size);
	}

	/**
	 * 二维码QRCode
	 * 
	 * @param itemDB
	 * @param barcodeTwo
	 */
	private static void convertToTwoCode(ItemDB itemDB,
			IOSBarcodeTwo barcodeTwo, float phoneWidth, float phoenHeitht) {
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);

		Barcode barcode = new Barcode();
		itemDB.type = 2;// 类型：二维码
		itemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				barcodeTwo.x, phoneWidth);// 条码距离坐标系x
		itemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				barcodeTwo.y, phoenHeitht);// 条码距离坐标系y
		itemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				barcodeTwo.width, phoneWidth);// 条码宽度
		itemDB.height = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				barcodeTwo.height, phoenHeitht);// 条码高度
		itemDB.scale = 1;// 伸缩默认
		itemDB.rotate = barcodeTwo.angle;// 旋转角度
		itemDB.content = barcodeTwo.lbText;// 条码内容

		Text text = new Text();
		// The QR caption size is not read from the element but derived from a fixed width of 30
		// label units converted like any width and truncated to int; the text position is fixed at
		// 1 whatever the element says.
		text.size = (int) TempletUtil.caculateWidthToPx(tFrameWidthPx, 30,
				phoneWidth);// 字体大小
		text.color = 0xff000000; // 字体颜色
		text.sort = 0; // 对齐方式
		text.location = 0;
		text.spacing = 1;

		barcode.codeType = barcodeTwo.encodingType; // 编码类型
		barcode.textLocation = 1; // 文本位置

		itemDB.text = text;
		itemDB.barcode = barcode;
		Log.e("qob", "convertToTwoCode: " + barcodeTwo);
	}

	/**
	 * 流水号Serial
	 * 
	 * @param itemDB
	 * @param textLiushui
	 */
	private static void convertToItemDBSerial(ItemDB itemDB,
			IOSSerial textLiushui, float phoneWidth, float phoenHeitht) {
		// Type 9 element; the text style copies the element's font fields, and a separate Serial
		// holds prefix, suffix, start and step.
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);
		Log.e("qob", "convertToItemDBSerial tFrameWidthPx " + tFrameWidthPx
				+ " tFrameHeightPx " + tFrameHeightPx);
		Text text = new Text();
		itemDB.type = 9; // 类型：流水号
		itemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				textLiushui.x, phoneWidth); // 距离左边宽度
		itemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				textLiushui.y, phoenHeitht); // 距离顶部高度
		itemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				textLiushui.width, phoneWidth); // 控件宽度
		itemDB.height = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				textLiushui.height, phoenHeitht); // 控件高度
		itemDB.scale = 1;// 默认
		itemDB.rotate = textLiushui.angle;
		itemDB.content = textLiushui.lbText; // 内容

		text.size = textLiushui.lbFontSize; // 字体大小
		// The font name "SimHei" and the default-font name both map to a null fontType, meaning no
		// custom font; any other name takes lbFontType.
		if ("SimHei".equals(textLiushui.fontName)
				|| "默认字体".equals(textLiushui.fontName)) {
			text.fontType = null;
		} else {
			text.fontType = textLiushui.lbFontType;
		}
		text.fontURL = textLiushui.fontURL;
		text.spacing = textLiushui.lbColumSpace; // 列间距
		text.hang = textLiushui.lbRowSpace; // 行间距
		text.sort = textLiushui.lbAlignment; // 对齐方式
		text.B = textLiushui.lbIsHeigWeight;// 为粗体
		text.I = textLiushui.lbIsQinxie;// 斜体
		text.U = textLiushui.lbIsLine;// 有下划线印刷
		text.location = 0; // 位置
		text.color = 0xff000000; // 字体颜色
		itemDB.text = text;

		Serial serial = new Serial();
		serial.prefix = textLiushui.str_prex; // 前缀
		serial.profix = textLiushui.str_suffix;// 后缀
		// number_start is turned into its decimal string, so 7 becomes "7".
		serial.start = "" + textLiushui.number_start; // 开头
		serial.increase = textLiushui.number_margin; // 增量
		itemDB.serial = serial;
		Log.e("qob", "convertToItemDBSerial " + textLiushui.lbText + " "
				+ itemDB);
	}

	/**
	 * 时间
	 * 
	 * @param itemDB
	 * @param textTime
	 */
	private static void convertToItemDBTime(ItemDB itemDB, IOSTime textTime,
			float phoneWidth, float phoenHeitht) {
		// Type 8 element; unlike the serial converter, fontType here is taken from fontName itself
		// rather than lbFontType.
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);
		Text text = new Text();
		itemDB.type = 8; // 类型：时间
		itemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				textTime.x, phoneWidth); // 距离左边宽度
		itemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				textTime.y, phoenHeitht); // 距离顶部高度
		itemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				textTime.width, phoneWidth); // 控件宽度
		itemDB.height = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				textTime.height, phoenHeitht); // 控件高度
		itemDB.scale = 1;// 默认
		itemDB.rotate = textTime.angle;
		itemDB.content = textTime.lbText; // 内容

		text.size = textTime.lbFontSize; // 字体大小
		text.spacing = textTime.lbColumSpace; // 列间距
		if ("SimHei".equals(textTime.fontName) || "默认字体".equals(textTime.fontName)) {
			text.fontType = null;
		} else {
			text.fontType = textTime.fontName;
		}

		text.spacing = textTime.lbColumSpace; // 列间距
		text.hang = textTime.lbRowSpace; // 行间距
		text.sort = textTime.lbAlignment; // 对齐方式
		text.B = textTime.lbIsHeigWeight;// 为粗体
		text.I = textTime.lbIsQinxie;// 斜体
		text.U = textTime.lbIsLine;// 有下划线印刷
		text.location = 0; // 位置
		text.color = 0xff000000; // 字体颜色
		itemDB.text = text;

		ITime itime = new ITime();
		// Both format codes become SimpleDateFormat patterns, and an empty pattern means that part
		// is neither shown nor parsed.
		itime.dateFormat = covertToDateFormat(textTime.dataFormat);
		itime.timeFormat = convertToTimeFormat(textTime.TimeFormat);

		// 需要格式化
		String[] split = textTime.lbText.split(" "); // 年月日与时分秒之间的分割符
		Log.e("qob", "dateFormat " + itime.dateFormat + " timeFormat "
				+ itime.timeFormat + " " + split);
		try {
			// Four cases by which pattern is empty; date code 3 with time code 1 gives
			// "yyyy-MM-dd" and "HH:mm", and split[0] and split[1] go to the parser. If both are in
			// use but the text has no space, split[1] throws, the catch below runs and itemDB.time
			// is not assigned.
			if (itime.dateFormat.length() < 1 && itime.timeFormat.length() < 1) {
				convertToDateAndTime(itime, itime.dateFormat, itime.timeFormat,
						"", "");
			} else if (itime.dateFormat.length() < 1) {
				convertToDateAndTime(itime, itime.dateFormat, itime.timeFormat,
						"", split[0]);
			} else if (itime.timeFormat.length() < 1) {
				convertToDateAndTime(itime, itime.dateFormat, itime.timeFormat,
						split[0], "");
			} else {
				convertToDateAndTime(itime, itime.dateFormat, itime.timeFormat,
						split[0], split[1]);
			}
			// Reached even when parsing failed, because convertToDateAndTime catches
			// ParseException itself; the ITime fields then keep whatever values they already had.
			itemDB.time = itime;
		} catch (Exception e) {
			// 内容与格式不符时不设置时间
		}
	}

	/**
	 * 转换为展示数据
	 * 
	 * @param itime
	 * @param datePattern
	 *            ：日期格式
	 * @param timePattern
	 *            ：时间格式
	 * @param data
	 *            :日期数据
	 * @param time
	 *            ：时间数据
	 */
	private static void convertToDateAndTime(ITime itime, String datePattern,
			String timePattern, String data, String time) {
		// Each non-empty pattern is parsed separately with its own SimpleDateFormat in the default
		// locale, and the fields are read back through a Calendar in the default time zone.
		if (datePattern.length() > 0) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					datePattern);
			Date date = null;
			try {
				date = simpleDateFormat.parse(data);

				Calendar calendar = Calendar.getInstance();// 日历对象
				calendar.setTime(date);// 设置当前日期

				itime.year = calendar.get(Calendar.YEAR);
				// Calendar months are zero-based, so text with month 03 stores 2.
				itime.month = calendar.get(Calendar.MONTH);// 月份从0开始
				itime.day = calendar.get(Calendar.DAY_OF_MONTH);

			} catch (ParseException e) {
				// A parse failure is only printed; the date fields stay unchanged and the time
				// part is still attempted.
				e.printStackTrace();
			}

		}

		if (timePattern.length() > 0) {
			SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
					timePattern);
			Date date1 = null;
			try {
				date1 = simpleDateFormat1.parse(time);
				Calendar calendar1 = Calendar.getInstance();
				calendar1.setTime(date1);// 设置当前日期

				// HOUR_OF_DAY runs 0 to 23; "08:30" parsed with "HH:mm" gives hour 8, minute 30,
				// second 0, and since the 12-hour patterns have no AM/PM field, "12:30" with
				// "hh:mm" gives hour 0.
				itime.hour = calendar1.get(Calendar.HOUR_OF_DAY);
				itime.minute = calendar1.get(Calendar.MINUTE);
				itime.second = calendar1.get(Calendar.SECOND);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 图形位置，线宽，线型
	 * 
	 * @param itemDB
	 * @param shape
	 */
	private static void convertToItemDBShape(ItemDB itemDB, IOSShape shape,
			float phoneWidth, float phoenHeitht) {
		// Position and size are converted like the other elements, but the element type depends on
		// viewType below.
		Log.e("qob", "convertToItemDBShape " + shape.drawStyle);
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);
		itemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				shape.x, phoneWidth); // 距离左边宽度
		itemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				shape.y, phoenHeitht); // 距离顶部高度
		itemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				shape.width, phoneWidth); // 控件宽度
		itemDB.height = TempletUtil.caculateWidthToPx(tFrameHeightPx,
				shape.height, phoenHeitht); // 控件高度
		itemDB.scale = 1;// 默认
		itemDB.rotate = shape.angle;

		Shape tShape = new Shape();
		tShape.lineType = shape.lineType; // 线条类型

		// Line width is scaled with the vertical pair, frame height and label height, so it
		// follows the label's vertical scale.
		tShape.lineWidth = TempletUtil.caculateWidthToPx(tFrameHeightPx,
				shape.lineWidth, phoenHeitht); // 线条宽度
		Log.e("qob", "iosShape.drawStyle " + shape.drawStyle);
		// viewType 10 turns the element into a border, type 6 with fixed shape code 7; any other
		// viewType becomes a plain shape, type 5, with drawStyle copied as the shape code.
		if (shape.viewType == 10) {// viewType 为10时画边框
			itemDB.type = 6;// 边框类型
			tShape.shape = 7;
		} else {// 正常形状
			itemDB.type = 5;// 图形类型
			tShape.shape = shape.drawStyle; // 形状
		}
		itemDB.shape = tShape;
	}

	/**
	 * LOGO图片 PIC图片 Frame画框
	 * 
	 * @param itemDB
	 * @param iSet
	 * @param setImage
	 */
	private static void convertToItemLOGOAndPICAndFrame(ItemDB itemDB,
			IOSPrintSet iSet, IOSImage setImage, float phoneWidth,
			float phoenHeitht) {

		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);

		// viewType 1 is a picture (type 7), 8 a logo (type 10), 6 a frame (type 11); any other
		// value leaves itemDB.type untouched.
		if (setImage.viewType == 1) {
			// 图片类型
			itemDB.type = 7;
		} else if (setImage.viewType == 8) {
			// logo 类型
			itemDB.type = 10;
		} else if (setImage.viewType == 6) {// 画框类型
			itemDB.type = 11;
		}

		itemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				setImage.x, phoneWidth); // 距离左边宽度
		itemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				setImage.y, phoenHeitht); // 距离顶部高度
		itemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				setImage.width, phoneWidth); // 控件宽度
		itemDB.height = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				setImage.height, phoenHeitht); // 控件高度
		itemDB.scale = 1;// 默认
		itemDB.rotate = setImage.angle;

		Logo tLogo = new Logo();
		// grayLevel is copied as the binarisation value used for the image.
		tLogo.binaryValue = setImage.grayLevel;

		// Only logos keep imageURL in name; pictures and frames keep it in networkPath.
		if (setImage.viewType == 8) {// LOGO
			tLogo.name = setImage.imageURL; // 本地路径
		} else {// 图片
			tLogo.networkPath = setImage.imageURL; // 网络路径
		}

		itemDB.logo = tLogo;
	}

	/**
	 * 表格
	 * 
	 * @param itemDB
	 * @param girdView
	 */
	private static void convertToItemDBTable(ItemDB itemDB,
			IOSTable girdView, float phoneWidth, float phoenHeitht) {
		// Cells are parsed from JSON, grouped into merge regions, then laid out; the layout step
		// overwrites the width and height set here with the extent of the cells.
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);
		itemDB.type = 4;// 类型：表格
		itemDB.left = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				girdView.x, phoneWidth); // 距离左边宽度
		itemDB.top = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				girdView.y, phoenHeitht); // 距离顶部高度
		itemDB.width = TempletUtil.caculateWidthToPx(tFrameWidthPx,
				girdView.width, phoneWidth); // 控件宽度
		itemDB.height = TempletUtil.caculateHeightToPx(tFrameHeightPx,
				girdView.height, phoenHeitht); // 控件高度
		itemDB.scale = 1;// 默认

		// This single Text object is shared by all cell conversions, each of which overwrites its
		// style fields, so the table's text ends up styled like the last cell converted.
		Text text = new Text();
		text.color = 0xff000000; // 颜色，默认全黑

		TableDB itemTable = new TableDB();
		itemTable.cloum = girdView.columns; // 有多少列
		itemTable.row = girdView.rows; // 有多少行
		itemTable.single = girdView.sigleSelect; // 单选
		// Border width is scaled with the vertical pair, like shape line widths.
		itemTable.strokeWidth = TempletUtil.caculateHeightToPx(
				tFrameHeightPx, girdView.lineWidth,
				phoenHeitht); // 边框线宽

		List<TableItem> tableItems = convertToTableItem(text,
				girdView.arrayGirdInfo, phoneWidth, phoenHeitht); // 表格单元格 内容
		// 更新合并项
		updateTableItemMerge(tableItems);

		// Merging runs before layout, which does not read the merge fields; layout returns a new
		// row-major list that replaces the parsed one.
		tableItems = updateTableItemWH(itemDB, tableItems, itemTable.row,
				itemTable.cloum);
		itemTable.tableItems = tableItems;

		itemDB.text = text;
		itemDB.table = itemTable;
	}

	/**
	 * 更新合并项
	 * 
	 * @param tableItems
	 */
	private static void updateTableItemMerge(List<TableItem> tableItems) {

		// Each merged cell whose mergeId is still -1 starts a region of rowNum rows from its row
		// and colNum columns from its col; every cell inside, the start included, gets isMerge,
		// the region's id and the start cell's non-null content. Starting at row 0, col 1 with
		// rowNum 2 and colNum 2 covers rows 0 to 1 and cols 1 to 2, so four cells get id 0.
		// Covered cells then hold an id and are not treated as starts; ids run 0, 1, 2 in list
		// order.
		if (tableItems != null && tableItems.size() > 0) {
			int startY = 0, startX = 0;
			int endY = 0, endX = 0;

			int currentMergeID = 0;
			for (TableItem info : tableItems) {
				// 只处理没有合并过的
				if (info.isMerge && info.mergeId == -1) {
					startY = info.row;
					endY = startY + info.rowNum - 1;
					startX = info.col;
					endX = startX + info.colNum - 1;

					for (TableItem item : tableItems) {

						// 找出合并区域内的所有项
						if (item.row >= startY && item.row <= endY
								&& item.col >= startX && item.col <= endX) {
							item.isMerge = true;
							item.mergeId = currentMergeID;

							if (info.content != null) {
								item.content = info.content;// 合并区域内都显示起始单元格的内容
							}
						}
					}
					currentMergeID++;
				}
			}
		}
	}

	private static List<TableItem> convertToTableItem(Text text,
			String iosTableItem, float phoneWidth, float phoenHeitht) {

		// The JSON string is parsed as a list of rows of cells and flattened row by row into one
		// list, skipping null or empty rows and null cells; a null string, or JSON that parses to
		// null or an empty list, yields an empty list.
		List<TableItem> tableItems = new CopyOnWriteArrayList<TableItem>();

		if (iosTableItem != null) {
			Gson gson = new Gson();
			List<List<IOSTableItem>> topics = gson.fromJson(iosTableItem,
					new TypeToken<List<List<IOSTableItem>>>() {
					}.getType());
			if (null != topics && topics.size() > 0) {
				for (List<IOSTableItem> tablitems : topics) {
					if (tablitems != null && tablitems.size() > 0) {
						for (IOSTableItem tableItem : tablitems) {
							if (null != tableItem) {
								tableItems.add(convertToItemDBTableItem(text,
										tableItem, phoneWidth, phoenHeitht));
							}
						}
					}
				}
			}

		}
		return tableItems;
	}

	private static TableItem convertToItemDBTableItem(Text text,
			IOSTableItem tableItem, float phoneWidth, float phoenHeitht) {

		// Writes the cell's style into the shared text and builds a TableItem with the same style;
		// width and height are scaled and truncated to int, so 99.7 becomes 99.
		float tFrameWidthPx = frameWidth();
		float tFrameHeightPx = frameHeight(tFrameWidthPx, phoneWidth,
				phoenHeitht);

		text.size = tableItem.lbFontSize; // 字体大小
		// Same font rule as the serial and time converters, applied to both the shared text and
		// the cell.
		if ("SimHei".equals(tableItem.fontName) || "默认字体".equals(tableItem.fontName)) {
			text.fontType = null;
		} else {
			text.fontType = tableItem.fontName;
		}

		text.spacing = tableItem.lbColumSpace; // 列间距
		text.hang = tableItem.lbRowSpace; // 行间距
		text.B = tableItem.lbIsBold;// 为粗体
		text.I = tableItem.lbIsItalic;// 斜体
		text.U = tableItem.lbIsUnderline;// 有下划线印刷
		text.location = 0; // 位置
		text.color = 0xff000000; // 字体颜色
		text.sort = tableItem.lbTextalignment; // 对齐方式

		TableItem item = new TableItem();
		item.content = tableItem.lbText; // 内容
		item.width = (int) TempletUtil.caculateWidthToPx(tFrameWidthPx,
				tableItem.originWidth, phoneWidth); // 原始宽度
		item.height = (int) TempletUtil.caculateHeightToPx(
				tFrameHeightPx,
				tableItem.originHeight, phoenHeitht); // 原始高度
		item.row = tableItem.curRow;
		item.col = tableItem.curCol;

		item.isMerge = tableItem.isMerger;

		item.size = tableItem.lbFontSize; // 字体大小
		if ("SimHei".equals(tableItem.fontName) || "默认字体".equals(tableItem.fontName)) {
			item.fontType = null;
		} else {
			item.fontType = tableItem.fontName;
		}

		item.spacing = tableItem.lbColumSpace; // 列间距
		item.hang = tableItem.lbRowSpace; // 行间距
		item.sort = tableItem.lbTextalignment; // 对齐方式
		item.B = tableItem.lbIsBold;// 为粗体
		item.I = tableItem.lbIsItalic;// 斜体
		item.U = tableItem.lbIsUnderline;// 有下划线印刷
		item.location = 0; // 位置
		item.color = 0xff000000; // 字体颜色

		// Span counts are copied only for merged cells; other cells keep TableItem's own defaults.
		if (item.isMerge) {
			item.colNum = tableItem.crossColum;
			item.rowNum = tableItem.crossRow;
		}
		return item;
	}

	/**
	 * 更新表格宽高
	 * 
	 * @param itemDB
	 * @param arrayGirdInfo
	 * @param row
	 * @param cloum
	 * @return
	 */
	private static List<TableItem> updateTableItemWH(ItemDB itemDB,
			List<TableItem> arrayGirdInfo, int row, int cloum) {

		// Lays cells out in row-major order: the next cell is always the one at index
		// items.size(), left grows by each cell's width across a row, and top grows by the height
		// of the row's last cell. The list needs at least row times cloum cells, and cells beyond
		// that count are left out of the result.
		List<TableItem> items = new CopyOnWriteArrayList<TableItem>();
		if (arrayGirdInfo != null && arrayGirdInfo.size() > 0) {
			// 更新宽度
			int top = 0, left = 0, bottom = 0, right = 0;
			TableItem preItem = null;
			int indexRow = 0;
			int indexColum = 0;
			for (indexRow = 1; indexRow <= row; indexRow++) {
				left = 0;
				for (indexColum = 1; indexColum <= cloum; indexColum++) {
					TableItem item = arrayGirdInfo.get(items.size());
					item.top = top;
					item.left = left;

					item.right = item.width + item.left;
					item.bottom = item.height + item.top;

					TLog.e("updateTableItemWH", item.top + "  ===========  "
							+ item.left + "   " + item.right + "   "
							+ item.bottom + "  " + item.width);
					// 更新全局size
					if (item.right > right) {
						right = item.right;
					}
					if (item.bottom > bottom) {
						bottom = item.bottom;
					}
					preItem = item;
					items.add(item);

					left += item.width;
				}

				// With two rows of two cells of widths 100 and 150 and height 40, row one gets
				// lefts 0 and 100 and rights 100 and 250, top becomes 40, and row two reaches
				// bottom 80, so the table is 250 by 80.
				top += preItem.height;
			}

			// The largest right and bottom replace the element size computed earlier; with no rows
			// both are 0.
			itemDB.width = right;
			itemDB.height = bottom;
		}

		return items;
	}

	/**
	 * 转换为安卓设备名
	 * 
	 * 
	 * @return
	 */
	private static String convertToDeviceName(int deviceCode) {
		// Codes 0, 1, 2, 3 and 5 each map to a model name; 4 and any unknown code fall back to the
		// same name as code 1.
		String name = "YP-20";
		if (deviceCode == 0) {
			name = "D50";
		} else if (deviceCode == 1) {
			name = "YP-20";
		} else if (deviceCode == 2) {
			name = "YP-80";
		} else if (deviceCode == 3) {
			name = "E100a";
		} else if (deviceCode == 5) {
			name = "E200";
		}
		return name;
	}

	/**
	 * 获取条码文本显示位置
	 * 
	 * @param locationCode
	 * @return
	 */
	private static int convertToItemDBTextLocation(int locationCode) {
		// Swaps codes 0 and 1, so 0 gives 1 and 1 gives 0, keeps 2, and any other code gives 1.
		int location = 1;
		if (locationCode == 0) {
			location = 1;
		} else if (locationCode == 2) {
			location = 2;
		} else if (locationCode == 1) {
			location = 0;
		}
		return location;

	}

	/**
	 * 转换为安卓设备支持的度数
	 * 
	 * @param rotateCode
	 * @return
	 */
	private static int convertToRotate(int rotateCode) {
		// -1 and 1 give 0 degrees, 0 gives 90, 2 gives 270, and any other code, including 3, gives
		// 180.
		int rotate = 180;
		if (rotateCode == -1 || rotateCode == 1) {// 0 度
			rotate = 0;
		} else if (rotateCode == 0) {// 90 度
			rotate = 90;
		} else if (rotateCode == 2) {
			rotate = 270;
		}
		return rotate;
	}

	private static String convertToTimeFormat(int timeCode) {
		// HH patterns use the 24-hour clock and hh the 12-hour clock; code 4 gives an empty
		// pattern so convertToItemDBTime skips the time part, and unknown codes fall back to
		// "HH:mm", the same as code 1.
		String time = "HH:mm";
		if (timeCode == 0) {// 24小时制时分秒
			time = "HH:mm:ss";
		} else if (timeCode == 1) {// 24小时制时分
			time = "HH:mm";
		} else if (timeCode == 2) {// 12小时制时分秒
			time = "hh:mm:ss";
		} else if (timeCode == 3) {// 12小时制时分
			time = "hh:mm";
		} else if (timeCode == 4) {// 不显示时分
			time = "";
		}
		return time;
	}

	/**
	 * 日期格式
	 * 
	 * @param formatCode
	 * @return
	 */
	private static String covertToDateFormat(int formatCode) {
		// Codes 0 to 2 use Chinese year, month and day markers, 3 to 7 use dash or slash
		// separators, 8 gives an empty pattern so no date is parsed, and unknown codes fall back
		// to "yyyy-MM-dd", the same as code 3.
		String number = "yyyy-MM-dd";
		if (formatCode == 0) { // 年月日格式
			number = "yyyy年MM月dd日";
		} else if (formatCode == 1) {// 年月格式
			number = "yyyy年MM月";
		} else if (formatCode == 2) {// 月日格式
			number = "MM月dd日";
		} else if (formatCode == 3) {
			number = "yyyy-MM-dd";
		} else if (formatCode == 4) {
			number = "yyyy-MM";
		} else if (formatCode == 5) {
			number = "MM-dd";
		} else if (formatCode == 6) {
			number = "yyyy/MM/dd";
		} else if (formatCode == 7) {
			number = "yyyy/MM";
		} else if (formatCode == 8) { // 不显示年月日
			number = "";
		}
		return number;
	}
}
