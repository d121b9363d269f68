/*
 * Fetches issue topics from the messenger API on each call and returns the mapper's result, always
 * passing 1 as its first argument.
 */
package ru.renlero.seller.messenger.domain

import io.IssueTopicMapper
import ru.renlero.seller.messenger.data.api.MessengerApi

internal class GetIssueTopicsUseCase(
    private val api: MessengerApi,
    private val mapper: IssueTopicMapper
) {

    suspend operator fun invoke() = mapper.mapIssueTopics(1, api.getIssueTopics())
}
