/*
 * Carries the ids of the labels to delete in one public list.
 */
package com.mw.airlabel.bean;

import java.util.List;

public class DeleteLabelBean {
    public List<Long> ids;
}
