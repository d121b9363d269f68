/*
 * Provides stateless helpers: the class answers decoder queries by delegating to MediaCodecUtil,
 * and its companion holds @JvmStatic utilities. These read and write Parcel values, run single
 * add-then-multiply hash steps, build and format strings, write JSON through Moshi, fill maps, and
 * make Compose calls placed around or before composer e(key) calls. No helper keeps state; each
 * acts only on its arguments, and several mutate the map, parcel, builder, composer or writer they
 * are given.
 */
package app.compose.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.interaction.k_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.b_2
import androidx.compose.ui.layout.d0_2
import androidx.compose.ui.platform.u1_2
import androidx.fragment.app.r0_2
import androidx.lifecycle.m0_2
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import functions.UpdateBlock
import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.ServiceConfigurationError
import java.util.UUID
import kotlin.c_2
import kotlinx.coroutines.a0_2
import listener.ListenerRegistry
import playback.PlaybackEventListener
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel

class PlayerComposeSupportHelpers() : MediaCodecSelector, ListenerRegistry.Action {

    constructor(
        eventInfo: PlaybackEventListener.EventInfo,
        name: String,
        firstValue: Long,
        secondValue: Long
    ) : this()

    /**
     * Returns MediaCodecUtil's list for the same three arguments; a DecoderQueryException reaches
     * the caller.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    public override fun getDecoderInfos(
        mimeType: String,
        secure: Boolean,
        tunneling: Boolean
    ): List<MediaCodecInfo> {
        val decoderInfos: List<MediaCodecInfo> = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)
        return decoderInfos
    }

    public override operator fun invoke(listener: Any?) {
        listener as PlaybackEventListener
    }

    companion object {
        @JvmStatic
        fun putParcelable(
            cls: Class<*>,
            parcel: Parcel,
            map: LinkedHashMap<String, Any?>,
            key: String,
            position: Int,
            increment: Int
        ): Int {
            // Parcel reads in order, so this call must match the position of the write; any old
            // value under key is replaced, and position 3 with increment 2 returns 5.
            map[key] = parcel.readParcelable<Parcelable>(cls.classLoader)
            return position + increment
        }

        /**
         * A null text becomes "null", adding 4; "ab" with base 10 gives 12.
         */
        @JvmStatic
        fun accumulateStringLength(
            text: String?,
            base: Int
        ): Int = text.toString().length + base

        @JvmStatic
        fun accumulateListHash(
            list: List<*>,
            base: Int,
            prime: Int
        ): Int {
            // Adds the hash to base, then multiplies: hash 5, base 2, prime 31 gives 217; Int
            // overflow wraps.
            return (list.hashCode() + base) * prime
        }

        @JvmStatic
        fun accumulateLabelHash(
            label: CommonAtomLabel,
            base: Int,
            prime: Int
        ): Int {
            return (label.hashCode() + base) * prime
        }

