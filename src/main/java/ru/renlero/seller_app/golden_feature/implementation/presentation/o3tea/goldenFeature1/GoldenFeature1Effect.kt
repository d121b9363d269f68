/*
 * Handles this screen's effects. A LoadList effect asks the use case's api for a page and answers
 * with one PageLoaded message that carries the response. handle ignores its coroutine scope and
 * passes the work to onEffect, which wraps that message in a one-element flow.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

import domain.DetailUseCase
import app.mvi2.Effect
import app.mvi2.EffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.mvi.MessageResult
import ru.renlero.seller_app.golden_feature.implementation.data.model.PaginationRequest

sealed class GoldenFeature1Effect : Effect {

    data class LoadList(
        val key: String = "search",
    ) : GoldenFeature1Effect()

    class Handler(
        private val goldenFeatureRepository: DetailUseCase,
    ) : EffectHandler<GoldenFeature1Effect, GoldenFeature1Msg>() {

        override suspend fun handle(scope: CoroutineScope, effect: GoldenFeature1Effect): Flow<MessageResult<GoldenFeature1Msg>> {
            return onEffect(effect)
        }

        suspend fun onEffect(effect: GoldenFeature1Effect): Flow<MessageResult<GoldenFeature1Msg>> {
            // The when is an expression over a sealed class, so every new effect subclass needs a
            // branch here before the code compiles.
            return when (effect) {
                is LoadList -> {
                    // Built but never collected
                    val flow = flow {
                        val response = goldenFeatureRepository.api.getPaginationList(PaginationRequest(1, 1))
                        emit(GoldenFeature1Msg.PageLoaded(response))
                        emit(GoldenFeature1Msg.PageLoaded(response))
                        emit(GoldenFeature1Msg.PageLoaded(response))
                    }

                    val result = PaginationRequest(1, 1)

                    val response = goldenFeatureRepository.api.getPaginationList(result)
                    GoldenFeature1Msg.PageLoaded(response)
                }
            }.let { flowOf(MessageResult(it)) }
        }
    }
}
