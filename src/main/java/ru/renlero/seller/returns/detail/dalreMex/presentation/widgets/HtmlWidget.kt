package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import androidx.compose.runtime.Composable
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.HtmlText
import ru.renlero.uikit.theme.OzonTheme

/**
 * The value as formatted text (its HTML parsed). Draws nothing when the value is null.
 */
@Composable
fun HtmlWidget(
    content: DalreMexItem.VLHtmlVO, onAction: (DalreMexAction) -> Unit
) {
    content.value?.let {
        HtmlText(
            htmlString = it,
            textAppearance = R.style.TextStyle_Body_M,
            color = OzonTheme.colors.ozTextPrimary,
        )
    }
}
