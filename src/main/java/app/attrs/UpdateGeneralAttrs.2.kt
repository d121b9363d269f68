package app.attrs

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2

import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups

internal suspend fun AttrsViewModel.updateGeneralAttrs() {
    val productId = editArgs?.productId ?: throw IllegalArgumentException("Required value was null.")
    val value = (getViewState() as AttrsViewState).groups ?: return
    val result = updateGeneralAttrsUseCase.update(productId, value)
    setViewState(stateOf(this).copy(AttrsLoadStatus.Ready))
    val initialGroups = this.initialGroups
    if (initialGroups != null) {
        val value2 = (getViewState() as AttrsViewState).groups
        if (value2 != null) {
            // Groups, value sets and values are matched by position. initialGroups needs at least
            // as many groups, and each matched initial value set as many values, or indexing
            // throws.
            val arrayList = value2.mapIndexed { i, group ->
                val initialGroup = initialGroups[i]
                // Ids of attributes whose values differ from the last saved ones
                val changedAttrIds = LinkedHashSet<String>()
                group.valueSets.forEachIndexed { i3, valueSet ->
                    val initialValueSet = initialGroup.valueSets.getOrNull(i3)
                    if (initialValueSet != null) {
                        valueSet.values.forEachIndexed { i5, attrValue ->
                            if (initialValueSet.values[i5].value != attrValue.value) {
                                changedAttrIds.add(attrValue.attributeId)
                            }
                        }
                    }
                }
                // Only attributes whose value changed since the last save have their error and
                // errorHint cleared.
                if (!changedAttrIds.isEmpty()) {
                    group.copy(attributes = group.attributes.map { attr ->
                        if (changedAttrIds.contains(attr.id)) attr.copy(error = null, errorHint = null) else attr
                    })
                } else {
                    group
                }
            }
            // Skips the state update when no group had errors cleared.
            if (arrayList != value2) {
                setViewState((getViewState() as AttrsViewState).copy(groups = arrayList))
            }
        }
    }
    val list3 = result.errors
    val zAny = list3.any { errorGroup ->
        errorGroup.errors.any { validationErrorCodes.contains(it.code) }
    }
    val editCreateView = getViewStateHolder()
    if (list3.isEmpty()) {
        getAnalytics()
        lb_2.P0(Analytics)
        editCreateView.show(EditCreatePopups.Messages.AttrsUpdated())
        if (editArgs != null) {
            getEventTracker().track("attrs_updated")
        }
        val list4 = (getViewState() as AttrsViewState).groups ?: return
        // After a save with no errors, the current groups become the baseline for later change
        // checks.
        this.initialGroups = list4
        softValidationDebounce.submit(Unit)
        return
    }
    // If any error has a code in validationErrorCodes, only a generic failure popup is shown and
    // no per-attribute errors are set.
    if (zAny) {
        editCreateView.show(EditCreatePopups.Messages.AttrsUpdateFailed())
        return
    }
    for (errorGroup in list3) {
        getAnalytics()
        lb_2.O0(Analytics, errorGroup.type.lowercase(), null, 2)
        for (error in errorGroup.errors) {
            showErrorsInAttrs(error.attributeId, error.message)
        }
    }
}
