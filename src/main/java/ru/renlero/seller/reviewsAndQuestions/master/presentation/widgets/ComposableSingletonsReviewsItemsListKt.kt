/*
 * Holds five composable lambdas that render ReviewsItemsList in different states. All start from
 * the params returned by FeatureHelpers.L() and pass an empty handler. The first uses those params
 * unchanged. The next three copy them with one of loading, nextPageLoading or refreshing turned
 * on, and with emptyStateAction and searching cleared. The last adds an error title and an
 * ErrorInfo. copy replaces only the fields it names, so every other field keeps its value from
 * FeatureHelpers.L().
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.FeatureHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.google.android.gms.internal.mlkit_vision_common.ab_2
import errors.ErrorInfo
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsListParams
import ru.renlero.seller_app.R

public object ComposableSingletonsReviewsItemsListKt {

    public val lambda1: ComposableLambdaImpl = ab_2.Y(-282671363, { composer: Composer, changed: Int ->
        // Skips when the composer reports nothing to recompose
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ReviewsItemsList(FeatureHelpers.L(), {}, composer, 48)
        }
    }, false)

    public val lambda2: ComposableLambdaImpl = ab_2.Y(-99584803, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Loading state: loading is on and refreshing is off. nextPageLoading is not named
            // here, so it keeps whatever FeatureHelpers.L() holds.
            ReviewsItemsList(
                FeatureHelpers.L().copy(loading = true, refreshing = false, emptyStateAction = false, searching = false),
                {},
                composer,
                48
            )
        }
    }, false)

    public val lambda3: ComposableLambdaImpl = ab_2.Y(-1104359151, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Next-page state: loading and refreshing are both cleared, so nextPageLoading is the
            // only one of the three loading flags that is on.
            ReviewsItemsList(
                FeatureHelpers.L().copy(
                    loading = false,
                    nextPageLoading = true,
                    refreshing = false,
                    emptyStateAction = false,
                    searching = false
                ),
                {},
                composer,
                48
            )
        }
    }, false)

    public val lambda4: ComposableLambdaImpl = ab_2.Y(1287500978, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Refresh state: loading is cleared, but nextPageLoading is not named, so, as in
            // lambda2, it keeps the value from FeatureHelpers.L().
            ReviewsItemsList(
                FeatureHelpers.L().copy(loading = false, refreshing = true, emptyStateAction = false, searching = false),
                {},
                composer,
                48
            )
        }
    }, false)

    public val lambda5: ComposableLambdaImpl = ab_2.Y(-829164600, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Error state: sets the search-failed title and a default ErrorInfo. Loading,
            // refreshing and searching are not reset here, so they keep whatever FeatureHelpers.L() returns.
            val reviewsListParams: ReviewsListParams = FeatureHelpers.L()
            // A new ErrorInfo is created each time this branch runs, because it is built inside
            // the lambda body and not stored on the object.
            val errorInfo = ErrorInfo()
            ReviewsItemsList(
                reviewsListParams.copy(
                    errorTitle = R.string.error_search_failed_title,
                    errorInfo = errorInfo
                ),
                {},
                composer,
                48
            )
        }
    }, false)
}
