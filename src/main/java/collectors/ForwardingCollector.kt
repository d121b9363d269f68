package collectors

import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1.GoldenFeatureConsumer

/** Hands each value of the collected flow on to [consumer]. */
class ForwardingCollector<T>(private val consumer: GoldenFeatureConsumer) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        consumer.accept(value)
    }
}
