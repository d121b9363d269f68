/*
 * Atom type values for the messenger; each Json name matches its stored string.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms

import atomtype.AtomType
import com.squareup.moshi.Json

internal enum class MessengerAtomTypeImpl(private val value: String) : AtomType {
    @Json(name = "timerBadge") TIMER_BADGE("timerBadge")
}
