package ru.renlero.seller.messenger.domain

import io.IssueTopicMapper
import ru.renlero.seller.messenger.data.api.MessengerApi

class GetIssueTopicsUseCase(
    private val api: MessengerApi,
    private val mapper: IssueTopicMapper
) {

    /**
     * Suspends on the API call, then maps the result with the constant 1.
     */
    suspend fun execute() = mapper.mapIssueTopics(1, api.getIssueTopics())
}
