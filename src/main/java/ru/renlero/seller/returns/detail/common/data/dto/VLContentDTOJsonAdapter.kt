/*
 * Converts VLContentDTO to and from JSON by hand with Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter per field from the Moshi instance, and fromJson and
 * toJson call them field by field. Reading collects each field into a local and builds the DTO
 * after the object closes, so only item_case is checked for presence. Writing emits all ten keys
 * in a fixed order.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VLContentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLContentDTO>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("help_link", "html", "image", "item_case", "money_input",
            "radio_group", "spacer", "stepper_header", "text", "text_area")

    /**
     * Results from the payload delegates are stored without a null check, so a null result leaves
     * that payload field null.
     */
    private val nullableVLHelpLinkDTOAdapter: JsonAdapter<VLHelpLinkDTO?> =
            moshi.adapter(VLHelpLinkDTO::class.java, emptySet(), "helpLink")

    private val nullableVLHtmlDTOAdapter: JsonAdapter<VLHtmlDTO?> =
            moshi.adapter(VLHtmlDTO::class.java, emptySet(), "html")

    private val nullableVLImageDTOAdapter: JsonAdapter<VLImageDTO?> =
            moshi.adapter(VLImageDTO::class.java, emptySet(), "image")

    /**
     * Unlike the payload delegates, this one's result is null-checked in fromJson, because
     * itemCase cannot be null in the DTO.
     */
    private val itemCaseAdapter: JsonAdapter<ItemCase> =
            moshi.adapter(ItemCase::class.java, emptySet(), "itemCase")

    private val nullableVLMoneyInputDTOAdapter: JsonAdapter<VLMoneyInputDTO?> =
            moshi.adapter(VLMoneyInputDTO::class.java, emptySet(), "moneyInput")

    private val nullableVLRadioGroupDTOAdapter: JsonAdapter<VLRadioGroupDTO?> =
            moshi.adapter(VLRadioGroupDTO::class.java, emptySet(), "radioGroup")

    private val nullableVLSpacerDTOAdapter: JsonAdapter<VLSpacerDTO?> =
            moshi.adapter(VLSpacerDTO::class.java, emptySet(), "spacer")

    private val nullableVLStepperHeaderDTOAdapter: JsonAdapter<VLStepperHeaderDTO?> =
            moshi.adapter(VLStepperHeaderDTO::class.java, emptySet(), "stepperHeader")

    private val nullableVLTextDTOAdapter: JsonAdapter<VLTextDTO?> =
            moshi.adapter(VLTextDTO::class.java, emptySet(), "text")

    private val nullableVLTextAreaDTOAdapter: JsonAdapter<VLTextAreaDTO?> =
            moshi.adapter(VLTextAreaDTO::class.java, emptySet(), "textArea")

    override fun toString(): String = "GeneratedJsonAdapter(VLContentDTO)"

    /**
     * Example: {"item_case":"text","text":{...},"extra":1} gives itemCase TEXT, text parsed, extra
     * skipped and the other eight fields null. If a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): VLContentDTO {
        var helpLink: VLHelpLinkDTO? = null
        var html: VLHtmlDTO? = null
        var image: VLImageDTO? = null
        var itemCase: ItemCase? = null
        var moneyInput: VLMoneyInputDTO? = null
        var radioGroup: VLRadioGroupDTO? = null
        var spacer: VLSpacerDTO? = null
        var stepperHeader: VLStepperHeaderDTO? = null
        var text: VLTextDTO? = null
        var textArea: VLTextAreaDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> helpLink = nullableVLHelpLinkDTOAdapter.fromJson(reader)
                1 -> html = nullableVLHtmlDTOAdapter.fromJson(reader)
                2 -> image = nullableVLImageDTOAdapter.fromJson(reader)
                // An explicit null for item_case fails here at once with unexpectedNull, while an
                // absent key is caught later by missingProperty.
                3 -> itemCase = itemCaseAdapter.fromJson(reader)
                        ?: throw unexpectedNull("itemCase", "item_case", reader)
                4 -> moneyInput = nullableVLMoneyInputDTOAdapter.fromJson(reader)
                5 -> radioGroup = nullableVLRadioGroupDTOAdapter.fromJson(reader)
                6 -> spacer = nullableVLSpacerDTOAdapter.fromJson(reader)
                7 -> stepperHeader = nullableVLStepperHeaderDTOAdapter.fromJson(reader)
                8 -> text = nullableVLTextDTOAdapter.fromJson(reader)
                9 -> textArea = nullableVLTextAreaDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed so the reader lands on the next name; leaving the
                    // value unread would throw the loop out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Payload fields whose key never appeared stay null, but itemCase has no default and
        // throws missingProperty instead.
        return VLContentDTO(
                helpLink = helpLink,
                html = html,
                image = image,
                itemCase = itemCase ?: throw missingProperty("itemCase", "item_case", reader),
                moneyInput = moneyInput,
                radioGroup = radioGroup,
                spacer = spacer,
                stepperHeader = stepperHeader,
                text = text,
                textArea = textArea
        )
    }

    /**
     * Every key is written even when its value is null, and whether a null pair reaches the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: VLContentDTO?) {
        // A null DTO is refused rather than written as JSON null; callers that need that use a
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("help_link")
        nullableVLHelpLinkDTOAdapter.toJson(writer, value.helpLink)
        writer.name("html")
        nullableVLHtmlDTOAdapter.toJson(writer, value.html)
        writer.name("image")
        nullableVLImageDTOAdapter.toJson(writer, value.image)
        writer.name("item_case")
        itemCaseAdapter.toJson(writer, value.itemCase)
        writer.name("money_input")
        nullableVLMoneyInputDTOAdapter.toJson(writer, value.moneyInput)
        writer.name("radio_group")
        nullableVLRadioGroupDTOAdapter.toJson(writer, value.radioGroup)
        writer.name("spacer")
        nullableVLSpacerDTOAdapter.toJson(writer, value.spacer)
        writer.name("stepper_header")
        nullableVLStepperHeaderDTOAdapter.toJson(writer, value.stepperHeader)
        writer.name("text")
        nullableVLTextDTOAdapter.toJson(writer, value.text)
        writer.name("text_area")
        nullableVLTextAreaDTOAdapter.toJson(writer, value.textArea)
        writer.endObject()
    }
}
