/*
 * Renders a dialog body that lists errors: a title bar with a "done" action on the right, then
 * each error's title and subtitle, separated by inset dividers, and a closing spacer. The screen
 * holds no state of its own and reads only state.errors. Its only outgoing event is
 * TitleActionClick, sent through onAction, so the caller decides what "done" does.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.errors_list_dialog_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_media.widgets.ActionPosition
import ru.renlero.seller_app.products.presentation.detail.edit_media.widgets.TitleWithAction
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ErrorsListScreen(
    state: ErrorsListState,
    onAction: (ErrorsListAction) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the right-side action is the only way this screen emits an action.
        TitleWithAction(
            title = stringResource(R.string.edit_media_errors_list_title),
            actionName = stringResource(R.string.edit_media_errors_list_done),
            actionPosition = ActionPosition.RIGHT,
            onActionClick = { onAction.invoke(ErrorsListAction.TitleActionClick) },
        )
        // Errors are drawn in list order. With an empty list, only the title bar and the bottom
        // spacer appear.
        state.errors.forEachIndexed { index, errorListVo ->
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = errorListVo.title,
                    color = OzonTheme.colors.textPrimary,
                    style = OzonTheme.typography.body
                )
                // The subtitle sits 2dp under the title in secondary color and caption style, so
                // it reads as detail.
                Text(
                    text = errorListVo.subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    color = OzonTheme.colors.textSecondary,
                    style = OzonTheme.typography.caption
                )
            }
            // No divider after the last error
            if (index != state.errors.lastIndex) {
                // With three errors, lastIndex is 2, so dividers follow indices 0 and 1 only. The
                // 16dp start inset lines the divider up with the item text.
                Divider(
                    color = OzonTheme.colors.divider,
                    thickness = 0.5.dp,
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
        // Keeps 16dp of space below the last item or, when the list is empty, below the title.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
internal fun ErrorsListScreenPreview() {
    OzonTheme {
        // An empty error list previews only the title row and the spacer.
        ErrorsListScreen(state = ErrorsListState(errors = emptyList()), onAction = {})
    }
}
