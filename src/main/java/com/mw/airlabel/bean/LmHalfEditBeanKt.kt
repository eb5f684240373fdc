/*
 * Holds one half-label edit design (paper type, orientation, label kind, size, offsets, padding,
 * image references and a list of elements) and moves it across Android Parcels. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. The two methods must change together, since a field added, dropped or moved on one side
 * misreads every value after it.
 */
package com.mw.airlabel.bean

import android.os.Parcel
import android.os.Parcelable

data class LmHalfEditBeanKt(
    private val createTime: Long = System.currentTimeMillis(),
    val name: String, // 名字
    val labelImgUrl: String = "", //标签图片缩略图
    var paperType: HalfLabelPaperType,  // 标签纸类型
    var isHorizontal: Boolean = true, // 方向
    var labelType: HalfLabelType, // 标签类型
    var labelWidth: Int, // 标签宽
    var labelHeight: Int, // 标签高
    val contentImgUrl: String = "", // 内容图
    val topOffset: Int, // 上偏移
    val bottomOffset: Int, // 下偏移
    val leftOffset: Int, // 左偏移
    val rightOffset: Int, // 右偏移
    val middleOffset: Int, // 中间偏移
    val paddingStart: Int = 10, // 填充开始
    val paddingEnd: Int = 10, // 填充结尾
    val screenShotImgStr: String = "", // 标签视图的截图
    val screenShotImgUrl: String = "",
    val element: List<LmHalfElement> = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeString(name)
        parcel.writeString(labelImgUrl)
        parcel.writeString(paperType.name)
        // The flag goes into the parcel as an int, 1 for horizontal and 0 otherwise.
        parcel.writeInt(if (isHorizontal) 1 else 0)
        parcel.writeString(labelType.name)
        parcel.writeInt(labelWidth)
        parcel.writeInt(labelHeight)
        parcel.writeString(contentImgUrl)
        parcel.writeInt(topOffset)
        parcel.writeInt(bottomOffset)
        parcel.writeInt(leftOffset)
        parcel.writeInt(rightOffset)
        parcel.writeInt(middleOffset)
        parcel.writeInt(paddingStart)
        parcel.writeInt(paddingEnd)
        parcel.writeString(screenShotImgStr)
        parcel.writeString(screenShotImgUrl)
        // The count comes before the elements so the reader knows how many to read back; an empty
        // list writes only 0.
        parcel.writeInt(element.size)
        element.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 to report no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator by the name CREATOR, so this companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<LmHalfEditBeanKt> {
        override fun createFromParcel(parcel: Parcel): LmHalfEditBeanKt {
            val createTime = parcel.readLong()
            val name = parcel.readString()
            val labelImgUrl = parcel.readString()
            // Enums travel by constant name, so renaming a constant breaks older parcels, and
            // valueOf throws IllegalArgumentException on an unknown name.
            val paperType =
                HalfLabelPaperType.valueOf(parcel.readString()!!)
            // Any non-zero value reads as true, which matches the 1 written for horizontal.
            val isHorizontal = parcel.readInt() != 0
            val labelType =
                HalfLabelType.valueOf(parcel.readString()!!)
            val labelWidth = parcel.readInt()
            val labelHeight = parcel.readInt()
            val contentImgUrl = parcel.readString()
            val topOffset = parcel.readInt()
            val bottomOffset = parcel.readInt()
            val leftOffset = parcel.readInt()
            val rightOffset = parcel.readInt()
            val middleOffset = parcel.readInt()
            val paddingStart = parcel.readInt()
            val paddingEnd = parcel.readInt()
            val screenShot = parcel.readString()
            val screenUrl = parcel.readString()
            val size = parcel.readInt()
            val element = ArrayList<LmHalfElement>(size)
            repeat(size) {
                // Each element reads from the current position, so it must use exactly the bytes
                // its own writeToParcel wrote.
                element.add(LmHalfElement.CREATOR.createFromParcel(parcel))
            }

            return LmHalfEditBeanKt(
                createTime,
                name!!,
                labelImgUrl!!,
                paperType,
                isHorizontal,
                labelType,
                labelWidth,
                labelHeight,
                contentImgUrl!!,
                topOffset,
                bottomOffset,
                leftOffset,
                rightOffset,
                middleOffset,
                paddingStart,
                paddingEnd,
                screenShot!!,
                screenUrl!!,
                element
            )
        }

        /**
         * Gives an empty array of the given length; size 3 yields three nulls.
         */
        override fun newArray(size: Int): Array<LmHalfEditBeanKt?> {
            return arrayOfNulls(size)
        }
    }
}
