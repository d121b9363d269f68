/*
 * Shows a label and its value as two stacked texts, the label in secondary color above the value.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * The ColumnScope receiver means it is called inside a Column, which stacks both texts vertically.
 */
@Composable
fun ColumnScope.PostingDetailInfoBlock(
    label: String,
    text: String
) {
    Text(
        text = label,
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyM
    )
    columnSpacerHeight(4)
    Text(
        text = text,
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyM
    )
}

@Preview
@Composable
private fun PostingDetailInfoBlockPreview() {
    // Theme wrapper lets the colors and typography read by the block resolve in preview.
    OzonTheme {
        Column {
            PostingDetailInfoBlock("Клиент", "Иван")
        }
    }
}
