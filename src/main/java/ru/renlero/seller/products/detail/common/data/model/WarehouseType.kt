/*
 * Lists the warehouse kinds as enum constants and makes them Parcelable by writing each constant's
 * name to the parcel and reading it back through valueOf.
 */
package ru.renlero.seller.products.detail.common.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WarehouseType : Parcelable {
    FBO,
    FBS,
    RFBS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarehouseType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<WarehouseType> {
        override fun createFromParcel(parcel: Parcel): WarehouseType {
            // A null string fails the !! check and an unknown name makes valueOf throw, so
            // renaming a constant breaks reading any parcel written with the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WarehouseType?> {
            return arrayOfNulls(size)
        }
    }
}
