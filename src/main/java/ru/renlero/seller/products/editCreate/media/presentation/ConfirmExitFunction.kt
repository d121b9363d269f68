/*
 * No-argument function bound to a MediaViewModel that calls close() on the model's screenRouter
 * and then clears its productStorage.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapted [MediaViewModel] function reference. */
internal class ConfirmExitFunction(model: Any?) :
    FunctionReferenceImpl(0, model, MediaViewModel::class.java, "confirmExit", "confirmExit()V", 0), Function0<Any?> {
    override fun invoke() {
        val model = this.receiver as MediaViewModel
        model.screenRouter.close()
        model.productStorage.clear()
    }
}
