/*
 * Renders the required-attributes section inside a column: a bold title, then one AttributeItem
 * for each required field whose attrId matches an AttrItem id, then bottom padding. Each item gets
 * the field's values and validation error and passes user actions to onAction.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.attrs.AttrItem
import app.attrs.SequenceField

import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.RequiredBlock(requiredFields: List<SequenceField>, attrs: List<AttrItem>, onAction: (AttrsAction) -> Unit) {
    columnSpacerHeight(16f)
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.attrs_required_block_title),
        style = OzonTheme.typography.bodyLBold,
        color = OzonTheme.colors.ozTextPrimary,
    )
    columnSpacerHeight(16f)
    requiredFields.forEachIndexed { ind, field ->
        val attr = remember(ind, field, attrs) { attrs.firstOrNull { it.id == field.attrId } }
        attr?.also {
            // sequenceNum is fixed at 0. The error text comes from the field's error, but the
            // error styling is set only for level ERROR. The test tag uses the field's index, for
            // example listItem_0.
            AttributeItem(
                attribute = it,
                values = field.values,
                sequenceNum = 0,
                errorMessage = field.error?.resolveCompose(),
                isError = field.errorLevel == ValidateStateMessageLevelVO.ERROR,
                testTag = "listItem_$ind",
                onAction = onAction,
            )
            // A 16dp gap goes between items but not after the last field's item; the 20dp spacer
            // below closes the block instead.
            if (ind != requiredFields.lastIndex) {
                columnSpacerHeight(16f)
            }
        }
    }
    columnSpacerHeight(20f)
}
