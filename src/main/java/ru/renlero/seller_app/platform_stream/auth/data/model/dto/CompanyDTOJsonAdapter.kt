/*
 * Converts CompanyDTO objects to and from JSON objects with snake_case keys, handing each value to
 * an adapter taken from the supplied Moshi instance. fromJson collects each key's value into a
 * local nullable variable and rejects explicit nulls and absent keys for required properties. It
 * then builds the object. If both is_crossborder_seller and main_state were read, it calls the
 * constructor directly. Otherwise it calls Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef, so those two properties take their declared defaults.
 * toJson writes all 18 properties back under the same keys.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType

class CompanyDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyDTO>() {
    /**
     * The order sets the indices that selectName returns, so index 0 is company_id and index 17 is
     * main_state. Adding or reordering a key means renumbering the when branches in fromJson to
     * match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "company_id",
            "country",
            "fbo_enabled",
            "fbs_enabled",
            "first_mile_type",
            "is_price_feedback_enabled",
            "is_self_employed",
            "name",
            "accounts",
            "unsupported_reason_key",
            "is_multicurrency_seller",
            "is_registration_complete",
            "is_price_index_visible",
            "is_returns_enabled",
            "is_fbs_returns_enabled",
            "advertisement_info",
            "is_crossborder_seller",
            "main_state",
        )

    /**
     * One adapter serves every String property: id, country, name and unsupportedReasonKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all ten Boolean properties and requested for the primitive boolean type, matching
     * the primitive parameters in the reflective constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "fboEnabled")

    private val firstMileTypeAdapter: JsonAdapter<FirstMileType> =
        moshi.adapter(FirstMileType::class.java, emptySet(), "firstMileType")

    /**
     * Built from a parameterized List<AccountDTO> type, so each element is read and written with
     * the AccountDTO adapter.
     */
    private val accountsAdapter: JsonAdapter<List<AccountDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AccountDTO::class.java), emptySet(), "accounts")

    /**
     * Declared nullable because advertisement_info is the only key whose JSON null is accepted;
     * advInfo also stays null when the key is missing.
     */
    private val advInfoAdapter: JsonAdapter<AdvInfoDTO?> =
        moshi.adapter(AdvInfoDTO::class.java, emptySet(), "advInfo")

    private val mainStateAdapter: JsonAdapter<MainStateDTO> =
        moshi.adapter(MainStateDTO::class.java, emptySet(), "mainState")

    @Volatile
    private var constructorRef: Constructor<CompanyDTO>? = null

    /**
     * Returns a CompanyDTO or throws; neither construction path yields null.
     */
    override fun fromJson(reader: JsonReader): CompanyDTO? {
        var id: String? = null
        var country: String? = null
        var fboEnabled: Boolean? = null
        var fbsEnabled: Boolean? = null
        var firstMileType: FirstMileType? = null
        var isPriceFeedbackEnabled: Boolean? = null
        var isSelfEmployed: Boolean? = null
        var name: String? = null
        var accounts: List<AccountDTO>? = null
        var unsupportedReasonKey: String? = null
        var isMulticurrencySeller: Boolean? = null
        var isRegistrationComplete: Boolean? = null
        var isPriceIndexVisible: Boolean? = null
        var isReturnsEnabled: Boolean? = null
        var isFbsReturnsEnabled: Boolean? = null
        var advInfo: AdvInfoDTO? = null
        // This variable is non-nullable, so it starts at false. It reaches the object as read only
        // when is_crossborder_seller was present. Otherwise bit 16 of mask0 stays set, and the
        // default-argument constructor supplies the declared default.
        var isCrossborderSeller: Boolean = false
        var mainState: MainStateDTO? = null
        // A cleared bit marks a parameter with a default value that was read from JSON
        var mask0 = -1

        // run is inline, so each return inside the block returns from fromJson itself.
        run {
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName matches the next key against options and yields its index, or -1 for
                // a key not in the list. If a key repeats, the later value wins, because each
                // branch simply reassigns its variable.
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys and their values are skipped, so extra fields in the JSON
                        // do not fail parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                    // For required properties, an explicit JSON null throws a JsonDataException
                    // naming both the Kotlin property and the JSON key. This is a different error
                    // from the missing-key one raised after the loop.
                    0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "company_id", reader)
                    1 -> country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                    2 -> fboEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fboEnabled", "fbo_enabled", reader)
                    3 -> fbsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fbsEnabled", "fbs_enabled", reader)
                    4 -> firstMileType = firstMileTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstMileType", "first_mile_type", reader)
                    5 -> isPriceFeedbackEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPriceFeedbackEnabled", "is_price_feedback_enabled", reader)
                    6 -> isSelfEmployed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelfEmployed", "is_self_employed", reader)
                    7 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    8 -> accounts = accountsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accounts", "accounts", reader)
                    9 -> unsupportedReasonKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unsupportedReasonKey", "unsupported_reason_key", reader)
                    10 -> isMulticurrencySeller = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMulticurrencySeller", "is_multicurrency_seller", reader)
                    11 -> isRegistrationComplete = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRegistrationComplete", "is_registration_complete", reader)
                    12 -> isPriceIndexVisible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPriceIndexVisible", "is_price_index_visible", reader)
                    13 -> isReturnsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isReturnsEnabled", "is_returns_enabled", reader)
                    14 -> isFbsReturnsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFbsReturnsEnabled", "is_fbs_returns_enabled", reader)
                    // No null check here. A JSON null or an absent key leaves advInfo null, and
                    // since it has no mask bit it is passed as read on both construction paths.
                    15 -> advInfo = advInfoAdapter.fromJson(reader)
                    16 -> {
                        isCrossborderSeller = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isCrossborderSeller", "is_crossborder_seller", reader)
                        // Clears bit 16, the position of the 17th constructor parameter, and only
                        // after a non-null value was read. Starting from -1 (0xFFFFFFFF), this
                        // yields 0xFFFEFFFF.
                        mask0 = mask0 and 0xFFFEFFFF.toInt()
                    }
                    17 -> {
                        mainState = mainStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mainState", "main_state", reader)
                        // Clears bit 17 for mainState, the 18th parameter. With both keys read,
                        // 0xFFFEFFFF and 0xFFFDFFFF combine to 0xFFFCFFFF.
                        mask0 = mask0 and 0xFFFDFFFF.toInt()
                    }
                }
            }
            reader.endObject()

            // 0xFFFCFFFF means bits 16 and 17 are both clear, so both defaulted properties were
            // supplied. Example: JSON with is_crossborder_seller but no main_state leaves mask0 at
            // 0xFFFEFFFF, fails this test and goes to the reflective branch.
            return if (mask0 == 0xFFFCFFFF.toInt()) {
                // Reached only when main_state was read as non-null, so the mainState cast cannot
                // fail here. The required-property null checks still run, because the mask tracks
                // only the two defaulted properties.
                CompanyDTO(
                    id = id ?: throw Util.missingProperty("id", "company_id", reader),
                    country = country ?: throw Util.missingProperty("country", "country", reader),
                    fboEnabled = fboEnabled ?: throw Util.missingProperty("fboEnabled", "fbo_enabled", reader),
                    fbsEnabled = fbsEnabled ?: throw Util.missingProperty("fbsEnabled", "fbs_enabled", reader),
                    firstMileType = firstMileType ?: throw Util.missingProperty("firstMileType", "first_mile_type", reader),
                    isPriceFeedbackEnabled = isPriceFeedbackEnabled
                        ?: throw Util.missingProperty("isPriceFeedbackEnabled", "is_price_feedback_enabled", reader),
                    isSelfEmployed = isSelfEmployed ?: throw Util.missingProperty("isSelfEmployed", "is_self_employed", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
                    unsupportedReasonKey = unsupportedReasonKey ?: throw Util.missingProperty("unsupportedReasonKey", "unsupported_reason_key", reader),
                    isMulticurrencySeller = isMulticurrencySeller ?: throw Util.missingProperty("isMulticurrencySeller", "is_multicurrency_seller", reader),
                    isRegistrationComplete = isRegistrationComplete ?: throw Util.missingProperty("isRegistrationComplete", "is_registration_complete", reader),
                    isPriceIndexVisible = isPriceIndexVisible ?: throw Util.missingProperty("isPriceIndexVisible", "is_price_index_visible", reader),
                    isReturnsEnabled = isReturnsEnabled ?: throw Util.missingProperty("isReturnsEnabled", "is_returns_enabled", reader),
                    isFbsReturnsEnabled = isFbsReturnsEnabled ?: throw Util.missingProperty("isFbsReturnsEnabled", "is_fbs_returns_enabled", reader),
                    advInfo = advInfo,
                    isCrossborderSeller = isCrossborderSeller,
                    mainState = mainState as MainStateDTO,
                )
            } else {
                // The lookup lists CompanyDTO's 18 parameter types in constructor order, followed
                // by the Int mask and the marker type that Kotlin's default-argument constructor
                // takes. If the data class parameters change, this list must change with them, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val localConstructor = constructorRef ?: CompanyDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    FirstMileType::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    AdvInfoDTO::class.java,
                    Boolean::class.javaPrimitiveType,
                    MainStateDTO::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

                // Arguments follow the same order as the lookup. A set bit 16 or 17 in mask0 makes
                // the constructor use the declared default for isCrossborderSeller or mainState.
                // For example, bit 17 set with mainState null gives the default main state. The
                // trailing null fills the marker slot.
                localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "company_id", reader),
                    country ?: throw Util.missingProperty("country", "country", reader),
                    fboEnabled ?: throw Util.missingProperty("fboEnabled", "fbo_enabled", reader),
                    fbsEnabled ?: throw Util.missingProperty("fbsEnabled", "fbs_enabled", reader),
                    firstMileType ?: throw Util.missingProperty("firstMileType", "first_mile_type", reader),
                    isPriceFeedbackEnabled ?: throw Util.missingProperty("isPriceFeedbackEnabled", "is_price_feedback_enabled", reader),
                    isSelfEmployed ?: throw Util.missingProperty("isSelfEmployed", "is_self_employed", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
                    unsupportedReasonKey ?: throw Util.missingProperty("unsupportedReasonKey", "unsupported_reason_key", reader),
                    isMulticurrencySeller ?: throw Util.missingProperty("isMulticurrencySeller", "is_multicurrency_seller", reader),
                    isRegistrationComplete ?: throw Util.missingProperty("isRegistrationComplete", "is_registration_complete", reader),
                    isPriceIndexVisible ?: throw Util.missingProperty("isPriceIndexVisible", "is_price_index_visible", reader),
                    isReturnsEnabled ?: throw Util.missingProperty("isReturnsEnabled", "is_returns_enabled", reader),
                    isFbsReturnsEnabled ?: throw Util.missingProperty("isFbsReturnsEnabled", "is_fbs_returns_enabled", reader),
                    advInfo,
                    isCrossborderSeller,
                    mainState,
                    mask0,
                    null,
                )
            }
        }
    }

    /**
     * Emits the 18 keys in the same order and spelling as options, so the output uses the names
     * fromJson expects. A null CompanyDTO is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CompanyDTO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("fbo_enabled")
        booleanAdapter.toJson(writer, value.fboEnabled)
        writer.name("fbs_enabled")
        booleanAdapter.toJson(writer, value.fbsEnabled)
        writer.name("first_mile_type")
        firstMileTypeAdapter.toJson(writer, value.firstMileType)
        writer.name("is_price_feedback_enabled")
        booleanAdapter.toJson(writer, value.isPriceFeedbackEnabled)
        writer.name("is_self_employed")
        booleanAdapter.toJson(writer, value.isSelfEmployed)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.name("unsupported_reason_key")
        stringAdapter.toJson(writer, value.unsupportedReasonKey)
        writer.name("is_multicurrency_seller")
        booleanAdapter.toJson(writer, value.isMulticurrencySeller)
        writer.name("is_registration_complete")
        booleanAdapter.toJson(writer, value.isRegistrationComplete)
        writer.name("is_price_index_visible")
        booleanAdapter.toJson(writer, value.isPriceIndexVisible)
        writer.name("is_returns_enabled")
        booleanAdapter.toJson(writer, value.isReturnsEnabled)
        writer.name("is_fbs_returns_enabled")
        booleanAdapter.toJson(writer, value.isFbsReturnsEnabled)
        writer.name("advertisement_info")
        advInfoAdapter.toJson(writer, value.advInfo)
        writer.name("is_crossborder_seller")
        booleanAdapter.toJson(writer, value.isCrossborderSeller)
        writer.name("main_state")
        mainStateAdapter.toJson(writer, value.mainState)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 10
     * of "CompanyDTO" and the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append(CompanyDTO::class.java.simpleName).append(')')
    }
}
