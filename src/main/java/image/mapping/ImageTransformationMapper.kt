/*
 * Turns the app's image transformation descriptions into Glide transformation objects. The single
 * mapping method branches on the kind of transformation. It copies any parameters, namely blur
 * radius and sampling or corner radius and corner type, into the matching Glide class. It returns
 * a new instance on every call. The when is an expression with no else branch, so it has to cover
 * every kind, and a new kind needs its own branch here.
 */
package image.mapping

import app.glide.blur.BlurTransform
import app.glide.load.ImageTransform
import app.glide.transformations.CropOnCustomColorTransform
import app.glide.transformations.FitHeightCropWidthTransform
import app.glide.transformations.FitWidthCropHeightTransform
import com.bumptech.glide.load.resource.bitmap.j_2
import com.bumptech.glide.load.resource.bitmap.o_2
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.renlero.app.android.valvarel.glide.transformations.ImageTransformation

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class ImageTransformationMapper {

    fun toGlideTransformation(transformation: ImageTransformation): ImageTransform = when (transformation) {
        is ImageTransformation.Blur -> BlurTransform(transformation.radius, transformation.sampling)
        is ImageTransformation.CropOnCustomColor -> CropOnCustomColorTransform()
        is ImageTransformation.CircleCrop -> j_2()
        // Unlike the other branches, this one matches by equality rather than by type, so
        // CenterCrop is compared as a single value.
        ImageTransformation.CenterCrop -> o_2()
        is ImageTransformation.FitHeightCropWidth -> {
            // The transformation is created and returned
            FitHeightCropWidthTransform()
        }
        is ImageTransformation.FitWidthCropHeight -> {
            // The transformation is created and returned
            FitWidthCropHeightTransform()
        }
        is ImageTransformation.RoundedCorners -> RoundedCornersTransformation(
            transformation.radius,
            when (transformation.cornerType) {
                // The radius is passed through unchanged. This inner when is also an expression
                // without else, so every corner type has to appear, and each one maps to the
                // library constant of the same name.
                ImageTransformation.RoundedCorners.CornerType.ALL -> RoundedCornersTransformation.CornerType.ALL
                ImageTransformation.RoundedCorners.CornerType.TOP_LEFT -> RoundedCornersTransformation.CornerType.TOP_LEFT
                ImageTransformation.RoundedCorners.CornerType.TOP_RIGHT -> RoundedCornersTransformation.CornerType.TOP_RIGHT
                ImageTransformation.RoundedCorners.CornerType.BOTTOM_LEFT -> RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                ImageTransformation.RoundedCorners.CornerType.BOTTOM_RIGHT -> RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                ImageTransformation.RoundedCorners.CornerType.TOP -> RoundedCornersTransformation.CornerType.TOP
                ImageTransformation.RoundedCorners.CornerType.BOTTOM -> RoundedCornersTransformation.CornerType.BOTTOM
                ImageTransformation.RoundedCorners.CornerType.LEFT -> RoundedCornersTransformation.CornerType.LEFT
                ImageTransformation.RoundedCorners.CornerType.RIGHT -> RoundedCornersTransformation.CornerType.RIGHT
                ImageTransformation.RoundedCorners.CornerType.OTHER_TOP_LEFT -> RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT
                ImageTransformation.RoundedCorners.CornerType.OTHER_TOP_RIGHT -> RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT
                ImageTransformation.RoundedCorners.CornerType.OTHER_BOTTOM_LEFT -> RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT
                ImageTransformation.RoundedCorners.CornerType.OTHER_BOTTOM_RIGHT -> RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT
            }
        )
    }
}
