package ru.renlero.app.android.atoms.action

import ru.renlero.app.android.atoms.data.AtomActionDTO

/**
 * An atom's action as its view hands it on when tapped; [actionId] names a custom action.
 */
data class AtomAction(val dto: AtomActionDTO?) {
    val actionId: String?
        get() = dto?.value
}
