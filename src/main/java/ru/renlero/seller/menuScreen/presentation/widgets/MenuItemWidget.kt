/*
 * Renders one menu entry as a full-width clickable row made of an icon, a single-line title that
 * takes the remaining width, and an optional badge at the end. MenuItemWidget reads the MenuItem
 * model, picks its text and icon colors from the item's active flag, and hands any badge to the
 * private MenuItemBadge. MenuItemBadge maps each badge variant onto the bubble and language
 * widgets from the badges file. The preview stacks copies of one preview item in a scrollable
 * column, each differing only in badge and active state.
 */
package ru.renlero.seller.menuScreen.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import menu.preview.MenuPreviewData
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller.menuScreen.presentation.model.MenuItem
import ru.renlero.seller.menuScreen.presentation.model.MenuItemBadge
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Chooses the badge widget by variant. Counter prints its number in a bubble with the default
 * color, so Counter(5) shows "5". LanguageInfo shows the language title followed by its flag.
 * Being a RowScope extension lets it pass the row scope on to the language badge.
 */
@Composable
private fun RowScope.MenuItemBadge(badge: MenuItemBadge) {
    when (badge) {
        MenuItemBadge.None -> MenuItemRoundedBubbleBadge(stringResource(R.string.menu_badge_new), color = OzonTheme.colors.ozTextAction)
        is MenuItemBadge.Counter -> MenuItemRoundedBubbleBadge(badge.counter.toString())
        is MenuItemBadge.LanguageInfo -> MenuItemLanguageBadge(badge.language)
        else -> Unit
    }
}

@Composable
internal fun MenuItemWidget(
    menuItem: MenuItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Inactive items gray out both the title and the icon with the same quaternary color, ignoring
    // the item's own iconTint; only active items resolve that tint.
    val textColor = if (menuItem.isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary
    val iconColor = if (menuItem.isActive) menuItem.iconTint.resolve() else OzonTheme.colors.ozTextQuaternary

    // Clickable is applied before padding, so the tap area also covers the 16 dp side margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(menuItem.iconResId),
            contentDescription = null,
            tint = iconColor,
        )
        rowSpacerWidth(12.dp)
        // Weight 1f gives the title all the width left after the icon and badge, which keeps the
        // badge at the end. Because maxLines is 1, a long title is cut to one line and does not
        // push the badge out of the row. The 12 dp vertical padding on the title sets the row's
        // height.
        Text(
            text = stringResource(menuItem.titleRes),
            color = textColor,
            style = OzonTheme.typography.bodyL,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
        )
        // When the badge is null, nothing is drawn after the title.
        menuItem.badge?.let {
            MenuItemBadge(it)
        }
    }
}

@Preview
@Composable
private fun MenuItemWidgetPreview() {
    // The first row uses the preview item unchanged. The second row shows the inactive colors, and
    // the later rows show counter and language badges on active items.
    OzonTheme {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            MenuItemWidget(
                menuItem = MenuPreviewData.creditItem,
                onClick = {},
            )

            MenuItemWidget(
                menuItem = MenuPreviewData.creditItem.copy(badge = MenuItemBadge.None, isActive = false),
                onClick = {},
            )

            MenuItemWidget(
                menuItem = MenuPreviewData.creditItem.copy(badge = MenuItemBadge.Counter(5), isActive = true),
                onClick = {},
            )

            MenuItemWidget(
                menuItem = MenuPreviewData.creditItem.copy(badge = MenuItemBadge.Counter(99), isActive = true),
                onClick = {},
            )
            MenuItemWidget(
                menuItem = MenuPreviewData.creditItem.copy(badge = MenuItemBadge.Counter(99), isActive = true),
                onClick = {},
            )

            MenuItemWidget(
                menuItem = MenuPreviewData.creditItem.copy(badge = MenuItemBadge.LanguageInfo(AppLanguageVO.RUSSIAN), isActive = true),
                onClick = {},
            )
        }
    }
}
