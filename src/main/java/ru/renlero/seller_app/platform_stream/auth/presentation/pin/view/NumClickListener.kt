/*
 * Adapts a Char callback to View.OnClickListener, passing the same fixed key on every click.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.view

import android.view.View

class NumClickListener(
    private val listener: (Char) -> Unit,
    private val key: Char
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(key)
    }
}
