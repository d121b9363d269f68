/*
 * Renders five PickItemWidget samples in a top-aligned column separated by 16 dp spacers. They
 * cover a short title with subtitle, a long title and subtitle with a size and the complex flag,
 * the same long text without those options, a title with showBigSize, and a bare title. Each item
 * is clickable with an empty handler, so taps do nothing.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val pickItemLambda: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, modifier = Modifier) {
        PickItemWidget(
            modifier = Modifier
                .clickable(onClick = { }),
            articleTitle = "Кроссовки женские, синие",
            subtitle = "муж. 44",
        )

        // Spacing comes from spacers because Arrangement.Top adds no gap between items.
        Spacer(modifier = Modifier.height(16.dp))

        // Uses the same long text as the next item, so the pair contrasts size and isComplex with
        // their defaults.
        PickItemWidget(
            modifier = Modifier
                .clickable(onClick = { }),
            articleTitle = "Очень прекрасно и очень длинное название, настолько, что способное разрушить мир и обрушить веру людей в людей",
            subtitle = "Очень прекрасно и очень длинное название, настолько, что способное разрушить мир и обрушить веру людей в людей",
            size = "44",
            isComplex = true
        )

        Spacer(modifier = Modifier.height(16.dp))

        PickItemWidget(
            modifier = Modifier
                .clickable(onClick = { }),
            articleTitle = "Очень прекрасно и очень длинное название, настолько, что способное разрушить мир и обрушить веру людей в людей",
            subtitle = "Очень прекрасно и очень длинное название, настолько, что способное разрушить мир и обрушить веру людей в людей",
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Title only, with showBigSize turned on and no subtitle.
        PickItemWidget(
            modifier = Modifier
                .clickable(onClick = { }),
            articleTitle = "Очень прекрасно",
            showBigSize = true,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Short title with every optional parameter left at its default.
        PickItemWidget(
            modifier = Modifier
                .clickable(onClick = { }),
            articleTitle = "Солнышко = D",
        )
    }
}
