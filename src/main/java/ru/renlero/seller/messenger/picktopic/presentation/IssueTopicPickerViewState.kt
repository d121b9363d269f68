/*
 * Holds the picker's top-level topic list and screen mode, starting empty in Loading.
 */
package ru.renlero.seller.messenger.picktopic.presentation

internal data class IssueTopicPickerViewState(
    val topics: List<TopicItem> = listOf(),
    val mode: Mode = Mode.Loading,
) {
    enum class Mode {
        NoInternetError,
        Loading,
        Error,
        Content,
    }
}
