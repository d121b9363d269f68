/*
 * Serves as the Glide OkHttp loader that turns GlideUrl models into InputStream data. Factory
 * gives every loader it builds the same client, path handler, URL factory, listener and thumbnail
 * cache. buildLoadData rewrites each URL for the requested width and height, passes it through the
 * URL factory and keeps the model's headers. It then notifies the listener and returns a
 * ThumbnailCacheCallback as the fetcher.
 */
package app.valvarel.thumbnail

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import imagepath.ImagePathHandler
import listeners.PerformanceEnabledListener
import okhttp3.Call
import okhttp3.OkHttpClient
import ru.renlero.app.android.valvarel.glide.thumbnail.Thumb
import ru.renlero.app.android.valvarel.glide.thumbnail.ThumbCache
import ru.renlero.app.android.valvarel.glide.thumbnail.ThumbCacheDecorator
import java.io.InputStream

internal class ValvarelOkHttpLoader(
    private val client: Call.Factory,
    private val imagePathHandler: ImagePathHandler,
    private val valvarelUrlFactory: ValvarelUrlFactory,
    private val performanceEnabledListener: PerformanceEnabledListener,
    private val thumbCache: ThumbCache,
) : OkHttpUrlLoader(client) {

    class Factory(
        private val client: OkHttpClient,
        private val imagePathHandler: ImagePathHandler,
        private val valvarelUrlFactory: ValvarelUrlFactory,
        private val performanceEnabledListener: PerformanceEnabledListener,
        private val thumbCache: ThumbCacheDecorator,
    ) : ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * Each call builds a new loader over the same shared dependencies; teardown does nothing,
         * so the client is not shut down here.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return ValvarelOkHttpLoader(
                client = client,
                imagePathHandler = imagePathHandler,
                valvarelUrlFactory = valvarelUrlFactory,
                performanceEnabledListener = performanceEnabledListener,
                thumbCache = thumbCache,
            )
        }

        override fun teardown() {

        }
    }

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height:
        Int, options: Options,
    ): ModelLoader.LoadData<InputStream> {
        val rawImageUrl = model.toStringUrl()
        val droppedPathImage = imagePathHandler.handle(
            width = width,
            height = height,
            rawImageUrl = rawImageUrl,
        )
        // This GlideUrl holds the handled and transformed URL plus the original headers through
        // ModelHeaders. It is also the LoadData source key, so entries cached by that key follow
        // the rewritten URL rather than the model.
        val glideUrl = GlideUrl(
            valvarelUrlFactory.transformUrl(droppedPathImage),
            ModelHeaders(model)
        )

        performanceEnabledListener.onLoadRequested()

        // The fetcher receives the URL Glide asked for and a Thumb keyed by the handled URL, taken
        // before transformUrl, together with the requested width and height.
        return ModelLoader.LoadData(
            glideUrl,
            ThumbnailCacheCallback(
                client = client,
                model = glideUrl,
                performanceEnabledListener = performanceEnabledListener,
                rawImageUrl = rawImageUrl,
                thumb = Thumb(
                    rawImageUrl = droppedPathImage,
                    width = width,
                    height = height
                ),
                thumbCache = thumbCache,
            )
        )

    }

}
