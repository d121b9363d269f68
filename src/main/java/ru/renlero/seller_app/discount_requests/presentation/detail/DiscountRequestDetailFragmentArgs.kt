package ru.renlero.seller_app.discount_requests.presentation.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The detail screen's argument: the request to show. Without one (the menu's section, a link to
 * the requests) the screen shows the company's newest request.
 */
data class DiscountRequestDetailFragmentArgs(val discountRequestId: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString(DISCOUNT_REQUEST_ID, discountRequestId) }

    companion object {
        const val DISCOUNT_REQUEST_ID = "discountRequestId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscountRequestDetailFragmentArgs {
            bundle.classLoader = DiscountRequestDetailFragmentArgs::class.java.classLoader
            return DiscountRequestDetailFragmentArgs(bundle.getString(DISCOUNT_REQUEST_ID))
        }
    }
}
