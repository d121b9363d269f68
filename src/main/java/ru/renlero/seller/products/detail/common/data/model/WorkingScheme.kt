/*
 * Enum of the two working schemes, parcelled by constant name and restored with valueOf; with no
 * adapter requested, Moshi's own enum handling matches JSON strings to constant names.
 */
package ru.renlero.seller.products.detail.common.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkingScheme : Parcelable {
    FBO,
    FBS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkingScheme> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<WorkingScheme> {
        override fun createFromParcel(parcel: Parcel): WorkingScheme {
            // Only FBO or FBS is accepted here: any other name, such as RFBS, makes valueOf throw,
            // and a null string fails on !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WorkingScheme?> {
            return arrayOfNulls(size)
        }
    }
}
