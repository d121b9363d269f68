/*
 * Holds two composable lambdas that render ReviewsList with an empty handler. One uses the params
 * from FeatureHelpers.L() as they are, and the other turns emptyStateAction on.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.FeatureHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.google.android.gms.internal.mlkit_vision_common.ab_2

public object ComposableSingletonsReviewsListKt {

    public val lambda1: ComposableLambdaImpl = ab_2.Y(869894133, { composer: Composer, changed: Int ->
        // Skips when the composer reports nothing to recompose
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ReviewsList(FeatureHelpers.L(), {}, composer, 48)
        }
    }, false)

    public val lambda2: ComposableLambdaImpl = ab_2.Y(1454486118, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // copy replaces only emptyStateAction, so every other field comes from
            // FeatureHelpers.L() just as in lambda1.
            ReviewsList(FeatureHelpers.L().copy(emptyStateAction = true), {}, composer, 48)
        }
    }, false)
}
