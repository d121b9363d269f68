/*
 * Defines two shared composable lambdas: one takes a Shape and draws nothing, the other renders
 * PromoCandidatesShimmer with 10 and null.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Shape

// Empty content: only honours the skip check.
val emptyShimmerContent: ComposableLambda = composableLambdaInstance(-1948668785, false) { _: Shape, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 16 && composer.skipping) {
        // This lambda also takes a Shape, so it tests 0x51 against 16 instead of 0xb against 2,
        // and never reads the Shape.
        composer.skipToGroupEnd()
    }
}

val promoCandidatesShimmerContent: ComposableLambda = composableLambdaInstance(-2053549682, false) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        PromoCandidatesShimmer(10, null, composer, 6, 2)
    }
}
