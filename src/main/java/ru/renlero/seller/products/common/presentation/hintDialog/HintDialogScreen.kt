/*
 * Draws the hint dialog from a ProductsHintState and reports user input only through onAction: the
 * close icon sends OnButtonClick, and a link tapped in the hint text sends OnLinkClick with its
 * url. A Box lays the close icon over the top-right corner of a Column. The Column holds a handle,
 * the title, optional error and warning messages, the hint text and optional aspect and model
 * notes. The only local state is two remembered flags, derived from the state's strings.
 */
package ru.renlero.seller.products.common.presentation.hintDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.api.presentation.model.ModerationErrorLevelVO
import ru.renlero.seller.products.common.presentation.widgets.ModerationErrorMessage
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.HyperlinkText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Slide
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun ProductsHintDialogScreen(state: ProductsHintState, onAction: (ProductsHintAction) -> Unit) {
    // Each flag is recomputed only when its string changes. An empty errors or warnings string
    // hides that message block and its spacing.
    val hasErrors = remember(state.errors) { state.errors.isNotEmpty() }
    val hasWarnings = remember(state.warnings) { state.warnings.isNotEmpty() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("products_common_hint_dialog_screen")
            .padding(horizontal = 16.dp)
            .background(OzonTheme.colors.ozBgPrimary)
    ) {
        // The close icon has no content description, so accessibility services get no label for
        // it. It is aligned to the top-right of the Box, independently of the Column's flow.
        Icon(
            painter = painterResource(R.drawable.ic_m_cross),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 28.dp)
                .align(Alignment.TopEnd)
                .size(30.dp)
                .clickable { onAction(ProductsHintAction.OnButtonClick) },
            tint = OzonTheme.colors.ozTextPrimary,
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            VerticalSpacer(8.dp)
            Slide()
            VerticalSpacer(14.dp)
            // The 38 dp end padding keeps the title's text clear of the 30 dp close icon, which
            // leaves an 8 dp gap.
            Text(
                text = state.title,
                modifier = Modifier.padding(end = 38.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.headM,
            )
            // Worked spacing under the title: with both blocks it is 19 dp, error, 8 dp, warning,
            // 16 dp. With one block it is 19 dp, message, 16 dp. With neither, only the hint's own
            // 11 dp top padding follows the title.
            if (hasErrors || hasWarnings) {
                VerticalSpacer(19.dp)
            }
            if (hasErrors) {
                ModerationErrorMessage(type = ModerationErrorLevelVO.ERROR, text = state.errors)
            }
            if (hasErrors && hasWarnings) {
                VerticalSpacer(8.dp)
            }
            if (hasWarnings) {
                ModerationErrorMessage(type = ModerationErrorLevelVO.WARNING, text = state.warnings)
            }
            if (hasErrors || hasWarnings) {
                VerticalSpacer(16.dp)
            }
            HyperlinkText(
                text = state.hint,
                modifier = Modifier.padding(top = 11.dp),
                style = OzonTheme.typography.bodyL,
                onLinkClick = { url -> onAction(ProductsHintAction.OnLinkClick(url)) },
            )
            // The aspect and model notes are independent, so both can appear, each after its own 8
            // dp gap.
            if (state.isAspect) {
                VerticalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.product_attrs_is_aspect),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyL,
                )
            }
            if (state.isModel) {
                VerticalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.product_attrs_is_model),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyL,
                )
            }
            // This bottom margin is always added, whatever optional blocks were shown.
            VerticalSpacer(24.dp)
        }
    }
}
