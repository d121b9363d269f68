/*
 * Models server-described button atoms as data classes that are decoded from JSON by generated
 * Moshi adapters and can also be passed through Android Parcels. Each concrete class extends
 * ButtonV3Atom, fixes its own AtomTypeImpl constant, and forwards context, testInfo and
 * trackingInfo to the shared AtomDTO base; the three add-to-cart variants go through the sealed
 * AddToCartAtom layer. Parcel round trips are hand-written. Every writeToParcel emits fields in
 * constructor parameter order, and the matching CREATOR reads them back in that order, using 0/1
 * presence ints for most nullable slots and enum constant names for styles. Tracking maps go
 * through the private writeParcelableMap and readParcelableMap helpers at the end.
 */
package ru.renlero.app.android.atoms.data.button

import android.os.Parcel
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.sentry.ViewTextHelpers
import parceling.readSpannedText
import parceling.writeSpannedText
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString

/**
 * Common parent of every button atom. It holds no state beyond the testInfo and trackingInfo
 * overrides. It passes the type chosen by each subclass, together with context and trackingInfo,
 * up to AtomDTO. Because testInfo and trackingInfo are declared here as overrides, each subclass
 * redeclares both as override constructor properties and hands them back up through this
 * constructor.
 */
abstract class ButtonV3Atom(
    type: AtomTypeImpl,
    context: String?,

    override val testInfo: TestInfo?,
    override val trackingInfo: Map<String, TrackingInfoDTO>?
) : AtomDTO(type, context, trackingInfo) {

    /**
     * Large button with required text and optional subtext, icon and action, plus a theme and a
     * style of the same enum type. With the generated adapter, text is the only non-null property
     * without a default, so a JSON object with a missing or null text fails to decode. The
     * nullable theme decodes to null when it is absent.
     */
    @JsonClass(generateAdapter = true)
    data class LargeButton(
        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "subtext")
        val subtext: SpanComparableString? = null,

        @Json(name = "theme")
        val theme: LargeButtonStyle?,

        @Json(name = "style")
        val style: LargeButtonStyle? = null,

        @Json(name = "icon")
        val icon: String? = null,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "context")
        private val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ): ButtonV3Atom(AtomTypeImpl.LARGE_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Writes text, subtext, theme, style, icon, action, context, testInfo and trackingInfo in
         * that order, which is the constructor parameter order that CREATOR consumes. Adding or
         * moving a field on one side only shifts every later read on the other side.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel reads this slot through readSpannedText and applies !!, so for text the
            // writer has to produce something that reader turns into a non-null value.
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            // Subtext uses the same writer as text. Unlike text, it is read back without !!, so a
            // null result from readSpannedText is accepted as an absent subtext.
            if (subtext == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, subtext, 0)
            // Theme is written as a presence int followed by the constant's name, not its key.
            // STYLE_TYPE_PRIMARY gives 1 then "STYLE_TYPE_PRIMARY", and null gives a single 0. The
            // reader calls LargeButtonStyle.valueOf on that name, which throws
            // IllegalArgumentException if no constant has it.
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            // Style repeats the theme layout in the next slot. Both fields use LargeButtonStyle,
            // so the two reads in CREATOR are identical and only their position tells them apart.
            when (style) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(style.name)
                }
            }
            // writeString accepts null and readString returns it as null, so nullable strings such
            // as icon and context need no separate presence int.
            parcel.writeString(icon)
            // writeParcelable records the concrete class name before the object's data, so
            // readParcelable can resolve it through the given class loader. A null action is
            // written as a null marker and comes back as null.
            parcel.writeParcelable(action, flags)
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            // trackingInfo is the final slot. A new field must be written before this call and
            // read before readParcelableMap in CREATOR to keep both sides aligned.
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        /**
         * Returns 0 because no written field is flagged as containing file descriptors. The same
         * holds for every describeContents in this file.
         */
        override fun describeContents(): Int {
            return 0
        }

        enum class LargeButtonStyle(val key: String) {
            @Json(name = "STYLE_TYPE_INVALID")
            STYLE_TYPE_INVALID("STYLE_TYPE_INVALID"),
            @Json(name = "STYLE_TYPE_PRIMARY")
            STYLE_TYPE_PRIMARY("STYLE_TYPE_PRIMARY"),
            @Json(name = "STYLE_TYPE_SECONDARY")
            STYLE_TYPE_SECONDARY("STYLE_TYPE_SECONDARY"),
            @Json(name = "STYLE_TYPE_SECONDARY_FRESH")
            STYLE_TYPE_SECONDARY_FRESH("STYLE_TYPE_SECONDARY_FRESH"),
            @Json(name = "STYLE_TYPE_SECONDARY_WHITE")
            STYLE_TYPE_SECONDARY_WHITE("STYLE_TYPE_SECONDARY_WHITE"),
            @Json(name = "STYLE_TYPE_SECONDARY_CONFIRMED")
            STYLE_TYPE_SECONDARY_CONFIRMED("STYLE_TYPE_SECONDARY_CONFIRMED"),
            @Json(name = "STYLE_TYPE_SECONDARY_WHITE_FRESH")
            STYLE_TYPE_SECONDARY_WHITE_FRESH("STYLE_TYPE_SECONDARY_WHITE_FRESH"),
            @Json(name = "STYLE_TYPE_DELETE")
            STYLE_TYPE_DELETE("STYLE_TYPE_DELETE"),
            @Json(name = "STYLE_TYPE_DELETE_WHITE")
            STYLE_TYPE_DELETE_WHITE("STYLE_TYPE_DELETE_WHITE"),
            @Json(name = "STYLE_TYPE_PRIMARY_GREEN")
            STYLE_TYPE_PRIMARY_GREEN("STYLE_TYPE_PRIMARY_GREEN"),
            @Json(name = "STYLE_TYPE_PRIMARY_EXPRESS")
            STYLE_TYPE_PRIMARY_EXPRESS("STYLE_TYPE_PRIMARY_EXPRESS"),
            @Json(name = "STYLE_TYPE_PRIMARY_FRESH")
            STYLE_TYPE_PRIMARY_FRESH("STYLE_TYPE_PRIMARY_FRESH")
        }

        /**
         * The companion is named CREATOR so the platform finds it as the Parcelable.Creator when
         * it recreates a LargeButton from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<LargeButton> {
            /**
             * Rebuilds the button by reading each slot as a constructor argument. Kotlin evaluates
             * arguments left to right, so the reads run in the order writeToParcel wrote them.
             * Text uses !!, so a null from readSpannedText throws NullPointerException. Each style
             * slot reads its presence int, and reads the name only when that int is non-zero.
             */
            override fun createFromParcel(parcel: Parcel): LargeButton {
                return LargeButton(
                    readSpannedText(parcel)!!,
                    readSpannedText(parcel),

                    if (parcel.readInt() == 0) null else LargeButtonStyle.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else LargeButtonStyle.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(LargeButton::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelable(LargeButton::class.java.classLoader),
                    parcel.readParcelableMap(LargeButton::class.java)
                )
            }

            /**
             * Returns an array of the requested length filled with nulls, as Parcelable.Creator
             * requires for typed arrays. A size of 0 gives an empty array.
             */
            override fun newArray(size: Int): Array<LargeButton?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Large button that adds an optional text color and a gradient color list, both kept as plain
     * strings. It has a theme but no style slot.
     */
    @JsonClass(generateAdapter = true)
    data class LargeGradientButton(
        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "subtext")
        val subtext: SpanComparableString? = null,

        @Json(name = "textColor")
        val textColor: String? = null,

        @Json(name = "gradientColors")
        val gradientColors: List<String>? = null,

        @Json(name = "theme")
        val theme: LargeGradientButtonStyle?,

        @Json(name = "icon")
        val icon: String? = null,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "context")
        private val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ): ButtonV3Atom(AtomTypeImpl.LARGE_GRADIENT_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * The write order is text, subtext, textColor, gradientColors, theme, icon, action,
         * context, testInfo, trackingInfo, which matches the constructor that CREATOR fills.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            if (subtext == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, subtext, 0)
            parcel.writeString(textColor)
            // writeStringList writes -1 for a null list, and otherwise a count followed by each
            // string. createStringArrayList turns -1 back into null, so null and empty stay
            // distinct: null gives -1, and an empty list gives 0.
            parcel.writeStringList(gradientColors)

            // A null theme takes a single 0 int, and the reader then skips the name read.
            // Otherwise the int 1 is followed by the constant name.
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            parcel.writeString(icon)
            parcel.writeParcelable(action, flags)
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Holds the same twelve names as LargeButtonStyle in a different declaration order, but as
         * a separate type, so values of one cannot be assigned to the other. Ordinals are never
         * written to the parcel, so the declaration order does not affect round trips.
         */
        enum class LargeGradientButtonStyle(val key: String) {
            @Json(name = "STYLE_TYPE_INVALID")
            STYLE_TYPE_INVALID("STYLE_TYPE_INVALID"),
            @Json(name = "STYLE_TYPE_PRIMARY")
            STYLE_TYPE_PRIMARY("STYLE_TYPE_PRIMARY"),
            @Json(name = "STYLE_TYPE_SECONDARY")
            STYLE_TYPE_SECONDARY("STYLE_TYPE_SECONDARY"),
            @Json(name = "STYLE_TYPE_SECONDARY_WHITE")
            STYLE_TYPE_SECONDARY_WHITE("STYLE_TYPE_SECONDARY_WHITE"),
            @Json(name = "STYLE_TYPE_SECONDARY_WHITE_FRESH")
            STYLE_TYPE_SECONDARY_WHITE_FRESH("STYLE_TYPE_SECONDARY_WHITE_FRESH"),
            @Json(name = "STYLE_TYPE_SECONDARY_CONFIRMED")
            STYLE_TYPE_SECONDARY_CONFIRMED("STYLE_TYPE_SECONDARY_CONFIRMED"),
            @Json(name = "STYLE_TYPE_SECONDARY_FRESH")
            STYLE_TYPE_SECONDARY_FRESH("STYLE_TYPE_SECONDARY_FRESH"),
            @Json(name = "STYLE_TYPE_DELETE")
            STYLE_TYPE_DELETE("STYLE_TYPE_DELETE"),
            @Json(name = "STYLE_TYPE_DELETE_WHITE")
            STYLE_TYPE_DELETE_WHITE("STYLE_TYPE_DELETE_WHITE"),
            @Json(name = "STYLE_TYPE_PRIMARY_GREEN")
            STYLE_TYPE_PRIMARY_GREEN("STYLE_TYPE_PRIMARY_GREEN"),
            @Json(name = "STYLE_TYPE_PRIMARY_EXPRESS")
            STYLE_TYPE_PRIMARY_EXPRESS("STYLE_TYPE_PRIMARY_EXPRESS"),
            @Json(name = "STYLE_TYPE_PRIMARY_FRESH")
            STYLE_TYPE_PRIMARY_FRESH("STYLE_TYPE_PRIMARY_FRESH")
        }

        companion object CREATOR : Parcelable.Creator<LargeGradientButton> {
            /**
             * createStringArrayList sits in the fourth argument position to match the fourth
             * write. textColor is read by readString just before it.
             */
            override fun createFromParcel(parcel: Parcel): LargeGradientButton {
                return LargeGradientButton(
                    readSpannedText(parcel)!!,
                    readSpannedText(parcel),

                    parcel.readString(),
                    parcel.createStringArrayList(),

                    if (parcel.readInt() == 0) null else LargeGradientButtonStyle.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(LargeGradientButton::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelable(LargeGradientButton::class.java.classLoader),
                    parcel.readParcelableMap(LargeGradientButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<LargeGradientButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Borderless large button with required text, optional action and optional theme. Unlike
     * LargeButton, its context is a public property. Its reader decodes the text slot itself
     * instead of calling readSpannedText.
     */
    @JsonClass(generateAdapter = true)
    data class LargeBorderlessButton(
        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "theme")
        val theme: LargeBorderLessButtonTheme? = null,

        @Json(name = "context")
        val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.LARGE_BORDERLESS_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Theme names for this button. They are parcelled by constant name and restored with
         * valueOf.
         */
        enum class LargeBorderLessButtonTheme(val key: String) {
            @Json(name = "THEME_TYPE_INVALID")
            THEME_TYPE_INVALID("THEME_TYPE_INVALID"),
            @Json(name = "THEME_TYPE_DEFAULT")
            THEME_TYPE_DEFAULT("THEME_TYPE_DEFAULT"),
            @Json(name = "THEME_TYPE_BOLD")
            THEME_TYPE_BOLD("THEME_TYPE_BOLD")
        }

        /**
         * Writes text, action, theme, context, testInfo and trackingInfo in constructor order. The
         * text slot comes from writeSpannedText, while createFromParcel reads that slot as a
         * presence int followed by a string, so both sides must keep that layout in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            parcel.writeParcelable(action, flags)
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LargeBorderlessButton> {
            /**
             * takeIf evaluates its predicate first, so the text presence int is always consumed.
             * If that int is 0, the result is null and !! throws NullPointerException. Otherwise
             * the next string is parsed with HtmlCompat.fromHtml in FROM_HTML_MODE_LEGACY, and the
             * result is passed through ViewTextHelpers.trimmedSpanString to build the text.
             */
            override fun createFromParcel(parcel: Parcel): LargeBorderlessButton {
                return LargeBorderlessButton(
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // requireNotNull throws IllegalArgumentException when the flag is non-zero
                        // but the following string slot holds null.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    }!!,
                    parcel.readParcelable(LargeBorderlessButton::class.java.classLoader),
                    if (parcel.readInt() == 0) null else LargeBorderLessButtonTheme.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(LargeBorderlessButton::class.java.classLoader),
                    parcel.readParcelableMap(LargeBorderlessButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<LargeBorderlessButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Matches LargeBorderlessButton in fields, parcel layout and reader. It differs only in its
     * AtomTypeImpl constant and theme enum type, so keep both in step when changing that shared
     * layout.
     */
    @JsonClass(generateAdapter = true)
    data class SmallBorderlessButton(
        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "theme")
        val theme: SmallBorderLessButtonTheme? = null,

        @Json(name = "context")
        val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.SMALL_BORDERLESS_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Separate enum with the same three names as LargeBorderLessButtonTheme. valueOf in this
         * class's reader only knows these.
         */
        enum class SmallBorderLessButtonTheme(val key: String) {
            @Json(name = "THEME_TYPE_INVALID")
            THEME_TYPE_INVALID("THEME_TYPE_INVALID"),
            @Json(name = "THEME_TYPE_DEFAULT")
            THEME_TYPE_DEFAULT("THEME_TYPE_DEFAULT"),
            @Json(name = "THEME_TYPE_BOLD")
            THEME_TYPE_BOLD("THEME_TYPE_BOLD")
        }

        /**
         * The write order is text, action, theme, context, testInfo, trackingInfo. The reader
         * below consumes exactly that sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            parcel.writeParcelable(action, flags)
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmallBorderlessButton> {
            /**
             * Same decoding as the large borderless button. The text presence int is consumed
             * inside takeIf, a 0 leads to NullPointerException through !!, and a non-zero flag
             * leads to HTML parsing of the next string.
             */
            override fun createFromParcel(parcel: Parcel): SmallBorderlessButton {
                return SmallBorderlessButton(
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // A non-zero flag followed by a null string fails here with
                        // IllegalArgumentException, before any HTML parsing.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    }!!,
                    parcel.readParcelable(SmallBorderlessButton::class.java.classLoader),
                    if (parcel.readInt() == 0) null else SmallBorderLessButtonTheme.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(SmallBorderlessButton::class.java.classLoader),
                    parcel.readParcelableMap(SmallBorderlessButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<SmallBorderlessButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Borderless button in which the icon is required and the text is optional, the reverse of the
     * other borderless buttons. tintColor is an optional string passed through as given.
     */
    @JsonClass(generateAdapter = true)
    data class SmallBorderlessButtonWithIcon(
        @Json(name = "text")
        val text: SpanComparableString? = null,

        @Json(name = "icon")
        val icon: String,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "tintColor")
        val tintColor: String? = null,

        @Json(name = "theme")
        val theme: SmallBorderlessButtonWithIconTheme? = null,

        @Json(name = "context")
        private val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.SMALL_BORDERLESS_BUTTON_WITH_ICON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Has only two constants and no INVALID entry. An unknown name in a parcel makes valueOf
         * throw.
         */
        enum class SmallBorderlessButtonWithIconTheme(val key: String) {
            @Json(name = "THEME_TYPE_DEFAULT")
            THEME_TYPE_DEFAULT("THEME_TYPE_DEFAULT"),
            @Json(name = "THEME_TYPE_BOLD")
            THEME_TYPE_BOLD("THEME_TYPE_BOLD")
        }

        /**
         * Writes text, icon, action, tintColor, theme, context, testInfo, trackingInfo. A null
         * text writes a single 0 int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            parcel.writeString(icon)
            parcel.writeParcelable(action, flags)
            parcel.writeString(tintColor)
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmallBorderlessButtonWithIcon> {
            /**
             * The text slot has no !! here, so a 0 presence int yields a null text, matching the
             * nullable property. Icon uses !! and throws NullPointerException if its string slot
             * held null.
             */
            override fun createFromParcel(parcel: Parcel): SmallBorderlessButtonWithIcon {
                return SmallBorderlessButtonWithIcon(
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // This runs only when the presence int is non-zero. A null string then
                        // fails requireNotNull instead of producing an empty text.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readParcelable(SmallBorderlessButtonWithIcon::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SmallBorderlessButtonWithIconTheme.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(SmallBorderlessButtonWithIcon::class.java.classLoader),
                    parcel.readParcelableMap(SmallBorderlessButtonWithIcon::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<SmallBorderlessButtonWithIcon?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Small button with required text, a theme without a default and an optional style, both of
     * type SmallButtonStyle. Action and context are optional.
     */
    @JsonClass(generateAdapter = true)
    data class SmallButton(
        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "theme")
        val theme: SmallButtonStyle?,

        @Json(name = "style")
        val style: SmallButtonStyle? = null,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "context")
        private val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.SMALL_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Small-size style names. STYLE_TYPE_PRIMARY_GREEN_SMALL is declared ahead of INVALID,
         * which affects only ordinal and values() order, and the parcel path uses neither.
         */
        enum class SmallButtonStyle(val key: String) {
            @Json(name = "STYLE_TYPE_PRIMARY_GREEN_SMALL")
            STYLE_TYPE_PRIMARY_GREEN_SMALL("STYLE_TYPE_PRIMARY_GREEN_SMALL"),
            @Json(name = "STYLE_TYPE_INVALID")
            STYLE_TYPE_INVALID("STYLE_TYPE_INVALID"),
            @Json(name = "STYLE_TYPE_PRIMARY_SMALL")
            STYLE_TYPE_PRIMARY_SMALL("STYLE_TYPE_PRIMARY_SMALL"),
            @Json(name = "STYLE_TYPE_PRIMARY_FRESH_SMALL")
            STYLE_TYPE_PRIMARY_FRESH_SMALL("STYLE_TYPE_PRIMARY_FRESH_SMALL"),
            @Json(name = "STYLE_TYPE_SECONDARY_SMALL")
            STYLE_TYPE_SECONDARY_SMALL("STYLE_TYPE_SECONDARY_SMALL"),
            @Json(name = "STYLE_TYPE_SECONDARY_SMALL_FRESH")
            STYLE_TYPE_SECONDARY_SMALL_FRESH("STYLE_TYPE_SECONDARY_SMALL_FRESH"),
            @Json(name = "STYLE_TYPE_SECONDARY_WHITE_SMALL")
            STYLE_TYPE_SECONDARY_WHITE_SMALL("STYLE_TYPE_SECONDARY_WHITE_SMALL"),
            @Json(name = "STYLE_TYPE_SECONDARY_CONFIRMED_SMALL")
            STYLE_TYPE_SECONDARY_CONFIRMED_SMALL("STYLE_TYPE_SECONDARY_CONFIRMED_SMALL"),
            @Json(name = "STYLE_TYPE_SECONDARY_WHITE_SMALL_FRESH")
            STYLE_TYPE_SECONDARY_WHITE_SMALL_FRESH("STYLE_TYPE_SECONDARY_WHITE_SMALL_FRESH"),
            @Json(name = "STYLE_TYPE_DELETE_SMALL")
            STYLE_TYPE_DELETE_SMALL("STYLE_TYPE_DELETE_SMALL"),
            @Json(name = "STYLE_TYPE_DELETE_WHITE_SMALL")
            STYLE_TYPE_DELETE_WHITE_SMALL("STYLE_TYPE_DELETE_WHITE_SMALL"),
            @Json(name = "STYLE_TYPE_PRIMARY_EXPRESS_SMALL")
            STYLE_TYPE_PRIMARY_EXPRESS_SMALL("STYLE_TYPE_PRIMARY_EXPRESS_SMALL")
        }

        /**
         * Writes text, theme, style, action, context, testInfo, trackingInfo. Both enum slots use
         * a presence int plus the constant name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            when (style) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(style.name)
                }
            }
            parcel.writeParcelable(action, flags)
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmallButton> {
            /**
             * Reads the text slot through takeIf and !!, then the two SmallButtonStyle slots in
             * theme-then-style order, then the remaining fields in write order.
             */
            override fun createFromParcel(parcel: Parcel): SmallButton {
                return SmallButton(
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // requireNotNull rejects a present flag that is followed by a null string.
                        // The parsed HTML is then trimmed into the text value.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    }!!,
                    if (parcel.readInt() == 0) null else SmallButtonStyle.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else SmallButtonStyle.valueOf(parcel.readString()!!),
                    parcel.readParcelable(SmallButton::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelable(SmallButton::class.java.classLoader),
                    parcel.readParcelableMap(SmallButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<SmallButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Requires text, icon and a non-null theme. Its parameter order differs from its siblings:
     * trackingInfo precedes testInfo and context comes last, and both writeToParcel and
     * createFromParcel follow that order. isSelected defaults to false but may be null.
     */
    @JsonClass(generateAdapter = true)
    data class SmallButtonWithIcon(
        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "icon")
        val icon: String,

        @Json(name = "theme")
        val theme: SmallButtonWithIconStyle,

        @Json(name = "isSelected")
        val isSelected: Boolean? = false,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "tintColor")
        private val tintColor: String? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "context")
        private val context: String? = null
    ) : ButtonV3Atom(AtomTypeImpl.SMALL_BUTTON_WITH_ICON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Seven style names, each with a key equal to its name. Only the name reaches the parcel.
         */
        enum class SmallButtonWithIconStyle(val key: String) {
            @Json(name = "STYLE_TYPE_INVALID")
            STYLE_TYPE_INVALID("STYLE_TYPE_INVALID"),
            @Json(name = "STYLE_TYPE_PRIMARY")
            STYLE_TYPE_PRIMARY("STYLE_TYPE_PRIMARY"),
            @Json(name = "STYLE_TYPE_SECONDARY")
            STYLE_TYPE_SECONDARY("STYLE_TYPE_SECONDARY"),
            @Json(name = "STYLE_TYPE_SECONDARY_WHITE")
            STYLE_TYPE_SECONDARY_WHITE("STYLE_TYPE_SECONDARY_WHITE"),
            @Json(name = "STYLE_TYPE_SECONDARY_DELETE")
            STYLE_TYPE_SECONDARY_DELETE("STYLE_TYPE_SECONDARY_DELETE"),
            @Json(name = "STYLE_TYPE_SECONDARY_DELETE_WHITE")
            STYLE_TYPE_SECONDARY_DELETE_WHITE("STYLE_TYPE_SECONDARY_DELETE_WHITE"),
            @Json(name = "STYLE_TYPE_SECONDARY_SELECTED_WHITE")
            STYLE_TYPE_SECONDARY_SELECTED_WHITE("STYLE_TYPE_SECONDARY_SELECTED_WHITE")
        }

        /**
         * Theme is non-null, so it is written as a bare name with no presence int. The reader
         * calls valueOf directly on the third slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            parcel.writeString(icon)
            parcel.writeString(theme.name)

            // When present, isSelected takes two ints: 1 then 1 for true, or 1 then 0 for false. A
            // null value takes a single 0. The reader mirrors this with takeIf, which consumes the
            // presence int and reads the value int only when the presence int is non-zero.
            if (isSelected == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (isSelected) 1 else 0)
            }
            parcel.writeParcelable(action, flags)
            parcel.writeString(tintColor)
            // trackingInfo is written before testInfo here, unlike in the other buttons, to follow
            // this class's parameter order.
            parcel.writeParcelableMap(trackingInfo, flags)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeString(context)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmallButtonWithIcon> {
            override fun createFromParcel(parcel: Parcel): SmallButtonWithIcon {
                // Reads text with !!, icon with !!, the bare theme name, then the two-int
                // isSelected slot. After that it reads action, tintColor, trackingInfo, testInfo
                // and context, in the same order they were written.
                return SmallButtonWithIcon(
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // A non-zero flag must be followed by a non-null string, otherwise
                        // requireNotNull throws IllegalArgumentException.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    }!!,
                    parcel.readString()!!,
                    SmallButtonWithIconStyle.valueOf(parcel.readString()!!),
                    parcel.takeIf { it.readInt() != 0 }?.let { it.readInt() != 0 },
                    parcel.readParcelable(SmallButtonWithIcon::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelableMap(SmallButtonWithIcon::class.java),
                    parcel.readParcelable(SmallButtonWithIcon::class.java.classLoader),
                    parcel.readString()
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<SmallButtonWithIcon?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Large payment button whose text is optional and comes after the style slots. Unlike most
     * buttons, the first parcel int belongs to theme rather than to text.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentButtonLarge(
        @Json(name = "theme")
        val theme: PaymentButtonLargeStyle?,

        @Json(name = "style")
        val style: PaymentButtonLargeStyle? = null,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "text")
        val text: SpanComparableString? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "context")
        private val context: String? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.LARGE_PAYMENT_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Payment style names. Parcels store the constant name, and valueOf restores it.
         */
        enum class PaymentButtonLargeStyle(val key: String) {
            @Json(name = "STYLE_TYPE_INVALID")
            STYLE_TYPE_INVALID("STYLE_TYPE_INVALID"),
            @Json(name = "STYLE_TYPE_NATIVE_PAY")
            STYLE_TYPE_NATIVE_PAY("STYLE_TYPE_NATIVE_PAY"),
            @Json(name = "STYLE_TYPE_FAST_PAY")
            STYLE_TYPE_FAST_PAY("STYLE_TYPE_FAST_PAY"),
            @Json(name = "STYLE_TYPE_ONLINE")
            STYLE_TYPE_ONLINE("STYLE_TYPE_ONLINE")
        }

        /**
         * The write order is theme, style, action, text, testInfo, context, trackingInfo, matching
         * the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }

            when (style) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(style.name)
                }
            }

            parcel.writeParcelable(action, flags)
            // A null text writes a single 0. The reader turns it back into null because it applies
            // no !! to this slot.
            when (text) {
                null -> parcel.writeInt(0)
                else -> writeSpannedText(parcel, 1, text, 0)
            }

            // testInfo precedes context here, following PaymentButtonLarge's own parameter order.
            parcel.writeParcelable(testInfo, flags)
            parcel.writeString(context)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentButtonLarge> {
            /**
             * Reads the two style slots, then action, then the text flag. The text string is read
             * only for a non-zero flag, and a 0 flag leaves text null.
             */
            override fun createFromParcel(parcel: Parcel): PaymentButtonLarge {
                return PaymentButtonLarge(
                    if (parcel.readInt() == 0) null else PaymentButtonLargeStyle.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else PaymentButtonLargeStyle.valueOf(parcel.readString()!!),
                    parcel.readParcelable(PaymentButtonLarge::class.java.classLoader),
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // requireNotNull guards the string after a non-zero flag. The HTML is then
                        // parsed and trimmed as in the other readers.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    },
                    parcel.readParcelable(PaymentButtonLarge::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelableMap(PaymentButtonLarge::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<PaymentButtonLarge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Small payment button. action is nullable but has no default, so a direct constructor call
     * must pass it. context precedes testInfo in this class, unlike in PaymentButtonLarge.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentButtonSmall(
        @Json(name = "theme")
        val theme: PaymentButtonSmallStyle?,

        @Json(name = "style")
        val style: PaymentButtonSmallStyle? = null,

        @Json(name = "action")
        val action: AtomActionDTO?,

        @Json(name = "text")
        val text: SpanComparableString? = null,

        @Json(name = "context")
        val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.SMALL_PAYMENT_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Small payment style names. STYLE_TYPE_ONLINE carries no _SMALL suffix and shares its
         * name with the large enum, but it belongs to this separate type.
         */
        enum class PaymentButtonSmallStyle(val key: String) {
            @Json(name = "STYLE_TYPE_INVALID")
            STYLE_TYPE_INVALID("STYLE_TYPE_INVALID"),
            @Json(name = "STYLE_TYPE_NATIVE_PAY_SMALL")
            STYLE_TYPE_NATIVE_PAY_SMALL("STYLE_TYPE_NATIVE_PAY_SMALL"),
            @Json(name = "STYLE_TYPE_FAST_PAY_SMALL")
            STYLE_TYPE_FAST_PAY_SMALL("STYLE_TYPE_FAST_PAY_SMALL"),
            @Json(name = "STYLE_TYPE_ONLINE")
            STYLE_TYPE_ONLINE("STYLE_TYPE_ONLINE")
        }

        /**
         * The write order is theme, style, action, text, context, testInfo, trackingInfo.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            when (style) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(style.name)
                }
            }
            parcel.writeParcelable(action, flags)
            // Optional text uses the presence layout, so a single 0 int stands for null.
            when (text) {
                null -> parcel.writeInt(0)
                else -> writeSpannedText(parcel, 1, text, 0)
            }
            // context is written before testInfo to match this class's parameter order. Swapping
            // the two here would mismatch the reader.
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentButtonSmall> {
            /**
             * Reads the two style slots, action, the optional text, then context, testInfo and
             * trackingInfo.
             */
            override fun createFromParcel(parcel: Parcel): PaymentButtonSmall {
                return PaymentButtonSmall(
                    if (parcel.readInt() == 0) null else PaymentButtonSmallStyle.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else PaymentButtonSmallStyle.valueOf(parcel.readString()!!),
                    parcel.readParcelable(PaymentButtonSmall::class.java.classLoader),
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // A non-zero text flag followed by a null string throws
                        // IllegalArgumentException.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    },
                    parcel.readString(),
                    parcel.readParcelable(PaymentButtonSmall::class.java.classLoader),
                    parcel.readParcelableMap(PaymentButtonSmall::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<PaymentButtonSmall?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Button with required text, where action and theme are nullable with no default. A direct
     * constructor call must pass both, even if as null.
     */
    @JsonClass(generateAdapter = true)
    data class GetButton(
        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "action")
        val action: AtomActionDTO?,

        @Json(name = "theme")
        val theme: Theme?,

        @Json(name = "context")
        val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.GET_BUTTON, context, testInfo, trackingInfo), Parcelable {

        enum class Theme {
            @Json(name = "STYLE_TYPE_INVALID")
            STYLE_TYPE_INVALID,

            @Json(name = "STYLE_TYPE_WHITE")
            STYLE_TYPE_WHITE,

            @Json(name = "STYLE_TYPE_WHITE_2")
            STYLE_TYPE_WHITE_2,

            @Json(name = "STYLE_TYPE_BLUE")
            STYLE_TYPE_BLUE,

            @Json(name = "STYLE_TYPE_GREEN")
            STYLE_TYPE_GREEN,

            @Json(name = "STYLE_TYPE_JOINT_PURCHASE")
            STYLE_TYPE_JOINT_PURCHASE
        }

        /**
         * The write order is text, action, theme, context, testInfo, trackingInfo.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (text == null) parcel.writeInt(0) else writeSpannedText(parcel, 1, text, 0)
            parcel.writeParcelable(action, flags)
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GetButton> {
            /**
             * The text slot goes through takeIf and !!, so a 0 flag throws NullPointerException.
             * The remaining slots follow the write order.
             */
            override fun createFromParcel(parcel: Parcel): GetButton {
                return GetButton(
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // The string after a non-zero flag must be non-null. It is parsed as
                        // legacy-mode HTML and trimmed.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    }!!,
                    parcel.readParcelable(GetButton::class.java.classLoader),
                    if (parcel.readInt() == 0) null else Theme.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(GetButton::class.java.classLoader),
                    parcel.readParcelableMap(GetButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<GetButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Icon-only button with no text slot, so its parcel starts directly with the icon string.
     * theme uses SmallIconButtonStyle, which is declared at the ButtonV3Atom level.
     */
    @JsonClass(generateAdapter = true)
    data class SmallIconButton(
        @Json(name = "icon")
        val icon: String,

        @Json(name = "action")
        val action: AtomActionDTO? = null,

        @Json(name = "tintColor")
        val tintColor: String? = null,

        @Json(name = "theme")
        val theme: SmallIconButtonStyle? = null,

        @Json(name = "context")
        val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.SMALL_ICON_BUTTON, context, testInfo, trackingInfo), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is icon, action, tintColor, theme, context, testInfo, trackingInfo.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeParcelable(action, flags)
            parcel.writeString(tintColor)
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        companion object CREATOR : Parcelable.Creator<SmallIconButton> {
            override fun createFromParcel(parcel: Parcel): SmallIconButton {
                // Icon uses !!, so a null icon string in the parcel throws NullPointerException.
                // The theme name is read only after a non-zero presence int.
                return SmallIconButton(
                    parcel.readString()!!,
                    parcel.readParcelable(SmallIconButton::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SmallIconButtonStyle.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(SmallIconButton::class.java.classLoader),
                    parcel.readParcelableMap(SmallIconButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<SmallIconButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declared directly in ButtonV3Atom rather than inside SmallIconButton, and it holds seven
     * constants. Parcels store the constant name.
     */
    enum class SmallIconButtonStyle(val key: String) {
        @Json(name = "STYLE_TYPE_WHITE")
        STYLE_TYPE_WHITE("STYLE_TYPE_WHITE"),

        @Json(name = "STYLE_TYPE_PRIMARY")
        STYLE_TYPE_PRIMARY("STYLE_TYPE_PRIMARY"),

        @Json(name = "STYLE_TYPE_SECONDARY")
        STYLE_TYPE_SECONDARY("STYLE_TYPE_SECONDARY"),

        @Json(name = "STYLE_TYPE_CLEAR")
        STYLE_TYPE_CLEAR("STYLE_TYPE_CLEAR"),

        @Json(name = "STYLE_TYPE_SECONDARY_CONFIRMED")
        STYLE_TYPE_SECONDARY_CONFIRMED("STYLE_TYPE_SECONDARY_CONFIRMED"),

        @Json(name = "STYLE_TYPE_PRIMARY_FRESH")
        STYLE_TYPE_PRIMARY_FRESH("STYLE_TYPE_PRIMARY_FRESH"),

        @Json(name = "STYLE_TYPE_DELETE")
        STYLE_TYPE_DELETE("STYLE_TYPE_DELETE")
    }

    /**
     * Same fields and parcel layout as SmallIconButton. Here action, tintColor, theme and context
     * are private, so outside code can read only icon, testInfo and trackingInfo. The data class
     * equals, hashCode and toString still include the private properties.
     */
    @JsonClass(generateAdapter = true)
    data class LargeIconButton(

        @Json(name = "icon")
        val icon: String,

        @Json(name = "action")
        private val action: AtomActionDTO? = null,

        @Json(name = "tintColor")
        private val tintColor: String? = null,

        @Json(name = "theme")
        private val theme: LargeIconButtonStyle? = null,

        @Json(name = "context")
        private val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.LARGE_ICON_BUTTON, context, testInfo, trackingInfo), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is icon, action, tintColor, theme, context, testInfo, trackingInfo, and
         * the reader consumes the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeParcelable(action, flags)
            parcel.writeString(tintColor)
            when (theme) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeString(theme.name)
                }
            }
            parcel.writeString(context)
            parcel.writeParcelable(testInfo, flags)
            parcel.writeParcelableMap(trackingInfo, flags)
        }

        companion object CREATOR : Parcelable.Creator<LargeIconButton> {
            /**
             * Icon uses !!, the theme slot reads a presence int and then a name, and the remaining
             * fields follow the write order.
             */
            override fun createFromParcel(parcel: Parcel): LargeIconButton {
                return LargeIconButton(
                    parcel.readString()!!,
                    parcel.readParcelable(LargeIconButton::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LargeIconButtonStyle.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(LargeIconButton::class.java.classLoader),
                    parcel.readParcelableMap(LargeIconButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<LargeIconButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Four style names for LargeIconButton, declared at the ButtonV3Atom level.
     */
    enum class LargeIconButtonStyle(val key: String) {
        @Json(name = "STYLE_TYPE_WHITE")
        STYLE_TYPE_WHITE("STYLE_TYPE_WHITE"),

        @Json(name = "STYLE_TYPE_SECONDARY")
        STYLE_TYPE_SECONDARY("STYLE_TYPE_SECONDARY"),

        @Json(name = "STYLE_TYPE_SECONDARY_WHITE")
        STYLE_TYPE_SECONDARY_WHITE("STYLE_TYPE_SECONDARY_WHITE"),

        @Json(name = "STYLE_TYPE_PRIMARY_FRESH")
        STYLE_TYPE_PRIMARY_FRESH("STYLE_TYPE_PRIMARY_FRESH")
    }

    /**
     * Sealed layer that groups the three add-to-cart buttons, so a when over AddToCartAtom can be
     * exhaustive. It adds no state and forwards everything to ButtonV3Atom.
     */
    sealed class AddToCartAtom(
        type: AtomTypeImpl,
        context: String?,
        override val testInfo: TestInfo?,
        override val trackingInfo: Map<String, TrackingInfoDTO>?
    ) : ButtonV3Atom(type, context, testInfo, trackingInfo) {

        /**
         * Cart button with activeText, isActive and text. isActive is a non-null Boolean without a
         * default, so a missing or null JSON value fails decoding. style is non-null with a
         * default of STYLE_TYPE_PRIMARY. theme has the same default but may be null.
         */
        @JsonClass(generateAdapter = true)
        data class AddToCartButton(
            @Json(name = "activeText")
            val activeText: String?,

            @Json(name = "isActive")
            val isActive: Boolean,

            @Json(name = "text")
            val text: SpanComparableString,

            @Json(name = "style")
            val style: AddToCartStyle = AddToCartStyle.STYLE_TYPE_PRIMARY,

            @Json(name = "theme")
            val theme: AddToCartStyle? = AddToCartStyle.STYLE_TYPE_PRIMARY,

            @Json(name = "action")
            val action: Action? = null,

            @Json(name = "context")
            private val context: String? = null,

            @Json(name = "testInfo")
            override val testInfo: TestInfo? = null,

            @Json(name = "trackingInfo")
            override val trackingInfo: Map<String, TrackingInfoDTO>? = null
        ) : AddToCartAtom(AtomTypeImpl.ADD_TO_CART_BUTTON, context, testInfo, trackingInfo), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * isActive is stored as an int, 1 for true and 0 for false. The reader treats any
             * non-zero int as true.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(activeText)
                parcel.writeInt(if (isActive) 1 else 0)
                when (text) {
                    null -> parcel.writeInt(0)
                    else -> writeSpannedText(parcel, 1, text, 0)
                }
                // style is non-null, so only its name is written, with no presence int. The reader
                // calls valueOf on the next string directly.
                parcel.writeString(style.name)
                when (theme) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        parcel.writeString(theme.name)
                    }
                }
                // action is the nested AddToCartAtom.Action and is written inline: a presence int,
                // then the fields from Action.writeToParcel, with no class name. The reader must
                // therefore call Action.createFromParcel directly instead of readParcelable.
                when (action) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        action.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeString(context)
                parcel.writeParcelable(testInfo, flags)
                parcel.writeParcelableMap(trackingInfo, flags)
            }

            companion object CREATOR : Parcelable.Creator<AddToCartButton> {
                /**
                 * Reads activeText, the isActive int, and text with !!. It then reads the bare
                 * style name, the optional theme and the inline action, then context, testInfo and
                 * trackingInfo.
                 */
                override fun createFromParcel(parcel: Parcel): AddToCartButton {
                    return AddToCartButton(
                        parcel.readString(),
                        if (parcel.readInt() != 0) true else false,
                        parcel.takeIf { it.readInt() != 0 }?.let {
                            // A non-zero text flag must be followed by a non-null string. The
                            // string is parsed as legacy-mode HTML and trimmed.
                            requireNotNull(parcel.readString()).let { text ->
                                ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                            }
                        }!!,
                        AddToCartStyle.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else AddToCartStyle.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readParcelable(AddToCartButton::class.java.classLoader),
                        parcel.readParcelableMap(AddToCartButton::class.java)
                    )
                }

                /**
                 * Returns a null-filled array of the given size.
                 */
                override fun newArray(size: Int): Array<AddToCartButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Cart button with a quantity. maxItems and currentItems are plain ints passed through as
         * given, with no range check in this class. style and theme are nullable with no default,
         * and mode defaults to UpdateMode.UPDATE_MODE_MIN_ITEMS.
         */
        @JsonClass(generateAdapter = true)
        data class AddToCartButtonWithQuantity(
            @Json(name = "maxItems")
            val maxItems: Int,

            @Json(name = "currentItems")
            val currentItems: Int,

            @Json(name = "text")
            val text: SpanComparableString,

            @Json(name = "style")
            val style: AddToCartStyle?,

            @Json(name = "theme")
            val theme: AddToCartStyle?,

            @Json(name = "mode")
            val mode: UpdateMode = UpdateMode.UPDATE_MODE_MIN_ITEMS,

            @Json(name = "action")
            val action: Action? = null,

            @Json(name = "context")
            private val context: String? = null,

            @Json(name = "testInfo")
            override val testInfo: TestInfo? = null,

            @Json(name = "trackingInfo")
            override val trackingInfo: Map<String, TrackingInfoDTO>? = null
        ) : AddToCartAtom(AtomTypeImpl.ADD_TO_CART_BUTTON_WITH_QUANTITY, context, testInfo, trackingInfo), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * maxItems and currentItems go first as raw ints, so 5 and 2 become the ints 5 and 2,
             * followed by the text slot.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(maxItems)
                parcel.writeInt(currentItems)
                when (text) {
                    null -> parcel.writeInt(0)
                    else -> writeSpannedText(parcel, 1, text, 0)
                }
                when (style) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        parcel.writeString(style.name)
                    }
                }
                when (theme) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        parcel.writeString(theme.name)
                    }
                }
                // mode is non-null and written as its bare name. UpdateMode.valueOf in the reader
                // throws IllegalArgumentException if the name is unknown.
                parcel.writeString(mode.name)
                // The inline action uses a presence int followed by Action's own fields, as in
                // AddToCartButton.
                when (action) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        action.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeString(context)
                parcel.writeParcelable(testInfo, flags)
                parcel.writeParcelableMap(trackingInfo, flags)
            }

            companion object CREATOR : Parcelable.Creator<AddToCartButtonWithQuantity> {
                override fun createFromParcel(parcel: Parcel): AddToCartButtonWithQuantity {
                    // Reads the two counts, text with !!, the two optional AddToCartStyle slots,
                    // the bare mode name, the optional inline action, then context, testInfo and
                    // trackingInfo.
                    return AddToCartButtonWithQuantity(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.takeIf { it.readInt() != 0 }?.let {
                            // A non-zero text flag followed by a null string throws
                            // IllegalArgumentException.
                            requireNotNull(parcel.readString()).let { text ->
                                ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                            }
                        }!!,
                        if (parcel.readInt() == 0) null else AddToCartStyle.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else AddToCartStyle.valueOf(parcel.readString()!!),
                        UpdateMode.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readParcelable(AddToCartButtonWithQuantity::class.java.classLoader),
                        parcel.readParcelableMap(AddToCartButtonWithQuantity::class.java)
                    )
                }

                /**
                 * Returns a null-filled array of the given size.
                 */
                override fun newArray(size: Int): Array<AddToCartButtonWithQuantity?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Image-style cart button with no text, made up only of isActive, an optional inline
         * action and the common context, testInfo and trackingInfo.
         */
        @JsonClass(generateAdapter = true)
        data class AddToCartButtonImage(
            @Json(name = "isActive")
            val isActive: Boolean,

            @Json(name = "action")
            val action: Action? = null,

            @Json(name = "context")
            val context: String? = null,

            @Json(name = "testInfo")
            override val testInfo: TestInfo? = null,

            @Json(name = "trackingInfo")
            override val trackingInfo: Map<String, TrackingInfoDTO>? = null

        ) : AddToCartAtom(AtomTypeImpl.ADD_TO_CART_BUTTON_IMAGE, context, testInfo, trackingInfo), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order is the isActive int, the action presence int with inline fields,
             * then context, testInfo and trackingInfo.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isActive) 1 else 0)
                when (action) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        action.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeString(context)
                parcel.writeParcelable(testInfo, flags)
                parcel.writeParcelableMap(trackingInfo, flags)
            }

            companion object CREATOR : Parcelable.Creator<AddToCartButtonImage> {
                override fun createFromParcel(parcel: Parcel): AddToCartButtonImage {
                    // Any non-zero first int becomes true. The action fields are read only when
                    // the presence int is non-zero.
                    return AddToCartButtonImage(
                        if (parcel.readInt() != 0) true else false,
                        if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readParcelable(AddToCartButtonImage::class.java.classLoader),
                        parcel.readParcelableMap(AddToCartButtonImage::class.java)
                    )
                }

                /**
                 * Returns a null-filled array of the given size.
                 */
                override fun newArray(size: Int): Array<AddToCartButtonImage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        enum class AddToCartStyle {
            STYLE_TYPE_PRIMARY,
            STYLE_TYPE_SECONDARY,
            STYLE_TYPE_PRIMARY_EXPRESS,
            STYLE_TYPE_PRIMARY_FRESH
        }

        /**
         * Cart payload with a required id, an optional quantity and an optional
         * selectedDeliverySchema. It is Parcelable, yet the cart buttons write it inline rather
         * than through writeParcelable.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            @Json(name = "id")
            val id: String,

            @Json(name = "quantity")
            val quantity: Int?,

            @Json(name = "selectedDeliverySchema")
            val selectedDeliverySchema: Long?
        ) : Parcelable {

            /**
             * Layout is the id string, then each optional number as a presence int followed by the
             * value only when present. For example, quantity 3 with no schema gives "id", 1, 3, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(id)
                    if (quantity == null) writeInt(0) else {
                        writeInt(1)
                        writeInt(quantity)
                    }
                    // selectedDeliverySchema is a Long, so it goes through writeLong and is read
                    // back with readLong. Using an int here on one side would misalign every later
                    // field.
                    if (selectedDeliverySchema == null) writeInt(0) else {
                        writeInt(1)
                        writeLong(selectedDeliverySchema)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action {
                    // id uses !!, so a null id string throws NullPointerException. Each optional
                    // number reads its presence int before its value.
                    return Action(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                /**
                 * Returns a null-filled array of the given size.
                 */
                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Joint-purchase button with availableQtyInStock and currentQty stored as given. Its action
     * type is the nested AddToJointPurchaseButton.Action below, not AddToCartAtom.Action, because
     * the simple name resolves to the class declared inside this button.
     */
    @JsonClass(generateAdapter = true)
    data class AddToJointPurchaseButton(
        @Json(name = "availableQtyInStock")
        val availableQtyInStock: Int,

        @Json(name = "currentQty")
        val currentQty: Int,

        @Json(name = "text")
        val text: SpanComparableString,

        @Json(name = "action")
        val action: Action?,

        @Json(name = "context")
        private val context: String? = null,

        @Json(name = "testInfo")
        override val testInfo: TestInfo? = null,

        @Json(name = "trackingInfo")
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null
    ) : ButtonV3Atom(AtomTypeImpl.ADD_TO_JOINT_PURCHASE_BUTTON, context, testInfo, trackingInfo), Parcelable {

        /**
         * Two required strings. Both are written with writeString and read back with !!, so a null
         * in either slot throws NullPointerException.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            @Json(name = "productId")
            val productId: String,
            @Json(name = "jointPurchaseId")
            val jointPurchaseId: String
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * productId is written before jointPurchaseId, and the reader's two readString calls
             * follow that order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(productId)
                    writeString(jointPurchaseId)
                }
            }

            companion object CREATOR : Parcelable.Creator<Action> {
                /**
                 * Reads productId and then jointPurchaseId.
                 */
                override fun createFromParcel(parcel: Parcel): Action {
                    return Action(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * with(parcel) routes the write calls below to parcel. The order is availableQtyInStock,
         * currentQty, text, action, context, testInfo, trackingInfo, matching the reader.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(availableQtyInStock)
                writeInt(currentQty)
                text.apply {
                    when (text) {
                        null -> writeInt(0)
                        else -> writeSpannedText(parcel, 1, text, 0)
                    }
                }
                // The action is written inline after a presence int, so the reader calls
                // Action.createFromParcel directly on the same parcel.
                when (action) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        action.writeToParcel(parcel, flags)
                    }
                }
                writeString(context)
                writeParcelable(testInfo, flags)
                writeParcelableMap(trackingInfo, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<AddToJointPurchaseButton> {
            override fun createFromParcel(parcel: Parcel): AddToJointPurchaseButton {
                // Reads the two quantity ints, text with !!, the optional inline action, then
                // context, testInfo and trackingInfo.
                return AddToJointPurchaseButton(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.takeIf { it.readInt() != 0 }?.let {
                        // A non-zero text flag followed by a null string throws
                        // IllegalArgumentException. Otherwise the HTML is parsed and trimmed.
                        requireNotNull(parcel.readString()).let { text ->
                            ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                    }!!,
                    if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readParcelable(AddToJointPurchaseButton::class.java.classLoader),
                    parcel.readParcelableMap(AddToJointPurchaseButton::class.java)
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<AddToJointPurchaseButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// Nullable map layout: presence flag, entry count, then key/value pairs.
private fun Parcel.writeParcelableMap(map: Map<String, TrackingInfoDTO>?, flags: Int) {
    // A null map becomes a single 0 int, while an empty map becomes 1 followed by 0, so the reader
    // can tell the two apart.
    if (map == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(map.size)
        // Iterates in the map's own order. For a two-entry map the stream is 1, 2, key1, value1,
        // key2, value2, with each value written by writeParcelable together with its class name.
        for ((key, value) in map) {
            writeString(key)
            writeParcelable(value, flags)
        }
    }
}

// Reads the layout written by writeParcelableMap; values are loaded with the owner's class loader.
@Suppress("UNCHECKED_CAST")
private fun Parcel.readParcelableMap(owner: Class<*>): Map<String, TrackingInfoDTO>? {
    // A 0 presence int returns null immediately, without reading a count.
    if (readInt() == 0) return null
    val size = readInt()
    // LinkedHashMap keeps entries in the order they were written, and the count serves as its
    // initial capacity. A count of 0 gives an empty map, not null.
    val map = LinkedHashMap<String?, TrackingInfoDTO?>(size)
    repeat(size) {
        // Keys come from readString and values from readParcelable. A repeated key would overwrite
        // the earlier value, leaving fewer entries than the count.
        map[readString()] = readParcelable<TrackingInfoDTO>(owner.classLoader)
    }
    // The cast does not check any entries. It only changes the static type, which is why the
    // UNCHECKED_CAST warning is suppressed above.
    return map as Map<String, TrackingInfoDTO>
}
