/*
 * Draws one exemplar screen entirely from a SoldaRenViewState and sends every user interaction
 * back as a SoldaRenAction through onAction, keeping no state of its own. A root Box stacks three
 * layers in order: a column holding the navigation bar and a pull-to-refresh area, then a
 * bottom-aligned submit button, then an optional snackbar. The refresh area switches on state.mode
 * between the scrolling product list, a shimmer placeholder and two error layouts. The button
 * depends on both the view mode in content and state.buttonMode. The preview functions build fixed
 * states for each mode and render them inside the theme.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.soldaRen.presentation.model.ExemplarStatusVO
import ru.renlero.seller.postings.postings.soldaRen.presentation.widgets.SoldaRenProduct
import ru.renlero.seller.postings.postings.soldaRen.presentation.widgets.SoldaRenShimmer
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomButtonWithProgress
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerWithButton
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction.GoToProductDetails
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction.CloseClicked
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction.RetryClicked
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction.BackClicked
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction.SubmitClicked
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction.Refresh
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction.SnackbarDismissed
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewState.Mode
import app.core.time.UiText
import app.exemplar.ProductsExemplarsVO
import app.exemplar.PostingExemplarVO
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

/**
 * Stateless: every click, swipe and refresh only calls onAction, so anything visible changes only
 * when the caller passes a new state.
 */
