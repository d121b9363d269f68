/*
 * Picker display modes, parcelled by constant name and restored with valueOf.
 */
package ru.renlero.seller_app.postings.presentation.pick_warehouse

import android.os.Parcel
import android.os.Parcelable

enum class PickWarehouseMode:Parcelable{
    Full, Short;

    companion object CREATOR : Parcelable.Creator<PickWarehouseMode> {
        override fun createFromParcel(parcel: Parcel): PickWarehouseMode {
            return PickWarehouseMode.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickWarehouseMode?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the name is written, so renaming a constant breaks reading it back; an unknown name
     * makes valueOf throw IllegalArgumentException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0
}
