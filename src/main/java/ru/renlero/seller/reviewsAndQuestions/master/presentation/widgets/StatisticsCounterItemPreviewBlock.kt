/*
 * Previews StatisticsCounterItem with 3 of 212345. The count 3 is accent-tinted, and 212345 picks
 * the 5_20 forms.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun StatisticsCounterItemPreview() {
    OzonTheme {
        StatisticsCounterItem(3, 212345)
    }
}
