/*
 * Pairs a description string with a list of child strings.
 */
package com.mw.airlabel.main.view.bean;

import java.util.List;

public class FilterType {
    public String desc;
    public List<String> child;
}
