package ru.renlero.app.android.atoms.utils

import android.view.View
import app.selection.AddonHost
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

fun <Holder : AtomV3<DTO, *>, DTO : AtomDTO> AddonHost.bindHolder(
    dto: DTO,
    provider: () -> Holder,
    action: ((Action) -> Unit)? = null,
) {
    // Throws ClassCastException when the host is not a View.
    val view = this as View
    // The holder is cached in the view's tag and reused on rebinding
    (view.getTag(R.id.atom_holder_id) as? AtomV3<DTO, *> ?: provider().also { view.setTag(R.id.atom_holder_id, it) })
        .run {
            // A null action installs a no-op, so a rebind without one drops the previous listener.
            withAction(action ?: {})
            bind(dto)
        }
}

/** Binds [dto] through the holder cached in [view]'s tag, made by [provider] on the first bind. */
fun <Holder : AtomV3<DTO, *>, DTO : AtomDTO> bindHolder(
    view: View,
    dto: DTO,
    provider: () -> Holder,
    action: ((Action) -> Unit)? = null,
) {
    (view.getTag(R.id.atom_holder_id) as? AtomV3<DTO, *> ?: provider().also { view.setTag(R.id.atom_holder_id, it) })
        .run {
            withAction(action ?: {})
            bind(dto)
        }
}
