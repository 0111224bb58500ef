/*
 * Parcelable pair of an optional Uri and an ActiveNavArgsData value. writeToParcel and Creator
 * must handle the same fields in the same order.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.ActiveNavArgsData

data class CommonParcelData(
    val uri: Uri? = null,
    val availableData: ActiveNavArgsData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        // The enum is written by name and read back with valueOf, which throws if the name matches
        // no constant.
        out.writeString(availableData.name)
    }

    class Creator : Parcelable.Creator<CommonParcelData> {
        /**
         * Reads the Uri first and then the enum name, matching the write order. A null name fails
         * at the !! operator.
         */
        override fun createFromParcel(parcel: Parcel): CommonParcelData {
            return CommonParcelData(
                parcel.readParcelable(CommonParcelData::class.java.classLoader),
                ActiveNavArgsData.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CommonParcelData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommonParcelData> = Creator()
    }
}
