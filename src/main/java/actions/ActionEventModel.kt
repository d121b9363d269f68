package actions

import ru.renlero.app.android.atoms.data.AtomActionDTO

/**
 * An action a block sends to its screen's view model through the blocks' dispatcher.
 */
data class ActionEventModel(val action: AtomActionDTO)
