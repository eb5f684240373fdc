/*
 * Turns a label bitmap into printer byte commands for one page of a multi-page job. printPicture
 * reads the pixels and picks one of two paths by the device type kept in AppData. Type 1 packs
 * rows of pixels eight to a byte behind a single raster header and frames the page with 0x08 0x30
 * codes. Any other type reorders the pixels into 24-row bands of columns, thresholds them to black
 * and white, emits one image command per band and frames the page with 0x1D codes. The page index
 * and page count decide which start and end codes surround the data, so callers must pass each
 * page's position in the job.
 */
package com.mw.airlabel.ble;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.draterel.blelibrary.ble.utils.ByteUtils;
import com.draterel.blelibrary.utils.LogUtil;
import com.mw.airlabel.AppData;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:  图片转打印 工具类
 */
public class PrintImageConvert {
    /**
     * Height in pixel rows of each band that groupingArray cuts; it must match the 24-dot column
     * image command and the three bytes per column that generatePicData assumes.
     */
    private int rowUnit = 24; //切割标准单位
    private int copyNum = 0; //bitmap集合被复制的副本个数

    public PrintImageConvert() {
        super();
    }

    private static PrintImageConvert instance = null;

    /**
     * Lazily creates one shared converter, which PrintManager reaches through this method.
     */
    public static PrintImageConvert getInstance() {
        if (instance == null) {
            instance = new PrintImageConvert();
        }
        return instance;
    }


    /**
     * 将图片转换为打印数据
     *
     * @param bitmap 图片资源
     * @return 解析Bitmap 成byte[] 后的结合
     */

    public byte[] printPicture(Bitmap bitmap, int index, int pageCount) {
        // index is the zero-based position of this page in the job and pageCount the number of
        // pages; both only steer the framing codes added by copyMultiData or copyMultiDataLM01.
        copyNum =1;

        BLogUtil.d("===========bitmap转成byte[] index:"+index+" pageCount:"+pageCount);

        // Zero sizes make scaleBitmap return the bitmap unchanged, so the image must already be at
        // printer dot size when it arrives.
        bitmap = scaleBitmap(bitmap, 0, 0);

        LogUtil.i("================调用Kotlin中的图片处理方法");
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        LogUtil.i("======================printPicture w:" + w + "h:" + h);
        int pixels[] = new int[w * h]; //通过位图的大小创建像素点数组
        LogUtil.i("======================printPicture pixels size:" + pixels.length);
        // getPixels fills the array row by row with stride w, so pixel (x, y) sits at y * w + x;
        // both encoders below rely on that layout.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);  //记录颜色
        List<Byte> bytes;

        // Device type 1 takes the raster path; every other value takes the banded column-image
        // path.
        if (AppData.getInstance().getDeviceType() == 1) {
            byte[] imageData = combineToByteLm01(pixels, w, h);
            LogUtil.d("=====gr");

            List<byte[]> combinedBytes = generatePicDataLM01(w, h, imageData);
            bytes = copyMultiDataLM01(combinedBytes, index, pageCount);
            return byteListToArray(bytes);

        } else {
            //生成指令小集合
            byte[] imageData = combineToByte(pixels, w, h);
            LogUtil.d("=====gr1111111111111111111");
            List<byte[]> eleDatas = generatePicData(w, h, imageData);
            bytes = copyMultiData(eleDatas, index, pageCount);
            return byteListToArray(bytes);
        }

    }



