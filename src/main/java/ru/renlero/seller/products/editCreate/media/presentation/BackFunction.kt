/*
 * Wraps a router in a no-argument function: invoke casts the bound receiver to ScreenRouter,
 * throwing ClassCastException otherwise, and calls its close().
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/** Adapted [ScreenRouter] function reference. */
internal class BackFunction(router: Any?) :
    FunctionReferenceImpl(0, router, ScreenRouter::class.java, "back", "back()V", 0), Function0<Any?> {
    override fun invoke() {
        val router = this.receiver as ScreenRouter
        router.close()
    }
}
