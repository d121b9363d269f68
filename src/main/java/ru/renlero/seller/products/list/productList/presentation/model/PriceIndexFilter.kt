/*
 * A checkable price color index filter entry that can be passed through a Parcel. It hands its
 * label, checked state and the enum constant's name to SimpleItem. The Parcel holds the constant's
 * name, the label and the checked flag, and the Parcel constructor reads them back in that same
 * order.
 */
package ru.renlero.seller.products.list.productList.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO
import ru.renlero.seller_app.core.ui.compose.widget.common.SimpleItem

data class PriceIndexFilter(
    val priceIndex: PriceColorIndexListVO,
    override val label: String,
    val isChecked: Boolean
) : Parcelable, SimpleItem(
    label,
    isChecked,
    priceIndex.name
) {

    /**
     * The reads must follow the order used in writeToParcel. valueOf throws if the stored name is
     * not a PriceColorIndexListVO constant, and !! throws if either string is null.
     */
    constructor(parcel: Parcel) : this(
        PriceColorIndexListVO.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceIndex.name)
        parcel.writeString(label)
        // The Boolean is stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceIndexFilter> {
        override fun createFromParcel(parcel: Parcel): PriceIndexFilter {
            return PriceIndexFilter(parcel)
        }

        override fun newArray(size: Int): Array<PriceIndexFilter?> {
            return arrayOfNulls(size)
        }
    }
}
