package app.evdalia

import navigation.base.NamedScreen

/**
 * Graph entry of the advertising campaigns feature, keyed by the string evdaLiaGraph; its one
 * instance is [instance].
 */
class EvdaLiaGraph private constructor() : NamedScreen("evdaLiaGraph") {
    companion object {
        val instance = EvdaLiaGraph()
    }
}
