/*
 * Builds the push notification settings screen in Compose from a PushSettingsViewState and reports
 * taps through callbacks, so the caller owns all state. PushSettingsScreen draws the toolbar and
 * hands the rest to SwipeRefreshWithList. That function shows an error, a progress indicator or
 * the list, decided by the state flags in that order. SettingsItemsList puts an optional banner
 * above one row per clause, rounding the outer corners and dividing the rows. PushSettingsItem
 * mirrors the switch locally and forces the stored value back on the row whose index equals
 * switchedBackIndex.
 */
package ru.renlero.seller_app.notifications.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ActionBanner
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessage
import ru.renlero.seller_app.core.ui.compose.widget.Severity
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.switchColors
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

import pushsettings.PushSettingClause

/**
 * onToggle receives the zero-based index of the tapped clause, onSettingsClick is reached only
 * from the disabled-notifications banner, and onAction only from the toolbar icon.
 */
@Composable
fun PushSettingsScreen(
    state: PushSettingsViewState,
    onBack: () -> Unit,
    onSettingsClick: () -> Unit,
    onRefresh: () -> Unit,
    onToggle: (Int) -> Unit,
    onAction: () -> Unit
) {
    Column(
        Modifier
            .background(OzonTheme.colors.ozBgPrimary, RectangleShape),
        Arrangement.Top,
        Alignment.Start
    ) {
        Column(
            Modifier.semantics {
                testTag = "push_settings_screen"
            },
            Arrangement.Top,
            Alignment.Start
        ) {
            // A null companyName is passed on as an empty string rather than as null.
            NavigationBarWithBackIcon(
                Modifier.testTag("push_settings_screen_toolbar"),
                stringResource(R.string.menu_notification_settings),
                state.companyName ?: "",
                null,
                onBack,
                content = {
                    IconButton(onAction) {
                        // The icon has no content description, and tapping it runs onAction, not
                        // onSettingsClick.
                        Icon(Icons.Filled.Settings, null)
                    }
                }
            )
        }
        // onToggle becomes the list's onSelect, so row indexes flow back to the caller unchanged.
        SwipeRefreshWithList(state, onRefresh, onToggle, onSettingsClick)
    }
}

@Composable
fun SwipeRefreshWithList(
    state: PushSettingsViewState,
    onRefresh: () -> Unit,
    onSelect: (Int) -> Unit,
    onSettingsClick: () -> Unit
) {
    Column(
        Modifier.fillMaxSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // !state.isLoading is passed, so the widget gets false while a load is in progress.
        SwipeRefreshWidget(
            Modifier,
            state.isRefreshing,
            !state.isLoading,
            0.dp,
            onRefresh,
        ) {
            // Error is checked first, so a state that is both errored and loading shows the
            // message, not the progress indicator.
            if (state.isError) {
                ErrorMessage(
                    R.string.error_request_failed,
                    R.string.swipe_to_refresh_hint
                )
            } else if (state.isLoading) {
                Progress()
            } else {
                SettingsItemsList(
                    state.pushSettingClauses,
                    state.switchedBackIndex,
                    state.isPushEnabled,
                    onSelect,
                    onSettingsClick
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsItemsList(
    items: List<PushSettingClause>,
    selectedIndex: Int?,
    enabled: Boolean,
    onSelect: (Int) -> Unit,
    onSettingsClick: () -> Unit
) {
    // Turning off minimum touch-target enforcement keeps the switches from being padded out to the
    // Material minimum size, so rows keep their stated padding.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        LazyColumn(
            Modifier
                .fillMaxSize()
                .padding(16.dp, 16.dp, 16.dp, 16.dp)
        ) {
            // This header item is always emitted, even if empty, and itemsIndexed counts its own
            // indexes from zero, so the banner never shifts the index sent to onSelect.
            item {
                if (!enabled) {
                    ActionBanner(
                        Modifier.padding(top = 12.dp, bottom = 16.dp),
                        null,
                        stringResource(R.string.banner_disabled_notifications_description),
                        stringResource(R.string.dialogs_disabled_notifications_confirm),
                        Severity.MESSAGE,
                        onSettingsClick
                    )
                }
            }
            if (items.isNotEmpty()) {
                // Keys come from item.key() and must be unique, because LazyColumn rejects
                // duplicate keys.
                itemsIndexed(
                    items = items,
                    key = { _, item -> item.key() }
                ) { index, item ->
                    val shape = when {
                        index == 0 -> RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)
                        index == items.size - 1 -> RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp)
                        else -> RectangleShape
                    }
                    PushSettingsItem(
                        item,
                        index,
                        shape,
                        selectedIndex,
                        { onSelect(index) }
                    )
                    // Dividers go only between rows, so the last row has none beneath it.
                    if (index < items.size - 1) {
                        Divider(
                            Modifier.padding(horizontal = 16.dp),
                            OzonTheme.colors.ozBgPrimary,
                            1.dp
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PushSettingsItem(
    item: PushSettingClause,
    index: Int,
    shape: Shape,
    selectedIndex: Int?,
    onClick: () -> Unit
) {
    // Passing the shape to background lets the rounded corners chosen by the list show on this
    // row.
    Row(
        Modifier.background(OzonTheme.colors.ozBgSecondary, shape),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The remembered state is reset to item.checked whenever that value changes, so a tap
        // only shows locally until the next state arrives from the parent.
        val checkedState = remember(item.checked) { mutableStateOf(item.checked) }
        Text(
            item.title,
            Modifier
                .weight(1.0f, true)
                .padding(16.dp, 18.dp, 16.dp, 18.dp),
            OzonTheme.colors.ozTextPrimary
        )
        // Restore the stored value for the item that was switched back
        if (selectedIndex != null && selectedIndex == index) {
            // While selectedIndex matches this row, each recomposition overwrites the local value
            // with item.checked, so the switch shows the stored value until the parent clears
            // switchedBackIndex.
            checkedState.value = item.checked
        }
        Switch(
            checkedState.value,
            {
                // The local value is set before onClick so the switch moves at once, and the
                // parent then receives the index through onSelect.
                checkedState.value = it
                onClick()
            },
            Modifier.padding(16.dp, 18.dp, 16.dp, 18.dp),
            item.enabled,
            colors = switchColors()
        )
    }
}

@Preview
@Composable
fun PushSettingsScreenPreview() {
    // The preview renders only an empty theme, with no screen content.
    OzonTheme {}
}
