/*
 * Maps text alignment to integer codes 1 to 3, so the codes start at one, not zero.
 */
package com.mw.airlabel.bean

enum class HalfLabelTextAlign(val value: Int) {
    LEFT(1), CENTER(2), RIGHT(3)
}
