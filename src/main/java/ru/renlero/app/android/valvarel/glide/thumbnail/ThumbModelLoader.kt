/*
 * Maps a Thumb to a GlideUrl load. Stored thumbnails for the Thumb's URL are searched for the size
 * nearest the target, and the winner's URL, tagged ignore_resize=true, replaces the model's own.
 * The fetch itself goes to the GlideUrl loader that the factory takes from Glide's registry.
 */
package ru.renlero.app.android.valvarel.glide.thumbnail

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import kotlin.math.abs

class ThumbModelLoader(
  private val urlLoader: ModelLoader<GlideUrl, InputStream>,
  private val thumbCache: ThumbCache
) : ModelLoader<Thumb, InputStream> {
  override fun handles(model: Thumb) = true
  
  override fun buildLoadData(
    model: Thumb,
    width: Int,
    height: Int,
    options: Options
  ): ModelLoader.LoadData<InputStream>? {
    var originalUrl = model.url
    // An empty set becomes null here, so the model's own URL is loaded unchanged.
    val cachedThumbs = thumbCache.get(originalUrl).takeIf { it.isNotEmpty() }
    if (cachedThumbs != null) {
      // The distance is the sum of the absolute width and height differences. For a 200x200
      // target, a 150x300 thumb scores 150 and a 180x180 thumb scores 40, so the 180x180 thumb
      // wins.
      val existedThumb = cachedThumbs.map { it to abs((height - it.height)) + abs((width - it.width)) }
          .minByOrNull { it.second }
      if (existedThumb != null) {
          originalUrl = Uri.parse(existedThumb.first.url).buildUpon()
        .appendQueryParameter("ignore_resize", "true")
        .build()
        .toString()
      }
    }
    return urlLoader.buildLoadData(GlideUrl(originalUrl), width, height, options)
  }
  
  /**
   * Each loader it builds shares this one cache instance.
   */
  class Factory(private val thumbCache: ThumbCacheDecorator) : ModelLoaderFactory<Thumb, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory) = ThumbModelLoader(
      multiFactory.build(GlideUrl::class.java, InputStream::class.java),
      thumbCache)
    
    override fun teardown() {/*noop*/
    }
  }
}
