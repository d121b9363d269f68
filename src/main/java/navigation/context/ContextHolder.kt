/*
 * Wraps an Android Context that is set at construction and cannot be reassigned.
 */
package navigation.context

import android.content.Context

class ContextHolder(
    val context: Context
)
