/*
 * Holds the arguments of one BottomButton call so that call can be replayed later through the
 * Function2 interface.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Re-invokes BottomButton with the captured arguments when its scope restarts.
internal class BottomButtonLambda(
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // The or 1 sets bit 0 of the captured changed mask, so 6 becomes 7 and 7 stays 7; the
        // incoming Int i is ignored.
        BottomButton(
            changed or 1,
            flags,
            composer,
            modifier,
            text,
            onClick
        )
    }
}
