/*
 * Describes one rating option, with its value, its name and optional reasons, as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and RateVOCreator reads them back in that same
 * order, with nested ReasonVO items handled by their own creator.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import android.os.Parcel
import android.os.Parcelable

data class RateVO(
    val rate: Int,
    val name: String,
    val reasons: List<ReasonVO>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rate)
        out.writeString(name)
        // A flag keeps null apart from an empty list. Null writes 0, while an empty list writes 1
        // then 0. Two reasons write 1 and 2, then each reason's id and name.
        if (reasons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reasons.size)
            reasons.forEach { it.writeToParcel(out, flags) }
        }
    }

    class RateVOCreator : Parcelable.Creator<RateVO> {
        override fun createFromParcel(parcel: Parcel): RateVO {
            val rate = parcel.readInt()
            // Throws if the name slot holds null. writeToParcel only writes the non-null name, so
            // a round trip succeeds.
            val name = parcel.readString()!!
            val reasons = if (parcel.readInt() == 0) null else {
                val reasonsSize = parcel.readInt()
                // Reads exactly reasonsSize reasons, and each read moves the parcel forward.
                List(reasonsSize) { ReasonVO.CREATOR.createFromParcel(parcel) }
            }
            return RateVO(rate, name, reasons)
        }

        override fun newArray(size: Int): Array<RateVO?> = arrayOfNulls(size)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = RateVOCreator()
    }

    /**
     * Writes its id and then its name, and its creator reads them back in that order.
     */
    data class ReasonVO(
        val id: Int,
        val name: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
        }

        class ReasonVOCreator : Parcelable.Creator<ReasonVO> {
            override fun createFromParcel(parcel: Parcel): ReasonVO {
                val id = parcel.readInt()
                val name = parcel.readString()!!
                return ReasonVO(id, name)
            }

            override fun newArray(size: Int): Array<ReasonVO?> = arrayOfNulls(size)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = ReasonVOCreator()
        }
    }
}
