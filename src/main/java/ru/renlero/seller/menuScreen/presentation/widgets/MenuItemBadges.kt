/*
 * Draws two kinds of trailing badges for menu rows: a language badge with the language's title
 * text followed by its flag image, and a rounded colored bubble holding short caption text in the
 * theme's negative text color. The language badge is an extension on RowScope, so it can only be
 * called inside a Row, where its text and image become siblings in that row instead of being
 * wrapped in their own container. The preview puts both badges side by side in a horizontally
 * scrollable row.
 */
package ru.renlero.seller.menuScreen.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Emits its children straight into the caller's Row, so they take that row's vertical alignment
 * and sit next to whatever comes before them.
 */
@Composable
fun RowScope.MenuItemLanguageBadge(language: AppLanguageVO) {
    Text(
        text = stringResource(language.titleResId),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyL,
    )
    rowSpacerWidth(4.dp)
    // With a null content description the flag adds no accessibility label, so screen readers
    // announce only the title text.
    Image(
        painter = painterResource(language.flagImgResId),
        contentDescription = null,
    )
}

/**
 * The color defaults to the theme's sale control color; callers pass another color to reuse the
 * same shape and text style.
 */
@Composable
fun MenuItemRoundedBubbleBadge(
    text: String,
    color: Color = OzonTheme.colors.ozCtrlSale,
) {
    // Clip comes before background so the fill is cut to the 6 dp rounded corners; swapping the
    // two would paint square corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = OzonTheme.colors.ozTextPrimaryNegative,
            style = OzonTheme.typography.captionBold,
        )
    }
}

@Preview
@Composable
fun MenuItemBadgesPreview() {
    OzonTheme {
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            MenuItemRoundedBubbleBadge(text = stringResource(R.string.menu_badge_new))
            MenuItemLanguageBadge(AppLanguageVO.RUSSIAN)
        }
    }
}
