/*
 * Holds the whole state of the product create/edit flow as one immutable value: the active step,
 * each step's sub-state, and flags for full-screen loading, full-screen error, isCopy and the
 * debug panel.
 */
package ru.renlero.seller.products.editCreate.create.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.create.presentation.model.EditScreens
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState

/**
 * Every field has a default, so EditCreateProductViewState() starts on the category screen with no
 * loading or error. sideEffects is a mutable Compose snapshot list, and copy() reuses the same
 * list instance rather than duplicating it.
 */
data class EditCreateProductViewState constructor(
    val currentScreen: CreateScreen = CreateScreen.CategoryScreen,
    val categoryState: CategoryViewState = CategoryViewState(),
    val infoState: InfoViewState = InfoViewState.DEFAULT,
    val mediaState: MediaViewState = MediaViewState(),
    val attrsState: AttrsViewState = AttrsViewState(),
    val isFullScreenLoading: Boolean = false,
    val editScreen: EditScreens? = null,
    val sideEffects: SnapshotStateList<EditCreatePopups> = SnapshotStateList(),
    val isCopy: Boolean = false,
    val isFullScreenError: Boolean = false,
    val isDebugPanelEnabled: Boolean = false
)
