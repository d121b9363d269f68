/*
 * Renders the bottom sheet for cancelling a posting, whole or partial, from a
 * NewCancelPostingViewState, and sends every user interaction back as a CancelPostingAction
 * through onAction without changing the view state itself. The body shows one of three branches: a
 * loading shimmer, an error disclaimer with a retry button, or the reason list. Partial mode adds
 * the product title and a quantity counter. Local height, focus and line-count state detect the
 * keyboard and scroll the content to its end while the free-text input is focused. A confirm
 * button sits over the bottom of the sheet, outside the scrolling column.
 */
package ru.renlero.seller.postings.postings.cancel.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.delay
import ru.renlero.seller.postings.postings.cancel.presentation.CancelPostingAction
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingViewState
import ru.renlero.seller.postings.postings.cancel.presentation.model.CancelType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomButton2
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.TextInputField
import ru.renlero.uikit.widgets.counter.Counter

@Composable
internal fun NewCancelPostingScreen(
    state: NewCancelPostingViewState,
    onAction: (CancelPostingAction) -> Unit,
) {
    // Shared by the auto-scroll effect and the scrolling column, so the effect can move the same
    // content the user scrolls.
    val scrollState = rememberScrollState()
    // Latest maxHeight of the scrolling area in pixels, rewritten on every composition of
    // BoxWithConstraints.
    var currentHeight by remember { mutableStateOf(0) }
    // Largest height seen so far; it only grows, so it holds the height the area has when nothing
    // covers it.
    var containerHeight by remember { mutableStateOf(0) }
    // Line count of the custom-reason input, used as an effect key so that each new line restarts
    // the auto-scroll.
    val lineCount = remember { mutableStateOf(0) }
    // True while the custom-reason input has focus; auto-scroll is skipped otherwise.
    val isWriteText = remember { mutableStateOf(false) }

    // The available height shrinks noticeably while the keyboard is shown
    val keyboardAppeared = remember(containerHeight, currentHeight) {
        // Recreated whenever either height key changes. Example: a container of 1800 px and a
        // current height of 1100 px differ by 700, which is more than 20, so the value is true.
        derivedStateOf {
            abs(currentHeight - containerHeight) > 20
        }
    }

    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        Box {
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
                    .semantics {
                        testTag = "posting_cancel_dialog"
                    },
            ) {
                // The when is exhaustive over both CancelType values, so adding a mode forces a
                // title choice here.
                val titleResId = when (state.mode) {
                    CancelType.DEFAULT_CANCEL -> R.string.posting_cancel_dialog_title
                    CancelType.PARTIAL_CANCEL -> R.string.posting_partial_cancel_dialog_title
                }
                BottomSheetHeader(title = stringResource(titleResId))

                // The 1 dp spacer appears only when state.isHiddenKeyboard is set, a flag this
                // screen never sets and only reads.
                if (state.isHiddenKeyboard) {
                    Spacer(modifier = Modifier.size(1.dp))
                }

                BoxWithConstraints {
                    // Converts the constraint from dp to pixels with the current density so that
                    // it can be compared with containerHeight.
                    currentHeight = with(LocalDensity.current) { maxHeight.roundToPx() }

                    // Keeps the maximum. If the heights were 1800 and then 1100, containerHeight
                    // stays 1800, and the shrink shows up as currentHeight < containerHeight.
                    if (containerHeight < currentHeight) {
                        containerHeight = currentHeight
                    }

                    // Keeps the focused input visible while the keyboard covers the content
                    LaunchedEffect(currentHeight, lineCount.value) {
                        // Returns early when the area is at its full height or the input is
                        // unfocused, so plain layout changes do not scroll the content.
                        if (currentHeight >= containerHeight || !isWriteText.value) {
                            return@LaunchedEffect
                        }
                        delay(200L)
                        // maxValue is the scroll offset of the content's end, which is where the
                        // custom-reason input sits, above the 80 dp spacer.
                        scrollState.animateScrollTo(scrollState.maxValue)
                    }

                    // A keyed effect also runs on first composition, so OnToggleFlag is sent once
                    // on open and again, 200 ms later, each time keyboardAppeared flips.
                    LaunchedEffect(keyboardAppeared.value) {
                        delay(200L)
                        onAction(CancelPostingAction.OnToggleFlag)
                    }

                    Column(
                        modifier = Modifier.hitchVerticalScroll(scrollState),
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        ) {
                            if (state.mode == CancelType.PARTIAL_CANCEL) {
                                Text(
                                    text = state.productTitle,
                                    color = OzonTheme.colors.ozTextPrimary,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = OzonTheme.typography.bodyLBold,
                                )

                                // The quantity block is hidden while loading or on error; the
                                // product title still shows in partial mode.
                                if (!state.isLoading && !state.isError) {
                                    Spacer(modifier = Modifier.size(24.dp))
                                    Text(
                                        text = stringResource(R.string.posting_cancel_dialog_quantity_title),
                                        color = OzonTheme.colors.ozTextPrimary,
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = OzonTheme.typography.bodyLBold,
                                    )
                                    Spacer(modifier = Modifier.size(8.dp))
                                    Row(modifier = Modifier.fillMaxWidth()) {
                                        Text(
                                            text = stringResource(R.string.posting_cancel_dialog_quantity_label),
                                            modifier = Modifier.weight(1f),
                                            color = OzonTheme.colors.ozTextPrimary,
                                            textAlign = TextAlign.Start,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = OzonTheme.typography.bodyL,
                                        )
                                        // The counter only shows state.counterState. Typed values,
                                        // increments and decrements all go out as actions, and any
                                        // new count must return through state.
                                        Counter(
                                            state = state.counterState,
                                            onValueChange = { onAction(CancelPostingAction.OnInputChanged(it)) },
                                            onIncrease = { onAction(CancelPostingAction.OnIncrement) },
                                            onDecrease = { onAction(CancelPostingAction.OnDecrement) },
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.size(24.dp))
                            Text(
                                text = stringResource(R.string.posting_cancel_dialog_reason_label),
                                color = OzonTheme.colors.ozTextPrimary,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = OzonTheme.typography.bodyLBold,
                            )

                            Spacer(modifier = Modifier.size(8.dp))
                            Text(
                                text = stringResource(R.string.posting_cancel_dialog_description_new),
                                color = OzonTheme.colors.ozTextPrimary,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                style = OzonTheme.typography.bodyL,
                            )
                        }

                        // Loading is checked first, so a state with both isLoading and isError
                        // shows only the shimmer.
                        if (state.isLoading) {
                            Box(modifier = Modifier.height(208.dp)) {
                                PostingCancelReasonsShimmer()
                            }
                        } else if (state.isError) {
                            Disclaimer(
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                preset = DisclaimerPreset.NEGATIVE,
                                text = stringResource(R.string.posting_new_cancel_dialog_error_disclaimer_label),
                            )
                            // Retry is handled outside this screen through the OnRetry action; the
                            // screen just forwards the click.
                            BottomButton2(
                                modifier = Modifier,
                                label = stringResource(R.string.posting_new_cancel_dialog_retry_button_label),
                                onClick = { onAction(CancelPostingAction.OnRetry) },
                            )
                        } else {
                            // Copied into a local val so that the nullable property can be
                            // smart-cast in the id check below.
                            val selectedReason = state.selectedReason
                            CancelReasonsWidget(
                                reasonList = state.cancelReasons,
                                item = selectedReason,
                                onClick = { onAction(CancelPostingAction.OnReasonSelected(it)) },
                            )

                            // The free-text field appears only for a selected reason whose id is
                            // 402; a null customReasonText is shown as an empty field.
                            if (selectedReason != null && selectedReason.id == 402) {
                                TextInputField(
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                                    text = state.customReasonText ?: "",
                                    onValueChange = { onAction(CancelPostingAction.OnCustomReasonChange(it)) },
                                    label = stringResource(R.string.posting_new_cancel_hint_label),
                                    onTextLayout = { textLayoutResult ->
                                        if (lineCount.value != textLayoutResult.lineCount) {
                                            // Writes only on an actual change, so the auto-scroll
                                            // effect keyed on lineCount restarts only when the
                                            // line count changes.
                                            lineCount.value = textLayoutResult.lineCount
                                        }
                                    },
                                    onFocusChanged = { isWriteText.value = it.isFocused },
                                )
                            }

                            // Adds 80 dp at the end of the scroll so that the confirm button,
                            // drawn over the Box's bottom edge, does not hide the last reason or
                            // the input.
                            Spacer(modifier = Modifier.size(80.dp))
                        }
                    }
                }
            }

            // Drawn as a sibling of the Column inside the Box, so it overlays the content rather
            // than scrolling with it. Its enabled state comes only from state.isAcceptEnabled.
            if (!state.isLoading && !state.isError) {
                BottomButton2(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    label = stringResource(R.string.posting_new_cancel_dialog_button_label),
                    isEnabled = state.isAcceptEnabled,
                    text = "posting_cancel_confirm_button",
                    onClick = { onAction(CancelPostingAction.OnConfirm) },
                )
            }
        }
    }
}

