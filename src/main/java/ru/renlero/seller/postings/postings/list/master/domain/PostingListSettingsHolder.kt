/*
 * Wraps one settings repository in a holder with one public field.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import settings.SettingsRepository

class PostingListSettingsHolder(
    val settingsRepository: SettingsRepository,
)
