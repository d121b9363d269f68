/*
 * Review sort orders, each mapped by ordinal to the resource of its menu label.
 */
package ru.renlero.seller_app.reviews.data.model;

import kotlin.NoWhenBranchMatchedException;

import ru.renlero.seller_app.R;

public enum SortReviewByEnum {
    NEW,
    USEFUL,
    BEST,
    WORST;

    /**
     * Branches on ordinal(), so reordering the constants changes their labels; for example BEST
     * has ordinal 2 and returns reviews_sort_best.
     */
    public final int getLabelRes() {
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return R.string.reviews_sort_worst;
                    }
                    // Only reached for an ordinal above 3, which the four constants never produce.
                    throw new NoWhenBranchMatchedException();
                }
                return R.string.reviews_sort_best;
            }
            return R.string.reviews_sort_useful;
        }
        return R.string.reviews_sort_new;
    }
}
