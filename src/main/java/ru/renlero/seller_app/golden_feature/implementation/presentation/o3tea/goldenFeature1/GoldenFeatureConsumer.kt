package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

/** Takes the values a golden feature's flow emits. */
fun interface GoldenFeatureConsumer {
    fun accept(value: Any?)
}
