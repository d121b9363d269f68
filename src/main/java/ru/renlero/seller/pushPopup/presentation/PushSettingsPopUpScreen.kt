/*
 * Renders a full-screen popup of push notification settings from a view state and reports what the
 * user does through one action callback. The screen keeps its own copy of the setting items. Each
 * row flips its item's checked flag in place, and the save button sends that same list back.
 * Children of the outer Box are drawn in declaration order: the save button floats over the list,
 * the loading layer covers both, and the error sheet sits above everything.
 */
package ru.renlero.seller.pushPopup.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.pushPopup.presentation.widgets.SettingsItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

/**
 * Holds no state except the remembered list. The caller decides loading and error visibility
 * through state and must handle the NavigateBack and SaveSettings actions sent through onAction.
 */
@Composable
fun PushSettingsPopUpScreen(
    state: PushSettingsPopUpViewState,
    onAction: (PushSettingsPopUpAction) -> Unit,
) {
    Box {
        // The remember block has no key, so the list read on the first composition is kept across
        // recompositions. A later state with a different availableSettings does not replace it,
        // and SaveSettings sends this held list.
        val settings = remember { mutableStateOf(state.availableSettings) }

        Column(
            modifier = Modifier
                .background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With SpaceBetween and a single child, the close button sits at the start edge; the
            // padding adds space only at the top and end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                        end = 16.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Tapping the cross sends NavigateBack with isClosedByCross set to true, so the
                // handler receives a flag marking this button as the source of the close.
                IconButton(
                    onClick = {
                        onAction(
                            PushSettingsPopUpAction.NavigateBack(
                                isClosedByCross = true
                            )
                        )
                    },
                    modifier = Modifier.size(24.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cross),
                        contentDescription = null,
                    )
                }
            }
            Image(
                painter = painterResource(R.drawable.push_settings_popup_pic),
                contentDescription = ""
            )
            Text(
                text = stringResource(R.string.push_popup_title),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    )
                    .fillMaxWidth(),
                color = OzonTheme.colors.ozTextPrimary,
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.headM,
            )
            Text(
                text = stringResource(R.string.push_popup_description),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = OzonTheme.colors.ozTextPrimary,
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.bodyL,
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Compose lazy lists reject duplicate keys, so each item needs a distinct listKey.
                // A toggle writes straight into item.isChecked, so the change stays in the item
                // object that the saved list refers to rather than in a new list.
                itemsIndexed(
                    items = settings.value,
                    key = { _, item -> item.listKey },
                ) { index, item ->
                    SettingsItem(
                        state = item,
                        onAction = { item.isChecked = it },
                    )
                    // Extra space below the last item so it is not covered by the save button
                    if (index == settings.value.lastIndex) Spacer(modifier = Modifier.height(90.dp))
                }
            }
        }

        // Aligned to the bottom of the Box and declared after the Column, so it is drawn over the
        // scrolling list.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.push_popup_save_button),
            backgroundColor = OzonTheme.colors.ozAccentPrimary,
            onClick = {
                onAction(PushSettingsPopUpAction.SaveSettings(settings.value))
            },
        )

        // While loading, a full-size dimmed layer sits above the list and the button. Its empty
        // clickable handler takes every tap, so rows cannot be toggled and save cannot be pressed
        // again until isLoading turns false.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = OzonTheme.colors.ozParandja)
                    .clickable(enabled = true, onClick = {}),
            ) {
                Progress()
            }
        }

        // Declared last, so it draws over the loading layer. isErrorDisclaimerVisible is mapped to
        // SHOWN or HIDDEN and passed as the container's target popup state.
        SwipeablePopupContainer(
            stateToAnimate = (if (state.isErrorDisclaimerVisible) PopupState.SHOWN else PopupState.HIDDEN),
        ) {
            BottomSheetCommonError()
        }
    }
}

/**
 * Preview at 320 dp wide with an empty list, so only the header, image, texts and button appear,
 * with no rows and no bottom spacer.
 */
@Preview(widthDp = 320)
@Composable
private fun PushPopUpScreenPreview320() {
    OzonTheme {
        PushSettingsPopUpScreen(
            state = PushSettingsPopUpViewState(
                availableSettings = emptyList(),
                isErrorDisclaimerVisible = false,
                isLoading = false,
            ),
            onAction = {},
        )
    }
}

/**
 * Same empty state at 360 dp, for comparing the fixed layout across two narrow widths.
 */
@Preview(widthDp = 360)
@Composable
private fun PushPopUpScreenPreview360() {
    OzonTheme {
        PushSettingsPopUpScreen(
            state = PushSettingsPopUpViewState(
                availableSettings = emptyList(),
                isErrorDisclaimerVisible = false,
                isLoading = false,
            ),
            onAction = {},
        )
    }
}
