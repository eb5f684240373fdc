/*
 * Turns a label description bean into an Android view with one or two borderless text fields, and
 * renders that view into a bitmap. createPreView copies the bean's padding, offsets and up to two
 * text elements into two EditTexts, then shows one or both and sets the orientation and margins
 * according to the label type. createPreviewBitmap lays that view out at the label size and draws
 * it, while createPrintBitmap draws a view that is already laid out, at its current size. The
 * update helpers set font style, alignment or margins on one field.
 */
package com.mw.airlabel.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.mw.airlabel.bean.HalfLabelPaperType
import com.mw.airlabel.bean.HalfLabelTextAlign
import com.mw.airlabel.bean.HalfLabelType
import com.mw.airlabel.bean.LmHalfEditBeanKt

object HalfLabelUIHelper {

    fun createPreviewBitmap(context: Context, beanKt: LmHalfEditBeanKt): Bitmap {
        val view = createPreView(context, beanKt)
        // The bitmap is sized to labelWidth by labelHeight, and the view is measured and laid out
        // to that size before it is drawn.
        val bitmap = Bitmap.createBitmap(beanKt.labelWidth, beanKt.labelHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas()
        val canvasPrint = Canvas(bitmap)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(beanKt.labelWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(beanKt.labelHeight, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, beanKt.labelWidth, beanKt.labelHeight)
        view.draw(canvasPrint)
        return bitmap
    }

    fun createPreView(context: Context, beanKt: LmHalfEditBeanKt): View {
        val root = LinearLayout(context)
        root.setBackgroundColor(Color.WHITE)
        // For continuous paper the width wraps the content, otherwise it is labelWidth;
        // createPreviewBitmap measures with EXACTLY, so on that path the view is labelWidth wide
        // either way.
        val parentWidth =
            if (beanKt.paperType == HalfLabelPaperType.CONTINUOUS) LinearLayout.LayoutParams.WRAP_CONTENT else beanKt.labelWidth
        val rootParams = LinearLayout.LayoutParams(parentWidth, beanKt.labelHeight)
        root.layoutParams = rootParams

        val one = EditText(context)
        // Both fields start as GONE, so they take no space until the label type below makes one or
        // both visible.
        one.visibility = View.GONE
        // A width of 0 with weight 1 shares the width of a horizontal row equally between the
        // visible fields.
        one.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
        one.setTextColor(Color.BLACK)
        one.background = null
        one.setPadding(beanKt.paddingStart, 0, beanKt.paddingEnd, 0)

        val two = EditText(context)
        two.visibility = View.GONE
        two.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
        two.setTextColor(Color.BLACK)
        two.background = null
        two.setPadding(beanKt.paddingStart, 0, beanKt.paddingEnd, 0)

        val top = beanKt.topOffset
        val start = beanKt.leftOffset
        val bottom = beanKt.bottomOffset
        val mid = beanKt.middleOffset
        val end = beanKt.rightOffset

        val elements = beanKt.element
        // The first element fills the first field. The second field is filled only when the list
        // has exactly two elements, so with one element or with three or more it stays empty.
        if (elements.isNotEmpty()) {
            val element1 = elements[0]
            one.setText(element1.text)
            // The unit is COMPLEX_UNIT_PX, so fontSize is taken as raw pixels and is not scaled by
            // the user's font setting.
            one.setTextSize(TypedValue.COMPLEX_UNIT_PX, element1.fontSize.toFloat())
            updateTextStyle(one, element1.bold, element1.italic, element1.underline)
            updateTextGravity(one, element1.aligment)

            if (elements.size == 2) {
                val element2 = elements[1]
                two.setText(element2.text)
                two.setTextSize(TypedValue.COMPLEX_UNIT_PX, element2.fontSize.toFloat())
                updateTextStyle(two, element2.bold, element2.italic, element2.underline)
                updateTextGravity(two, element2.aligment)
            }
        }

        when (beanKt.labelType) {
            HalfLabelType.HORIZONTAL_ONE -> {
                root.orientation = LinearLayout.HORIZONTAL
                one.visibility = View.VISIBLE
                updateMargin(one, start, top, end, bottom)
            }

            HalfLabelType.HORIZONTAL_TWO -> {
                root.orientation = LinearLayout.HORIZONTAL
                one.visibility = View.VISIBLE
                two.visibility = View.VISIBLE
                // In a row, mid is the first field's right margin and the second field's left
                // margin is 0, so the gap between the two fields is exactly mid.
                updateMargin(one, start, top, mid, bottom)
                updateMargin(two, 0, top, end, bottom)
            }

            HalfLabelType.VERTICAL_TWO -> {
                root.orientation = LinearLayout.VERTICAL
                one.visibility = View.VISIBLE
                two.visibility = View.VISIBLE
                // Stacked vertically, mid is both the first field's bottom margin and the second
                // field's top margin, so the gap is twice mid; mid = 5 gives 10 px.
                updateMargin(one, start, top, end, mid)
                updateMargin(two, start, mid, end, bottom)
            }
        }

        // Both fields are always added, and a field that is still GONE is neither measured nor
        // drawn.
        root.addView(one)
        root.addView(two)
        return root
    }

    fun createPrintBitmap(view: View): Bitmap {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvasPrint = Canvas(bitmap)
        view.draw(canvasPrint)
        return bitmap
    }

    fun updateTextStyle(
        editText: EditText,
        isBold: Boolean,
        isItalics: Boolean,
        isUnderLine: Boolean
    ) {
        val paint = editText.paint
        paint.isFakeBoldText = isBold
        paint.isUnderlineText = isUnderLine
        // A negative skew slants the tops of the letters to the right, which gives a synthetic
        // italic.
        paint.textSkewX = if (isItalics) -0.25F else 0.0F
    }

    fun updateTextGravity(editText: EditText, align: HalfLabelTextAlign) {
        val gravity = when (align) {
            HalfLabelTextAlign.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
            HalfLabelTextAlign.CENTER -> Gravity.CENTER
            HalfLabelTextAlign.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
        }
        editText.gravity = gravity
    }

    fun updateMargin(
        editText: EditText,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The cast works because createPreView sets LinearLayout.LayoutParams on both fields
        // before this is called; assigning them back requests a new layout.
        val p = editText.layoutParams as LinearLayout.LayoutParams
        p.setMargins(left, top, right, bottom)
        editText.layoutParams = p
    }
}
