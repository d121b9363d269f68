/*
 * Loads media from the link in itemYandex and merges the items it returns into the media view
 * state. run switches the mode on, asks the use case for at most the maximum count for itemType,
 * places the items in the slot named by currentMediaItemType and then restores the default mode.
 * Reported errors are shown as a popup, and any returned items are still kept.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemYandex
import ru.renlero.seller.products.editCreate.media.presentation.model.LevelError

internal class PickYandexDoneCoroutine(
    private val viewModel: MediaViewModel,
    private val itemType: ItemType,
    private val itemYandex: ItemYandex,
) {
    suspend fun run() {
        viewModel.viewState = viewModel.viewState2.withModeValue(value = true)
        val result = viewModel.uploadMediaFromYandexUseCase.execute(
            countToLoad = viewModel.getMaxCount(itemType = itemType),
            link = itemYandex.link,
            type = itemYandex.type,
        )
        val state = viewModel.viewState2
        val currentMediaItemType = state.currentMediaItemType
        // The slot comes from currentMediaItemType, which is read after the upload returns, not
        // from itemType, which only limits the count. With no current type nothing is merged, but
        // the mode is still reset.
        if (currentMediaItemType != null) {
            val newItems = buildList {
                // Items are mapped one by one with toItem only when no item carries a
                // validationError and no errors were reported; otherwise the list goes through
                // toItems.
                val newMediaItems = if (result.items.any { item -> item.validationError != null }.not() && result.errors.isEmpty()) {
                    result.items.map { item -> item.toItem(type = itemYandex.type) }
                } else if (result.errors.isNotEmpty()) {
                    // Prefer the first blocking error, otherwise show the first one reported
                    val errorMessage = result.errors.firstOrNull { error -> error.level == LevelError.ERROR } ?: result.errors.first()
                    viewModel.viewStateHolder.showPopups(EditCreatePopups.MediaPopup.MediaMessagePopup(errorMessage.message))
                    result.items.toItems(type = itemYandex.type)
                } else {
                    result.items.toItems(type = itemYandex.type)
                }

                if (newMediaItems.isNotEmpty()) {
                    addAll(newMediaItems)
                }
            }
            if (newItems.isNotEmpty()) {
                val skuState = viewModel.viewState2 as MediaViewState
                // Color sample and video cover keep only the first new item, new photos are placed
                // ahead of the existing photoList, and videos go to addVideos.
                viewModel.viewState = when (currentMediaItemType) {
                    is ItemType.ColorSampleType -> skuState.withColorSample(colorSample = newItems.first())
                    is ItemType.PhotoType -> skuState.copy(
                        photoList = newItems.toMutableList().apply {
                            addAll(elements = skuState.photoList)
                        },
                        mode = skuState.mode,
                    )
                    is ItemType.VideoCoverType -> skuState.withVideoCover(value = newItems.first())
                    is ItemType.VideoType -> skuState.addVideos(list = newItems)
                }
            }
        }
        viewModel.viewState = (viewModel.viewState2 as MediaViewState).withModeDefault()
    }
}
