/*
 * Supplies the app's name string resource as a tag; context must be assigned before invoke is
 * called.
 */
package ru.renlero.seller_app.core.log

import android.content.Context
import ru.renlero.seller_app.R

private class PrettyLoggingTreeAppTag : () -> String {

    lateinit var context: Context

    override fun invoke(): String {
        return context.getString(R.string.app_name)
    }
}
