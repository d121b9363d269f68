/*
 * Renders a bottom-sheet picker for issue topics, laid out as an expandable tree.
 * IssuePickerDialog reads state.mode and shows a loader, an error with a retry action, or the
 * topic list. IssueTopicPickerContent puts the top-level topics in a lazy list, and
 * TopicItemWidget draws one row and then its child nodes recursively. The widgets hold no
 * expansion state of their own: open or closed comes from topic.isOpen, and every click leaves
 * through the single onAction callback as a TopicPickerAction.
 */
package ru.renlero.seller.messenger.picktopic.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.FullscreenLoader

@Composable
internal fun IssuePickerDialog(
    state: IssueTopicPickerViewState,
    onAction: (TopicPickerAction) -> Unit,
) {
    // The nested-scroll interop connection passes the inner list's scroll to an enclosing
    // View-based scroll parent, so both scroll together instead of fighting.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        Column(
            modifier = Modifier.background(OzonTheme.colors.ozBgSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetHeader(title = stringResource(R.string.msg_new_issue_top_bar_title),
                onPrimaryClick = { onAction(TopicPickerAction.OnBackClicked) })
            // weight(1f) gives the body all the height left below the header, so the loader and
            // the error message fill the rest of the sheet.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Any mode not named here falls to the else branch, which leaves the body empty
                // under the header.
                when (state.mode) {
                    IssueTopicPickerViewState.Mode.Loading -> FullscreenLoader()
                    // Both error modes share one message and one retry action, so the user sees no
                    // difference between them.
                    IssueTopicPickerViewState.Mode.Error,
                    IssueTopicPickerViewState.Mode.NoInternetError -> ErrorMessageWithAction(
                        titleRes = R.string.error_load_data,
                        imageRes = R.drawable.errors2,
                        captionRes = R.string.error_check_connection_and_refresh,
                        actionLabel = R.string.error_refresh_label,
                        onActionClick = { onAction(TopicPickerAction.OnRetryClicked) })

                    IssueTopicPickerViewState.Mode.Content -> IssueTopicPickerContent(
                        state = state,
                        onAction = onAction
                    )

                    else -> {}
                }
            }
        }
    }
}

@Composable
internal fun IssueTopicPickerContent(
    state: IssueTopicPickerViewState,
    onAction: (TopicPickerAction) -> Unit,
) {
    // Content mode with zero topics reuses the error visual but passes no action, so no retry
    // button is offered here.
    if (state.topics.isEmpty()) {
        ErrorMessageWithAction(
            titleRes = R.string.error_load_data,
            imageRes = R.drawable.errors2,
            captionRes = R.string.error_check_connection_and_refresh,
        )
    } else {
        // The 84dp bottom padding leaves empty space after the last row.
        HitchLazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 84.dp),
        ) {
            // listKey identifies each row across recompositions, so it should be unique among the
            // top-level topics.
            items(
                items = state.topics,
                key = { it.listKey }
            ) { topic ->
                TopicItemWidget(topic, onAction)
            }
        }
    }
}

@Composable
internal fun TopicItemWidget(
    topic: TopicItem,
    onAction: (TopicPickerAction) -> Unit,
) {
    val hasNodes = topic.nodes.isNotEmpty()
    // Indentation grows by 32dp per level, starting from 16dp at level 1: level 1 gives 16, level
    // 2 gives 48 and level 3 gives 80. A level of 0 would give -16.
    val paddingStart = (topic.level - 1) * 32 + 16

    // The chevron animates between 0 and 180 degrees whenever isOpen changes, so an open topic
    // shows it pointing up.
    val rotationDegree = animateFloatAsState(if (topic.isOpen) 180f else 0f)
    // The transitions are remembered so each item builds its enter and exit specs once rather than
    // on every recomposition.
    val enterTransition = remember {
        expandVertically(
            tween(300), expandFrom = Alignment.Top
        ) + fadeIn(tween(300))
    }
    val exitTransition = remember {
        shrinkVertically(
            tween(300), shrinkTowards = Alignment.Top
        ) + fadeOut(tween(300))
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(TopicPickerAction.OnTopicClicked(topic)) }
                .padding(start = paddingStart.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = topic.name,
                    color = OzonTheme.colors.ozTextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = OzonTheme.typography.bodyL,
                )
            }
            if (hasNodes) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_m_chevron_down),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozTextPrimary,
                    modifier = Modifier.rotate(rotationDegree.value)
                )
            } else {
                // A 24dp placeholder stands in for the chevron, so leaf text keeps the same width
                // as rows that have children.
                Spacer(modifier = Modifier.size(24.dp))
            }
            Spacer(modifier = Modifier.size(24.dp))
        }
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OzonTheme.colors.ozSeparator
        )
        // Children stay composed only while the topic is open; closing it plays the shrink and
        // fade, then removes them.
        AnimatedVisibility(
            visible = topic.isOpen, enter = enterTransition, exit = exitTransition
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Children are drawn in a plain Column rather than lazily, so every node under an
                // open topic is composed at once. Each child's own level sets its deeper indent.
                topic.nodes.forEach {
                    TopicItemWidget(it, onAction)
                }
            }
        }
    }
}
