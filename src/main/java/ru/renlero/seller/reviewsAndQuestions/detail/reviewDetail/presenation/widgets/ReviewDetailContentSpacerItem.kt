/*
 * Adds one keyless lazy-list item holding only an empty 12 dp square spacer, which leaves a 12 dp
 * gap in the list's scroll direction.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun LazyListScope.ReviewDetailContentSpacerItem() {
    item {
        Spacer(modifier = Modifier.size(12.dp))
    }
}
