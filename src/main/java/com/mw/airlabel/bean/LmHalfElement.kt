/*
 * Holds the position, size, kind, text and text styling of one label element, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order.
 */
package com.mw.airlabel.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * text, aligment, the style flags and fontSize are mutable, and data class equals and hashCode use
 * them, so changing one while the object sits in a hash set or map key leaves it misplaced.
 */
data class LmHalfElement(
    val id: Long,
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val type: HalfLabelElementType = HalfLabelElementType.TEXT,
    var text: String = "",
    var aligment: HalfLabelTextAlign = HalfLabelTextAlign.CENTER,
    var bold: Boolean = false,
    var italic: Boolean = false,
    var underline: Boolean = false,
    val fontId: String = "0",
    var fontSize: Int = 30,
    val fontName: String = "黑体",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // Enums travel by constant name; valueOf throws IllegalArgumentException for a name the
        // enum lacks.
        parcel.writeString(type.name)
        parcel.writeString(text)
        parcel.writeString(aligment.name)
        // Booleans are stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (bold) 1 else 0)
        parcel.writeInt(if (italic) 1 else 0)
        parcel.writeInt(if (underline) 1 else 0)
        parcel.writeString(fontId)
        parcel.writeInt(fontSize)
        parcel.writeString(fontName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LmHalfElement> {
        override fun createFromParcel(parcel: Parcel): LmHalfElement {
            // Reads mirror the write order exactly, and each !! throws if a null string comes
            // back.
            return LmHalfElement(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                HalfLabelElementType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                HalfLabelTextAlign.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LmHalfElement?> {
            return arrayOfNulls(size)
        }
    }
}
