package ru.renlero.seller_app.discount_requests.navigation

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestDetailFragmentArgs
import screen.Screen

/**
 * A discount request's detail. Its optional argument names the request; the links to one request
 * (`app://discount-request?id=`, `.../discount-requests/{id}`) give it, the link to the requests
 * (`.../discount-requests`) does not, and the screen then shows the newest request.
 */
object DiscountRequestDetailScreen : Screen("discountRequestDetail") {
    val discountRequestIdArgument =
        AppUtils.optionalArgument<String>(this, DiscountRequestDetailFragmentArgs.DISCOUNT_REQUEST_ID, null, ArgumentType.STRING)

    init {
        CommonHelpers.registerDeepLink(this, "app://discount-request?id={discountRequestId}")
        CommonHelpers.registerDeepLink(this, ".*/discount-requests/{discountRequestId}")
        CommonHelpers.registerDeepLink(this, ".*/discount-requests/")
        CommonHelpers.registerDeepLink(this, ".*/discount-requests")
    }
}
