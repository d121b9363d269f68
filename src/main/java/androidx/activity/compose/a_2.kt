/*
 * Ends a disposable effect by calling b() on the held BackHandlerKt.a.
 */
package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult

class a_2(
    @JvmField val a: BackHandlerKt.a,
) : DisposableEffectResult {
    override fun dispose() = a.b()
}
