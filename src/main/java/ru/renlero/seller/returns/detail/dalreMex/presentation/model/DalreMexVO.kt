/*
 * Holds a form's items as an immutable list, where each change finds an item by its type and
 * fieldName, replaces it in a copied list and returns a new DalreMexVO. Text-area edits go through
 * updateTextArea, while money and radio edits replace their items directly.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.model

data class DalreMexVO(
    val contentItemList: List<DalreMexItem> = emptyList(),
) {

    fun updateTextArea(
        fieldName: String,
        updater: (DalreMexItem.VLTextAreaVO) -> DalreMexItem.VLTextAreaVO,
    ): DalreMexVO {
        // Callers must pass an existing text-area fieldName, because with no match the index is -1
        // and the lookup below throws.
        val textAreaIndex = contentItemList.indexOfFirst { it is DalreMexItem.VLTextAreaVO && it.fieldName == fieldName }
        val target = contentItemList[textAreaIndex] as DalreMexItem.VLTextAreaVO
        val updated = updater(target)
        val updatedContentItemList = contentItemList.toMutableList().apply { this[textAreaIndex] = updated }
        return copy(contentItemList = updatedContentItemList)
    }

    fun changeTextAreaInput(value: String, fieldName: String) = updateTextArea(fieldName) {
        // With maxLength 10 and 12 stored characters, an 11-character value is still accepted so
        // overlong text can be shortened, but 13 characters are refused.
        if (value.length > it.maxLength && value.length > it.value.length)
            return@updateTextArea it // Не обновляем значение
        it.copy(value = value, hasError = false)
    }

    fun changeMoneyInput(
        fieldName: String,
        value: String,
    ): DalreMexVO {
        // The same precondition applies here: an unknown fieldName gives -1 and the lookup throws.
        val moneyInputIndex =
            contentItemList.indexOfFirst { it is DalreMexItem.VLMoneyInputVO && it.fieldName == fieldName }
        val target = contentItemList[moneyInputIndex] as DalreMexItem.VLMoneyInputVO
        val updated = target.copy(displayValue = value, hasError = false)
        val updatedContentItemList = contentItemList.toMutableList().apply { this[moneyInputIndex] = updated }
        return copy(contentItemList = updatedContentItemList)
    }

    fun selectRadioOption(id: Int, fieldName: String): DalreMexVO {
        val cons = contentItemList
        val updated = cons.toMutableList()
        val radioGroupIndex = cons.indexOfFirst { it is DalreMexItem.VLRadioGroupVO && it.fieldName == fieldName }
        // An unknown group returns this same instance unchanged.
        if (radioGroupIndex == -1) return this
        val group = updated[radioGroupIndex] as DalreMexItem.VLRadioGroupVO

        val newOptions = group.buttons.toMutableList()
        // Only options whose id equals the chosen id end up checked, and an id matching none
        // unchecks them all.
        for (i in newOptions.indices) {
            val option = newOptions[i]
            newOptions[i] = option.withChecked(option.id == id)
        }

        updated[radioGroupIndex] = DalreMexItem.VLRadioGroupVO(
            buttons = newOptions,
            disabled = group.disabled,
            fieldName = fieldName,
            hasError = false,
            checkedValue = id,
        )

        return copy(contentItemList = updated)
    }

    /**
     * Marks the text area as invalid, and the next accepted input clears the flag.
     */
    fun setTextAreaHasError(fieldName: String) = updateTextArea(fieldName) { it.copy(hasError = true) }
}
