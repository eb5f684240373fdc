/*
 * Maps each paper type to an integer code from 0 to 3.
 */
package com.mw.airlabel.bean

enum class HalfLabelPaperType(val value: Int) {
    CONTINUOUS(0),// 连续标签
    LOCATION_HOLE(1),
    INTERVAL(2),// 间隔标签
    BLACK_LABEL(3),// 黑标
}
