/*
 * Adds one lazy-list item that holds the comments title text between two 24 dp spacers. The title
 * uses the theme's bold large body style and primary text color.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

internal fun LazyListScope.ReviewCommentsHeaderItem() {
    // All three children live in one item with no key. They scroll and recycle as a unit,
    // identified only by their position.
    item {
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(id = R.string.review_comments_title),
            style = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary,
        )
        Spacer(modifier = Modifier.size(24.dp))

    }
}