@Composable
internal fun SoldaRenScreen(
    state: SoldaRenViewState,
    onAction: (SoldaRenAction) -> Unit,
) {
    val content = state.content
    // A null content makes this false because a null viewMode never equals WRITE, so the reserved
    // bottom space and the submit button appear only once content has loaded in write mode.
    val isWriteMode = content?.viewMode == SoldaRenViewMode.WRITE

    val mode = state.mode
    val buttonMode = state.buttonMode

    // Children are drawn in declaration order: the main column first, then the bottom button box
    // over it, then the snackbar over both.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .semantics { testTag = "exemplar_info_test_screen" }
        ) {
            NavigationBarWithOptionalIcon(
                title = stringResource(R.string.postings_exemplar_info_screen_title),
                onClick = { onAction(BackClicked) },
                modifier = Modifier.semantics { testTag = "exemplar_info_nav_bar" },
            )

            // Pull-to-refresh is turned off while mode is Loading, so a pull cannot start another
            // load during the shimmer; the spinner itself follows state.isRefreshing, not this
            // widget.
            SwipeRefreshWidget(
                modifier = Modifier.weight(1f),
                isRefreshing = state.isRefreshing,
                isEnabled = mode != Mode.Loading,
                onRefresh = { onAction(Refresh) },
            ) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(OzonTheme.colors.ozBgPrimary)
                ) {
                    when (mode) {

                        // Only this branch scrolls: the disclaimer and every product group are
                        // stacked in one scrollable column on the secondary background.
                        Mode.Content -> Column(
                            modifier = Modifier
                                .hitchVerticalScroll(rememberScrollState())
                                .background(OzonTheme.colors.ozBgSecondary)
                                .fillMaxSize()
                        ) {
                            // The disclaimer appears only in Content mode and above the products.
                            // Its close button only emits CloseClicked; hiding it is up to
                            // whoever updates state.disclaimer.
                            state.disclaimer?.let { disclaimer ->
                                val text = stringResource(disclaimer.textId)
                                DisclaimerWithButton(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    preset = disclaimer.disclaimerPreset,
                                    text = text,
                                    buttonLabel = stringResource(R.string.close),
                                    buttonAction = { onAction(CloseClicked) }
                                )
                                columnSpacerHeight(16f)
                            }
                            // When content or its product list is null, only the disclaimer, if
                            // any, appears in Content mode.
                            content?.products?.forEach { exemplar ->
                                columnSpacerHeight(24f)
                                Text(
                                    text = exemplar.productName,
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 16.dp,
                                        )
                                        .semantics { testTag = "posting_product_exemplar_info_widget" },
                                    style = OzonTheme.typography.bodyL,
                                    color = OzonTheme.colors.ozTextPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )

                                // Because clickable comes after padding, only the text area inside
                                // the 16dp horizontal padding reacts to taps, and each tap sends
                                // GoToProductDetails with the product's productId.
                                Text(
                                    text = exemplar.article,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(4.dp))
                                        .padding(horizontal = 16.dp)
                                        .clickable(
                                            onClick = { onAction(GoToProductDetails(exemplar.productId)) }
                                        ),
                                    style = OzonTheme.typography.bodyM,
                                    color = OzonTheme.colors.ozCtrlPrimary,
                                )

                                // Adds one SoldaRenProduct row per unit of quantity with a
                                // zero-based index, so a quantity of 3 gives rows 0, 1 and 2, and
                                // a quantity of zero or less gives none.
                                for (i in 0 until exemplar.quantity) {

                                    // Rows are editable in READ view mode, or when buttonMode is
                                    // CHECK or SHIP; in WRITE mode with DISABLED or LOADING, for
                                    // example, every row is locked.
                                    SoldaRenProduct(
                                        product = exemplar,
                                        viewMode = content.viewMode,
                                        index = i,
                                        isEditable = (buttonMode == ButtonMode.CHECK || buttonMode == ButtonMode.SHIP) || content.viewMode == SoldaRenViewMode.READ,
                                        onAction = onAction,
                                    )
                                }
                                // Closes each product group with a smaller gap than the 24dp added
                                // before the next product name.
                                columnSpacerHeight(height = 10f)
                            }
                        }

                        // Replaces the content with a shimmer placeholder while loading.
                        Mode.Loading -> SoldaRenShimmer(2)

                        // Generic failure layout; its button sends RetryClicked, the same action
                        // as the no-internet layout, so the caller cannot tell the two retries
                        // apart by action.
                        Mode.Error -> ErrorMessageWithAction(
                            message = R.string.error_reload_failed_message,
                            description = R.string.error_reload_failed_description,
                            icon = R.drawable.errors_i,
                            buttonText = R.string.postings_refresh_label,
                            onButtonClicked = { onAction(RetryClicked) }
                        )

                        // Same retry action as the generic error; only the texts and the Wi-Fi
                        // icon differ.
                        Mode.NoInternetError -> ErrorMessageWithAction(
                            message = R.string.error_no_internet_title,
                            description = R.string.error_no_internet_description,
                            icon = R.drawable.errors_wi_fi,
                            buttonText = R.string.error_refresh_label,
                            onButtonClicked = { onAction(RetryClicked) }
                        )

                        else -> Unit
                    }
                }
            }

            // Reserves 80dp below the refresh area in write mode so the bottom button, which
            // overlays this column, does not hide the end of the list. The space is added even
            // when the button is not drawn, for example while mode is Loading.
            if (isWriteMode) {
                columnSpacerHeight(80f)
            }
        }

        Box(
            Modifier
                .align(Alignment.BottomCenter)
        ) {
            // The button needs both conditions, so READ view mode and any non-Content mode never
            // show it.
            if (isWriteMode && (mode == Mode.Content)) {
                // CHECK and SHIP map directly to their labels, and every other mode not named
                // here, such as LOADING, gets UiText.EMPTY, so the progress button has no title
                // while loading.
                val buttonText =
                    when (buttonMode) {
                        ButtonMode.CHECK -> UiText.ResourceText(R.string.posting_exemplar_info_check_button_label)
                        ButtonMode.SHIP -> UiText.ResourceText(R.string.posting_exemplar_info_ship_button_label)
                        // DISABLED picks its label from content status: SHIP_AVAILABLE gives the
                        // ship label, and any other status or a null content gives the check
                        // label.
                        ButtonMode.DISABLED -> {
                            if (content?.status == ExemplarStatusVO.SHIP_AVAILABLE)
                                UiText.ResourceText(R.string.posting_exemplar_info_ship_button_label)
                            else
                                UiText.ResourceText(R.string.posting_exemplar_info_check_button_label)
                        }
                        else -> UiText.EMPTY
                    }
                // isActive is false only for DISABLED, so a click during LOADING still reaches
                // onAction as SubmitClicked.
                BottomButtonWithProgress(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .semantics { testTag = "exemplar_info_next_button" },
                    title = buttonText.resolveCompose(),
                    inProgress = buttonMode == ButtonMode.LOADING,
                    visible = buttonMode != ButtonMode.DISABLED,
                    onClick = { onAction(SubmitClicked) }
                )
            }
        }

        // Declared last in the Box so it draws above both the content and the bottom button.
        // Swiping it only emits SnackbarDismissed; it stays until state.snackbar becomes null.
        state.snackbar
            ?.let { snack ->
                SwipeableBradeLinContainer(
                    key = snack.uuid,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    onDismiss = { onAction(SnackbarDismissed) },
                ) {
                        // Icon, icon color and message all come from the snackbar model; color is
                        // resolved here and the message through resolveCompose.
                        Notification(
                            icon = snack.iconId,
                            color = snack.iconColor.resolve(),
                            text = snack.message.resolveCompose(),
                        )
                }
            }
    }

}

