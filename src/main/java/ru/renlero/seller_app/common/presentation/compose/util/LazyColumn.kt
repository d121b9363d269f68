package ru.renlero.seller_app.common.presentation.compose.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import model.KeyedItem

/**
 * Функция для отображения списка LazyColumn. В отличии от паггинированного варианта, который
 * принимает список [KeyedItem], типизация может быть любой.
 */
public fun <T : Any> LazyListScope.nonPaginatedItemsIndexed(itemList: List<T>, itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit) {
    // A KeyedItem is keyed by getKey(). Any other item is keyed by its index in the list.
    itemsIndexed(
        items = itemList,
        key = { index, item ->
            (item as? KeyedItem)?.getKey() ?: index
        }
    ) { index, item ->
        itemContent(index, item)
    }
}

/**
 * Функция для отображения списка [KeyedItem] в LazyColumn, ключом элемента служит его ключ.
 */
public inline fun LazyListScope.paginatedItemsIndexed(itemList: List<KeyedItem>, noinline itemContent: @Composable LazyItemScope.(index: Int, item: KeyedItem) -> Unit) {
    // getKey() must be unique within the list, because Compose rejects duplicate keys.
    itemsIndexed(
        items = itemList,
        key = { _, item -> item.getKey() }
    ) { index, item ->
        itemContent(index, item)
    }
}
