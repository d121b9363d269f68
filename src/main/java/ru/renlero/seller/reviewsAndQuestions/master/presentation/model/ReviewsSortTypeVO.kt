/*
 * Defines the four review sort types, each holding only the string resource id used for its label.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class ReviewsSortTypeVO(
    @StringRes
    val nameRes: Int,
) {

    NEW(R.string.reviews_sort_new),
    USEFUL(R.string.reviews_sort_useful),
    BEST(R.string.reviews_sort_best),
    WORST(R.string.reviews_sort_worst),
    ;
}
