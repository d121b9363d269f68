/*
 * Declares six Compose lambdas. Each one fills the available space with a primary-background
 * column and renders detailTopWidget for one or two sample detail values. Where two widgets share
 * a column, a ColumnSpacer separates them. The lambdas share no state; each one reads only the
 * imported sample details and theme colors.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.background
import ru.renlero.seller.postings.postings.detail.master.presentation.cancelledDetail
import ru.renlero.seller.postings.postings.detail.master.presentation.deliveredDetail
import ru.renlero.seller.postings.postings.detail.master.presentation.fbsDeliveringDetail
import ru.renlero.seller.postings.postings.detail.master.presentation.fbsPackagingDetail
import ru.renlero.seller.postings.postings.detail.master.presentation.longTitlesDetail
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ColumnSpacer

/**
 * Stacks the packaging and delivering samples; topWidgetPreviewFour renders this same pair in the
 * same order.
 */
internal val topWidgetPreviewOne: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgPrimary)) {
        detailTopWidget(fbsPackagingDetail)
        ColumnSpacer()
        detailTopWidget(fbsDeliveringDetail)
    }
}

internal val topWidgetPreviewTwo: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgPrimary)) {
        detailTopWidget(deliveredDetail)
        ColumnSpacer()
        detailTopWidget(cancelledDetail)
    }
}

/**
 * Renders the long-titles sample alone, so its layout shows without a neighbouring widget.
 */
internal val topWidgetPreviewThree: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgPrimary)) {
        detailTopWidget(longTitlesDetail)
    }
}

internal val topWidgetPreviewFour: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgPrimary)) {
        detailTopWidget(fbsPackagingDetail)
        ColumnSpacer()
        detailTopWidget(fbsDeliveringDetail)
    }
}

/**
 * Stacks the cancelled sample above the long-titles one.
 */
internal val topWidgetPreviewFive: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgPrimary)) {
        detailTopWidget(cancelledDetail)
        ColumnSpacer()
        detailTopWidget(longTitlesDetail)
    }
}

/**
 * Shows only the delivered sample, which topWidgetPreviewTwo also renders above the cancelled one.
 */
internal val topWidgetPreviewSix: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgPrimary)) {
        detailTopWidget(deliveredDetail)
    }
}
