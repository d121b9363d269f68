/*
 * Renders the new-issue form as a stateless composable that draws everything from
 * NewIssueViewState and sends every user event upward as a NewIssueAction through onAction. The
 * topic and subtopic headers, the message field and the disclaimer fill the weighted area above a
 * full-width send button. A loading flag disables that button and toggles an animated overlay.
 * Pending side effects from the state appear one at a time as a swipeable error notification laid
 * over the form, and dismissing it removes that entry from the state's list directly.
 */
package ru.renlero.seller.messenger.newIssue.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.messenger.newIssue.presentation.widgets.HintEditArea
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBack

@Composable
fun NewIssueScreen(state: NewIssueViewState, onAction: (NewIssueAction) -> Unit) {
    // The outer Box stacks its children, so the notification drawn after the Column appears on top
    // of the form rather than below it.
    Box {
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
        ) {
            // Pressing back only emits NewIssueAction.Back, and both test tags let UI tests find
            // the back button and the title.
            NavigationBarWithBack(
                title = stringResource(id = R.string.msg_new_issue_top_bar_title),
                onBack = { onAction(NewIssueAction.Back) },
                testTag = "msg_new_issue_back_button",
                modifier = Modifier.testTag("msg_new_issue_title")
            )
            // weight(1f) gives this box all the height left under the navigation bar. Inside it,
            // the weighted box takes whatever the button does not use, which keeps the button
            // pinned to the bottom.
            Box(modifier = Modifier.weight(1f)) {
                Column {
                    Box(modifier = Modifier.weight(1f)) {
                        Column {
                            // The topic and subtopic are each clipped to one line with an
                            // ellipsis, so long names never push the form down.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                                text = state.topic,
                                color = OzonTheme.colors.ozTextPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = OzonTheme.typography.headM
                            )
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp),
                                text = state.subTopic,
                                color = OzonTheme.colors.ozTextSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = OzonTheme.typography.bodyL
                            )
                            // The field is controlled: it shows state.message, and each edit is
                            // sent as ChangeMessage, so typed text appears only once the state
                            // carries it. It is at least 108dp tall even when empty, and the
                            // Int.MAX_VALUE line limit lets it grow freely.
                            HintEditArea(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                    .heightIn(min = 108.dp),
                                text = state.message,
                                hint = stringResource(R.string.msg_new_issue_text_field_hint),
                                maxLines = Int.MAX_VALUE,
                                onTextChange = {
                                    onAction(NewIssueAction.ChangeMessage(it))
                                }
                            )
                            Disclaimer(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                                preset = DisclaimerPreset.NORMAL,
                                text = stringResource(R.string.msg_new_issue_disclaimer)
                            )
                        }
                    }
                    // The button is enabled only when sendButtonEnabled is true and isLoading is
                    // false, for example false/true, true/true and false/false all disable it.
                    AppButtonLWithSubtitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .testTag("msg_new_issue_create_button"),
                        enabled = state.sendButtonEnabled && !state.isLoading,
                        text = stringResource(id = R.string.msg_new_issue_create_button),
                        onClick = {
                            if (state.sendButtonEnabled && !state.isLoading) {
                                // The click handler repeats the same check against this
                                // composition's state before sending SendRequest.
                                onAction(NewIssueAction.SendRequest)
                            }
                        }
                    )
                }
                // The this@Column receiver selects the ColumnScope overload of AnimatedVisibility.
                // Its content lambda is empty, so it only fades in while isLoading is true and
                // fades out when it turns false.
                this@Column.AnimatedVisibility(
                    visible = state.isLoading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) { }
            }
        }
        // Only the oldest pending side effect is shown at a time
        val firstSideEffect = remember(state.sideEffects) { state.sideEffects.firstOrNull() }
        // Nothing is drawn when the list is empty. The entry's uuid is passed as the container
        // key, and swiping the notification away removes that entry from state.sideEffects in
        // place.
        firstSideEffect?.let { sideEffect ->
            SwipeableBradeLinContainer(
                key = sideEffect.uuid,
                modifier = Modifier.padding(horizontal = 8.dp),
                onDismiss = {
                    state.sideEffects.remove(sideEffect)
                },
                content = {
                    Notification(
                        icon = R.drawable.ic_m_danger,
                        color = OzonTheme.colors.ozTextNegative,
                        text = sideEffect.textMessage.asString()
                    )
                }
            )
        }
    }
}

/**
 * Renders the screen with a default NewIssueViewState and a no-op action handler inside the app
 * theme.
 */
@Preview
@Composable
private fun NewIssueScreenPreview() {
    OzonTheme {
        NewIssueScreen(state = NewIssueViewState(), onAction = {})
    }
}
