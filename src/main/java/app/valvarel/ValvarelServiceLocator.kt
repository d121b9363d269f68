/*
 * Holds the shared objects of the image loading setup: the injected client, loader factory and
 * config, plus caches created per instance. One instance is published through the mutable
 * companion field serviceLocator. That field must be set before ServiceLocatorHolder.getInstance
 * is called, or the call throws.
 */
package app.valvarel

import app.valvarel.loader.ValvarelImageLoaderFactory
import app.valvarel.performance.PerformanceEnabledListener
import app.valvarel.thumbnail.ValvarelImages
import app.valvarel.thumbnail.ValvarelUrlFactory
import com.bumptech.glide.request.RequestResultListener
import di.holders.ValueProvider
import image.mapping.ImageTransformationMapper
import okhttp3.m_2
import okhttp3.w_2
import options.DefaultOptions
import ru.renlero.app.android.valvarel.glide.thumbnail.ThumbCacheDecorator
import ru.renlero.seller.messenger.MessengerValvarel.MessengerOptions
import ru.renlero.seller_app.R
import sizing.SizeLimit

internal class ValvarelServiceLocator(
    val httpClient: w_2,
    dns: m_2,
    val imageLoader: ValvarelImageLoaderFactory,
    messengerOptions: MessengerOptions,
    val config: Config,
) {
    val thumbCacheDecorator: ThumbCacheDecorator = ThumbCacheDecorator()
    val memoryCache: ImageTransformationMapper = ImageTransformationMapper()

    val imageCache: m_2 = m_2(SizeLimit(9), DefaultOptions())

    companion object {
        var serviceLocator: ValvarelServiceLocator? = null
    }

    internal object ServiceLocatorHolder {
        fun getInstance(): ValvarelServiceLocator {
            // Throws a plain Exception instead of returning null, so callers either get the bound
            // instance or fail immediately.
            return serviceLocator ?: throw Exception("ValvarelServiceLocator is not binded")
        }
    }

    /**
     * imageBuckets is one comma-separated string of ascending sizes from 50 to 1200.
     * performanceEnabledListener is the only field without a default, so every construction must
     * pass it.
     */
    data class Config(
        val imageBuckets: String = "50,100,150,200,250,300,350,400,450,500,600,800,1000,1200",
        val isExperimentalLoadFormat: Boolean = false,
        val defaultImage: Int = R.drawable.msg_image_placeholder,
        val imageSourceProcessors: Set<ValueProvider> = emptySet(),
        val requestListeners: List<RequestResultListener<Any>> = emptyList(),
        val valvarelUrlFactory: ValvarelUrlFactory = ValvarelImages(),
        val performanceListener: Any? = null,
        val performanceEnabledListener: PerformanceEnabledListener
    )
}
