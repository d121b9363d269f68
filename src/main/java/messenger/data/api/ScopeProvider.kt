/*
 * Gives implementers one obligation: expose a PrefsBooleanProperty named scope.
 */
package messenger.data.api

import app.uikit.util.PrefsBooleanProperty

interface ScopeProvider {

    val scope: PrefsBooleanProperty
}
