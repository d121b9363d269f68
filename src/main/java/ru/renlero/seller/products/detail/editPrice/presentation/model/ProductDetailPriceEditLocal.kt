/*
 * Carries the edited price, optional pre-sale price and VAT of a product, hand-implementing
 * Parcelable for Android bundles. writeToParcel and createFromParcel must keep one field order:
 * price, priceBeforeSale, then vat.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.model

import android.os.Parcel
import android.os.Parcelable

import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class ProductDetailPriceEditLocal(
    val price: MoneyVO,
    val priceBeforeSale: MoneyVO?,
    val vat: Long
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(price, flags)
        dest.writeParcelable(priceBeforeSale, flags)
        dest.writeLong(vat)
    }

    override fun describeContents(): Int = 0
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable machinery
         * looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailPriceEditLocal> =
            object : Parcelable.Creator<ProductDetailPriceEditLocal> {
                // The non-null assertion on price holds for parcels from writeToParcel, since
                // price is non-nullable there. A null in that slot throws.
                override fun createFromParcel(source: Parcel): ProductDetailPriceEditLocal =
                    ProductDetailPriceEditLocal(
                        source.readParcelable<MoneyVO>(ProductDetailPriceEditLocal::class.java.classLoader)!!,
                        source.readParcelable(ProductDetailPriceEditLocal::class.java.classLoader),
                        source.readLong()
                    )

                override fun newArray(size: Int): Array<ProductDetailPriceEditLocal?> =
                    arrayOfNulls(size)
            }
    }
}
