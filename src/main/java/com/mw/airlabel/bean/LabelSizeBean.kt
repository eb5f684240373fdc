/*
 * Pairs a display title with an LmHalfEditBeanKt value in one immutable object.
 */
package com.mw.airlabel.bean

data class LabelSizeBean(val title: String, val labelBean: LmHalfEditBeanKt)
