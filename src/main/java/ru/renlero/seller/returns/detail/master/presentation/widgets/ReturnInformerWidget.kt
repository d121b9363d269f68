/*
 * Renders an informational banner for the return detail screen from a ReturnInformerVO: an info
 * icon on the left and a text column on the right. The column shows an optional bold title, an
 * HTML description, and an optional action link. The link appears only when the data has link text
 * and the caller passes a click callback. Colors for the background, icon and description come
 * from the data object and are resolved during composition.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnInformerVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.HtmlText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * Информер на странице возврата.
 *
 * @param informer Данные информера.
 * @param onLinkClick Callback нажатия на линк; если null — линк не показывается.
 */
@Composable
fun ReturnInformerWidget(
    informer: ReturnInformerVO,
    onLinkClick: (() -> Unit)? = null,
) {

    // The theme's primary background is drawn first and the informer's own color is drawn over it.
    // A translucent informer color therefore blends with the primary background, not with whatever
    // lies behind the widget. Padding comes after both backgrounds, so the colored area includes
    // the 16dp inset.
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(OzonTheme.colors.ozBgPrimary)
        .background(informer.backgroundColor.resolve())
        .padding(16.dp)
    )
    {
        Icon(
            painter = painterResource(R.drawable.ic_m_info),
            contentDescription = null,
            tint = informer.iconTint.resolve(),
        )
        HorizontalSpacer(8.dp)
        // weight(1f) gives the column all width left after the icon and the 8dp spacer, so long
        // text wraps there instead of pushing past the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The 4dp spacer sits inside the let, so the description moves up to the top when
            // there is no title.
            informer.title?.let {
                Text(
                    it.resolveCompose(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyMBold,
                )
                VerticalSpacer(4.dp)
            }
            // A null textColor is passed through as is when the data has no color.
            HtmlText(
                Modifier.padding(start = 4.dp),
                informer.description.resolveCompose(),
                R.style.TextStyle_Body_M,
                informer.textColor?.resolve(),
            )

            // Both conditions must hold; link text with no callback shows nothing.
            informer.linkText?.let { linkText ->
                if (onLinkClick != null) {
                    VerticalSpacer(8.dp)
                    // The clip comes before clickable so the press ripple has 6dp rounded corners.
                    // The padding comes after clickable, so the 4dp around the text is part of the
                    // touch area.
                    Text(
                        linkText.resolveCompose(),
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .clickable { onLinkClick() }
                            .padding(4.dp),
                        color = OzonTheme.colors.ozTextAction,
                        style = OzonTheme.typography.bodyM,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ReturnInformerWidgetPreview() {
    OzonTheme {
        // The preview uses only default data and passes no callback, so the link is never shown
        // here.
        ReturnInformerWidget(informer = ReturnInformerVO())
    }
}
