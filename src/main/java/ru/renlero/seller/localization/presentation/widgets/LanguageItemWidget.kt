/*
 * Draws one row of the language picker with a flag, a localized title and a radio button. Tapping
 * the row reports the item unless it is already selected. A preview shows one English row inside
 * the app theme.
 */
package ru.renlero.seller.localization.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.language.selection.AppLanguageItem

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

/**
 * The caller owns the selection state. Here selected only drives the radio button and the click
 * guard, and this widget never changes it.
 */
@Composable
fun LanguageItemWidget(
    modifier: Modifier = Modifier,
    item: AppLanguageItem,
    selected: Boolean = false,
    onItemClick: (AppLanguageItem) -> Unit,
) {
    val itemModifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp)
    // The click lambda is remembered with selected, onItemClick and item as keys, so it is rebuilt
    // when any of them changes and the guard never reads a stale selected value.
    Row(
        modifier = itemModifier
            .clickable(
                onClick = remember(selected, onItemClick, item) {
                    {
                        // Clicking the already selected language does nothing
                        if (!selected) {
                            onItemClick(item)
                        }
                    }
                },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null content description, accessibility services skip the flag, and the title
        // text names the language.
        Image(
            painter = painterResource(item.language.flagImgResId),
            contentDescription = null,
            modifier = Modifier.padding(end = 15.dp),
        )
        // weight(1f) gives the title the width left after the flag and radio button, which pushes
        // the radio button to the row end.
        Text(
            text = stringResource(item.language.titleResId),
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )
        RadioButton(
            modifier = Modifier.padding(end = 16.dp),
            selected = selected,
        )
    }
}

@Preview
@Composable
fun LanguageItemWidgetPreview() {
    OzonTheme {
        LanguageItemWidget(
            item = AppLanguageItem(AppLanguageVO.ENGLISH)
        ) {

        }
    }
}
