/*
 * Renders the picker screen in a preview with the default state and ignored actions.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

import androidx.compose.runtime.Composable

@PreviewDevices
@Composable
private fun PostingStatusPickPreview() {
    OzonTheme {
        PostingStatusPickScreen(PostingPeriodPickViewStateDefaults.defaultState) { }
    }
}
