/*
 * Converts one attribute object between JSON and AttrItemDTO with Moshi. fromJson walks the
 * object's keys once and matches each against the options table by position. It reads each value
 * with the field adapter for its type and keeps it in a nullable local. After the object closes,
 * it checks that every required field arrived and builds the DTO by position. toJson writes the
 * same nineteen keys back in table order. group_type and max_value_count are the only fields that
 * may be absent or null; a missing or null value for any other key fails the read.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class AttrItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AttrItemDTO>() {
    /**
     * Key table for selectName: the position of each name is the index fromJson switches on, so
     * "dictionary_id" is 0, "key" is 9 and "max_value_count" is 18. Inserting or reordering a name
     * here shifts every later index, and the when branches must shift with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("dictionary_id", "dictionary_values", "display_type", "id", "input_note", "is_collection", "is_oversized", "is_required", "is_uneditable", "key", "merging_role", "group_type", "name", "sort_order", "tooltip", "validation_state", "validation_state_when_empty", "wrong_dictionary_values", "max_value_count")
    /**
     * All field adapters are looked up once, when this adapter is built, so a type Moshi cannot
     * handle fails construction rather than the first read. This String adapter serves every text
     * field, not only dictionary_id: id, input_note, key, merging_role, name, sort_order and
     * tooltip all go through it.
     */
    val dictionaryIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dictionaryId")
    /**
     * Serves both dictionary_values and wrong_dictionary_values.
     */
    val dictionaryValuesAdapter: JsonAdapter<List<DictionaryValueDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, DictionaryValueDTO::class.java), emptySet(), "dictionaryValues")
    val displayTypeAdapter: JsonAdapter<DisplayTypeDTO> = moshi.adapter(DisplayTypeDTO::class.java, emptySet(), "displayType")
    /**
     * Looked up by the primitive boolean type and shared by the four is_ flags.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCollection")
    val groupTypeAdapter: JsonAdapter<GroupTypeDTO> = moshi.adapter(GroupTypeDTO::class.java, emptySet(), "groupType")
    /**
     * Used for both validation_state and validation_state_when_empty.
     */
    val validationStateAdapter: JsonAdapter<ValidateStateMessageStateDTO> = moshi.adapter(ValidateStateMessageStateDTO::class.java, emptySet(), "validationState")
    /**
     * Looked up by the boxed Integer type, which fits a field that may hold null.
     */
    val maxValueCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxValueCount")

    /**
     * Each field starts as null and is set when its key appears; if a key occurs twice, the later
     * value replaces the earlier one. Null here means "not seen yet", which lets the checks after
     * endObject tell a missing key from a present one.
     */
    override fun fromJson(reader: JsonReader): AttrItemDTO {
        var dictionaryId: String? = null
        var dictionaryValues: List<DictionaryValueDTO>? = null
        var displayType: DisplayTypeDTO? = null
        var id: String? = null
        var inputNote: String? = null
        var isCollection: Boolean? = null
        var isOversized: Boolean? = null
        var isRequired: Boolean? = null
        var isUneditable: Boolean? = null
        var key: String? = null
        var mergingRole: String? = null
        var groupType: GroupTypeDTO? = null
        var name: String? = null
        var sortOrder: String? = null
        var tooltip: String? = null
        var validationState: ValidateStateMessageStateDTO? = null
        var validationStateWhenEmpty: ValidateStateMessageStateDTO? = null
        var wrongDictionaryValues: List<DictionaryValueDTO>? = null
        var maxValueCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dictionaryId = dictionaryIdAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here at once, naming both
                    // the Kotlin property and the JSON key, before the rest of the object is read.
                    if (dictionaryId == null) {
                        throw Util.unexpectedNull("dictionaryId", "dictionary_id", reader)
                    }
                }
                1 -> {
                    dictionaryValues = dictionaryValuesAdapter.fromJson(reader)
                    if (dictionaryValues == null) {
                        throw Util.unexpectedNull("dictionaryValues", "dictionary_values", reader)
                    }
                }
                2 -> {
                    displayType = displayTypeAdapter.fromJson(reader)
                    if (displayType == null) {
                        throw Util.unexpectedNull("displayType", "display_type", reader)
                    }
                }
                3 -> {
                    id = dictionaryIdAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                4 -> {
                    inputNote = dictionaryIdAdapter.fromJson(reader)
                    if (inputNote == null) {
                        throw Util.unexpectedNull("inputNote", "input_note", reader)
                    }
                }
                5 -> {
                    // The adapter's fromJson is declared to return a nullable Boolean, so each
                    // flag still gets a null check.
                    isCollection = booleanAdapter.fromJson(reader)
                    if (isCollection == null) {
                        throw Util.unexpectedNull("isCollection", "is_collection", reader)
                    }
                }
                6 -> {
                    isOversized = booleanAdapter.fromJson(reader)
                    if (isOversized == null) {
                        throw Util.unexpectedNull("isOversized", "is_oversized", reader)
                    }
                }
                7 -> {
                    isRequired = booleanAdapter.fromJson(reader)
                    if (isRequired == null) {
                        throw Util.unexpectedNull("isRequired", "is_required", reader)
                    }
                }
                8 -> {
                    isUneditable = booleanAdapter.fromJson(reader)
                    if (isUneditable == null) {
                        throw Util.unexpectedNull("isUneditable", "is_uneditable", reader)
                    }
                }
                9 -> {
                    key = dictionaryIdAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                10 -> {
                    mergingRole = dictionaryIdAdapter.fromJson(reader)
                    if (mergingRole == null) {
                        throw Util.unexpectedNull("mergingRole", "merging_role", reader)
                    }
                }
                // group_type has no null check, so a JSON null or an absent key leaves groupType
                // null, and it goes to the DTO as is.
                11 -> groupType = groupTypeAdapter.fromJson(reader)
                12 -> {
                    name = dictionaryIdAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                13 -> {
                    sortOrder = dictionaryIdAdapter.fromJson(reader)
                    if (sortOrder == null) {
                        throw Util.unexpectedNull("sortOrder", "sort_order", reader)
                    }
                }
                14 -> {
                    tooltip = dictionaryIdAdapter.fromJson(reader)
                    if (tooltip == null) {
                        throw Util.unexpectedNull("tooltip", "tooltip", reader)
                    }
                }
                15 -> {
                    validationState = validationStateAdapter.fromJson(reader)
                    if (validationState == null) {
                        throw Util.unexpectedNull("validationState", "validation_state", reader)
                    }
                }
                16 -> {
                    validationStateWhenEmpty = validationStateAdapter.fromJson(reader)
                    if (validationStateWhenEmpty == null) {
                        throw Util.unexpectedNull("validationStateWhenEmpty", "validation_state_when_empty", reader)
                    }
                }
                17 -> {
                    wrongDictionaryValues = dictionaryValuesAdapter.fromJson(reader)
                    if (wrongDictionaryValues == null) {
                        throw Util.unexpectedNull("wrongDictionaryValues", "wrong_dictionary_values", reader)
                    }
                }
                // Like group_type, max_value_count accepts null and is not checked after the loop.
                18 -> maxValueCount = maxValueCountAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, so the missing-key checks below run only after the
        // whole object is read.
        reader.endObject()
        // Required keys are checked in this fixed order. For an empty object {}, the error names
        // dictionary_id, the first in the list, even though all seventeen required keys are
        // absent.
        if (dictionaryId == null) {
            throw Util.missingProperty("dictionaryId", "dictionary_id", reader)
        }
        if (dictionaryValues == null) {
            throw Util.missingProperty("dictionaryValues", "dictionary_values", reader)
        }
        if (displayType == null) {
            throw Util.missingProperty("displayType", "display_type", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (inputNote == null) {
            throw Util.missingProperty("inputNote", "input_note", reader)
        }
        if (isCollection == null) {
            throw Util.missingProperty("isCollection", "is_collection", reader)
        }
        if (isOversized == null) {
            throw Util.missingProperty("isOversized", "is_oversized", reader)
        }
        if (isRequired == null) {
            throw Util.missingProperty("isRequired", "is_required", reader)
        }
        if (isUneditable == null) {
            throw Util.missingProperty("isUneditable", "is_uneditable", reader)
        }
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        if (mergingRole == null) {
            throw Util.missingProperty("mergingRole", "merging_role", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (sortOrder == null) {
            throw Util.missingProperty("sortOrder", "sort_order", reader)
        }
        if (tooltip == null) {
            throw Util.missingProperty("tooltip", "tooltip", reader)
        }
        if (validationState == null) {
            throw Util.missingProperty("validationState", "validation_state", reader)
        }
        if (validationStateWhenEmpty == null) {
            throw Util.missingProperty("validationStateWhenEmpty", "validation_state_when_empty", reader)
        }
        if (wrongDictionaryValues == null) {
            throw Util.missingProperty("wrongDictionaryValues", "wrong_dictionary_values", reader)
        }
        // Each check above smart-casts its local to non-null, which lets it fill a non-null
        // parameter. The arguments are positional, so their order must match AttrItemDTO's
        // constructor.
        return AttrItemDTO(
            dictionaryId,
            dictionaryValues,
            displayType,
            id,
            inputNote,
            isCollection,
            isOversized,
            isRequired,
            isUneditable,
            key,
            mergingRole,
            groupType,
            name,
            sortOrder,
            tooltip,
            validationState,
            validationStateWhenEmpty,
            wrongDictionaryValues,
            maxValueCount
        )
    }

    /**
     * Writes all nineteen keys in options order, each through the same adapter that fromJson uses
     * for that key.
     */
    override fun toJson(writer: JsonWriter, value: AttrItemDTO?) {
        // A null DTO is not turned into JSON null here; it throws instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dictionary_id")
        dictionaryIdAdapter.toJson(writer, value.dictionaryId)
        writer.name("dictionary_values")
        dictionaryValuesAdapter.toJson(writer, value.dictionaryValues)
        writer.name("display_type")
        displayTypeAdapter.toJson(writer, value.displayType)
        writer.name("id")
        dictionaryIdAdapter.toJson(writer, value.id)
        writer.name("input_note")
        dictionaryIdAdapter.toJson(writer, value.inputNote)
        writer.name("is_collection")
        booleanAdapter.toJson(writer, value.isCollection)
        writer.name("is_oversized")
        booleanAdapter.toJson(writer, value.isOversized)
        writer.name("is_required")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("is_uneditable")
        booleanAdapter.toJson(writer, value.isUneditable)
        writer.name("key")
        dictionaryIdAdapter.toJson(writer, value.key)
        writer.name("merging_role")
        dictionaryIdAdapter.toJson(writer, value.mergingRole)
        writer.name("group_type")
        // groupType and maxValueCount may be null. Whether their keys then appear with null or are
        // dropped depends on the writer's serializeNulls setting.
        groupTypeAdapter.toJson(writer, value.groupType)
        writer.name("name")
        dictionaryIdAdapter.toJson(writer, value.name)
        writer.name("sort_order")
        dictionaryIdAdapter.toJson(writer, value.sortOrder)
        writer.name("tooltip")
        dictionaryIdAdapter.toJson(writer, value.tooltip)
        writer.name("validation_state")
        validationStateAdapter.toJson(writer, value.validationState)
        writer.name("validation_state_when_empty")
        validationStateAdapter.toJson(writer, value.validationStateWhenEmpty)
        writer.name("wrong_dictionary_values")
        dictionaryValuesAdapter.toJson(writer, value.wrongDictionaryValues)
        writer.name("max_value_count")
        maxValueCountAdapter.toJson(writer, value.maxValueCount)
        writer.endObject()
    }

    /**
     * Fixed label for logs and debugging; the capacity 33 is exactly the label's length.
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(AttrItemDTO)")
        return sb.toString()
    }
}
