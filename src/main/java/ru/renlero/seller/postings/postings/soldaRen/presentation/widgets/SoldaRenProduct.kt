/*
 * Renders one exemplar of a product, chosen by index, inside a column with 16 dp horizontal
 * padding. The view mode decides what is drawn: copyable read-only rows in READ, input fields in
 * WRITE, and nothing for any other mode. The widget keeps no state of its own and redraws from the
 * product it is given. Every copy, keyboard, camera or text event becomes a SoldaRenAction passed
 * to onAction.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exemplar.ProductsExemplarsVO
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewMode
import text.resolveCompose
import kotlin.collections.getOrNull

/**
 * isEditable only sets the enabled state of the WRITE fields and has no effect in READ. index
 * selects the exemplar and also marks the last exemplar as compact: with three exemplars, index 2
 * is compact and indexes 0 and 1 are not.
 */
@Composable
internal fun ColumnScope.SoldaRenProduct(
    product: ProductsExemplarsVO,
    viewMode: SoldaRenViewMode,
    index: Int,
    isEditable: Boolean = true,
    onAction: (SoldaRenAction) -> Unit,
) {
    // getOrNull returns null for a negative or out-of-range index instead of throwing, which is
    // why every read below goes through exemplar?. With an empty exemplars list, READ shows no
    // rows. WRITE still shows each flagged field, with empty text and with error and success both
    // false.
    val exemplar = product.exemplars.getOrNull(index)

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {

        when (viewMode) {
            SoldaRenViewMode.READ -> {
                // A row is skipped when its value is empty or whitespace only, so no blank row
                // appears. The copy callback is remembered with onAction as the key, so it keeps
                // the same identity across recompositions until the parent passes a new handler.
                // This GTD row reports isGtd = true and isRnpt = false, which lets the handler
                // tell which code was copied.
                exemplar?.gtd?.takeIf { it.isNotBlank() }?.let { gtd ->
                    SoldaRenReadField(
                        displayedText = gtd,
                        hintText = exemplar?.markGtdRnptPlaceholderLabel?.gtdPlaceholderLabel.resolveCompose(),
                        isGtd = true,
                        isRnpt = false,
                        onCopy = remember(onAction) {
                            { productValue: String ->
                                onAction(
                                    SoldaRenAction.OnCopied(
                                        code = productValue,
                                        isGtd = true,
                                        isRnpt = false
                                    )
                                )
                            }
                        }
                    )
                }

                // The RNPT row uses the same pattern, with the flags reversed to isGtd = false and
                // isRnpt = true.
                exemplar?.rnpt?.takeIf { it.isNotBlank() }?.let { rnpt ->
                    SoldaRenReadField(
                        displayedText = rnpt,
                        hintText = exemplar?.markGtdRnptPlaceholderLabel?.rnptPlaceholderLabel.resolveCompose(),
                        isGtd = false,
                        isRnpt = true,
                        onCopy = remember(onAction) {
                            { productValue: String ->
                                onAction(
                                    SoldaRenAction.OnCopied(
                                        code = productValue,
                                        isGtd = false,
                                        isRnpt = true
                                    )
                                )
                            }
                        }
                    )
                }

                // The mark row sets both flags to false, and that combination is how OnCopied
                // identifies a mark. In READ the rows appear in the order GTD, RNPT, mark, while
                // WRITE shows mark, GTD, RNPT.
                exemplar?.mandatoryMark?.takeIf { it.isNotBlank() }?.let { mark ->
                    SoldaRenReadField(
                        displayedText = mark,
                        hintText = exemplar?.markGtdRnptPlaceholderLabel?.markPlaceholderLabel.resolveCompose(),
                        isGtd = false,
                        isRnpt = false,
                        onCopy = remember(onAction) {
                            { productValue: String ->
                                onAction(
                                    SoldaRenAction.OnCopied(
                                        code = productValue,
                                        isGtd = false,
                                        isRnpt = false
                                    )
                                )
                            }
                        }
                    )
                }
            }

            SoldaRenViewMode.WRITE -> {
                // All three supporting messages are resolved before any flag is checked, so a
                // message is computed even for a field that is not drawn.
                val markMessage = exemplar?.markErrorSuccessMessage.resolveCompose()
                val gtdMessage = exemplar?.gtdErrorSuccessMessage.resolveCompose()
                val rnptMessage = exemplar?.rnptErrorSuccessMessage.resolveCompose()

                // Unlike READ, WRITE shows a field because the product asks for it, not because a
                // value already exists. The field is drawn only when the flag is exactly true.
                if (product.isMandatoryMark == true) {
                    // The same empty-string fallback is both shown in the field and sent as the
                    // mark when the camera icon is tapped.
                    val mandatoryMark = exemplar?.mandatoryMark ?: ""

                    // Every edit sends the full mark/GTD/RNPT set, with the fields not being
                    // edited taken from the current exemplar. isLastField is false for an
                    // out-of-range index, and lastIndex is -1 for an empty list. onKeyboardDone is
                    // remembered against onAction. The camera and value lambdas are not remembered
                    // because they capture this composition's values. Only the mark field has a
                    // camera action, and it passes the productId.
                    SoldaRenWriteField(
                        labelPlaceholder = exemplar?.markGtdRnptPlaceholderLabel?.markPlaceholderLabel.resolveCompose(),
                        text = mandatoryMark,
                        supportingText = markMessage,
                        isGtinField = false,
                        isDateField = false,
                        isError = exemplar?.isMarkError ?: false,
                        isSuccess = exemplar?.isMarkSuccess ?: false,
                        isEnabled = isEditable,
                        isCompact = index == product.exemplars.lastIndex,
                        doneAction = remember(onAction) {
                            { onAction(SoldaRenAction.OnKeyboardDone) }
                        },
                        iconAction = {
                            onAction(
                                SoldaRenAction.OnMarkIconClicked(
                                    productId = product.productId, productName = product.productName, mark = mandatoryMark, index = index
                                )
                            )
                        },
                        inputAction = {
                            onAction(
                                SoldaRenAction.OnSoldaRenEntered(
                                    productId = product.productId,
                                    mark = it,
                                    gtd = exemplar?.gtd ?: "",
                                    rnpt = exemplar?.rnpt ?: "",
                                    index = index
                                )
                            )
                        }
                    )
                }

                // The GTD input is marked as the GTIN-style field and has a no-op icon action.
                // When text changes it sends the typed value as gtd, with the mark and RNPT taken
                // from the current exemplar.
                if (product.isGtdNeeded == true) {
                    val gtd = exemplar?.gtd ?: ""

                    SoldaRenWriteField(
                        labelPlaceholder = exemplar?.markGtdRnptPlaceholderLabel?.gtdPlaceholderLabel.resolveCompose(),
                        text = gtd,
                        supportingText = gtdMessage,
                        isGtinField = true,
                        isDateField = false,
                        isError = exemplar?.isGtdError ?: false,
                        isSuccess = exemplar?.isGtdSuccess ?: false,
                        isEnabled = isEditable,
                        isCompact = index == product.exemplars.lastIndex,
                        doneAction = remember(onAction) {
                            { onAction(SoldaRenAction.OnKeyboardDone) }
                        },
                        iconAction = {},
                        inputAction = {
                            onAction(
                                SoldaRenAction.OnSoldaRenEntered(
                                    productId = product.productId,
                                    mark = exemplar?.mandatoryMark ?: "",
                                    gtd = it,
                                    rnpt = exemplar?.rnpt ?: "",
                                    index = index
                                )
                            )
                        }
                    )
                }

                // The RNPT input is the one flagged as a date field and has no icon action. Its
                // input sends the typed value as rnpt, with the stored mark and GTD. If the
                // exemplar is missing, those two are sent as empty strings.
                if (product.isRnptNeeded == true) {
                    val rnpt = exemplar?.rnpt ?: ""

                    SoldaRenWriteField(
                        labelPlaceholder = exemplar?.markGtdRnptPlaceholderLabel?.rnptPlaceholderLabel.resolveCompose(),
                        text = rnpt,
                        supportingText = rnptMessage,
                        isGtinField = false,
                        isDateField = true,
                        isError = exemplar?.isRnptError ?: false,
                        isSuccess = exemplar?.isRnptSuccess ?: false,
                        isEnabled = isEditable,
                        isCompact = index == product.exemplars.lastIndex,
                        doneAction = remember(onAction) {
                            { onAction(SoldaRenAction.OnKeyboardDone) }
                        },
                        iconAction = {},
                        inputAction = {
                            onAction(
                                SoldaRenAction.OnSoldaRenEntered(
                                    productId = product.productId,
                                    mark = exemplar?.mandatoryMark ?: "",
                                    gtd = exemplar?.gtd ?: "",
                                    rnpt = it,
                                    index = index
                                )
                            )
                        },
                    )
                }
            }

            else -> Unit
        }
    }
}
