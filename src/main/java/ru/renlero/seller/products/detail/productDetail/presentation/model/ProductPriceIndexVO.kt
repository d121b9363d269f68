/*
 * Holds a product's price-index data for the detail screen and passes it through a Parcel by hand.
 * writeToParcel writes the eight properties in declaration order, and the CREATOR reads them back
 * in the same order.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class ProductPriceIndexVO(
    val colorIndex: PriceColorIndexVO,
    val minPrice: MoneyVO?,
    val minPriceColorIndex: PriceColorIndexVO,
    val minPriceIndexValue: String,
    val minPriceSource: String,
    val minPriceSourceDescription: String,
    val minPriceSourceType: String,
    val minPriceSourceUrl: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductPriceIndexVO> = object : Parcelable.Creator<ProductPriceIndexVO> {

            // Reads in the exact sequence that writeToParcel writes. Both color indexes are
            // restored by name with valueOf, which throws IllegalArgumentException on an unknown
            // name. minPrice may come back null.
            override fun createFromParcel(source: Parcel): ProductPriceIndexVO {
                return ProductPriceIndexVO(
                    PriceColorIndexVO.valueOf(source.readString()!!),
                    source.readParcelable<MoneyVO>(ProductPriceIndexVO::class.java.classLoader),
                    PriceColorIndexVO.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductPriceIndexVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When minPrice is null, writeParcelable records a null marker, which readParcelable then
     * returns as null. Every String field is written non-null and read back with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.colorIndex.name)
        out.writeParcelable(this.minPrice, flags)
        out.writeString(this.minPriceColorIndex.name)
        out.writeString(this.minPriceIndexValue)
        out.writeString(this.minPriceSource)
        out.writeString(this.minPriceSourceDescription)
        out.writeString(this.minPriceSourceType)
        out.writeString(this.minPriceSourceUrl)
    }
}
