/*
 * Declares an IDE preview entry that renders inside the app theme.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PostingStatusPickScreenPreview() {
    OzonTheme {
    }
}
