/*
 * Renders the decision block of a return detail screen as a column: an optional informer (title
 * plus content items) above a stack of action buttons built from DecisionMakingBlockVO. Button
 * clicks go up through onAction as ReturnDetailAction values, while actions from the informer
 * content use the separate onDalreMexAction callback. The previews show DecisionPresets blocks
 * inside OzonTheme with no-op callbacks.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.model.ButtonVariantVO
import ru.renlero.seller.returns.detail.master.presentation.model.DecisionInformerVO
import ru.renlero.seller.returns.detail.master.presentation.model.DecisionMakingBlockVO
import ru.renlero.seller.returns.detail.master.presentation.model.DecisionPresets
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.widgets.DalreMexWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Draws the optional informer and then one full-width button per entry, in list order. Each click
 * sends an OnActionButtonClicked carrying that button's id and text.
 */
@Composable
internal fun DecisionMakingWidget(
    blockVO: DecisionMakingBlockVO,
    onAction: (ReturnDetailAction) -> Unit,
    onDalreMexAction: (DalreMexAction) -> Unit,
) {
    // Vertical spacing comes only from the explicit columnSpacerHeight calls below, not from the
    // arrangement, so changing those heights changes the layout directly.
    Column(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgSecondary)
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        columnSpacerHeight(height = 12f)
        blockVO.informerVO?.let { informerVO ->
            InformerWidget(informerVO = informerVO, onDalreMexAction = onDalreMexAction)
        }
        // This spacer is added even when informerVO is null, so a block without an informer still
        // has 12 + 4 = 16 of space above the first button.
        columnSpacerHeight(height = 4f)
        blockVO.buttonList.forEachIndexed { index, buttonVO ->
            val onActionButtonClicked = remember(buttonVO.id, buttonVO.text) {
                ReturnDetailAction.OnActionButtonClicked(
                    id = buttonVO.id,
                    buttonText = buttonVO.text,
                )
            }
            // Only PRIMARY and SECONDARY produce a button; any other variant draws nothing for
            // that entry.
            when (buttonVO.variant) {
                ButtonVariantVO.PRIMARY -> {
                    AppButtonLWithSubtitle(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = buttonVO.text,
                        onClick = { onAction(onActionButtonClicked) }
                    )
                }
                ButtonVariantVO.SECONDARY -> {
                    AppButtonLSecondarySubtitle(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = buttonVO.text,
                        onClick = { onAction(onActionButtonClicked) }
                    )
                }
                else -> {
                    Unit
                }
            }
            // The 8 gap goes only between entries: with three buttons, indices 0 and 1 get a gap
            // and index 2 does not. An empty buttonList skips the loop, leaving only the top and
            // bottom spacers.
            if (index != blockVO.buttonList.lastIndex) {
                columnSpacerHeight(height = 8f)
            }
        }
        // Bottom padding of the block, added after the last entry whatever its variant.
        columnSpacerHeight(height = 16f)
    }
}

/**
 * Draws the informer's title only when it is non-null, in bold body style with 12dp padding above
 * and below, then the content items.
 */
@Composable
internal fun InformerWidget(
    informerVO: DecisionInformerVO,
    onDalreMexAction: (DalreMexAction) -> Unit,
) {
    informerVO.title?.let { resolvableTitle ->
        Text(
            modifier = Modifier
                .padding(vertical = 12.dp),
            text = resolvableTitle.resolveCompose(),
            style = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary
        )
    }
    // Each content item is drawn as its own visual layout, in list order. Actions from those
    // layouts go to onDalreMexAction, not onAction.
    informerVO.contentList.forEach { contentVO ->
        DalreMexWidget(
            dalreMexVO = contentVO.dalreMex,
            onAction = onDalreMexAction,
        )
    }
}

@Preview
@Composable
private fun DecisionMakingWidgetPreview() {
    // Preview of the partialCompensationDecision preset; both callbacks do nothing, so clicks have
    // no effect here.
    val blockVO = DecisionPresets.partialCompensationDecision
    OzonTheme {
        DecisionMakingWidget(
            blockVO = blockVO,
            onAction = {},
            onDalreMexAction = {},
        )
    }
}

@Preview
@Composable
private fun DecisionMakingWidgetOneButtonNoInformerPreview() {
    // Preview of the returnReceivedDecision preset; what it shows depends entirely on that
    // preset's informer and button list.
    val blockVO = DecisionPresets.returnReceivedDecision
    OzonTheme {
        DecisionMakingWidget(
            blockVO = blockVO,
            onAction = {},
            onDalreMexAction = {}
        )
    }
}

@Preview
@Composable
private fun DecisionMakingWidgetInfoTextPreview() {
    // Preview of the fullCompensationDecision preset, rendered the same way as the others inside
    // OzonTheme.
    val blockVO = DecisionPresets.fullCompensationDecision
    OzonTheme {
        DecisionMakingWidget(
            blockVO = blockVO,
            onAction = {},
            onDalreMexAction = {},
        )
    }
}
