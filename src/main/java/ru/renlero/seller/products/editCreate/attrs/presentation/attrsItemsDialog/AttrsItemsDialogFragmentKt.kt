/*
 * Compose previews of the attribute-values screen, one for each state: content, error, loading,
 * search hit, empty search and content with a selection. Each preview builds an InternalState by
 * hand, maps it through toViewState and renders AttrsScreenContent inside the app theme. A no-op
 * action handler means no preview reaches a view model.
 */
@file:JvmName("AttrsItemsDialogFragmentKt")

package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

/**
 * Plain content, with nothing in selectedItems.
 */
@Preview(showBackground = true)
@Composable
private fun AttrsScreenContentPreview() {
    OzonTheme {
        AttrsScreenContent(
            state = previewStateContent,
            actions = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AttrsScreenErrorPreview() {
    OzonTheme {
        AttrsScreenContent(
            state = previewStateError,
            actions = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AttrsScreenLoadingPreview() {
    OzonTheme {
        AttrsScreenContent(
            state = previewStateLoading,
            actions = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AttrsScreenSearchPreview() {
    OzonTheme {
        AttrsScreenContent(
            state = previewStateSearch,
            actions = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AttrsScreenSearchEmptyPreview() {
    OzonTheme {
        AttrsScreenContent(
            state = previewStateSearchEmpty,
            actions = {}
        )
    }
}

/**
 * selectedItems is set to the first four preview items on the view state. The isSelected flags
 * inside the items stay as they are, two true and two false, so the two lists are set
 * independently.
 */
@Preview(showBackground = true)
@Composable
private fun AttrsScreenContentWithButtonPreview() {
    OzonTheme {
        AttrsScreenContent(
            state = previewStateContent.copy(
                selectedItems = previewItems.take(4)
            ),
            actions = {}
        )
    }
}

/**
 * Four sample items, with id2 and id4 flagged as selected.
 */
private val previewItems = listOf(
    SelectableItem(
        item = DictionaryValueItem("id1", "Абдул-Баки"),
        isSelected = false
    ),
    SelectableItem(
        item = DictionaryValueItem("id2", "Абатский"),
        isSelected = true
    ),
    SelectableItem(
        item = DictionaryValueItem("id3", "Абажур"),
        isSelected = false
    ),
    SelectableItem(
        item = DictionaryValueItem("id4", "Абаканский"),
        isSelected = true
    ),
)

/**
 * selectedItems is empty even though two items carry isSelected = true. The placeholder text comes
 * from AttrsItemsPlaceholderFactory.process with a fixed word.
 */
private val previewStateContent = InternalState.Content(
    id = "id",
    attrName = "Аттрибуты товара",
    searchText = "",
    searchPlaceholder = AttrsItemsPlaceholderFactory().process("Аттрибуты"),
    dictionaryItems = previewItems,
    selectedItems = emptyList()
).toViewState()

/**
 * Loading carries no fields, so it maps straight to its view state.
 */
private val previewStateLoading = InternalState.Loading.toViewState()

/**
 * The error state keeps the id, name and placeholder, but it has no items and no search text.
 */
private val previewStateError = InternalState.Error(
    id = "id",
    attrName = "Аттрибуты товара",
    message = "что-то пошло не так",
    searchPlaceholder = AttrsItemsPlaceholderFactory().process("Аттрибуты"),
).toViewState()

/**
 * The search result is passed in directly as previewItems[3] (id4), which matches searchText. No
 * filtering runs here.
 */
private val previewStateSearch = InternalState.Content(
    id = "id",
    attrName = "Аттрибуты товара",
    searchText = "Абаканский",
    searchPlaceholder = AttrsItemsPlaceholderFactory().process("Аттрибуты"),
    dictionaryItems = listOf(previewItems[3]),
    selectedItems = emptyList()
).toViewState()

/**
 * Non-empty search text with an empty dictionaryItems list drives the no-results view.
 */
private val previewStateSearchEmpty = InternalState.Content(
    id = "id",
    attrName = "Аттрибуты товара",
    searchText = "Кукушкин",
    searchPlaceholder = AttrsItemsPlaceholderFactory().process("Аттрибуты"),
    dictionaryItems = emptyList(),
    selectedItems = emptyList()
).toViewState()
