/*
 * Renders groups of product attributes as a collapsible Compose section, with a moderation badge
 * and per-group edit controls. Complexes works out one moderation level for all groups and toggles
 * the list, which is drawn through Complex. Complex draws one titled block per sequence through
 * Sequence, plus a button to add a group. Sequence can shorten its field list to the first five
 * fields plus any flagged ones. Every user action goes out through the onAction callback, and all
 * toggle state is local to remember.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renlero.seller.products.common.api.presentation.model.ModerationErrorLevelVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import app.attrs.AttrsComplex
import app.attrs.AttrsSequence
import app.attrs.AttrItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonPrimary
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun Complexes(
    complexes: List<AttrsComplex>,
    scrollState: ScrollState,
    onAction: (AttrsAction) -> Unit,
) {
    var isExpanded by remember { mutableStateOf(true) }
    // Recomputed only when complexes changes. Errors win over warnings: any attribute with
    // non-empty moderationErrors gives ERROR, even if others only warn. Otherwise WARNING if any
    // warnings exist, otherwise null.
    val complexesError = remember(complexes) {
        val hasError = complexes.any { complex -> complex.attrs.any { attr -> !attr.moderationErrors.isNullOrEmpty() } }
        if (hasError) {
            return@remember ModerationErrorLevelVO.ERROR
        }

        val hasWarning = complexes.any { complex -> complex.attrs.any { attr -> !attr.moderationWarnings.isNullOrEmpty() } }
        ModerationErrorLevelVO.WARNING.takeIf { hasWarning }
    }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize()

    ) {
        ComplexesTitle(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            expanded = isExpanded,
            moderationErrorLevel = complexesError,
            onClick = {
                isExpanded = !isExpanded
                if (!isExpanded) {
                    // Runs in the composition's scope, so it is cancelled if the section leaves
                    // composition. It reads scrollState.value afresh before each step. Forward 380
                    // then back 125 gives a net shift of 255 from the start.
                    scope.launch {
                        delay(timeMillis = 200)
                        scrollState.scrollTo(scrollState.value + 380)
                        delay(timeMillis = 200)
                        scrollState.scrollTo(scrollState.value + -125)
                    }
                }
            }
        )
        if (!isExpanded) {
            complexes.forEachIndexed { index, complex ->
                key(complex.listKey) {
                    Complex(
                        complex = complex,
                        onAction = onAction
                    )
                }
                // Dividers go only between groups, never after the last one.
                if (index != complexes.lastIndex) {
                    ListDivider(16.dp)
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.Complex(
    complex: AttrsComplex,
    onAction: (AttrsAction) -> Unit
) {

    // Titles are 1-based, so the second sequence shows "<name> 2", but OnDeleteGroup receives the
    // 0-based index 1.
    complex.sequences.forEachIndexed { index, sequence ->
        TitleWithDelete(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = "${complex.name} ${index + 1}",
            onDeleteClick = {
                onAction(AttrsAction.OnDeleteGroup(complex.id, index))
            },
        )
        12.dp.columnSpacerHeight()
        // The complex's full attrs list is passed in; Sequence matches each field to its attribute
        // by attrId.
        Sequence(
            sequence = sequence,
            attrs = complex.attrs,
            sequenceNum = index,

            onAction = onAction
        )
    }
    32.dp.columnSpacerHeight()
    // The copy action carries only the complex id, so the new sequence is built wherever the
    // action is handled.
    AppButtonPrimary(
        modifier = Modifier.padding(start = 16.dp),
        text = stringResource(R.string.product_characteristics_add_button),
        textColor = OzonTheme.colors.ozTextPrimaryNegative,
        backgroundColor = OzonTheme.colors.ozTextAction,
        icon = R.drawable.ic_s_plus,
        onClick = { onAction(AttrsAction.OnCopyGroup(complex.id)) }
    )
    24.dp.columnSpacerHeight()
}

@Composable
private fun ColumnScope.Sequence(
    modifier: Modifier = Modifier,
    sequence: AttrsSequence,
    attrs: List<AttrItem>,
    sequenceNum: Int,
    onAction: (AttrsAction) -> Unit
) {

    var isExpanded by remember { mutableStateOf(true) }
    // The first five fields are always shown; the rest only when they carry moderation errors or warnings.
    val filtered = remember(sequence, attrs) {
        // For example, eight fields with one flagged among the last three gives six entries. A
        // field with no matching attribute counts as unflagged and is dropped if it comes after
        // the fifth.
        sequence.fields.take(5) + sequence.fields.drop(5).filter { field ->
            val attr = attrs.firstOrNull { it.id == field.attrId }
            val errors = attr?.moderationErrors
            val warnings = attr?.moderationWarnings
            !errors.isNullOrEmpty() || !warnings.isNullOrEmpty()
        }

    }
    // True only when at least one field past the fifth was dropped, so sequences of five or fewer
    // fields never show the toggle.
    val needFilter = filtered.size < sequence.fields.size

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // While isExpanded is true, the shortened list is shown; toggling it shows every field.
        val fields = if (needFilter && isExpanded) {
            filtered
        } else {
            sequence.fields
        }
        // Fields with no matching attribute render nothing. Spacing follows the field's position
        // in fields, so a skipped trailing field still leaves a spacer after the field before it.
        fields.forEachIndexed { index, lastField ->
            val attr = attrs.firstOrNull { it.id == lastField.attrId }
            attr?.let {
                key(lastField.listKey) {
                    val values = lastField.values
                    AttributeItem(
                        attribute = it,
                        values = values,
                        sequenceNum = sequenceNum,
                        errorMessage = lastField.error?.resolveCompose(),
                        isError = lastField.errorLevel == ValidateStateMessageLevelVO.ERROR,
                        onAction = onAction,
                    )
                }
                if (index != fields.lastIndex) {
                    16.dp.columnSpacerHeight()
                }
            }
        }
    }
    // The toggle label is shown only when shortening actually hides fields.
    if (needFilter) {
        20.dp.columnSpacerHeight()
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .composed {
                    // The clickable has no visual indication. The interaction source is remembered
                    // inside composed, so it stays stable across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {
                            isExpanded = !isExpanded
                        }
                    )
                },
            text = stringResource(
                if (isExpanded) {
                    // The label is chosen from isExpanded, so the text swaps on every tap, as does
                    // the field list.
                    R.string.product_characteristics_expanded
                } else {
                    R.string.product_characteristics_collapsed
                }
            ),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextAction
        )
    }
}
