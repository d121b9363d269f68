/*
 * Draws the bottom sheet that lists errors attached to media files. The header is delegated to
 * renderHeader from the same package. The body turns each item of viewState.errorsList into one
 * entry showing its file name above its message. Dividers go between entries, and a spacer closes
 * the list.
 */
package ru.renlero.seller.products.editCreate.media.presentation.errorsList.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.errorsList.ErrorsListViewState
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun renderScreen(
    viewState: ErrorsListViewState
) {
    BottomSheetContainer(
        headerContent = {
            renderHeader(viewState = viewState)
        },
        content = {
            viewState.errorsList.forEachIndexed { index, errorViewState ->
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // The file name is the primary line, and the error message below it uses the
                    // secondary text color and the smaller body style.
                    Text(
                        text = errorViewState.fileName,
                        color = OzonTheme.colors.ozTextPrimary,
                        style = OzonTheme.typography.bodyL
                    )
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = errorViewState.message.asString(),
                        color = OzonTheme.colors.ozTextSecondary,
                        style = OzonTheme.typography.bodyM
                    )
                }
                // Dividers go only between entries. Three errors produce two dividers, and an
                // empty list draws none, leaving just the spacer.
                if (index != viewState.errorsList.lastIndex) {
                    // The 16dp start padding matches the entry's horizontal padding, so the
                    // divider lines up with the text.
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        thickness = 0.5.dp,
                        color = OzonTheme.colors.ozSeparator
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    )
}
