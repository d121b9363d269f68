/*
 * Draws one posting detail info block with fixed literal label and text inside a column that fills
 * the available space.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.renlero.uikit.theme.OzonTheme

private val infoBlockPreview: @Composable () -> Unit = {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape).fillMaxSize()) {
        PostingDetailInfoBlock(label = "Заголовок", text = "Текст")
    }
}
