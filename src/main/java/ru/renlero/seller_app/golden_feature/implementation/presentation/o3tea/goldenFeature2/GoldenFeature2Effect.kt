/*
 * Declares the feature's single side effect, a page load, and the handler that runs it: the
 * handler calls the pagination use case for the requested page and wraps the result in a
 * PageLoaded message for the reducer.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import app.mvi.MessageResult
import app.mvi2.Effect
import app.mvi2.EffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.golden_feature.implementation.domain.use_cases.pagination.GetPaginationUseCase

sealed class GoldenFeature2Effect : Effect {
    data class LoadPage(
        val pageIndex: Int,
        val loadingType: LoadingType,
    ) : GoldenFeature2Effect()

    class Handler(
        private val getPaginationUseCase: GetPaginationUseCase,
        mainEventBus: ViewEventBus,
    ) : EffectHandler<Effect>() {

        override suspend fun handle(
            scope: CoroutineScope,
            message: Effect
        ): Flow<MessageResult<*>> {
            // Narrows the generic effect to this feature's type; any other Effect fails the cast.
            return onEffect(message as GoldenFeature2Effect)
        }

        suspend fun onEffect(effect: GoldenFeature2Effect): Flow<MessageResult<GoldenFeature2Msg>> {
            return when (effect) {
                is LoadPage -> {
                    val result = getPaginationUseCase.execute(effect.pageIndex)
                    // Emits exactly one message per load.
                    flowOf(MessageResult(PageLoaded(result)))
                }
            }
        }
    }
}
