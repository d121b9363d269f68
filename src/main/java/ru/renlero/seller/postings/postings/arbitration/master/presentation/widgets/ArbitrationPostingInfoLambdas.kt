/*
 * Holds a composable lambda that renders ArbitrationPostingInfo twice from
 * ArbitrationPostingListSamples data. The two renders are stacked top-start in a Column, and each
 * gets an onClick that does nothing, so both sample lists can be viewed together.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListSamples
import ru.renlero.uikit.widgets.VerticalSpacer

object ArbitrationPostingInfoLambdas {
    val postingInfoLambda: @Composable () -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ArbitrationPostingInfo(
                list = ArbitrationPostingListSamples.arbitrationPostingListSample.arbitrationPostingList,
                onClick = {}
            )
            // Separates the two renders; the value goes straight to VerticalSpacer.
            VerticalSpacer(10)
            // The second render uses singlePostingListSample, so it can be compared with the list
            // above.
            ArbitrationPostingInfo(
                list = ArbitrationPostingListSamples.singlePostingListSample.arbitrationPostingList,
                onClick = {}
            )
        }
    }
}
