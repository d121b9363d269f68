/*
 * Renders the question detail screen from a QuestionDetailViewState and reports every user
 * interaction upward as a QuestionDetailAction through onEvent, so state flows down and actions
 * flow up. The Scaffold holds a navigation bar, a body that picks a spinner, one of two error
 * messages or the scrollable content, and an answer box shown only for a loaded item without
 * errors. A notification drawn after the Scaffold shows the newest entry of the shared sideEffects
 * list and removes that entry from the list when it is dismissed.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets.QuestionDetailScrollableContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.TextFieldWithSendButton
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

import sideeffect.SideEffect

@Composable
fun QuestionDetailScreen(
    state: QuestionDetailViewState,
    onEvent: (QuestionDetailAction) -> Unit,
) {
    // The body lambda receives paddingValues that account for the top and bottom bars; only the
    // content branch passes them on, so the content is not drawn under the navigation bar or
    // answer box.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NavigationBarWithOptionalIcon(
                title = stringResource(R.string.question_detail_title),
                onBackPressed = { onEvent(QuestionDetailAction.BackClicked) },
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
                    .testTag("question_detail_navbar")
            )
        },
        bottomBar = {
            if (!state.isError && !state.isInternetError && state.item != null) {
                // Reached only when both error flags are false and item is non-null, so a refresh
                // over an already loaded item keeps the box, while loading with a null item hides
                // it.
                AnswerBox(
                    state = state,
                    onEvent = onEvent,
                )
            }
        },
        backgroundColor = OzonTheme.colors.ozBgPrimary,
    ) { paddingValues ->
        SwipeRefreshWidget(
            isRefreshing = state.isRefreshing,
            swipeEnabled = !state.isLoading,
            onRefresh = { onEvent(QuestionDetailAction.RefreshRequested) },
        ) {

            // Branch order decides conflicts: isLoading wins over both error flags, and isError
            // wins over isInternetError, so the generic error text shows when both are set. Swipe
            // is disabled while isLoading, so pull-to-refresh cannot start during a load.
            when {
                state.isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        Progress()
                    }
                }

                state.isError -> {
                    ErrorMessageWithAction(
                        imageRes = R.drawable.errors,
                        title = R.string.error_load_data,
                        description = R.string.error_check_connection_and_refresh,
                        actionTitle = R.string.error_refresh_label,
                        onActionClick = { onEvent(QuestionDetailAction.RetryLoad) },
                    )
                }

                // Same layout and retry action as the generic error branch; only the title
                // resource differs.
                state.isInternetError -> {
                    ErrorMessageWithAction(
                        imageRes = R.drawable.errors,
                        title = R.string.error_no_connection_title,
                        description = R.string.error_check_connection_and_refresh,
                        actionTitle = R.string.error_refresh_label,
                        onActionClick = { onEvent(QuestionDetailAction.RetryLoad) },
                    )
                }

                else -> {
                    // Reached when no loading or error flag is set, receiving the whole state and
                    // the Scaffold paddings.
                    QuestionDetailScrollableContent(
                        state = state,
                        paddings = paddingValues,
                        onAction = onEvent,
                        modifier = Modifier.testTag("question_details"),
                    )
                }
            }
        }
    }
    // Called outside the Scaffold, so the notification is placed by whatever layout hosts this
    // screen rather than inside a Scaffold slot.
    QuestionDetailDisclaimer(state.sideEffects)
}

@Composable
fun AnswerBox(
    state: QuestionDetailViewState,
    onEvent: (QuestionDetailAction) -> Unit,
) {
    // Minimum height 64dp keeps the bar's size steady, and elevation 12dp separates it from
    // content scrolling beneath.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp),
        color = OzonTheme.colors.ozBgSecondary,
        elevation = 12.dp,
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The field shows answerText only when item.isAnswerable is true; a null item or false
            // flag shows an empty field and makes isActive false through the elvis fallback. Send
            // emits AnswerFieldTapped without the text, which has already reached the state
            // through AnswerTextChanged events.
            TextFieldWithSendButton(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                text = if (state.item?.isAnswerable == true) state.answerText else "",
                isActive = state.item?.isAnswerable ?: false,
                hint = stringResource(R.string.question_answer_box_hint),
                placeholder = stringResource(R.string.question_answer_box_hint_banned),
                onValueChange = { onEvent(QuestionDetailAction.AnswerTextChanged(it)) },
                onSendClick = {
                    onEvent(QuestionDetailAction.AnswerFieldTapped)
                },
                textStyle = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
                testTag = "question_answer_field",
                sendButtonTag = "question_send_Aanswer_button",
            )
            // The length check lives outside this composable; this only shows the message while
            // the state flag is set.
            if (state.isMinTextSizeError) {
                Text(
                    text = stringResource(R.string.question_min_text_size_error),
                    color = OzonTheme.colors.ozAccentAlert,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
    }
}

@Composable
fun QuestionDetailDisclaimer(
    sideEffects: SnapshotStateList<SideEffect>
) {
    // Only the last element is shown, and an empty list returns without drawing anything. After
    // the shown entry is removed on dismiss, the SnapshotStateList change recomposes and the
    // previous entry, if any, becomes the one shown.
    val snack = sideEffects.lastOrNull() ?: return
    // Keying on snack.id makes the container start fresh for each different side effect instead of
    // reusing the dismissed one's swipe state.
    SwipeableBradeLinContainer(
        key = snack.id,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .testTag("question_details_top_snack"),
        onDismiss = { sideEffects.remove(snack) },
    ) {
        val message = stringResource(snack.message)
        // A side effect without its own icon falls back to the positive disclaimer icon.
        val icon = snack.icon ?: DisclaimerType.POSITIVE.getIconRes()
        // Info and success messages get the positive colour, error and plain messages the negative
        // colour, and any other SideEffect subtype the primary negative colour.
        val color = when (snack) {
            is SideEffect.InfoMessage,
            is SideEffect.SuccessMessage,
            -> OzonTheme.colors.ozTextPositive

            is SideEffect.ErrorMessage,
            is SideEffect.PlainMessage,
            -> OzonTheme.colors.ozTextNegative

            else -> OzonTheme.colors.ozTextPrimaryNegative
        }
        Notification(
            icon = icon,
            color = color,
            text = message,
        )
    }
}