/**
 * Each preview renders the screen with a default view state and a no-op onAction, overriding only
 * mode, isError or isLoading.
 */
@Preview
@Composable
fun NewCancelPostingScreenPreview() {
    OzonTheme {
        NewCancelPostingScreen(
            state = NewCancelPostingViewState(),
            onAction = {},
        )
    }
}

/**
 * Error preview in default mode, showing the disclaimer and the retry button without the confirm
 * button.
 */
@Preview
@Composable
fun NewCancelPostingScreenErrorPreview() {
    OzonTheme {
        NewCancelPostingScreen(
            state = NewCancelPostingViewState(isError = true),
            onAction = {},
        )
    }
}

/**
 * Partial mode with default data, which shows the product title and quantity counter above the
 * reasons.
 */
@Preview
@Composable
fun NewCancelPostingScreenPartialPreview() {
    OzonTheme {
        NewCancelPostingScreen(
            state = NewCancelPostingViewState(mode = CancelType.PARTIAL_CANCEL),
            onAction = {},
        )
    }
}

/**
 * In partial mode with an error, the title still renders but the counter is hidden.
 */
@Preview
@Composable
fun NewCancelPostingScreenPartialErrorPreview() {
    OzonTheme {
        NewCancelPostingScreen(
            state = NewCancelPostingViewState(mode = CancelType.PARTIAL_CANCEL, isError = true),
            onAction = {},
        )
    }
}

/**
 * While loading in default mode, only the header, the reason texts and the 208 dp shimmer box
 * render.
 */
@Preview
@Composable
fun NewCancelPostingScreenLoadingPreview() {
    OzonTheme {
        NewCancelPostingScreen(
            state = NewCancelPostingViewState(isLoading = true),
            onAction = {},
        )
    }
}

/**
 * Partial mode while loading shows the product title but hides the counter and the confirm button.
 */
@Preview
@Composable
fun NewCancelPostingScreenPartialLoadingPreview() {
    OzonTheme {
        NewCancelPostingScreen(
            state = NewCancelPostingViewState(mode = CancelType.PARTIAL_CANCEL, isLoading = true),
            onAction = {},
        )
    }
}
