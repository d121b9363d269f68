/*
 * Fixed set of parcelable product filter states, each a singleton object that passes a label
 * string resource and a color resource to the base constructor. Only labelRes is kept as a
 * property, so callers compare or pass the objects themselves.
 */
package ru.renlero.seller_app.products.presentation.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.renlero.seller_app.R

sealed class ProductFilterStatus(@StringRes val labelRes: Int, @ColorRes colorRes: Int) : Parcelable {
    /**
     * A parcelized object writes no fields, and unparcelling gives back this same instance.
     */
    @Parcelize
    object All : ProductFilterStatus(R.string.products_status_all_label, R.color.morningBlue)
    @Parcelize
    object WithErrors : ProductFilterStatus(R.string.products_status_validation_state_fail_label, R.color.redRooftop)
    @Parcelize
    object BadDescription : ProductFilterStatus(R.string.products_status_partial_approved_label, R.color.orange)
    @Parcelize
    object Archived : ProductFilterStatus(R.string.products_product_archived_label, R.color.greyRain)
    @Parcelize
    object ReadyToSale : ProductFilterStatus(R.string.products_status_to_supply_label, R.color.yellowMustard)
    @Parcelize
    object OnSale : ProductFilterStatus(R.string.products_status_in_sale_label, R.color.greenLight)
}
