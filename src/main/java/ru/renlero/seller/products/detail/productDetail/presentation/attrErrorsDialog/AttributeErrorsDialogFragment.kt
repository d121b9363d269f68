/*
 * Shows a dialog with rounded top corners that lists attribute errors or warnings for a product,
 * driven by a view model. On creation the fragment passes its navigation arguments to the view
 * model as ArgumentsTaken. The composable tree is then rebuilt from the view model's state flow.
 * Title and subtitle are picked from isLevelTypeError and from whether the state counts as a
 * common error. The edit button sends Submit and the cross icon sends Dismiss through the same
 * onAction callback.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.di.injectViewModel
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLIconText
import ru.renlero.uikit.widgets.SlideIndicator as Indicator
import ru.renlero.uikit.widgets.Spacer
import app.productdetail.AttributeErrorsScreen

class AttributeErrorsDialogFragment : ComposeDialogFragment<AttributeErrorsViewState, AttributeErrorsAction>() {

    override val viewModel: AttributeErrorsViewModel by injectViewModel()
    /**
     * Passed whole to the view model instead of being unpacked here.
     */
    private val screenArgs: ScreenArgs<AttributeErrorsScreen> by navArgs(AttributeErrorsScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent after super.onCreate so the view model has the arguments before ScreenWrapper first
        // collects state. onCreate runs again whenever the fragment is recreated, so this action
        // is sent again each time.
        viewModel.onAction(AttributeErrorsAction.ArgumentsTaken(screenArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState subscribes to the flow, and each new state value recomposes the screen
        // with that snapshot.
        val state = viewModel.stateFlow.collectAsState().value
        ErrorsScreen(state, viewModel::onAction)
    }

    /**
     * Reads nothing from the view model directly, so everything it draws comes from its two
     * parameters.
     */
    @Composable
    fun ErrorsScreen(
        state: AttributeErrorsViewState,
        onAction: (AttributeErrorsAction) -> Unit
    ) {
        // Only the top corners are rounded. The interop connection lets scrolling inside Compose
        // take part in the hosting View's nested scrolling.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // A Box is used so the close icon, declared after the Column, is drawn over the
            // content at the top end.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ) {
                Column(
                    modifier = Modifier.background(OzonTheme.colors.ozBgSecondary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(8.dp)
                    Indicator()
                    Spacer(18.dp)
                    // When isLevelTypeError is true the errors title is shown; when it is false
                    // the warning title is shown.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = OzonTheme.typography.headM,
                        color = OzonTheme.colors.ozTextPrimary,
                        text = stringResource(
                            when (state.isLevelTypeError) {
                                true -> R.string.attribute_errors_dialog_title
                                false -> R.string.attribute_errors_warning_dialog_title
                            }
                        )
                    )
                    Spacer(12.dp)
                    // Four subtitles come from two booleans. For example, isCommonError true with
                    // isLevelTypeError false gives the common warning subtitle, and both false
                    // gives the plain warning subtitle.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = OzonTheme.typography.bodyL,
                        color = OzonTheme.colors.ozTextSecondary,
                        text = stringResource(
                            when (isCommonError(state)) {
                                true -> {
                                    when (state.isLevelTypeError) {
                                        true -> R.string.attribute_errors_common_dialog_subtitle
                                        false -> R.string.attribute_errors_common_warning_dialog_subtitle
                                    }
                                }

                                false -> {
                                    when (state.isLevelTypeError) {
                                        true -> R.string.attribute_errors_dialog_subtitle
                                        false -> R.string.attribute_errors_warning_dialog_subtitle
                                    }
                                }
                            }
                        )
                    )
                    Spacer(16.dp)
                    // The item list is composed only when isEmptyListError is true. Otherwise the
                    // button follows the subtitle spacer directly.
                    if (state.isEmptyListError) {
                        AttributeErrorsItems(
                            list = state.items
                        )
                    }
                    // remember(onAction) keeps one lambda instance while the callback is
                    // unchanged, so the button does not receive a new onClick on every
                    // recomposition.
                    AppButtonLIconText(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).fillMaxWidth(),
                        text = stringResource(R.string.attribute_errors_dialog_button_name),
                        backgroundColor = OzonTheme.colors.ozCtrlPrimary,
                        icon = R.drawable.ic_edit,
                        onClick = remember(onAction) { { onAction(AttributeErrorsAction.Submit) } }
                    )
                }
                // Clipping before clickable keeps the ripple inside the rounded shape. With a null
                // contentDescription, screen readers announce no label for this control.
                Icon(
                    modifier = Modifier
                        .padding(top = 32.dp, end = 12.dp)
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(30))
                        .clickable(onClick = remember(onAction) { { onAction(AttributeErrorsAction.Dismiss) } }),
                    painter = painterResource(id = R.drawable.ic_m_cross),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozTextPrimary
                )
            }
        }
    }

    /**
     * True only when key equals the fixed literal and isEmptyListError is false. For example, a
     * matching key with isEmptyListError true gives false, and the non-common subtitle is shown.
     */
    private fun isCommonError(state: AttributeErrorsViewState) =
        state.key == " additional_attr_errors" && !state.isEmptyListError
}
