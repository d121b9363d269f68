/*
 * Provides a disposable effect result whose dispose does nothing, for effects that need no
 * cleanup.
 */
package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult

class c_2 : DisposableEffectResult {
    override fun dispose() {}
}
