/*
 * Lists the element kinds a half label can hold; only text exists.
 */
package com.mw.airlabel.bean

enum class HalfLabelElementType {
    TEXT
}
