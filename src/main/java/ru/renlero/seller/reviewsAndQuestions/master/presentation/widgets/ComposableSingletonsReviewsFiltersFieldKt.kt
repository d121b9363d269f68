/*
 * Holds two composable lambdas as fields of a singleton object, so each is built once. Both render
 * ReviewsFiltersField with the params from FeatureHelpers.L() and a handler that ignores every
 * action.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.FeatureHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.google.android.gms.internal.mlkit_vision_common.ab_2

public object ComposableSingletonsReviewsFiltersFieldKt {

    public val lambda1: ComposableLambdaImpl = ab_2.Y(-1142763233, { composer: Composer, changed: Int ->
        // Skips when the composer reports nothing to recompose
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ReviewsFiltersField(FeatureHelpers.L(), {}, composer, 48)
        }
    }, false)

    public val lambda2: ComposableLambdaImpl = ab_2.Y(243930837, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Differs from lambda1 only in the handler: it takes the shared onAction from
            // ComposableSingletonsReviewsFiltersFieldKtLambda2, which is also empty, instead of an
            // inline empty lambda.
            ReviewsFiltersField(FeatureHelpers.L(), ComposableSingletonsReviewsFiltersFieldKtLambda2.onAction, composer, 48)
        }
    }, false)
}
