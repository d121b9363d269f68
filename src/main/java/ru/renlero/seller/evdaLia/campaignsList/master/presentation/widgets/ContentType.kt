package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

/**
 * Private, so these values are visible only inside this file.
 */
private enum class ContentType {
    Error,
    Item,
    Loading
}
