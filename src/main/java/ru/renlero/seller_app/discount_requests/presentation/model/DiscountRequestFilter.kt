/*
 * Defines a closed set of five discount-request filters, each a singleton that carries string
 * resource ids for its list label and button label and a color resource id for its marker. Writing
 * one to a Parcel stores a single marker int, and reading consumes that int and returns the same
 * singleton, so a restored filter is the very same object as the original. The subclass itself is
 * recovered from the class name that Parcel.writeParcelable records before calling writeToParcel.
 */
package ru.renlero.seller_app.discount_requests.presentation.model

import android.os.Parcel
import android.os.Parcelable

import ru.renlero.seller_app.R

sealed class DiscountRequestFilter(
    val labelRes: Int,
    val buttonLabelRes: Int,
    val colorRes: Int,
) : Parcelable {
    /**
     * Only All uses a separate button label resource; the other four filters reuse their list
     * label for the button.
     */
    object All : DiscountRequestFilter(
        labelRes = R.string.discount_requests_filter_any_label,
        buttonLabelRes = R.string.discount_requests_filter_button_any_label,
        colorRes = R.color.morningBlue,
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<All> {
            override fun createFromParcel(parcel: Parcel): All {
                // The value is discarded, but reading it keeps the parcel position in step with
                // the int written by writeToParcel; skipping it would shift every later field read
                // from the same Parcel.
                parcel.readInt()
                return All
            }

            override fun newArray(size: Int) = arrayOfNulls<All>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The constant 1 carries no data; it only gives createFromParcel something to consume.
            out.writeInt(1)
        }
    }

    object New : DiscountRequestFilter(
        labelRes = R.string.discount_requests_filter_new_label,
        buttonLabelRes = R.string.discount_requests_filter_new_label,
        colorRes = R.color.sellerBlue,
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<New> {
            override fun createFromParcel(parcel: Parcel): New {
                // Same pattern as All: the int is read and ignored, and the existing singleton is
                // returned rather than a new instance.
                parcel.readInt()
                return New
            }

            override fun newArray(size: Int) = arrayOfNulls<New>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Seen : DiscountRequestFilter(
        labelRes = R.string.discount_requests_filter_seen_label,
        buttonLabelRes = R.string.discount_requests_filter_seen_label,
        colorRes = R.color.greyMedium,
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Seen> {
            override fun createFromParcel(parcel: Parcel): Seen {
                parcel.readInt()
                return Seen
            }

            override fun newArray(size: Int) = arrayOfNulls<Seen>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Approved : DiscountRequestFilter(
        labelRes = R.string.discount_requests_filter_approved_label,
        buttonLabelRes = R.string.discount_requests_filter_approved_label,
        colorRes = R.color.greenLight,
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Approved> {
            override fun createFromParcel(parcel: Parcel): Approved {
                parcel.readInt()
                return Approved
            }

            override fun newArray(size: Int) = arrayOfNulls<Approved>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Declined : DiscountRequestFilter(
        labelRes = R.string.discount_requests_filter_declined_label,
        buttonLabelRes = R.string.discount_requests_filter_declined_label,
        colorRes = R.color.tomato,
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Declined> {
            override fun createFromParcel(parcel: Parcel): Declined {
                parcel.readInt()
                return Declined
            }

            override fun newArray(size: Int) = arrayOfNulls<Declined>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
