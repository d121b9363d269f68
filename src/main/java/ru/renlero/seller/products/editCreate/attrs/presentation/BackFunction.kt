package ru.renlero.seller.products.editCreate.attrs.presentation

import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * Wraps router.close() as a no-argument function so it can be passed as a callback.
 */
internal class BackFunction(private val router: ScreenRouter) : () -> Unit {

    override fun invoke() = router.close()
}
