/*
 * Holds per-pixel gray and alpha values for an image, together with a bitmap of matching size, so
 * the image can be thresholded again to black and white without recomputing the gray values.
 * createNewBitMapByGary writes the new pixels into that same bitmap and returns it.
 */
package com.selnebex.template;

import android.graphics.Bitmap;

public class PicItemTwoValueData {


    int width;
    int height;
    /**
     * Gray values indexed [x][y], so the first dimension must be at least width and the second at
     * least height; alpha uses the same layout.
     */
    int[][] datas;
    Bitmap bitmap;
    int[][] alpha;

    public PicItemTwoValueData(int width, int height,Bitmap bitmap,int[][] alpha,int[][] datas) {
        this.width = width;
        this.height = height;
        this.datas = datas;
        this.bitmap = bitmap;
        this.alpha = alpha;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int[][] getDatas() {
        return datas;
    }

    public void setDatas(int[][] datas) {
        this.datas = datas;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Writes into the held bitmap through setPixels, so every existing reference to it sees the
     * new pixels; an immutable bitmap makes setPixels throw. Example: with gary 100, gray 120
     * becomes white and gray 99 falls to the alpha branch.
     */
    public Bitmap createNewBitMapByGary(int gary){
        int[] newPixBytes  = new int[width * height];
        int pix;
        int g;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Input is read column-first as [x][y], while the output below is written
                // row-major at width·y + x.
                g = datas[j][i];

                if (g >=  gary) {
                    g = 255;
                } else {
                    g = 0;
                }
                // pixels at or above the threshold become opaque white, the rest keep only their alpha
                 pix = -1;
                if(g == 0){
                    pix = g<<16 | g <<8| g | alpha[j][i];
                }
                newPixBytes[width * i + j] = pix;
            }
        }
        bitmap.setPixels(newPixBytes,0,width,0,0,width,height);
        return bitmap;
    }
}
