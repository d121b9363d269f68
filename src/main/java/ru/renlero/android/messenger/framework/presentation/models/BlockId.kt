package ru.renlero.android.messenger.framework.presentation.models

/** Where a block's view item comes from: the chat item ([itemId]) and the block within it ([value]). */
data class BlockId(val itemId: String, val value: String)
