/*
 * Wraps TraceCompat so a caller opens a trace section named after the calling method and its
 * arguments, and closes it with endTrace.
 */
package ru.renlero.app.android.atoms.utils

import androidx.core.os.TraceCompat

object OzTrace {
    fun beginTrace(vararg args: Pair<*, *>) {
        if (!TraceCompat.isEnabled()) return
        TraceCompat.beginSection("OzTrace: create label")
        // Frame 3 is taken as the caller; called from load with ("id" to 5), the section is named
        // "load with id : Integer".
        val methodName = Thread.currentThread().stackTrace[3].methodName
        val fullName = args.takeIf { it.isNotEmpty() }
            ?.joinToString { "${it.first} : ${it.second?.javaClass?.simpleName ?: it.second}" }
            ?.let { "$methodName with $it" }
            ?: methodName
        TraceCompat.endSection()
        TraceCompat.beginSection(fullName)
    }

    /** Closes the section [beginTrace] left open. */
    fun endTrace() {
        if (!TraceCompat.isEnabled()) return
        TraceCompat.endSection()
    }
}
