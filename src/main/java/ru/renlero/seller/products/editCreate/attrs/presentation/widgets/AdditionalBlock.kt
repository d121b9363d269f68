/*
 * Renders a collapsible block of additional attribute fields inside a Column. A clickable header
 * toggles the block and rotates its arrow, while the content column below animates its size as it
 * appears or disappears. Each field is matched to its attribute by id and drawn as an
 * AttributeItem that sends user actions through onAction. When there are more than five fields, a
 * text toggle switches between the first five and the full list.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

import app.attrs.AttrItem
import app.attrs.SequenceField

@Composable
fun ColumnScope.AdditionalBlock(
    additionalFields: List<SequenceField>,
    attrs: List<AttrItem>,
    onAction: (AttrsAction) -> Unit
) {
    // Recomputed only when the additionalFields list changes; with 6 fields this is true and the
    // toggle appears, with exactly 5 it stays false since take(5) already shows them all.
    val showExpandCharacteristics = remember(
        key1 = additionalFields,
    ) {
        additionalFields.size > 5
    }
    // When true the block content is hidden
    val expanded = remember { mutableStateOf(true) }
    // True means the list is cut to its first five fields; it starts true, so a long list opens
    // truncated.
    val expandedAdditional = remember { mutableStateOf(true) }
    // The arrow sits at 180 degrees while content is hidden and animates to 0 once the block is
    // opened.
    val rotationTarget by animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        label = "rotateLabel",
    )
    Row(
        Modifier
            .clickable {
                expanded.value = expanded.value.not()
            }
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.attrs_additional_block_title),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            style = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary,
        )
        Icon(
            modifier = Modifier
                .padding(end = 16.dp)
                .rotate(rotationTarget),
            painter = painterResource(id = R.drawable.ic_s_accordion_up),
            contentDescription = null,
            tint = OzonTheme.colors.ozSeparator
        )
    }
    Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
        if (!expanded.value) {
            VerticalSpacer(8.dp)
            (if (expandedAdditional.value) {
                additionalFields.take(5)
            } else {
                additionalFields
            }).forEachIndexed { index, field ->
                val attr = remember(index, field, attrs) { attrs.find { a -> a.id == field.attrId } }
                if (attr != null) {
                    // Keying by listKey ties each item's composition state to its field rather
                    // than to its position in the list.
                    key(field.listKey) {
                        // sequenceNum is fixed at 0 here; isError is set only for the ERROR level,
                        // though a message is passed for any field that has an error.
                        AttributeItem(
                            attribute = attr,
                            values = field.values,
                            sequenceNum = 0,
                            errorMessage = field.error?.resolveCompose(),
                            onAction = onAction,
                            isError = field.errorLevel == ValidateStateMessageLevelVO.ERROR
                        )
                    }
                    VerticalSpacer(16.dp)
                }
            }
            if (showExpandCharacteristics) {
                VerticalSpacer(2.dp)
                // The expanded-named string is chosen while the list is cut to five, the
                // collapsed-named one while all fields show.
                Text(
                    text = stringResource(
                        id = if (expandedAdditional.value) R.string.product_characteristics_expanded
                        else R.string.product_characteristics_collapsed
                    ),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        ) {
                            // Switches between the first five fields and the full list; indication
                            // = null removes the press ripple.
                            expandedAdditional.value = expandedAdditional.value.not()
                        },
                    color = OzonTheme.colors.ozTextAction,
                    style = OzonTheme.typography.bodyM,
                )
                VerticalSpacer(23.dp)
            }
        }
    }
}
