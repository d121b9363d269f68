/*
 * Sets the posting detail screen on the holder with replaceCurrent on, so the associated posting
 * takes the current screen's place.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import screen.ScreenHolder
import screen.ScreenState
import app.posting.screen.PostingDetailScreen

/**
 * Обработать открытие связанного отправления
 */
object OnAssociatedPostingClicked : (ScreenHolder) -> Unit {
    override fun invoke(screenHolder: ScreenHolder) {
        screenHolder.screen = ScreenState(PostingDetailScreen).apply { replaceCurrent = true }
    }
}
