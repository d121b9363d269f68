package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

/**
 * The kinds of rows of the campaign list, so composed rows are reused only among rows of one kind.
 */
internal enum class ContentType {
    Error,
    Item,
    Loading
}
