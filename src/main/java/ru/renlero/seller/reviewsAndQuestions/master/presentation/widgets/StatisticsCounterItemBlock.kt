/*
 * Shows one row of review counts: the new-review label, its count and a word form, then the
 * all-reviews label, the total and a second word form. Both word forms are picked from total by
 * the same remainder test. The count is drawn in the accent colour only when it is above zero.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun StatisticsCounterItem(
    count: Int,
    total: Int
) {
    Row {
        Text(text = stringResource(id = R.string.new_reviews_title))
        // A zero or negative count uses the primary text colour.
        Text(
            text = count.toString(),
            style = OzonTheme.typography.subhead,
            modifier = Modifier.padding(start = 4.dp),
            color = if (count > 0) OzonTheme.colors.ozAccentPrimary else OzonTheme.colors.ozTextPrimary
        )
        // The form follows total, not count. Totals ending in 1 (not 11) and in 2–4 (not 12–14) have
        // their own strings, and every other value, including 0, uses the 5_20 string.
        Text(
            text = stringResource(
                id = when {
                    // Example: total 21 gives 21 % 10 = 1 and 21 % 100 = 21, so form 1. Total 111
                    // gives 1 and 11, so it falls through to 5_20. Kotlin's % keeps the sign, so
                    // any negative total lands in 5_20.
                    total % 10 == 1 && total % 100 != 11 -> R.string.new_reviews_item_separator_1
                    total % 10 in 2..4 && total % 100 !in 12..14 -> R.string.new_reviews_item_separator_2_4
                    else -> R.string.new_reviews_item_separator_5_20
                }
            )
        )

        Text(text = stringResource(id = R.string.new_reviews_item_subtitle_all_reviews))
        Text(
            text = total.toString(),
            style = OzonTheme.typography.subhead,
            modifier = Modifier.padding(start = 4.dp)
        )
        Text(
            text = stringResource(
                id = when {
                    // Uses the same test as the separator above, so both strings always take the
                    // same form. Total 22 gives 2 and 22, so 2_4.
                    total % 10 == 1 && total % 100 != 11 -> R.string.new_reviews_item_subtitle_review_form_1
                    total % 10 in 2..4 && total % 100 !in 12..14 -> R.string.new_reviews_item_subtitle_review_form_2_4
                    else -> R.string.new_reviews_item_subtitle_review_form_5_20
                }
            )
        )
    }
}
