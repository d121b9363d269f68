/*
 * Renders the attribute-editing screen as one vertically scrolling column. It shows an optional
 * copy disclaimer first, then the complex with id "0" split into required, variant and additional
 * blocks by each field's attribute group type, then every other complex. Derived lists are
 * recomputed only when their remember keys change, and every block forwards user events through
 * onAction.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attrs.AttrsComplex
import io.sentry.BlockDivider
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.model.GroupTypeVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun AttrsContent(
    complexes: List<AttrsComplex>,
    showCopyDisclaimer: Boolean,
    onAction: (AttrsAction) -> Unit
) {
    // basicComplex stays null when no complex has id "0", which leaves basicAttrs empty and skips
    // all three basic blocks.
    val basicComplex = remember(complexes) { complexes.find { it.id == "0" } }
    val basicAttrs = remember(basicComplex) { basicComplex?.attrs ?: emptyList() }
    val otherComplex = remember(complexes) { complexes.filter { it.id != "0" } }
    // Fields keep their sequence order, and a field whose attrId matches no attribute in
    // basicAttrs is left out of all three lists.
    val basicRequiredAttrs = remember(basicComplex, basicAttrs) {
        basicComplex?.sequences?.flatMap { it.fields }?.filter {
            basicAttrs.find { attr -> attr.id == it.attrId }?.groupType == GroupTypeVO.REQUIRED
        }
    }
    // sortedBy is stable and false sorts before true, so required attributes and those with null
    // isRequired come first; for example, [optional A, required B] becomes [B, A].
    val basicVariableAttrs = remember(basicComplex, basicAttrs) {
        basicComplex?.sequences?.flatMap { it.fields }?.filter {
            basicAttrs.find { attr -> attr.id == it.attrId }?.groupType == GroupTypeVO.VARIANT
        }?.sortedBy { field ->
            basicAttrs.find { attr -> attr.id == field.attrId }?.isRequired?.not() ?: false
        }
    }
    // The stable sort keeps every other additional field in sequence order.
    val basicAdditionalAttrs = remember(basicComplex, basicAttrs) {
        basicComplex?.sequences?.flatMap { it.fields }?.filter {
            basicAttrs.find { attr -> attr.id == it.attrId }?.groupType == GroupTypeVO.ADDITIONAL
        }?.sortedBy { field -> field.attrId != "4191" } // attribute "4191" is placed first
    }
    // Complexes receives this same scroll state.
    val state = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(state)
            .testTag("products_edit_create_attrs_list")
    ) {
        if (showCopyDisclaimer) {
            columnSpacerHeight(16.dp)
            Disclaimer(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                text = stringResource(R.string.copy_product_attrs_disclaimer),
            )
        }
        if (basicAttrs.isNotEmpty()) {
            // The !! below relies on this isNullOrEmpty check of the same value.
            if (basicRequiredAttrs.isNullOrEmpty().not()) {
                RequiredBlock(basicRequiredAttrs!!, basicAttrs, onAction)
                BlockDivider()
            }
            if (basicVariableAttrs.isNullOrEmpty().not()) {
                VariableBlock(basicVariableAttrs!!, basicAttrs, onAction)
                // No divider follows the additional block; the divider before the other complexes
                // separates them instead.
                BlockDivider()
            }
            if (basicAdditionalAttrs.isNullOrEmpty().not()) {
                AdditionalBlock(basicAdditionalAttrs!!, basicAttrs, onAction)
            }
        }
        if (otherComplex.isNotEmpty()) {
            BlockDivider()
            Complexes(otherComplex, state, onAction)
        }
        // Bottom spacing ends the column whether or not any block was shown.
        columnSpacerHeight(24.dp)
    }
}
