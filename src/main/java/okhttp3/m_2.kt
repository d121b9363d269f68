/*
 * Serves as Dns.SYSTEM: the instance's lookup resolves host names through InetAddress.getAllByName
 * and turns its NullPointerException into an UnknownHostException. Everything else is a stateless
 * static helper in the companion, sharing only the constant arrays there. The color helpers scale
 * by the white point v, and k with the matrix w converts sRGB toward XYZ. The Uri helpers ask the
 * ContentResolver for a type, display name or size. o depends on i for the EXIF rotation, and the
 * Parcel helpers p and d form one format that must be written and read in the same order.
 */
package okhttp3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Parcel
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.model.Image
import io.sentry.ViewTextHelpers
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import version.TypeTable
import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import ru.renlero.app.android.atoms.utils.SpanComparableString
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.chats.data.model.MimeType
import ru.renlero.seller_app.core.ui.compose.widget.HtmlText
import ru.renlero.uikit.theme.OzonTheme
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.color.utilities.ColorUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull

open class m_2() : Dns {

    constructor(holder: Any, table: TypeTable) : this() {
        WeakHashMap<Any, Any>()
    }

    companion object {
        /** XYZ to LMS (CAM16 RGB) matrix. */
        @JvmField
        val t: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f))

        /** LMS (CAM16 RGB) to XYZ matrix. */
        @JvmField
        val u: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

        /** Reference white point in XYZ. */
        @JvmField
        val v: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        /** Linear sRGB to XYZ matrix. */
        @JvmField
        val w: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))

        /** Shows the item's HTML text in the secondary text color, if there is any. */
        @Composable
        @JvmStatic
        fun b(content: DalreMexItem.VLHtmlVO) {
            // A null value composes nothing at all, so no empty HtmlText takes space in the
            // layout.
            val value = content.value
            if (value != null) {
                HtmlText(
                    htmlString = value,
                    textAppearance = R.style.TextStyle_Body_M,
                    color = OzonTheme.colors.ozTextSecondary
                )
            }
        }

        /** Whether the active network has a Wi-Fi or cellular transport. */
        @JvmStatic
        fun c(context: Context): Boolean {
            // The result is true only when there is an active network, its capabilities are
            // non-null and either transport 1 or transport 0 is present; every other path ends in
            // false.
            var connected: Boolean
            val cm = context.getSystemService("connectivity") as ConnectivityManager
            val network = cm.activeNetwork
            if (network != null) {
                val capabilities = cm.getNetworkCapabilities(network)
                connected = if (capabilities != null) {
                    if (!capabilities.hasTransport(1)) {
                        if (!capabilities.hasTransport(0)) {
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    false
                }
            } else {
                connected = false
            }
            return connected
        }

        /** Reads a text written by [p]; a leading 0 stands for null. */
        @JvmStatic
        fun d(parcel: Parcel): SpanComparableString? {
            val text: SpanComparableString?
            if (parcel.readInt() == 0) {
                text = null
            } else {
                val readString = parcel.readString()
                // The flag was nonzero, so a missing string breaks the format written by p and
                // fails instead of reading as null.
                if (readString == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                // The stored string is the HTML that p produced, so the spans return by parsing
                // that HTML and do not survive in any other form.
                val spanned = HtmlCompat.fromHtml(readString, HtmlCompat.FROM_HTML_MODE_LEGACY)
                text = ViewTextHelpers.trimmedSpanString(spanned)
            }
            return text
        }

        @JvmStatic
        fun e(context: Context, fileUri: Uri): MediaType? {
            // The result is null both when the resolver knows no type and when toMediaTypeOrNull
            // cannot parse the type it returns.
            val type = context.contentResolver.getType(fileUri)
            return if (type != null) type.toMediaTypeOrNull() else null
        }

        @JvmStatic
        fun f(context: Context, uri: Uri): String? {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            val displayName: String?
            if (cursor != null) {
                // use closes the cursor even if reading the column throws; the value comes from
                // the first row only.
                displayName = cursor.use {
                    cursor.moveToFirst()
                    cursor.getString(cursor.getColumnIndex("_display_name"))
                }
            } else {
                displayName = null
            }
            return displayName
        }

        @JvmStatic
        fun g(context: Context, uri: Uri): Int? {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            val size: Int?
            if (cursor != null) {
                // Same pattern as f, but it reads the size column as an Int from the first row and
                // closes the cursor afterwards.
                size = cursor.use {
                    cursor.moveToFirst()
                    cursor.getInt(cursor.getColumnIndex("_size"))
                }
            } else {
                size = null
            }
            return size
        }

        @JvmStatic
        fun h(context: Context, uri: Uri): MimeType {
            val type = context.contentResolver.getType(uri)
            // A null type or any type not starting with "image" falls through to FILE, so unknown
            // content is treated as a plain file.
            return if (type != null && type.startsWith("image")) {
                MimeType.IMAGE
            } else {
                MimeType.FILE
            }
        }

        /** Maps the EXIF orientation of the file to a rotation in degrees. */
        @JvmStatic
        @Throws(IOException::class)
        fun i(imageFile: File): Float {
            // A file with no orientation tag reads as the default 1 and gets 0 degrees; only 3, 6
            // and 8 give 180, 90 and 270.
            val orientation = ExifInterface(imageFile).getAttributeInt("Orientation", 1)
            if (orientation != 3) {
                if (orientation != 6) {
                    if (orientation != 8) {
                        return 0.0f
                    }
                    return 270.0f
                }
                return 90.0f
            }
            return 180.0f
        }

        /** Converts an L* lightness to a gray ARGB color. */
        @JvmStatic
        fun j(lStar: Float): Int {
            if (lStar < 1.0f) {
                return -16777216
            }
            if (lStar > 99.0f) {
                return -1
            }
            // Trace for lStar = 50: fy = 66 / 116 ≈ 0.569 and cube ≈ 0.1842. Since lStar > 8 and
            // cube is above the threshold, yT, xT and zT all equal 0.1842, so the color stays
            // gray.
            val fy = (lStar + 16.0f) / 116.0f
            val yT = if (lStar > 8.0f) fy * fy * fy else lStar / 903.2963f
            val cube = fy * fy * fy
            val cubeExceedsEpsilon = cube > 0.008856452f
            val xT = if (cubeExceedsEpsilon) cube else (fy * 116.0f - 16.0f) / 903.2963f
            val zT = if (!cubeExceedsEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cube
            // The scaling by v gives X ≈ 17.51, Y ≈ 18.42 and Z ≈ 20.06 for lStar = 50; values
            // below 1 and above 99 never reach this point and return the fixed results above.
            val whitePoint = v
            return ColorUtils.argbFromXyz((xT * whitePoint[0]).toDouble(), (yT * whitePoint[1]).toDouble(), (zT * whitePoint[2]).toDouble())
        }

        /** Linearizes an 8-bit sRGB channel and scales it to 0..100. */
        @JvmStatic
        fun k(component: Int): Float {
            // Examples: 0 gives 0; 10 gives 0.0392, which is on the linear side, and ends as
            // 0.0392 / 12.92 * 100 ≈ 0.30; 255 gives 1.0, whose power is 1, so the result is 100.
            val normalized = component / 255.0f
            return (if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }) * 100.0f
        }

        @JvmStatic
        fun l(image: Image, imageView: ImageView, imageType: ImageType) {
            // The folder check picks the same drawable for both placeholder and error, so a failed
            // load keeps showing the placeholder; the image then fades in over 300 ms.
            Glide.with(imageView.context).load(image.a()).apply(RequestOptions().placeholder(if (imageType == ImageType.FOLDER) {
                R.drawable.ef_folder_placeholder
            } else {
                R.drawable.ef_image_placeholder
            }
            ).error(if (imageType != ImageType.FOLDER) {
                R.drawable.ef_image_placeholder
            } else {
                R.drawable.ef_folder_placeholder
            }
            )).transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView)
        }

        /** Resumes the continuation through its dispatcher; a failure is passed to [completion] and rethrown. */
        @JvmStatic
        fun m(continuation: Continuation<Unit>, completion: Continuation<*>) {
            try {
                // intercepted() routes the resume through the continuation's interceptor. If that
                // throws, completion receives the failure and the throw still reaches the caller.
                continuation.intercepted().resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        /** Returns the strategy with the given code, or EXCEPTION if none has it. */
        @JvmStatic
        fun n(code: Int): UpdateStrategy {
            // This is a linear scan that returns the first constant whose value_ matches, so when
            // codes are duplicated the earlier one wins; any unmatched code, including 0, yields
            // EXCEPTION.
            for (updateStrategy in UpdateStrategy.values()) {
                if (code == updateStrategy.value_) {
                    return updateStrategy
                }
            }
            return UpdateStrategy.EXCEPTION
        }

        /** Rewrites the image file as a JPEG turned upright by its EXIF orientation. */
        @JvmStatic
        fun o(path: File) {
            val bitmap = BitmapFactory.decodeFile(path.path)
            val rotation = i(path)
            // An upright image returns before anything is written, so the file on disk is left
            // untouched.
            if (rotation == 0.0f) return
            val matrix = Matrix()
            matrix.postRotate(rotation)
            val bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val bytes = ByteArrayOutputStream()
            bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val bytesArray: ByteArray = bytes.toByteArray()
            // The original path is overwritten in place with the rotated JPEG at quality 100; the
            // finally block closes the stream even when the write or flush fails.
            val fileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(path), path)
            try {
                fileOutputStream.write(bytesArray)
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        }

        /** Writes the text for [d]: 0 for null, otherwise 1 and the value. */
        @JvmStatic
        fun p(text: SpanComparableString?, parcel: Parcel) {
            // The int flag comes first, and d reads it first, so the two methods must keep this
            // order.
            if (text == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE))
            }
        }

        /** Relative luminance Y of L* = 50. */
        @JvmStatic
        fun q(): Float {
            // This is the Y value of the lStar = 50 trace in j: (66 / 116)³ * 100 ≈ 18.42.
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // The declared UnknownHostException keeps the NullPointerException as its cause, so
        // callers that handle only the Dns contract's exception still see the original error.
        try {
            // getAllByName returns an array, which toList copies into the List that Dns.lookup
            // requires.
            val addresses = InetAddress.getAllByName(hostname)
            return addresses.toList()
        } catch (e: NullPointerException) {
            // getAllByName can fail with a NullPointerException; report it as an unknown host
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
        }
    }
}
