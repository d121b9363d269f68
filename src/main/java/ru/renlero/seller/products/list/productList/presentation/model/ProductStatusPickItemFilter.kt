/*
 * A product status filter entry with an optional quantity and a badge text, passed through a
 * Parcel. It hands the label, statusQuantityLabel, status name and checked state to BadgeItem. The
 * Parcel holds these fields in order: the status name, an int marker, Quantity's own parcel data
 * only when the marker is nonzero, the two strings, then the checked flag.
 */
package ru.renlero.seller.products.list.productList.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.seller.products.list.productList.domain.mapper.Quantity
import ru.renlero.seller_app.core.ui.compose.widget.common.BadgeItem

data class ProductStatusPickItemFilter(
    val status: ProductsFilter,
    val quantity: Quantity?,
    val statusQuantityLabel: String,
    override val label: String,
    val isChecked: Boolean
): Parcelable, BadgeItem(
    label,
    statusQuantityLabel,
    status.name,
    isChecked
) {

    constructor(parcel: Parcel) : this(
        ProductsFilter.valueOf(parcel.readString()!!),
        parcel.readInt().let {
            // A marker of 0 means writeToParcel saw a null quantity. Any other value means
            // Quantity's data comes next, so Quantity.CREATOR must read it before the two strings
            // are read.
            when (it) {
                0 -> null
                else -> Quantity.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        // The marker goes in first so the reader can tell whether a nested Quantity follows. For
        // example, a null quantity writes only 0, and the next read is statusQuantityLabel.
        quantity.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(statusQuantityLabel)
        parcel.writeString(label)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductStatusPickItemFilter> {
        override fun createFromParcel(parcel: Parcel): ProductStatusPickItemFilter {
            return ProductStatusPickItemFilter(parcel)
        }

        override fun newArray(size: Int): Array<ProductStatusPickItemFilter?> {
            return arrayOfNulls(size)
        }
    }
}
