/*
 * Renders the block of variable attribute fields inside a column: a heading and subheading, then
 * one AttributeItem for each SequenceField whose attrId matches an AttrItem in attrs. Each shown
 * field passes along its values and its resolved error message, is styled as an error only when
 * errorLevel is ERROR, and sends user input out through onAction. A field with no matching
 * attribute is skipped, and no spacer is added for it.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.attrs.AttrItem
import app.attrs.SequenceField
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.VariableBlock(
    variableFields: List<SequenceField>,
    attrs: List<AttrItem>,
    onAction: (AttrsAction) -> Unit
) {
    columnSpacerHeight(16f)
    Text(
        modifier = AppUtils.paddingSymmetric(Modifier, 16f, 0f, 2),
        text = stringResource(R.string.attrs_variable_block_title),
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyLBold
    )
    columnSpacerHeight(4f)
    Text(
        modifier = AppUtils.paddingSymmetric(Modifier, 16f, 0f, 2),
        text = stringResource(R.string.attrs_variable_block_subtitle),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyM
    )

    columnSpacerHeight(16f)
    // attrs is a remember key, so a changed attrs list recomputes the match along with index or
    // field changes.
    variableFields.forEachIndexed { index, sequenceField ->
        val attr = remember(index, sequenceField, attrs) {
            // If several AttrItems share the id, the first one wins; if none match, the result is
            // null.
            attrs.firstOrNull { it.id == sequenceField.attrId }
        }
        // An unmatched field adds nothing, not even its spacer.
        if (attr != null) {
            // Keying by listKey ties each item's composition state to its field, so the state
            // follows the field when the list is reordered or trimmed.
            key(sequenceField.listKey) {
                // sequenceNum is fixed at 0 for every field in this block.
                AttributeItem(
                    attribute = attr,
                    values = sequenceField.values,
                    sequenceNum = 0,
                    errorMessage = sequenceField.error?.resolveCompose(),
                    isError = sequenceField.errorLevel == ValidateStateMessageLevelVO.ERROR,
                    onAction = onAction
                )
            }
            // The 16 spacer is skipped only at the index CoreHelpers.lastIndex gives for
            // variableFields, so with three matched fields, spacers follow only the first two.
            if (index != CoreHelpers.lastIndex(variableFields)) {
                columnSpacerHeight(16f)
            }
        }
    }
    // The closing spacer is added even when no field matched, so an empty block still shows both
    // titles.
    columnSpacerHeight(20f)
}
