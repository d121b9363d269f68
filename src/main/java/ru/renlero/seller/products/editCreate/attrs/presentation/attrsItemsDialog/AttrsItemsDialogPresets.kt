/*
 * Fixed sample data for the attribute-values dialog: one shared list of thirteen items and six
 * view states built from it or from the defaults. Each state sets a different mix of flags
 * (content, content with button, search loading, loading, error, search empty) and a title naming
 * that mix. Only the two content states pass sampleItems; the others keep the default empty item
 * list.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogItemVO

object AttrsItemsDialogPresets {

    /**
     * All thirteen items use viewType 16 and vary only in whether info and pictureUrl are null,
     * covering every combination of the two. Ids 2, 5, 7 and 8 each appear twice, so the list
     * holds duplicate ids.
     */
    val sampleItems = listOf(
        AttrsDialogItemVO(
            viewType = 16,
            id = "1",
            value = "Я узнал",
            info = "С описанием",
            pictureUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png"
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "2",
            value = "Я узнал",
            info = null,
            pictureUrl = null
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "3",
            value = "Я узнал",
            info = "С описанием",
            pictureUrl = null
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "4",
            value = "Я узнал",
            info = "С описанием",
            pictureUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png"
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "5",
            value = "Я узнал",
            info = null,
            pictureUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png"
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "6",
            value = "Я узнал",
            info = "С описанием",
            pictureUrl = null
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "7",
            value = "Я узнал",
            info = "С описанием",
            pictureUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png"
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "8",
            value = "Я узнал",
            info = null,
            pictureUrl = null
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "9",
            value = "Я узнал",
            info = "С описанием",
            pictureUrl = null
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "5",
            value = "Я узнал",
            info = null,
            pictureUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png"
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "8",
            value = "Я узнал",
            info = null,
            pictureUrl = null
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "7",
            value = "Я узнал",
            info = "С описанием",
            pictureUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png"
        ),
        AttrsDialogItemVO(
            viewType = 16,
            id = "2",
            value = "Я узнал",
            info = null,
            pictureUrl = null
        )
    )

    /**
     * Shows the items with isOversized on and isCollection left at its default false, which is the
     * only difference from contentWithButtonState besides the title.
     */
    val contentState =
        AttrsItemsDialogViewState(
            items = sampleItems,
            titleDialog = "Content",
            isOversized = true
        )

    /**
     * The title is the same text concatenated twice, giving a long title; isCollection is true
     * here.
     */
    val contentWithButtonState =
        AttrsItemsDialogViewState(
            items = sampleItems,
            titleDialog = "ContentWithButton" + "ContentWithButton",
            isOversized = true,
            isCollection = true
        )

    /**
     * Has a non-empty search text and isSearchLoading while isLoading stays false and items stay
     * empty.
     */
    val searchLoadingState =
        AttrsItemsDialogViewState(
            search = "qwerty",
            isSearchLoading = true,
            isOversized = true,
            isCollection = true,
            titleDialog = "SearchLoading"
        )

    /**
     * The only state that leaves isOversized at false; every other preset sets it to true.
     */
    val loadingState =
        AttrsItemsDialogViewState(
            isLoading = true,
            titleDialog = "Loading"
        )

    /**
     * isError with isLoading false, the same flag pair that withError produces.
     */
    val errorState =
        AttrsItemsDialogViewState(
            isOversized = true,
            isError = true,
            titleDialog = "Error"
        )

    /**
     * isSearchEmpty is set while search is still the default empty string and items is empty.
     */
    val searchEmptyState =
        AttrsItemsDialogViewState(
            isOversized = true,
            isSearchEmpty = true,
            titleDialog = "SearchEmpty"
        )
}
