/*
 * Shows the product's status descriptions in a dialog, with an optional header, based on a view
 * model's state. The fragment collects the view model's state as Compose state. It passes that
 * state and the view model's action handler to the screen composable, which draws the dialog and
 * sends dismissal and link taps back as actions. After the view is created, the fragment also sets
 * the window's soft input mode.
 */
package ru.renlero.seller_app.products.presentation.detail.status_description

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.viewModels
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.HyperlinkText
import ru.renlero.seller_app.common.util.setSoftInputMode
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonTheme

internal class StatusDescriptionDialogFragment(
    appViewModelFactory: AppViewModelFactory,
) : ComposeDialogFragment<StatusDescriptionState, StatusDescriptionAction>() {

    /**
     * The factory passed to the constructor is used only when the view model is first created, on
     * first access.
     */
    override val viewModel: StatusDescriptionViewModel by viewModels { appViewModelFactory }

    @Composable
    override fun ScreenWrapper() {
        // Each new value from the state flow triggers recomposition of the screen.
        val state by viewModel.state.collectAsState()
        StatusDescriptionScreen(state = state, onAction = viewModel::onAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setSoftInputMode(16)
    }
}

@Composable
internal fun StatusDescriptionScreen(
    state: StatusDescriptionState,
    onAction: (StatusDescriptionAction) -> Unit,
) {
    val context = LocalContext.current
    // Tapping outside or pressing back only sends Dismiss; whether the dialog closes depends on
    // how the view model handles that action.
    Dialog(onDismissRequest = { onAction(StatusDescriptionAction.Dismiss) }) {
        // Descriptions are separated by an empty line
        val text = buildString {
            // For descriptions ["A", "B", "C"] the text becomes "A\n\nB\n\nC"; an empty list gives
            // empty text.
            state.descriptions.forEachIndexed { index, description ->
                append(description)
                if (index != state.descriptions.lastIndex) {
                    append('\n')
                    append('\n')
                }
            }
        }
        Column {
        // When header is null, no title row is drawn.
        state.header?.let { header ->
            Text(
                text = header,
                modifier = Modifier.padding(start = 16.dp, top = 14.dp),
                style = OzonTheme.typography.title,
            )
        }
        // The user can select and copy the description text.
        SelectionContainer {
            // A link tap sends OpenLink with the context read from LocalContext and the tapped
            // link.
            HyperlinkText(
                text = text,
                modifier = Modifier.padding(16.dp),
                color = LocalSemanticColors.current.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
                lineHeight = 20.sp,
                letterSpacing = 0.2.sp,
                onLinkClick = { link -> onAction(StatusDescriptionAction.OpenLink(context, link)) },
            )
        }
        }
    }
}
