/*
 * Renders a promotion's detail screen from a PromoDetailViewState and reports every user
 * interaction through one onAction callback as a PromoDetailAction. PromoDetailScreen puts a
 * navigation bar above a pull-to-refresh area that shows at most one of a no-internet error, a
 * generic error, a progress indicator or the loaded details. PromoDetails lays a bottom
 * add-products bar over PromoDetailContent. After the main column, the screen draws the first
 * pending side effect as a dismissible notification and, while isParandjaLoading is set, a
 * click-blocking overlay. The previews pass fixed states into the same entry point.
 */
package ru.renlero.seller.promos.detail.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller.promos.detail.master.presentation.widgets.PromoDetailContent
import ru.renlero.seller_app.R as MasterR
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

/**
 * Padding for the bottom bar's column: 8dp above and below, 16dp on each side. It is the start of
 * that column's modifier chain, so the background drawn after it covers only the padded inner
 * area.
 */
private val paddingModifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp)

/** The badges under the promotion's title, in line with its 16dp side padding. */
internal val badgesModifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)

/**
 * The caller owns the state. This function reads viewState and only changes it by removing a
 * dismissed side effect from viewState.sideEffects.
 */
@Composable
internal fun PromoDetailScreen(
    viewState: PromoDetailViewState,
    onAction: (PromoDetailAction) -> Unit
) {
    Column(
        Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        NavigationBarWithOptionalIcon(
            title = stringResource(MasterR.string.promos_detail_new_title),
            modifier = Modifier.testTag("promo_detail_navbar"),
            onBackClick = { onAction(PromoDetailAction.BackClick) },
            actions = {
                if (viewState.info != null) {
                    // The toolbar button appears only once info is loaded, so the loading and
                    // error states show no action icon.
                    ToolbarAction(onAction)
                }
            }
        )

        // Pull-to-refresh is disabled while isLoading is set, so the first load cannot be
        // retriggered by a swipe. Both pulling and the error buttons send the same Refresh action.
        SwipeRefreshWidget(
            isRefreshing = viewState.isRefreshing,
            isEnabled = !viewState.isLoading,
            onRefresh = { onAction(PromoDetailAction.Refresh) }
        ) {
            Column(Modifier.fillMaxSize()) {
                // The branch order sets precedence. For example, with isNoInternetError = true and
                // isError = true, the no-internet message wins. With isError = true and isLoading
                // = true, the error replaces the progress indicator.
                when {
                    viewState.isNoInternetError -> {
                        ErrorMessageWithAction(
                            titleRes = MasterR.string.promos_network_error_title,
                            icon = MasterR.drawable.errors,
                            textRes = MasterR.string.promos_network_error_text,
                            buttonTextRes = MasterR.string.error_refresh_label,
                            onActionClick = { onAction(PromoDetailAction.Refresh) }
                        )
                    }

                    viewState.isError -> {
                        ErrorMessageWithAction(
                            titleRes = MasterR.string.error_load_data,
                            icon = MasterR.drawable.errors,
                            textRes = MasterR.string.promos_network_error_text,
                            buttonTextRes = MasterR.string.error_refresh_label,
                            onActionClick = { onAction(PromoDetailAction.Refresh) }
                        )
                    }

                    viewState.isLoading -> Progress()

                    else -> viewState.info?.let {
                        PromoDetails(
                            viewState,
                            it,
                            onAction,
                        )
                    }
                }
            }
        }
    }
    // Only the head of the queue is shown. Dismissing it removes that exact entry, so the next
    // side effect in the list becomes first and is displayed next.
    viewState.sideEffects.firstOrNull()?.let { sideEffect ->
        val modifier = Modifier.padding(horizontal = 8.dp)
        // The entry is removed by identity of the captured sideEffect, not by position. This holds
        // even if the list changed after this notification was composed.
        val onClose: () -> Unit = { viewState.sideEffects.remove(sideEffect) }
        SwipeableBradeLinContainer(
            sideEffect.uuid,
            modifier,
            onDismiss = onClose
        ) {
            Notification(
                icon = MasterR.drawable.ic_m_confirmed,
                text = stringResource(sideEffect.messageResId),
                style = OzonTheme.typography.bodyM
            )
        }
    }
    // This overlay is emitted last, so it follows both the main column and the notification. It
    // sits above them when the caller's layout stacks its children.
    if (viewState.isParandjaLoading) {
        // Dimmed overlay that swallows clicks while the loader is shown
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozParandja)
                .clickable { },
        ) {
            Progress()
        }
    }
}

@Composable
private fun PromoDetails(
    viewState: PromoDetailViewState,
    info: PromoDetailInfoVO,
    onAction: (PromoDetailAction) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        PromoDetailContent(viewState, info, onAction)

        // The add-products bar is shown only when the seller is not yet participating and may edit
        // the product range. For example, isParticipated = false and canEditProductRange = true
        // shows it, while either flag flipped hides it.
        if (!info.isParticipated && info.canEditProductRange) {
            // The bar is aligned to the bottom of the Box and drawn after PromoDetailContent, so
            // it lies over the bottom of that content rather than pushing it up.
            Surface(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                color = OzonTheme.colors.ozBgSecondary,
                elevation = 16.dp
            ) {
                Column(
                    modifier = paddingModifier.background(OzonTheme.colors.ozBgSecondary)
                ) {
                    // In this chain, size(48.dp) follows fillMaxWidth, whose width constraint
                    // takes precedence. The button therefore keeps the full width and only its
                    // height becomes 48dp.
                    Button(
                        modifier = Modifier
                            .testTag("promo_detail_add_product")
                            .fillMaxWidth()
                            .size(48.dp)
                            .clip(RoundedCornerShape(6.dp)),
                        onClick = { onAction(PromoDetailAction.AddProducts) },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = OzonTheme.colors.ozAccentPrimary,
                            contentColor = OzonTheme.colors.ozTextPrimaryNegative
                        ),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp
                        )
                    ) {
                        Text(stringResource(MasterR.string.promos_detail_add_products))
                    }
                    // This spacer keeps extra room under the button inside the elevated surface.
                    VerticalSpacer(26)
                }
            }
        }
    }
}

@Composable
private fun ToolbarAction(onAction: (PromoDetailAction) -> Unit) {
    // Tapping the info icon sends PromoDetailAction.Close. The handler for that action decides
    // what happens.
    IconButton(
        onClick = { onAction(PromoDetailAction.Close) },
        modifier = Modifier.testTag("promo_detail_info_button"),
    ) { InfoIcon() }
}

@Composable
private fun InfoIcon() {
    // No content description: accessibility services skip the icon.
    Icon(
        painter = painterResource(MasterR.drawable.ic_m_core_info),
        contentDescription = null,
    )
}

@Preview
@Composable
private fun PromoDetailScreenPreview() {
    OzonTheme {
        // This preview uses the default state, so what it shows depends on PromoDetailViewState's
        // default flags and info.
        PromoDetailScreen(viewState = PromoDetailViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun PromoDetailScreenPreviewServerError() {
    OzonTheme {
        // With only isError set, the when block reaches the generic error message with the Refresh
        // button.
        PromoDetailScreen(viewState = PromoDetailViewState(isError = true), onAction = {})
    }
}

@Preview
@Composable
private fun PromoDetailScreenPreviewNoInternet() {
    OzonTheme {
        // With isNoInternetError set, the first branch wins and shows the network error message.
        PromoDetailScreen(viewState = PromoDetailViewState(isNoInternetError = true), onAction = {})
    }
}
