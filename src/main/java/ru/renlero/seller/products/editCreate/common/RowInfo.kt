/*
 * Compose rows that place caller content beside a tappable info icon, with optional hint lines
 * below. RowInfo wraps RowInfoWithInfoIcon and can add a second hint under it. RowInfoWithTooltip
 * shows the icon row only when its pair has a non-null first value. Otherwise it draws just the
 * content. The icon's tint is chosen from which texts are non-empty.
 */
package ru.renlero.seller.products.editCreate.common

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.EditTextHint
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun RowInfo(
    modifier: Modifier = Modifier,
    @StringRes hintRes: Int? = null,
    @StringRes valueRes: Int? = null,
    saleText: String? = null,
    warningText: String? = null,
    onInfoIconAction: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        RowInfoWithInfoIcon(
            hintRes = hintRes,
            onInfoIconAction = onInfoIconAction,
            saleText = saleText,
            warningText = warningText,
            content = content
        )
        // This hint comes after the icon row and any hintRes hint inside it, so both hints can
        // stack.
        if (valueRes != null) {
            EditTextHint(
                Modifier.padding(start = 12.dp, top = 4.dp, end = 44.dp), valueRes
            )
        }
    }
}

@Composable
fun RowInfoWithInfoIcon(
    modifier: Modifier = Modifier,
    @StringRes hintRes: Int? = null,
    onInfoIconAction: () -> Unit,
    saleText: String? = null,
    warningText: String? = null,
    content: @Composable () -> Unit = {}
) {
    // Sale text takes priority over warning text: with both non-empty the tint is the sale color.
    // Null or empty for both gives the gray resource.
    val iconColor = when {
        !saleText.isNullOrEmpty() -> OzonTheme.colors.ozTextSale
        !warningText.isNullOrEmpty() -> OzonTheme.colors.ozTextWarning
        else -> colorResource(id = R.color.oz_gray_90)
    }

    Column(
        modifier = modifier
    ) {
        Row {
            // The weight gives the content all the width left after the icon, so the icon stays at
            // the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                content()
            }
            // The interaction source is remembered so the same instance is reused across
            // recompositions.
            Icon(
                painter = painterResource(id = R.drawable.ic_s_info_filled),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null, // null - disable clicked effect
                        onClick = onInfoIconAction
                    ),
                tint = iconColor
            )
        }
        if (hintRes != null) {
            EditTextHint(
                Modifier.padding(start = 12.dp, top = 4.dp, end = 44.dp), hintRes
            )
        }
    }
}

@Composable
fun RowInfoWithTooltip(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    tooltipHandler: Pair<String?, () -> Unit>,
    content: @Composable () -> Unit = {}
) {
    // The title and subtitle are passed only as sale and warning text, so they set the icon tint
    // and are never shown as text. When first is null, content is drawn without the modifier.
    tooltipHandler.first?.also {
        RowInfoWithInfoIcon(
            modifier = modifier,
            onInfoIconAction = tooltipHandler.second,
            saleText = title,
            warningText = subtitle,
            content = content
        )
    } ?: content()
}
