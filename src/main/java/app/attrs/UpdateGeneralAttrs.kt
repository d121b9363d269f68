/*
 * Saves the current complexes through the update use case and applies the result to the attributes
 * view model. After the call, errors are cleared on fields whose values differ from the snapshot
 * in initialGroups. An empty error list logs success, shows a success popup, emits "attrs_updated"
 * when editArgs is set, makes the current complexes the new snapshot and triggers soft validation.
 * Otherwise, a matching validation code shows one edit-error popup, and any other errors are
 * logged and shown on their attributes.
 */
package app.attrs

import analytics.Analytics
import analytics.logResult
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsLoadStatus
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewModel
import ru.renlero.seller.products.editCreate.attrs.presentation.showErrorsInAttrs
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups

data class UpdateGeneralAttrs(
    val errors: List<UpdateGeneralAttrsError>,
) {
    override fun toString(): String = "UpdateGeneralAttrsVO(errors=$errors)"
}

internal suspend fun AttrsViewModel.updateGeneralAttrs() {
    // A missing productId throws, while missing complexes on the next line just return without
    // calling the use case.
    val productId = editArgs?.productId ?: throw IllegalArgumentException("Required value was null.")
    val value = viewState.complexes ?: return
    val result = updateGeneralAttrsUseCase.execute(productId, value)
    // Ready is set as soon as the call returns, whatever errors it carries.
    setViewState(viewState.copy(AttrsLoadStatus.Ready))
    val initialGroups = this.initialGroups
    if (initialGroups != null) {
        val value2 = viewState.complexes
        if (value2 != null) {
            // Groups, sequences and fields are matched by position against the snapshot, so the
            // snapshot must hold at least as many groups, and as many fields per sequence, as the
            // current state.
            val arrayList = value2.mapIndexed { i, group ->
                val initialGroup = initialGroups[i]
                // Ids of attributes whose values differ from the last saved ones
                val changedAttrIds = LinkedHashSet<String>()
                group.sequences.forEachIndexed { i3, valueSet ->
                    val initialValueSet = initialGroup.sequences.getOrNull(i3)
                    if (initialValueSet != null) {
                        // Lists of FieldValue are compared, so a different id, text, outdated flag
                        // or order all count as a change.
                        valueSet.fields.forEachIndexed { i5, attrValue ->
                            if (initialValueSet.fields[i5].values != attrValue.values) {
                                changedAttrIds.add(attrValue.attrId)
                            }
                        }
                    }
                }
                if (!changedAttrIds.isEmpty()) {
                    // Errors are cleared for a changed attrId in every sequence of the group, not
                    // only where the difference was found.
                    group.copy(sequences = group.sequences.map { sequence ->
                        AttrsSequence(sequence.fields.map { field ->
                            if (changedAttrIds.contains(field.attrId)) field.copy(error = null, errorLevel = null) else field
                        })
                    })
                } else {
                    group
                }
            }
            // If every changed field already had no error, the lists are equal and no state update
            // is made.
            if (arrayList != value2) {
                setViewState(viewState.copy(complexes = arrayList))
            }
        }
    }
    val list3 = result.errors
    val zAny = list3.any { errorGroup ->
        errorGroup.details.any { validationErrorCodes.contains(it.code) }
    }
    val editCreateView = viewStateHolder
    if (list3.isEmpty()) {
        Analytics.instance.logResult("edit_additional_attr_product_saving")
        editCreateView.showPopups(EditCreatePopups.CharacteristicsPopup.CharacteristicsSaveSuccessPopup())
        if (editArgs != null) {
            eventBus.emitSignal("attrs_updated")
        }
        val list4 = viewState.complexes ?: return
        // The just-saved complexes become the baseline for the next change check.
        this.initialGroups = list4
        softValidationDebounce.debounce(Unit)
        return
    }
    // A single validation code anywhere shows only the popup, and no failure is logged.
    if (zAny) {
        editCreateView.showPopups(EditCreatePopups.CharacteristicsPopup.CharacteristicsEditErrorPopup())
        return
    }
    // Each group is logged by its lowercased code, then each detail is shown on the attribute
    // named by its name.
    for (errorGroup in list3) {
        AppUtils.logActionFailure(Analytics, errorGroup.code.lowercase(), null, 2)
        for (error in errorGroup.details) {
            showErrorsInAttrs(error.name, error.message)
        }
    }
}
