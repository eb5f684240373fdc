/*
 * Wraps one ShutDownTimeType so it can be passed as a Parcelable.
 */
package com.mw.airlabel.bean

import android.os.Parcel
import android.os.Parcelable

data class ShutDownTimeBean(
    val type: ShutDownTimeType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is sent by constant name, and createFromParcel rebuilds it with valueOf.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShutDownTimeBean> {
        override fun createFromParcel(parcel: Parcel): ShutDownTimeBean {
            return ShutDownTimeBean(
                ShutDownTimeType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ShutDownTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}
