/*
 * Plain holder of a print request's settings in public fields: templets, view, start and end
 * indexes, counts and flags. Unset fields keep Java defaults.
 */
package com.mw.airlabel.common.event;

import com.selnebex.template.TempletView;
import com.selnebex.template.core.Templet;

import java.util.List;

public class PrintEevent {
    public List<Templet> templets;
    public Templet templet;
    public TempletView templetViews;
    public boolean isRestart;
    public int start;
    public int end;
    public boolean isMutlPrint = false;
    public boolean isPause;
    public int total;
    public int copies;
    public boolean isAABB;
    //模板图片直接打印
    public boolean templet_pic_direct_print = false;

}
