/*
 * Models a product's commission breakdown with one case per fulfilment scheme: FBO, FBS, an older
 * shape, an oversize shape, and two no-data singletons. Each case gives a localized label through
 * getLabel. Each case also implements Parcelable by hand. writeToParcel writes the title, the
 * working scheme, the shared sale fields and then the case's own amounts. The matching CREATOR
 * reads the same values back in the same order. CommissionTitle is the only nested type whose
 * parceling is generated by @Parcelize.
 */
package ru.renlero.seller_app.products.presentation.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.data.model.WorkingScheme

/**
 * Sealed, so every instance is one of the nested types. The base stores only title and
 * workingScheme as properties. sellCommission, percent and category are plain constructor
 * parameters that each data class redeclares as its own val.
 */
sealed class ProductCommissionDetails(
    open val title: CommissionTitle,
    open val workingScheme: WorkingScheme,
    sellCommission: Long,
    percent: Float,
    category: String?,
) : Parcelable {

    /**
     * Nullable because OldDetails returns null for the RFBS scheme; every other case always
     * returns a string resource.
     */
    abstract fun getLabel(context: Context): String?

    object FboDetailsEmpty : ProductCommissionDetails(CommissionTitle(null), WorkingScheme.FBO, 0, .0f, null) {
        // Placeholder with a null title value, zero commission and percent, a null category and
        // the FBO scheme; it shows the same label as FboDetails.
        override fun getLabel(context: Context) = context.getString(R.string.product_detail_fbo_label)

        override fun describeContents() = 0

        // Writes one placeholder int so the entry has a body. createFromParcel consumes exactly
        // that int and hands back the singleton, so unparceling never creates a second instance
        // and identity checks still hold.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        // @JvmField turns CREATOR into a static field on the object's class, which is where
        // Android's Parcelable lookup finds it by reflection.
        @JvmField
        val CREATOR: Parcelable.Creator<FboDetailsEmpty> =
            object : Parcelable.Creator<FboDetailsEmpty> {
                override fun createFromParcel(parcel: Parcel) = FboDetailsEmpty.also {
                    parcel.readInt() // read any dummy property
                }

                override fun newArray(size: Int) = arrayOfNulls<FboDetailsEmpty>(size)
            }
    }

    data class FboDetails(
        override val title: CommissionTitle,
        override val workingScheme: WorkingScheme,
        val sellCommission: Long,
        val percent: Float,
        val category: String?,
        val assemblyAndDelivery: Long,
        val postingAssembly: Long,
        val lastMile: Long,
        val transportationFrom: Long,
        val transportationTo: Long,
        val returningOrCancelling: Long,
    ) : ProductCommissionDetails(title, workingScheme, sellCommission, percent, category) {
        override fun getLabel(context: Context) = context.getString(R.string.product_detail_fbo_label)

        override fun describeContents() = 0

        /**
         * The write order is the parcel format and must match the argument order in
         * CREATOR.createFromParcel. Six of the trailing values are Longs read with readLong, so
         * swapping two of them would silently exchange their values instead of failing.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            title.writeToParcel(out, flags)
            workingScheme.writeToParcel(out, flags)
            out.writeLong(sellCommission)
            out.writeFloat(percent)
            // Parcel.writeString accepts null and readString returns it as null, so a missing
            // category survives the round trip.
            out.writeString(category)
            out.writeLong(assemblyAndDelivery)
            out.writeLong(postingAssembly)
            out.writeLong(lastMile)
            out.writeLong(transportationFrom)
            out.writeLong(transportationTo)
            out.writeLong(returningOrCancelling)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FboDetails> =
                object : Parcelable.Creator<FboDetails> {
                    // Reads 11 values in write order: title, scheme, sellCommission, percent,
                    // category, then the six FBO amounts; for example, the sixth read is
                    // assemblyAndDelivery.
                    override fun createFromParcel(parcel: Parcel) = FboDetails(
                        CommissionTitle.CREATOR.createFromParcel(parcel),
                        WorkingScheme.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                        parcel.readFloat(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<FboDetails>(size)
                }
        }
    }

    object FbsDetailsEmpty : ProductCommissionDetails(CommissionTitle(null), WorkingScheme.FBS, 0, .0f, null) {
        /**
         * Mirrors FboDetailsEmpty with the FBS scheme and the FBS label; its parcel entry is
         * likewise a single int.
         */
        override fun getLabel(context: Context) = context.getString(R.string.product_detail_fbs_label)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FbsDetailsEmpty> =
            object : Parcelable.Creator<FbsDetailsEmpty> {
                override fun createFromParcel(parcel: Parcel) = FbsDetailsEmpty.also {
                    parcel.readInt() // read any dummy property
                }

                override fun newArray(size: Int) = arrayOfNulls<FbsDetailsEmpty>(size)
            }
    }

    data class FbsDetails(
        override val title: CommissionTitle,
        override val workingScheme: WorkingScheme,
        val sellCommission: Long,
        val percent: Float,
        val category: String?,
        val processingAndDelivery: Long,
        val postingProcessing: Long,
        val lastMile: Long,
        val transportation: Long,
        val returningOrCancelling: Long,
        val backTransportation: Long,
        val returningAndCancellingProcessing: Long,
    ) : ProductCommissionDetails(title, workingScheme, sellCommission, percent, category) {
        override fun getLabel(context: Context) = context.getString(R.string.product_detail_fbs_label)

        override fun describeContents() = 0

        /**
         * Same header as FboDetails, then seven Longs. The reader at CREATOR must take 12 values
         * in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            title.writeToParcel(out, flags)
            workingScheme.writeToParcel(out, flags)
            out.writeLong(sellCommission)
            out.writeFloat(percent)
            out.writeString(category)
            out.writeLong(processingAndDelivery)
            out.writeLong(postingProcessing)
            out.writeLong(lastMile)
            out.writeLong(transportation)
            out.writeLong(returningOrCancelling)
            out.writeLong(backTransportation)
            out.writeLong(returningAndCancellingProcessing)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FbsDetails> =
                object : Parcelable.Creator<FbsDetails> {
                    override fun createFromParcel(parcel: Parcel) = FbsDetails(
                        CommissionTitle.CREATOR.createFromParcel(parcel),
                        WorkingScheme.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                        parcel.readFloat(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<FbsDetails>(size)
                }
        }
    }

    data class OldDetails(
        override val title: CommissionTitle,
        override val workingScheme: WorkingScheme,
        val sellCommission: Long,
        val percent: Float,
        val category: String?,
        val delivery: Long,
        val returning: Long,
    ) : ProductCommissionDetails(title, workingScheme, sellCommission, percent, category) {
        /**
         * The label follows the stored scheme. The when has no else branch, so FBO, FBS and RFBS
         * must cover every WorkingScheme value, and RFBS yields no label.
         */
        override fun getLabel(context: Context) = when (workingScheme) {
            WorkingScheme.FBO -> context.getString(R.string.product_detail_fbo_label)
            WorkingScheme.FBS -> context.getString(R.string.product_detail_fbs_label)
            WorkingScheme.RFBS -> null
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            title.writeToParcel(out, flags)
            workingScheme.writeToParcel(out, flags)
            out.writeLong(sellCommission)
            out.writeFloat(percent)
            out.writeString(category)
            out.writeLong(delivery)
            out.writeLong(returning)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OldDetails> =
                object : Parcelable.Creator<OldDetails> {
                    override fun createFromParcel(parcel: Parcel) = OldDetails(
                        CommissionTitle.CREATOR.createFromParcel(parcel),
                        WorkingScheme.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                        parcel.readFloat(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<OldDetails>(size)
                }
        }
    }

    data class OversizeDetails(
        override val title: CommissionTitle,
        override val workingScheme: WorkingScheme,
        val sellCommission: Long,
        val percent: Float,
        val category: String?,
        val delivery: Long,
        val returning: Long,
    ) : ProductCommissionDetails(title, workingScheme, sellCommission, percent, category) {
        /**
         * Same fields and parcel layout as OldDetails. The label is fixed, though, so the working
         * scheme does not affect it here.
         */
        override fun getLabel(context: Context) = context.getString(R.string.product_detail_oversize_label)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            title.writeToParcel(out, flags)
            workingScheme.writeToParcel(out, flags)
            out.writeLong(sellCommission)
            out.writeFloat(percent)
            out.writeString(category)
            out.writeLong(delivery)
            out.writeLong(returning)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OversizeDetails> =
                object : Parcelable.Creator<OversizeDetails> {
                    override fun createFromParcel(parcel: Parcel) = OversizeDetails(
                        CommissionTitle.CREATOR.createFromParcel(parcel),
                        WorkingScheme.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                        parcel.readFloat(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<OversizeDetails>(size)
                }
        }
    }

    @Parcelize
    data class CommissionTitle(
        val value: Long?,
        val withPostfix: Boolean = false,
    ) : Parcelable
}
