package ru.renlero.seller_app.currency.api.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class MoneyVO(
    val value: BigDecimal,
    val currency: CurrencyVO

) : Parcelable {
    /**
     * These are computed once. They can lose precision, for example 12.99 gives intValue 12 and
     * longValue 12.
     */
    val floatValue: Float = value.toFloat()
    val doubleValue: Double = value.toDouble()
    val longValue: Long = value.toLong()
    val intValue: Int = value.toInt()

    /**
     * Float.toBigDecimal goes through the float's string form, so 0.1f becomes exactly 0.1.
     */
    constructor(value: Float, currency: CurrencyVO) : this(value.toBigDecimal(), currency)
    constructor(value: Double, currency: CurrencyVO) : this(value.toBigDecimal(), currency)
    constructor(value: Int, currency: CurrencyVO) : this(value.toBigDecimal(), currency)

    /** The amount with its currency sign, as [formatCurrency] prints it. */
    fun toCurrencyFormat(): String = formatCurrency(this)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MoneyVO -> false
            // BigDecimal equality includes scale, so values 1.0 and 1.00 make unequal MoneyVO
            // objects.
            this.value != other.value -> false
            this.currency != other.currency -> false
            else -> true
        }
    }

    override fun hashCode(): Int = currency.hashCode() + 31 * value.hashCode()

    override fun toString(): String {
        return "MoneyVO(value=$value, currency=$currency)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The serialized BigDecimal comes first, then the currency's fields inline, matching the
        // read order in Creator.
        out.writeSerializable(value)
        currency.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<MoneyVO> {
        override fun createFromParcel(parcel: Parcel): MoneyVO {
            return MoneyVO(
                value = (parcel.readSerializable() as BigDecimal),
                currency = (CurrencyVO.CREATOR.createFromParcel(parcel))
            )
        }

        override fun newArray(size: Int): Array<MoneyVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MoneyVO> = Creator()

        @JvmStatic
        fun formatCurrency(money: MoneyVO): String {
            val locale = Locale("ru")
            val symbols = DecimalFormatSymbols.getInstance(locale).apply {
                currencySymbol = money.currency.symbol
            }
            val format = NumberFormat.getCurrencyInstance(locale).apply {
                // Currency.getInstance throws for a code that is not a valid ISO 4217 code.
                currency = Currency.getInstance(money.currency.code)
                maximumFractionDigits = money.currency.decimalPlaces
                // Min and max are both decimalPlaces. With 2 places, 1234.5 prints as 1 234,50;
                // with 0 places, HALF_UP gives 1 235.
                minimumFractionDigits = money.currency.decimalPlaces
                roundingMode = RoundingMode.HALF_UP
            } as DecimalFormat
            // Applied after the other settings so the output shows the symbol from CurrencyVO.
            format.decimalFormatSymbols = symbols
            return format.format(money.value)
        }

        @JvmStatic
        fun formatNumber(money: MoneyVO): String {
            // Prints a plain number with no currency symbol. An invalid currency code still throws
            // here.
            return NumberFormat.getInstance(Locale("ru")).apply {
                currency = Currency.getInstance(money.currency.code)
                maximumFractionDigits = money.currency.decimalPlaces
                minimumFractionDigits = money.currency.decimalPlaces
                roundingMode = RoundingMode.HALF_UP
            }.format(money.value)
        }
    }
}
