/*
 * Holds one lambda that renders SortView with ReviewsSortTypeVO.NEW, null and an empty handler.
 * Unlike the other singletons, it is typed as a plain (Composer, Int) -> Unit function value.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composer
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO

public object ComposableSingletonsSortViewKt {

    public val lambda1: (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
        // Skips when the composer reports nothing to recompose
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SortView(ReviewsSortTypeVO.NEW, null, {}, composer, 390, 2)
        }
    }
}
