/*
 * Defines the closed set of period choices for filtering postings. Each choice is a singleton that
 * can be put in a Parcel and maps to a string label. Every object writes a single int, and its
 * CREATOR reads that int and returns the same singleton, so identity survives parceling and
 * reference comparisons keep working. The label property maps each object to its string resource
 * for display.
 */
package ru.renlero.seller_app.postings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.seller_app.R

/**
 * Because the class is sealed, the when in label stays exhaustive without an else branch, and
 * adding a subclass forces a new branch there.
 */
sealed class PostingPeriodFilter : Parcelable {

    object Today : PostingPeriodFilter() {
        @JvmField
        val CREATOR: Parcelable.Creator<Today> =
            object : Parcelable.Creator<Today> {
                // The int is read only to consume what writeToParcel wrote, which keeps the parcel
                // position aligned for any data that follows; its value is discarded.
                override fun createFromParcel(parcel: Parcel) = Today.also { parcel.readInt() }
                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int) = arrayOfNulls<Today?>(size)
            }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents() = 0
        /**
         * The written int carries no data, because the Creator that reads it decides which object
         * comes back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    /**
     * Uses the same parcel layout as Today: one int is written and read, and the singleton is
     * returned.
     */
    object For3Days : PostingPeriodFilter() {
        @JvmField
        val CREATOR: Parcelable.Creator<For3Days> =
            object : Parcelable.Creator<For3Days> {
                override fun createFromParcel(parcel: Parcel) = For3Days.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<For3Days?>(size)
            }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    object For7Days : PostingPeriodFilter() {
        @JvmField
        val CREATOR: Parcelable.Creator<For7Days> =
            object : Parcelable.Creator<For7Days> {
                override fun createFromParcel(parcel: Parcel) = For7Days.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<For7Days?>(size)
            }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    object For14Days : PostingPeriodFilter() {
        @JvmField
        val CREATOR: Parcelable.Creator<For14Days> =
            object : Parcelable.Creator<For14Days> {
                override fun createFromParcel(parcel: Parcel) = For14Days.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<For14Days?>(size)
            }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    /**
     * Uses the same layout again; all five objects share this pattern.
     */
    object ForAllTime : PostingPeriodFilter() {
        @JvmField
        val CREATOR: Parcelable.Creator<ForAllTime> =
            object : Parcelable.Creator<ForAllTime> {
                override fun createFromParcel(parcel: Parcel) = ForAllTime.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<ForAllTime?>(size)
            }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    /**
     * Computed on each access. Since every subclass is an object, when matches by equality; for
     * example, For7Days yields the 7-days string.
     */
    val label: Int
        get() = when (this) {
            Today -> R.string.postings_date_filter_for_today
            For3Days -> R.string.postings_date_filter_for_3_days
            For7Days -> R.string.postings_date_filter_for_7_days
            For14Days -> R.string.postings_date_filter_for_14_days
            ForAllTime -> R.string.postings_date_filter_for_all_time
        }
}
