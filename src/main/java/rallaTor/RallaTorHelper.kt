/*
 * Adapts image requests to an ImageView. optimizeForScaleType uses the view's scale type to derive
 * a cropped or fitted variant of the request. loadWithPriority picks a bitmap or drawable view
 * target for the requested class and wraps it with a load priority. prefetchNetworkUrl touches a
 * lazily created thumbnail cache decorator, but only when the model is a network URL string.
 */
package rallaTor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import com.bumptech.glide.request.BaseRequestOptions
import imageload.PriorityTarget
import pikazonrequest.ValvarelRequest
import ru.renlero.app.android.valvarel.glide.loadPriority.LoadPriority
import app.valvarel.ValvarelServiceLocator
import targets.BitmapViewTarget
import targets.DrawableViewTarget
import threading.ThreadGuard

internal class RallaTorHelper {
    companion object {
        fun optimizeForScaleType(request: ValvarelRequest, imageView: ImageView): BaseRequestOptions<*> {

            var optimizedRequest: BaseRequestOptions<*> = request
            val scaleType: ScaleType? = imageView.getScaleType()
            // A request is adapted only if it has no transformation set yet and transformations
            // are allowed; the adapted request is a clone, so the original request stays
            // unchanged.
            if (!request.isTransformationSet && request.isTransformationAllowed && scaleType != null) {
                when (scaleType) {
                    ScaleType.CENTER_CROP -> optimizedRequest = request.clone().optionalCenterCrop()
                    ScaleType.CENTER_INSIDE, ScaleType.FIT_XY -> optimizedRequest =
                        request.clone().optionalCenterInside()

                    ScaleType.FIT_CENTER, ScaleType.FIT_START, ScaleType.FIT_END ->
                        optimizedRequest = request.clone().optionalFitCenter()

                    else -> optimizedRequest = request
                }
            }

            return optimizedRequest
        }

        fun loadWithPriority(request: ValvarelRequest, loadPriority: LoadPriority, imageView: ImageView, class_: Class<*>) {
            // Runs the ThreadGuard check before any view target is created.
            ThreadGuard.check()
            val target = when(class_) {
                Bitmap::class.java -> BitmapViewTarget(imageView)
                else -> if (Drawable::class.java.isAssignableFrom(class_)) {
                    DrawableViewTarget(imageView)
                } else {
                    throw IllegalArgumentException("Unhandled class: $class_, try .as*(Class).transcode(ResourceTranscoder)")
                }
            }
            request.F(PriorityTarget(target, loadPriority), request)
        }

        fun prefetchNetworkUrl(request: ValvarelRequest, model: Any?) {
            // Models that are not strings return immediately; a missing service locator throws
            // only when the string is a network URL.
            val url = model as? String ?: return
            if (URLUtil.isNetworkUrl(url)) {
                val locator = ValvarelServiceLocator.instance ?: throw Exception("ValvarelServiceLocator is not binded")
                // обращение к value инициализирует ленивый декоратор
                locator.thumbnailModule.thumbCacheDecorator.value
            }
        }
    }
}
