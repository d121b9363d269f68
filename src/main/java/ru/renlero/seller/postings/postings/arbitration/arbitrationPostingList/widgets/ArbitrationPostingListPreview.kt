/*
 * Design-time preview that shows the many-row sample list inside the app theme.
 */
package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListSamples
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun ArbitrationPostingListPreview() {
    OzonTheme {
        // ArbitrationPostingList is a plain Column, so the preview wraps it in a vertically
        // scrolling Column to reach rows below the visible height.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            ArbitrationPostingList(ArbitrationPostingListSamples.arbitrationPostingListSample.arbitrationPostingList)
        }
    }
}
