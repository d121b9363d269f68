/*
 * Shows a single-choice pick dialog in Compose, backed by RedesignCommonPickDialogViewModel.
 * Navigation arguments are passed to the view model in onCreate, before onViewCreated calls start.
 * The screen draws the view model's state flow and sends user input back as CommonPickDialogAction
 * values. The cancel label sends Dismiss directly, while a tapped radio item is deferred through a
 * SelectItemRunnable posted on the fragment's view.
 */
package ru.renlero.seller_app.common.presentation.dialog.redesign

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import nestedscroll.rememberNestedScrollInteropConnection
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.widgets.RadioGroup
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Slide

class RedesignCommonPickDialogFragment(
    appViewModelFactory: AppViewModelFactory,
) : ComposeDialogFragment<CommonPickDialogState, CommonPickDialogAction>() {

    /**
     * Built by the injected factory; the view model's arguments property is lateinit and stays
     * unset until onCreate assigns it.
     */
    override val viewModel: RedesignCommonPickDialogViewModel by viewModels { appViewModelFactory }

    private val args: CommonPickDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, ahead of the start() call in onViewCreated, because the view model reads
        // this lateinit property in onInit and screenName, and reading it while unset throws.
        viewModel.arguments = args
    }

    @Composable
    override fun ScreenWrapper() {
        // Until the flow emits, the screen draws a default CommonPickDialogState, so title and
        // items start at that constructor's values.
        CommonPickDialogScreen(
            state = viewModel.state.collectAsState(CommonPickDialogState()).value,
            onAction = viewModel::onAction,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.start()
    }

    @Composable
    fun CommonPickDialogScreen(
        state: CommonPickDialogState,
        onAction: (CommonPickDialogAction) -> Unit,
    ) {
        // Only the top corners are rounded; the interop connection lets scrolling in this Compose
        // content join the host view's nested scrolling.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            Column(modifier = Modifier.background(OzonTheme.colors.background)) {
                Slide()
                // The title is centred across the full width and the cancel label is overlaid at
                // the start edge of the same Box, so a long title can run under it.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = state.title,
                        color = OzonTheme.colors.textPrimary,
                        style = OzonTheme.typography.titleStyle
                    )
                    Text(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .align(Alignment.CenterStart)
                            .clickable { onAction(CommonPickDialogAction.Dismiss) },
                        text = stringResource(R.string.review_filter_dialog_cancel),
                        color = OzonTheme.colors.accent,
                        style = OzonTheme.typography.buttonStyle
                    )
                }
                // A tapped item is not sent straight to onAction: a SelectItemRunnable holding
                // this fragment and the item is posted to run 50 ms later on the fragment's view,
                // and if the view is already null the tap is dropped.
                RadioGroup(
                    modifier = Modifier.padding(top = 14.dp, bottom = 16.dp),
                    list = state.items,
                    onItemClick = { item ->
                        this@RedesignCommonPickDialogFragment.view?.postDelayed(
                            SelectItemRunnable(
                                this@RedesignCommonPickDialogFragment,
                                item
                            ),
                            50L
                        )
                    },
                )
            }
        }
    }

}