/**
 * Write-mode preview with two products, a negative disclaimer and a check-status error snackbar,
 * so it shows all three layers at once; buttonMode is left to the state's default.
 */
@Composable
internal fun SoldaRenScreenWriteModePreview() {
    val exemplar1 = ProductsExemplarsVO(
        "1",
        "Продукт 1",
        "11111",
        5,
        null,
        null,
        null,
        emptyList(),
    )

    val exemplar2 = ProductsExemplarsVO(
        "12",
        "Продукт 11",
        "22222",
        3,
        null,
        null,
        null,
        emptyList(),
    )

    // Status SHIP_NOT_AVAILABLE only changes the label if buttonMode is DISABLED, where it selects
    // the check label.
    val state = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.Content,
        content = PostingExemplarVO(
            postingNumber = "test",
            viewMode = SoldaRenViewMode.WRITE,
            products = listOf(
                exemplar1,
                exemplar2
            ),
            status = ExemplarStatusVO.SHIP_NOT_AVAILABLE
        ),
        snackbar = PostingSideEffectFactory.createCheckStatusError(),
        disclaimer = SoldaRenDisclaimer(
            textId = R.string.posting_exemplar_info_check_status_text,
            disclaimerPreset = DisclaimerPreset.NEGATIVE

        )
    )
    OzonTheme {
        SoldaRenScreen(
            state = state,
            onAction = { },
        )
    }
}

/**
 * Preview in READ view mode with three products; every row is editable because of READ, and
 * neither the bottom button nor the 80dp spacer appears.
 */
@Composable
internal fun SoldaRenScreenRedModePreview() {
    val exemplars = ProductsExemplarsVO(
        "0",
        "Продукт 1",
        "11111",
        2,
        null,
        null,
        null,
        emptyList(),
    )
    val exemplar1 = ProductsExemplarsVO(
        "1",
        "Продукт 1",
        "11111",
        5,
        null,
        null,
        null,
        emptyList(),
    )

    val exemplar2 = ProductsExemplarsVO(
        "12",
        "Продукт 11",
        "22222",
        3,
        null,
        null,
        null,
        emptyList(),
    )

    // The snackbar is set without a disclaimer, so only the product list and the overlay
    // notification render.
    val state = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.Content,
        content = PostingExemplarVO(
            postingNumber = "test",
            viewMode = SoldaRenViewMode.READ,
            products = listOf(
                exemplars,
                exemplar1,
                exemplar2
            ),
            status = ExemplarStatusVO.SHIP_NOT_AVAILABLE
        ),
        snackbar = PostingSideEffectFactory.createCheckStatusError(),
    )
    OzonTheme {
        SoldaRenScreen(
            state = state,
            onAction = { },
        )
    }
}

/**
 * Plainest read-only preview: a single product, with no disclaimer and no snackbar.
 */
@Composable
internal fun SoldaRenScreenReadModePreview() {
    val exemplar1 = ProductsExemplarsVO(
        "1",
        "Продукт 1",
        "11111",
        5,
        null,
        null,
        null,
        emptyList(),
    )

    val state = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.Content,
        content = PostingExemplarVO(
            postingNumber = "test",
            viewMode = SoldaRenViewMode.READ,
            products = listOf(
                exemplar1
            ),
            status = ExemplarStatusVO.SHIP_NOT_AVAILABLE
        ),
        snackbar = null,
    )
    OzonTheme {
        SoldaRenScreen(
            state = state,
            onAction = { },
        )
    }
}

/**
 * Error preview with null content: pull-to-refresh stays enabled, and no button or spacer is drawn
 * because isWriteMode is false.
 */
@Composable
internal fun SoldaRenScreenErrorPreview() {
    val state = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.Error,
        content = null,
        snackbar = null,
    )
    OzonTheme {
        SoldaRenScreen(
            state = state,
            onAction = { },
        )
    }
}

/**
 * Loading preview: the shimmer replaces the content and pull-to-refresh is disabled by the Loading
 * mode.
 */
@Composable
internal fun SoldaRenScreenLoadingPreview() {
    val state = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.Loading,
        content = null,
        snackbar = null,
    )
    OzonTheme {
        SoldaRenScreen(
            state = state,
            onAction = { },
        )
    }
}

/**
 * No-internet preview. Its retry sends the same RetryClicked action as the generic error.
 */
@Composable
internal fun SoldaRenScreenNoInternetPreview() {
    // Content is null here too, so only the navigation bar and the no-internet layout are shown.
    val state = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.NoInternetError,
        content = null,
        snackbar = null,
    )
    OzonTheme {
        SoldaRenScreen(
            state = state,
            onAction = { },
        )
    }
}
