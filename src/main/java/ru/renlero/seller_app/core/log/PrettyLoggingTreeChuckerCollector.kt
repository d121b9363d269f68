/*
 * Returns a_2 applied to the context, which must be assigned before the first invoke.
 */
package ru.renlero.seller_app.core.log

import android.content.Context
import b4.a_2

private class PrettyLoggingTreeChuckerCollector : () -> Any? {

    lateinit var context: Context

    override fun invoke(): Any {
        return a_2(context)
    }
}
