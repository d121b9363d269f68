/*
 * Attaches a remembered NestedScrollConnection to a Modifier using the current Composer. It opens
 * nested replaceable groups and creates the connection only when rememberedValue is
 * Composer.Empty, reusing it afterward. It then returns modifier.nestedScroll with no dispatcher.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

public class OnScrollSwipeCallbackFactory :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, value: Int): Modifier {
        composer.startReplaceableGroup(-590325996)
        composer.startReplaceableGroup(1705887881)
        composer.startReplaceableGroup(-492369756)
        var n = composer.rememberedValue()
        if (n == Composer.Empty) {
            n = object : NestedScrollConnection {
                val callback: Function0<Unit>? = null

                override suspend fun onPreFling(available: Velocity): Velocity {
                    callback?.invoke()
                    // Returning the super result means this connection claims none of the fling
                    // velocity.
                    return super.onPreFling(available)
                }
            }
            // Storing the object keeps the same connection across recompositions.
            composer.updateRememberedValue(n)
        }
        // Each startReplaceableGroup must be closed by a matching endReplaceableGroup in reverse
        // order, or the composer's groups become unbalanced.
        composer.endReplaceableGroup()
        val nestedScrollConnection = n as NestedScrollConnection
        composer.endReplaceableGroup()
        val result = modifier.nestedScroll(nestedScrollConnection, null)
        composer.endReplaceableGroup()
        return result
    }
}
