/*
 * Renders ScrollableTopHeader with a fixed sample title and a do-nothing back handler, so neither
 * optional argument is null.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.runtime.Composable

object ScrollableTopHeaderLambdaContent {

    @Composable
    operator fun invoke() {
        ScrollableTopHeader(
            title = "Красивое название группы",
            onBackClick = ScrollableTopHeaderNoOp
        )
    }
}
