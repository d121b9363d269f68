/*
 * Zero-argument function object whose invoke builds a fresh MediaDefaults on every call, so each
 * caller gets its own instance.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.jvm.internal.Lambda
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaDefaults

/** Lazy initializer of the [MediaViewModel] analytics. */
internal class AnalyticsLambda : Lambda<MediaDefaults>(0), Function0<MediaDefaults> {
    override fun invoke(): MediaDefaults {
        return MediaDefaults()
    }
}
