package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.FeatureHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.google.android.gms.internal.mlkit_vision_common.ab_2

public object ComposableSingletonsReviewsItemsListWithSearchKt {

    public val lambda1: ComposableLambdaImpl = ab_2.Y(-1893093599, { composer: Composer, changed: Int ->
        // Skips when the composer reports nothing to recompose
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This variant gets the params from FeatureHelpers.L() unchanged and an empty handler, so
            // interacting with it has no effect.
            ReviewsItemsListWithSearch(FeatureHelpers.L(), {}, composer, 48)
        }
    }, false)
}
