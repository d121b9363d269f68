/*
 * Adapts a no-argument callback to View.OnClickListener, ignoring which view was clicked.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.view

import android.view.View

class DeleteClickListener(
    private val listener: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener()
    }
}
