/*
 * Pairs the pinned blocks with the blocks listed in noUiItems.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import app.chat2.ChatBlock

data class NoUiContainer(val pinned: List<ChatBlock>, val noUiItems: List<ChatBlock>)
