/*
 * Opens the value picker for a dropdown attribute. It decides whether the picker should offer a
 * no-brand option and gathers the ids already selected at this sequence position. It stores the
 * picker's arguments in attrsDialogArgsRamCache and then navigates to AttrsItemsScreen, so the
 * cache is always written before navigation starts.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrItem
import app.attrs.AttrsComplex
import featureflags.isFeatureEnabled
import navigation.ScreenBuilder
import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogArgs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogItemVO
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags
import app.screens.AttrsItemsScreen

internal suspend fun AttrsViewModel.onDropDownClickSuspend(
    attrItem: AttrItem,
    values: List<AttrsComplex>,
    position: Int
) {
    // Only these attributes may need the "no brand" option in the picker
    val isPickerNeedNoBrand = when (attrItem.id) {
        "85",
        "31" -> ContainsNoBrandBlock(values)()

        else -> false
    }

    val ids = getSelectedValuesIds(values, attrItem, position)

    // With the limit flag on, ids pass through as they are; otherwise only ids still in
    // dictionaryValues survive, in dictionary order, e.g. selected ["9","1"] with dictionary
    // ["1","2"] gives ["1"].
    val idsResult: List<String> = if (isFeatureEnabled(ProductsFeatureFlags.PRODUCT_ATTRIBUTE_VALUES_LIMIT)) {
        ids
    } else {
        attrItem.dictionaryValues.filter { it.id in ids }.map { it.id }
    }

    attrsDialogArgsRamCache.args = AttrsDialogArgs(
        items = attrItem.dictionaryValues.map {
            // Every dictionary value becomes a picker row, so the full list is offered whether or
            // not a value is selected.
            AttrsDialogItemVO(id = it.id, title = it.value)
        },
        selectedItems = idsResult,
        attributeId = attrItem.id,
        isOversized = attrItem.isOversized,
        isCollection = attrItem.isCollection,
        descriptionCategoryId = viewState.descriptionCategoryId,
        titleDialog = attrItem.name,
        sequenceNum = position,
        withNoBrand = isPickerNeedNoBrand,
        wrongDictionaryValues = attrItem.wrongDictionaryValues.map { it.value },
        maxValueCount = attrItem.maxValueCount
    )

    val screen = ScreenBuilder(AttrsItemsScreen)
    screen.build()
    screenRouter.navigateTo(screen)
}
