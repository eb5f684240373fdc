/*
 * Factory functions that build bean instances by passing their parameters through.
 * createHalfEditBean maps its shorter names width, height and midOffset to the bean's labelWidth,
 * labelHeight and middleOffset, and bean properties it does not pass, such as padding, get the
 * constructor defaults.
 */
package com.mw.airlabel.common.utils

import com.mw.airlabel.bean.DeviceDetailBean
import com.mw.airlabel.bean.HalfLabelPaperType
import com.mw.airlabel.bean.HalfLabelType
import com.mw.airlabel.bean.LmHalfEditBeanKt
import com.mw.airlabel.bean.LmHalfElement

object KtClassHelper {
    fun createDeviceDetailBean(name: String?, address: String) = DeviceDetailBean(name, address)
    fun createHalfEditBean(
        name: String,
        paperType: HalfLabelPaperType,
        labelType: HalfLabelType,
        width: Int,
        height: Int,
        topOffset: Int,
        bottomOffset: Int,
        leftOffset: Int,
        rightOffset: Int,
        midOffset: Int,
        element: MutableList<LmHalfElement>
    ) = LmHalfEditBeanKt(
        name = name,
        paperType = paperType,
        labelType = labelType,
        labelWidth = width,
        labelHeight = height,
        topOffset = topOffset,
        bottomOffset = bottomOffset,
        leftOffset = leftOffset,
        rightOffset = rightOffset,
        middleOffset = midOffset,
        element = element
    )

    /**
     * Builds an element with 0 as the first argument and the text "123"; all other properties get
     * the constructor defaults.
     */
    fun createHalfElement() = LmHalfElement(0, text = "123")
}