    /**
     * 对bitmap进行缩放
     *
     * @param bitmap 图片,宽度,高度
     * @return 图片对象 metaBitmap
     */
    protected Bitmap scaleBitmap(Bitmap bitmap, int screenWidth, int screenHeight) {
        // Scaling happens only when both target sizes are non-zero; each ratio is cast to int, so
        // a target of 800 over a width of 384 scales by 2.
        if (screenHeight != 0 && screenWidth != 0) {
            int width = bitmap.getWidth();   // 得到图片的宽，高
            int height = bitmap.getHeight();
            int newWidth = (int) (screenWidth / Float.valueOf(width));// 计算缩放比例
            int newHeight = (int) (screenHeight / Float.valueOf(height));
            Matrix matr = new Matrix();  // 取得想要缩放的matrix参数
            matr.postScale(newWidth, newHeight);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matr, true); // 得到新的图片
        }
        return bitmap;
    }


    //图片数据第一步  : 明确图片的宽和高
    public List<byte[]> generatePicData(int w, int h, byte[] src) {
        // Builds alternating header and data entries, one pair per 24-row band. Each data entry is
        // w * 3 bytes, three bytes per column, which is what combineToByte produces per band, so
        // the chunks tile src with no remainder. The header is the ESC/POS ESC * mode 33 (24-dot
        // double density) bit-image command followed by the width in dots.
        List<byte[]> command = new ArrayList<>();
        List<Byte> dataGroup;
        // Width is sent as a low byte then a high byte: w=384 gives xL=128, xH=1.
        int xH = w / 256;
        int xL = w % 256;
        // For w=384 each chunk is 1152 bytes; a bitmap shorter than 24 rows gives an empty src,
        // and the loop then adds nothing.
        int DATE_LENGTH = w * 3;    //此处应该是乘以3
        int offset = 0;

        List<Byte> data = byteArrayToList(src);

        while (offset < src.length) {
            byte[] header = new byte[]{0x1B, 0x2A, 0x21, (byte) xL, (byte) xH};
            LogUtil.d("===bb:" + ByteUtils.BinaryToHexString(header));
            command.add(header);
            int end = (offset + DATE_LENGTH);
            // subList is a view onto data; byteListToArray copies it into a fresh array before the
            // next iteration.
            dataGroup = data.subList(offset, end);
            byte[] datas = byteListToArray(dataGroup);
            command.add(datas);
            LogUtil.d("===图片数据:" + ByteUtils.BinaryToHexString(src));
            offset = end;
        }
        return command;
    }

    public List<byte[]> generatePicDataLM01(int w, int h, byte[] src) {
        // Wraps the whole image in one GS v 0 raster command: mode 0, then bytes per row (w/8) and
        // row count, each as low byte then high byte. For w=384 and h=600 that gives nxL=48,
        // nxH=0, nyL=88, nyH=2. src is added as is, so it must hold w/8 bytes per row in row
        // order, as combineToByteLm01 packs it when w is a multiple of 8.
        LogUtil.d("============w:"+w+" h："+h);
        List<byte[]> command = new ArrayList<>();
        byte nxH = (byte) ((w/8) / 256);
        byte nxL = (byte) ((w/8) % 256);

        byte nyH = (byte) (h / 256);
        byte nyL = (byte) (h % 256);

        byte[] start = new byte[]{0x1D, 0x76,0x30,0x00,nxL,nxH,nyL,nyH};

        command.add(start);
        command.add(src);
        return command;
    }

    /**
     * byte数组转成一个list集合
     *
     * @param bytesPrim
     * @return
     */
    private List<Byte> byteArrayToList(byte[] bytesPrim) {
        // A null array gives an empty list rather than an exception.
        List<Byte> bytes = new ArrayList<>();
        if (bytesPrim != null) {
            for (int i = 0; i < bytesPrim.length; i++) {
                bytes.add(bytesPrim[i]);
            }
        }
        return bytes;
    }

    /**
     * 颜色数组
     */
    private List<Integer> byteArrayToList(int[] bytesPrim) {
        List<Integer> bytes = new ArrayList<>();
        if (bytesPrim != null) {
            for (int i = 0; i < bytesPrim.length; i++) {
                bytes.add(bytesPrim[i]);
            }
        }
        return bytes;
    }


    /**
     * 根据分数，用于多张图片打印复制
     * @param bytesPrim  list
     * @return
     */
    public  List<Byte> copyMultiDataLM01(List<byte[]> bytesPrim,int index1,int pageCount) {
        // Surrounds one page's commands with the page codes 0x08 0x30 0x00 before the first page
        // (index1 0), 0x08 0x30 0x02 after every page but the last, and 0x08 0x30 0x01 after the
        // last, then flattens everything into one byte list. With pageCount 1 the single page gets
        // both the start and end codes; with pageCount 3, page 1 gets only 0x02 after it.
        LogUtil.d(" 根据分数，用于多张图片打印复制："+bytesPrim.size()+" index1:"+index1+" pageCount:"+pageCount);
        List<byte[]> value = new ArrayList<>();

        // 00 and 02 here are octal literals, equal to 0 and 2.
        byte[] pageStart=new byte[]{8 ,0x30,00};
        byte[] pageOther=new byte[]{8,0x30,02};
        byte[] pageEnd=new byte[]{8,0x30,1};

        if(index1==0){
            value.add(pageStart);
            LogUtil.d("第一张前面加0x08 0x30 0x00");
        }

        for (byte[] bytes:bytesPrim ){
            value.add(bytes);
        }

        // This test and the next are complementary, so each page gets exactly one trailing code.
        if(index1!=pageCount-1){

            LogUtil.d("第二张结束后面开始加上0x08 0x30 0x02");
            value.add(pageOther);

        }

        if(index1==pageCount-1){
            LogUtil.d("最后一张图片加上0x08 0x30 0x01");

            value.add(pageEnd);
        }

        List<Byte> bytes = new ArrayList<>();
        for (int i = 0;i<value.size();i++) {
            byte[] bytesPrim1=value.get(i);

            for (int j = 0; j < bytesPrim1.length; j++) {
                bytes.add(bytesPrim1[j]);
            }
            LogUtil.d("======发送数据："+i+"=="+ByteUtils.BinaryToHexString(bytesPrim1));

        }
        return bytes;
    }


    /**
     * 根据分数，用于多张图片打印复制
     * @param bytesPrim  list
     * @return
     */
    public  List<Byte> copyMultiData(List<byte[]> bytesPrim,int index1,int pageCount) {
        // Same framing as copyMultiDataLM01, using the two-byte codes 0x1D 0x0E before page 0,
        // 0x1D 0x0B after each non-last page and 0x1D 0x0C after the last; an index at or beyond
        // pageCount still counts as non-last and gets 0x1D 0x0B.
        LogUtil.d(" 根据分数，用于多张图片打印复制："+bytesPrim.size()+" index1:"+index1+" pageCount:"+pageCount);
        List<byte[]> value = new ArrayList<>();

        byte[] pageStart=new byte[]{0x1D ,0x0E};
        byte[] pageOther=new byte[]{0x1D,0x0B};
        byte[] pageEnd=new byte[]{0x1D,0x0C};

        if(index1==0){
            value.add(pageStart);
            LogUtil.d("第一张前面加0x1D, 0x0E");
        }

        for (byte[] bytes:bytesPrim ){
            value.add(bytes);
        }

        if(index1!=pageCount-1){

            LogUtil.d("第二张结束后面开始加上0x1D, 0x0B");
            value.add(pageOther);

        }

        if(index1==pageCount-1){
            LogUtil.d("最后一张图片加上0x1D, 0x0C");

            value.add(pageEnd);
        }

        // Entries are copied in order: start code if any, the header and data pairs, then the
        // trailing code.
        List<Byte> bytes = new ArrayList<>();
        for (int i = 0;i<value.size();i++) {
            byte[] bytesPrim1=value.get(i);

            for (int j = 0; j < bytesPrim1.length; j++) {
                bytes.add(bytesPrim1[j]);
            }
            LogUtil.d("======发送数据："+i+"=="+ByteUtils.BinaryToHexString(bytesPrim1));

        }
        return bytes;
    }

    /**
     * 使用第二种算法转换一维数组
     * @param pixels
     * @param w
     * @param h
     * @return
     */
    private  byte[] combineToByte(int[] pixels, int w, int h) {
        //对像素点数据进行重新排列
        int[] cc = groupingArray(pixels, w, h);
        // groupingArray keeps only whole 24-row bands, so cc.length is w * 24 * (h / 24); for
        // h=100 that is 96 rows, and the rows past the last full band are left out.
        int groupHeight=cc.length/w;
        LogUtil.d(" groupingArray:"+cc.length+" groupHeight:"+groupHeight);

        return  combineToByte1(cc, w, groupHeight);
    }

    protected byte[] combineToByteLm01(int[] pixels, int w, int h) {
        // Packs pixels eight to a byte, with the first pixel in the most significant bit. A pixel
        // counts as black when its lowest 8 bits (blue) are zero; no threshold is applied. For
        // black, six whites, black the byte is 0x81. A byte is emitted only on every eighth pixel,
        // so a final group of fewer than eight adds none.
        int bits = 0;
        List<Byte> byteList = new ArrayList<>();
        for (int k = 0; k < pixels.length; k++) {
            if ((pixels[k] & 0xff) == 0) {  //颜色值为黑色
                bits = bits | 1;  //则  bits=00 00 00 01
            }
            if ((k + 1) % 8 == 0) { //每八个像素组成一个字节，然后重新计数
                byteList.add((byte) bits);
                bits = 0;
            } else {
                bits = bits << 1;  //则  bits=00 00 00 10
            }
        }
        byte[] value = new byte[byteList.size()];
        for (int kk = 0; kk < byteList.size(); kk++) {
            value[kk] = byteList.get(kk);
        }
        return value;
    }

    /**
     * 处理图片每个像素点数据
     * 生成 图片数据  只有  0 或 1 两种状态
     * <p>
     * 图片切割后的数据  进行颜色二值化
     * //  原理 r g b 三色的值 相加除以3 得到灰色值  ，
     * 再判断 灰色值的大小  >192 替换成白色  ，如果灰色值小于192 则替换成黑色
     *
     * @param pixels
     * @param w
     * @param h
     * @return
     */
    protected byte[] combineToByte1(int[] pixels, int w, int h) {
        // Ignores w and h and walks the whole array, which groupingArray has already ordered as
        // 24-pixel columns; each run of eight values becomes one byte, so every column yields
        // three bytes with its top pixel in the high bit of the first.
        int[] data = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int clr = pixels[i];
            int red = (clr & 0x00ff0000) >> 16; // 取高两位
            int green = (clr & 0x0000ff00) >> 8; //取中两位
            int blue = clr & 0x000000ff; //取低两位
            int gray = (red + green + blue) / 3;  //灰度值
            // Example: red 200, green 210, blue 190 average 200 and become white; a pixel
            // averaging exactly 192 becomes black.
            if (gray > 192) {
                clr = 0xffffffff;
            } else {
                clr = 0xff000000;
            }
            data[i] = clr;
        }
        List<Byte> eightdata = new ArrayList<Byte>();
        int bits = 0;
        for (int k = 0; k < data.length; k++) {
            // Black was set to 0xff000000, whose low byte is 0, so only those pixels set a bit.
            if ((data[k] & 0xff) == 0) {  //颜色值为黑色
                bits = bits | 1;  //则  bits=00 00 00 01
            }
            if ((k + 1) % 8 == 0) { //每八个像素组成一个字节，然后重新计数
                eightdata.add((byte) bits);
                bits = 0;
            } else {
                bits = bits << 1;  //则  bits=00 00 00 10
            }
        }
        return byteListToArray(eightdata);
    }



    /**
     * 将图片的像素点数据  按,  行像素点 * 24行 再重新排列
     *
     * @param colors 像素点数据
     * @param w      图片宽度
     * @param h
     * @return 重新排列后的数据
     */
    private int[] groupingArray(int[] colors, int w, int h) {
        // For each band i and column k it reads rows i*24 through i*24+23 top to bottom: offset1
        // walks rows 0-7 of the band, and offset2 and offset3 the same rows plus 8 and 16. With
        // w=384, band 0, column 5, j=2 reads index 5 + 768 = 773, then 3845 and 6917. Output runs
        // band by band, column by column, 24 values per column.
        List<Integer> list = new ArrayList<>();
        // 24 个像素点进行重新组排 得到组排后的数据

        int gnum = h / rowUnit;  //得到切片数目 根据每24行 切割

        List<Integer> value1 = new ArrayList<>();
        List<Integer> value2 = new ArrayList<>();
        List<Integer> value3 = new ArrayList<>();

        for (int i = 0; i < gnum; i++) {
            clearAllArray(value1, value2, value3);
            for (int k = 0; k < w; k++) {
                for (int j = 0; j < 8; j++) {   // 一列 8个
                    int offset1 = i * rowUnit * w + k + j * w;
                    int offset2 = offset1 + w * 8;
                    int offset3 = offset2 + w * 8;
                    value1.add(colors[offset1]); //1-8
                    value2.add(colors[offset2]); //9-16
                    value3.add(colors[offset3]); //17-24
                }
                list.addAll(value1);
                list.addAll(value2);
                list.addAll(value3);
                // Clearing after each column keeps every column to exactly its own 24 values.
                clearAllArray(value1, value2, value3);
            }
        }
        return intListToArray(list);
    }

    /**
     * LIST值转数组
     *
     * @param list 数组
     * @return 数组
     */
    private int[] intListToArray(List<Integer> list) {
        int[] intarray = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            intarray[i] = list.get(i);
        }
        return intarray;
    }


    /**
     *  list转  byte 数组
     * @param list
     * @return
     */
    private byte[] byteListToArray(List<Byte> list) {
        // Unboxes into a new array; each band chunk and printPicture's final result go through
        // here.
        byte[] byteArray = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            byteArray[i] = list.get(i);
        }
        return byteArray;
    }

    /**
     * @param clear1 循环使用的局部变量清
     */
    private void clearAllArray(List<Integer> clear1, List<Integer> clear2, List<Integer> clear3) {
        clear1.clear();
        clear2.clear();
        clear3.clear();
    }


}
