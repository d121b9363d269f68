/*
 * Side effect carrying a disclaimer type and an optional product-activation response.
 */
package app.promo

import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import ru.renlero.uikit.widgets.DisclaimerType

data class ProductsActivationSideEffect(
    val type: DisclaimerType,
    val activationResponse: PromoProductsActivationVO?
) : SideEffect()
