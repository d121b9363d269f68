/*
 * Event callback that ignores every InAppUpdateEvent it receives.
 */
package ru.renlero.seller_app.core.ui.utils

import app.ui.model.InAppUpdateEvent

object SnackbarBindNoOp : (InAppUpdateEvent) -> Unit {

    override fun invoke(event: InAppUpdateEvent) {
        // no op
    }

}
