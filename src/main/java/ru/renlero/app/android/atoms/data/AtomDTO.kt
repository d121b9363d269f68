package ru.renlero.app.android.atoms.data

import android.os.Parcelable
import atomtype.AtomType

/**
 * Base of every server-driven atom: its type, the context string the server pairs it with, its
 * analytics payload by event and its test hooks. actionId names the atom in the actions its views
 * send, which is its context.
 */
abstract class AtomDTO(
    val type: AtomType?,
    context: String?,
    open val trackingInfo: Map<String, TrackingInfoDTO>? = null,
    open val testInfo: TestInfo? = null,
) : Parcelable {

    val actionId: String? = context
}
