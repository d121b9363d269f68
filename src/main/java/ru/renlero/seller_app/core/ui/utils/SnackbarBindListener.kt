package ru.renlero.seller_app.core.ui.utils

import com.google.android.material.snackbar.Snackbar
import app.ui.model.InAppUpdateEvent
import app.ui.model.SnackbarVO

class SnackbarBindListener(
    private val callback: (InAppUpdateEvent) -> Unit,
    private val data: SnackbarVO
) : (Snackbar) -> Unit {
    /**
     * The snackbar passed in is ignored. Only data.action, fixed at construction, when set, reaches the
     * callback.
     */
    override fun invoke(snackbar: Snackbar) {
        data.action?.let { callback.invoke(it) }
    }
}
