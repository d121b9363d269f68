/*
 * Holds an Android Context that is passed at construction and cannot be reassigned.
 */
package navigation.context

import android.content.Context

class ContextProvider(
    val context: Context
)
