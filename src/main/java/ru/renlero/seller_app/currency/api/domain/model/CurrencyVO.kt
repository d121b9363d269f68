package ru.renlero.seller_app.currency.api.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality and hashing cover the four constructor properties. The derived hasDecimalPlaces is left
 * out.
 */
class CurrencyVO(
    val symbol: String,
    val code: String,
    val integerPartLimitWhenEditing: Int,
    val decimalPlaces: Int
) : Parcelable {
    /**
     * A zero or negative decimalPlaces means whole units only.
     */
    val hasDecimalPlaces: Boolean = decimalPlaces > 0

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CurrencyVO -> false
            this.symbol != other.symbol -> false
            this.code != other.code -> false
            this.integerPartLimitWhenEditing != other.integerPartLimitWhenEditing -> false
            this.decimalPlaces != other.decimalPlaces -> false
            else -> true
        }
    }

    /**
     * Same shape as a data class hash: decimalPlaces + 31 * (limit + 31 * (code + 31 * symbol)).
     */
    override fun hashCode(): Int = decimalPlaces.hashCode() + 31 * (integerPartLimitWhenEditing.hashCode() +
            31 * (code.hashCode() + 31 * symbol.hashCode()))

    override fun toString(): String = StringBuilder().append("CurrencyVO(")
        .append("symbol=").append(symbol).append(", ")
        .append("code=").append(code).append(", ")
        .append("integerPartLimitWhenEditing=").append(integerPartLimitWhenEditing).append(", ")
        .append("decimalPlaces=").append(decimalPlaces).append(')').toString()

    /**
     * Parcel stores no field names, so this order must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(symbol)
        out.writeString(code)
        out.writeInt(integerPartLimitWhenEditing)
        out.writeInt(decimalPlaces)
    }

    class Creator : Parcelable.Creator<CurrencyVO> {
        /**
         * The !! throws if the parcel holds a null string where symbol or code is expected.
         */
        override fun createFromParcel(parcel: Parcel): CurrencyVO {
            return CurrencyVO(
                symbol = parcel.readString()!!,
                code = parcel.readString()!!,
                integerPartLimitWhenEditing = parcel.readInt(),
                decimalPlaces = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CurrencyVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CurrencyVO> = Creator()
    }
}
