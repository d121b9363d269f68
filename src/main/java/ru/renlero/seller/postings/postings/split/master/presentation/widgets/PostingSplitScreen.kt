/*
 * Renders the posting split screen from a single PostingSplitViewState and reports user
 * interactions back through onAction as PostingSplitEvent values. The layout is a full-height
 * column: a navigation bar, an info header, a postings list that takes the remaining height, and a
 * bottom panel of action buttons. An optional snackbar and a fullscreen loader are layered over
 * that column inside an outer Box. The composables hold no state of their own, so every visible
 * change has to arrive as a new state followed by recomposition.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitEvent
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitViewState
import ru.renlero.seller.postings.postings.split.master.presentation.adapter.PostingSplitAdapter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.presentation.SpeedyLinearLayoutManager
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondary
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
internal fun PostingSplitScreen(
    state: PostingSplitViewState,
    onAction: (PostingSplitEvent) -> Unit
) {
    // Box draws its children in order, so the snackbar and then the loader are painted above the
    // main column, and the loader, drawn last, covers everything else.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = OzonTheme.colors.ozBgPrimary)
        ) {

            NavigationBarWithOptionalIcon(
                title = stringResource(id = R.string.postings_split_title),
                onNavigationClicked = { onAction(PostingSplitEvent.OnCloseClicked) }
            )

            VerticalSpacer(16.dp)

            ScreenHeader(state)

            VerticalSpacer(12.dp)

            // weight(1F) gives the list all the height left after the header and the bottom panel,
            // which keeps the buttons pinned to the bottom however long the list is.
            Column(modifier = Modifier.weight(1F)) {
                // The postings list is rendered by a RecyclerView with nested scrolling enabled
                AndroidView(
                    factory = { context ->
                        RecyclerView(context).apply {
                            // The factory runs only when the view is first created, so the layout
                            // manager and the adapter, together with the onAction it captures
                            // here, are built once. The update block then runs on recomposition
                            // and pushes state.postings into that same adapter, and its cast
                            // depends on the adapter assigned here.
                            layoutManager = SpeedyLinearLayoutManager(context)
                            adapter = PostingSplitAdapter(
                                onAction = onAction
                            )
                            ViewCompat.setNestedScrollingEnabled(this, true)
                        }
                    },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    update = { recyclerView ->
                        (recyclerView.adapter as PostingSplitAdapter).submitList(state.postings)
                    }
                )
            }

            // The bottom panel sits outside the weighted list column, so it keeps its own height
            // and never scrolls.
            Column(
                modifier = Modifier
                    .background(color = OzonTheme.colors.ozBgSecondary)
                    .padding(16.dp)
            ) {
                AppButtonLSecondary(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = state.createPostingButtonState.title),
                    icon = state.createPostingButtonState.iconId,
                    onClick = {
                        onAction(PostingSplitEvent.OnAddPostingClicked)
                    }
                )

                // The spacer is inside the condition, so hiding the assembly button leaves no
                // extra gap under the add-posting button.
                if (state.assemblyButtonState.isVisible) {
                    VerticalSpacer(12.dp)
                    AppButtonLWithSubtitle(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(id = state.assemblyButtonState.title),
                        onClick = {
                            onAction(PostingSplitEvent.OnAssemblyClicked)
                        }
                    )
                }
            }
        }

        // The snackbar is composed only while state.snackbar is non-null and is keyed by the
        // notification's uuid. Swiping it away sends OnSnackbarDismissed, and the caller decides
        // whether the next state clears it.
        state.snackbar?.let { notification ->
            SwipeableBradeLinContainer(
                key = notification.uuid,
                modifier = Modifier.padding(8.dp),
                onDismiss = {
                    onAction(PostingSplitEvent.OnSnackbarDismissed)
                }
            ) {
                // The message and icon tint are resolved here at composition time, so the state
                // can carry them unresolved.
                Notification(
                    text = notification.message.resolveCompose(),
                    iconTint = notification.iconColor.resolve(),
                    icon = notification.iconId
                )
            }
        }

        if (state.isAssemblyInProgress) {
            FullscreenLoader()
        }
    }
}

/**
 * Shows an info icon beside the description text whose resource id comes from
 * state.topDescription.
 */
@Composable
internal fun ScreenHeader(state: PostingSplitViewState) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_m_info),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextSecondary
        )
        HorizontalSpacer(12.dp)
        Text(
            text = stringResource(state.topDescription),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
    }
}

/**
 * Preview with a default state and a no-op callback, so it emits no events.
 */
@Preview
@Composable
private fun PostingSplitScreenPreview() {
    OzonTheme {
        PostingSplitScreen(
            state = PostingSplitViewState(),
            onAction = {}
        )
    }
}
