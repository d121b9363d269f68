/*
 * Ends a disposable effect by calling a() on the held ReportDrawnComposition.
 */
package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult

class d_2(
    @JvmField val a: ReportDrawnComposition,
) : DisposableEffectResult {
    override fun dispose() = a.a()
}