        @JvmStatic
        fun accumulateBooleanHash(
            flag: Boolean,
            base: Int,
            prime: Int
        ): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false, so true with base 0 and prime
            // 31 gives 38161.
            return (flag.hashCode() + base) * prime
        }

        @JvmStatic
        fun createInteractionSource(
            composer: Composer
        ): k_2 {
            // Hands the new instance to composer.D and returns that same instance.
            val value = k_2()
            composer.D(value)
            return value
        }

        @JvmStatic
        fun createProvidedValue(
            composer: Composer,
            value: u1_2,
            block: UpdateBlock,
            updaterComposer: Composer
        ): d1_2<*> {
            // Updater.b runs before composer.h(); the returned d1_2 is constructed from
            // updaterComposer, not composer.
            Updater.b(composer, value, block)
            composer.h()
            return d1_2<Any?>(updaterComposer)
        }

        @JvmStatic
        fun rowLayout(
            groupComposer: ComposerImpl,
            startKey: Int,
            horizontalArrangement: Arrangement.Horizontal,
            verticalAlignment: b_2.b_3,
            composer: ComposerImpl,
            endKey: Int
        ): d0_2 {
            // startKey goes to groupComposer.e before RowKt.a runs on composer, and endKey after
            // it.
            groupComposer.e(startKey)
            val measurePolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer)
            groupComposer.e(endKey)
            return measurePolicy
        }

        @JvmStatic
        fun boxLayout(
            groupComposer: ComposerImpl,
            startKey: Int,
            alignment: b_2,
            propagateMinConstraints: Boolean,
            composer: ComposerImpl,
            endKey: Int
        ): d0_2 {
            // Same order as rowLayout, with BoxKt.c.
            groupComposer.e(startKey)
            val measurePolicy = BoxKt.c(alignment, propagateMinConstraints, composer)
            groupComposer.e(endKey)
            return measurePolicy
        }

        @JvmStatic
        fun getViewModelStore(
            delegate: c_2<*>,
            message: String
        ): m0_2 = r0_2.a(delegate).r()

        @JvmStatic
        fun buildStringWithInts(
            initialCapacity: Int,
            prefix: String,
            value: Int
        ): String {
            // initialCapacity only presizes the builder; "id=" and 42 give "id=42".
            val builder = StringBuilder(initialCapacity)
            builder.append(prefix)
            builder.append(value)
            return builder.toString()
        }

        @JvmStatic
        fun randomUuidString(
            message: String
        ): String {
            // Returns a fresh random version 4 UUID as a 36-character hyphenated string.
            val result = UUID.randomUUID()
            return result.toString()
        }

        @JvmStatic
        fun appendListAndString(
            builder: StringBuilder,
            list: List<*>,
            value: String
        ): String {
            // Mutates the caller's builder; "x", [1, 2] and "!" give "x[1, 2]!".
            builder.append(list)
            builder.append(value)
            return builder.toString()
        }

        @JvmStatic
        fun formatArgs(
            args: Array<Any?>,
            retainedCount: Int,
            format: String,
            message: String
        ): String {
            // copyOf truncates or pads with null: of three args, retainedCount 2 passes two, while
            // 4 adds a null that %s prints as "null"; a negative count throws
            // NegativeArraySizeException, and the default locale applies.
            return String.format(format, *args.copyOf(retainedCount))
        }

        @JvmStatic
        fun serviceLoaderIterator(): Iterator<*> {
            return try {
                // Any Throwable while building the list is rethrown as ServiceConfigurationError,
                // keeping it as the cause.
                arrayOf<a0_2>(kotlinx.coroutines.android.b_2()).toList().iterator()
            } catch (exception: Throwable) {
                throw ServiceConfigurationError(exception.message, exception)
            }
        }

        @JvmStatic
        fun invokeComposableLambda(
            slotTableIndex: Int,
            composableLambda: ComposableLambdaImpl,
            providerValue: d1_2<*>,
            composer: Composer,
            firstKey: Int,
            secondKey: Int
        ) {
            // The lambda runs first, then composer.e with firstKey, then with secondKey.
            composableLambda.U(providerValue, composer, slotTableIndex)
            composer.e(firstKey)
            composer.e(secondKey)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeIntJson(
            value: Int,
            adapter: JsonAdapter<Int>,
            writer: JsonWriter,
            token: String
        ) {
            // The adapter writes value before writer.r(token); an IOException from either
            // propagates.
            adapter.toJson(writer, value)
            writer.r(token)
        }

        @JvmStatic
        fun putFourIntsIntoMap(
            first: Int,
            destination: HashMap<String, Int>,
            firstKey: String,
            second: Int,
            secondKey: String,
            third: Int,
            thirdKey: String,
            fourth: Int,
            fourthKey: String
        ) {
            // Written in order, so a repeated key keeps the later value: firstKey equal to
            // thirdKey stores third.
            destination[firstKey] = first
            destination[secondKey] = second
            destination[thirdKey] = third
            destination[fourthKey] = fourth
        }

        @JvmStatic
        fun writeIntAndBoolean(
            parcel: Parcel,
            intValue: Int,
            booleanValue: Boolean?
        ) {
            parcel.writeInt(intValue)
            // Stores 1 or 0 as an int after intValue; a null flag throws NullPointerException
            // after intValue is already written.
            parcel.writeInt(if (booleanValue!!) 1 else 0)
        }

        @JvmStatic
        fun updateBooleans(
            composer: ComposerImpl,
            first: Boolean,
            second: Boolean,
            third: Boolean,
            fourth: Boolean
        ) {
            // The flags reach composer.U in parameter order.
            composer.U(first)
            composer.U(second)
            composer.U(third)
            composer.U(fourth)
        }
    }
}
