/*
 * Maps each label layout to an integer code from 0 to 2.
 */
package com.mw.airlabel.bean

enum class HalfLabelType(val value: Int) {
    HORIZONTAL_ONE(0),
    HORIZONTAL_TWO(1),
    VERTICAL_TWO(2),
}
