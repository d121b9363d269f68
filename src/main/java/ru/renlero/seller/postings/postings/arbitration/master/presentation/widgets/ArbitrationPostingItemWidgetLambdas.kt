/*
 * Holds a composable lambda that renders ArbitrationPostingItemWidget from sample data.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListSamples

object ArbitrationPostingItemWidgetLambdas {
    val postingItemLambda: @Composable () -> Unit = @Composable {
        // listOf wraps the sample's postings value, so the widget gets a one-element list whose
        // only entry is that whole value.
        ArbitrationPostingItemWidget(
            postings = listOf(
                ArbitrationPostingListSamples.arbitrationPostingListSample.postings
            )
        )
    }
}
