/*
 * Configures Glide from the settings held by ValvarelServiceLocator, so the locator must be set up
 * before either override runs. The first override picks the decode format, RGB_565 when the config
 * prefers it and the default otherwise. It stores request options carrying that format on the
 * builder, then appends each configured request listener to the builder's list. The second
 * override passes the registry an OkHttp loader factory built from the locator's HTTP client,
 * image loader, URL factory, performance listener and thumbnail cache decorator. It also passes a
 * loader factory that maps Thumb models to input streams.
 */
package ru.renlero.app.android.valvarel.glide

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.k_2
import com.bumptech.glide.request.e
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import i4.h_2
import java.io.InputStream
import l4.a_2
import app.valvarel.thumbnail.ValvarelOkHttpLoader
import app.valvarel.ValvarelServiceLocator
import ru.renlero.app.android.valvarel.glide.thumbnail.Thumb
import ru.renlero.app.android.valvarel.glide.thumbnail.ThumbModelLoader

internal class GlideAppModule : a_2() {

    override fun a(context: Context, builder: d_2) {
        // Fails fast with an exception if ValvarelServiceLocator was not set up before Glide
        // initialises.
        val config = ValvarelServiceLocator.instance?.config
            ?: throw Exception("ValvarelServiceLocator is not binded")

        val decodeFormat = if (config.preferRgb565) {
            DecodeFormat.PREFER_RGB_565
        } else {
            DecodeFormat.DEFAULT
        }

        // Set default decode format for every image
        val requestOptions = e()
        CoreHelpers.w(decodeFormat)
        builder.m = com.bumptech.glide.e(
            requestOptions.s(k_2.f, decodeFormat).s(h_2.a, decodeFormat)
        )

        val listeners = ValvarelServiceLocator.instance?.config?.requestListeners
            ?: throw Exception("ValvarelServiceLocator is not binded")

        listeners.forEach {
            // The builder's listener list starts out null, so it is created before the first
            // listener is added. An empty listener list leaves it null.
            if (builder.p == null) {
                builder.p = ArrayList()
            }
            builder.p.add(it)
        }
    }

    override fun b(context: Context, glide: c_2, registry: Registry) {
        val thumbCacheDecorator = ValvarelServiceLocator.requireInstance().thumbCacheDecorator
        val httpClient = ValvarelServiceLocator.requireInstance().httpClient
        val imagePathHandler = ValvarelServiceLocator.requireInstance().imageLoader
        val valvarelUrlFactory = ValvarelServiceLocator.requireInstance().config.valvarelUrlFactory
        val performanceListener = ValvarelServiceLocator.requireInstance().config.performanceEnabledListener
        registry.i(
            ValvarelOkHttpLoader.Factory(
                httpClient,
                imagePathHandler,
                valvarelUrlFactory,
                performanceListener,
                thumbCacheDecorator
            )
        )
        registry.a(
            Thumb::class.java,
            InputStream::class.java,
            ThumbModelLoader.Factory(thumbCacheDecorator)
        )
    }
}
