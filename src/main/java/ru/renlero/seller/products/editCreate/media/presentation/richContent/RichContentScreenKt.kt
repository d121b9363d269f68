/*
 * Draws the rich content screen from its state and reports taps to the onAction callback. A fixed
 * header holds a drag indicator and a close label. Below it, a lazy list shows static intro text
 * as its first item and the state's content as its second.
 */
package ru.renlero.seller.products.editCreate.media.presentation.richContent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun RichContentScreen(state: RichContentState, onAction: (RichContentAction) -> Unit) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        columnSpacerHeight(8.dp)
        SlideIndicatorColumnScope()
        columnSpacerHeight(22.dp)
        // Only this label is clickable. Tapping it sends Close, and the view model turns that into
        // a router close.
        Text(
            text = stringResource(id = R.string.product_detail_rich_content_close),
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyL,
            modifier = Modifier.clickable(onClick = { onAction.invoke(RichContentAction.Close) })
        )
        // Top padding separates the list from the close label, and the bottom content padding
        // keeps the last item off the screen edge.
        LazyColumn(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            item {
                Text(
                    text = "Создавайте образы и образную клиентскую коммуникацию. Используйте всю Вашу фантазию для создания уникального восприятия Вашего предложения",
                    style = OzonTheme.typography.heading5
                )
                Text(
                    text = "Подробнее",
                    color = OzonTheme.colors.ozAccentPrimary,
                    style = OzonTheme.typography.heading5
                )
            }
            item {
                // Null content renders as an empty string, so this item stays in the list before
                // the arguments arrive.
                Text(
                    text = state.content ?: "",
                    style = OzonTheme.typography.bodyL
                )
            }
        }
    }
}
