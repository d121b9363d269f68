/*
 * Converts FinanceReport to and from JSON, using the same snake_case keys as the model's @Json
 * annotations. The property initializers fetch one Moshi adapter per value shape, and fromJson and
 * toJson both reuse them. fromJson walks the object once, stores each matched key in a nullable
 * local, then builds the report, throwing if a required key was null or never seen. toJson writes
 * all 21 keys in the order of the options table, handing each JsonWriting call the next key's name
 * so that names and values alternate correctly.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jsonwriting.JsonWriting

/**
 * The Moshi instance must supply adapters for Float, the three list types and Period, since all of
 * them are looked up while this object is constructed.
 */
class FinanceReportJsonAdapter(moshi: Moshi) : JsonAdapter<FinanceReport>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; for example, "period" sits at index 11 and is handled by branch 11.
     * Adding or moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "begin_balance", "commission", "commission_vat", "end_balance", "fines", "invoice_transfer",
        "item_delivery_amount", "item_return_amount", "orders_amount", "other_turnovers",
        "payment_amount", "period", "returns_amount", "returns_commission",
        "returns_commission_vat", "services", "transfer", "transfer_delivery_amount",
        "transfer_delivery_amount_return", "compensation_delivery_amount_return", "others"
    )
    /**
     * One adapter serves all fifteen non-null float properties; the trailing "beginBalance" only
     * names the property in Moshi's error messages.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "beginBalance")
    /**
     * Builds a parameterized List type so that Moshi picks the element adapter for Fine; the
     * services and others adapters below follow the same pattern.
     */
    private val fineListAdapter: JsonAdapter<List<FinanceReport.Fine>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FinanceReport.Fine::class.java), emptySet(), "fines")
    /**
     * Float::class.javaObjectType requests the boxed Float adapter, which passes JSON null through
     * as null; invoiceTransfer and paymentAmount share it.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "invoiceTransfer")
    private val periodAdapter: JsonAdapter<FinanceReport.Period> =
        moshi.adapter(FinanceReport.Period::class.java, emptySet(), "period")
    private val serviceListAdapter: JsonAdapter<List<FinanceReport.Service>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FinanceReport.Service::class.java), emptySet(), "services")
    private val otherInfoListAdapter: JsonAdapter<List<FinanceReport.OtherInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FinanceReport.OtherInfo::class.java), emptySet(), "others")

    /**
     * Reads one JSON object into a FinanceReport. Key order in the input does not matter, and if a
     * key repeats, the later value overwrites the earlier one in its local.
     */
    override fun fromJson(reader: JsonReader): FinanceReport {
        reader.beginObject()
        // Every local starts as null, so after the loop null means the key was never seen, or, for
        // the two nullable floats, that it was seen as null.
        var beginBalance: Float? = null
        var commission: Float? = null
        var commissionVat: Float? = null
        var endBalance: Float? = null
        var fines: List<FinanceReport.Fine>? = null
        var invoiceTransfer: Float? = null
        var itemDeliveryAmount: Float? = null
        var itemReturnAmount: Float? = null
        var ordersAmount: Float? = null
        var otherTurnovers: Float? = null
        var paymentAmount: Float? = null
        var period: FinanceReport.Period? = null
        var returnsAmount: Float? = null
        var returnsCommission: Float? = null
        var returnsCommissionVat: Float? = null
        var services: List<FinanceReport.Service>? = null
        var transfer: Float? = null
        var transferDeliveryAmount: Float? = null
        var transferDeliveryAmountReturn: Float? = null
        var compensationDeliveryAmountReturn: Float? = null
        var others: List<FinanceReport.OtherInfo>? = null

        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key that is not in the table.
            when (reader.selectName(options)) {
                // A JSON null for a required key ends in an exception instead of leaving the local
                // null; the throw names both the Kotlin property and the JSON key.
                0 -> beginBalance = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("beginBalance", "begin_balance", reader)
                1 -> commission = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commission", "commission", reader)
                2 -> commissionVat = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commissionVat", "commission_vat", reader)
                3 -> endBalance = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endBalance", "end_balance", reader)
                4 -> fines = fineListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fines", "fines", reader)
                // No null check here: invoice_transfer may be null or missing, and either way the
                // report gets null.
                5 -> invoiceTransfer = nullableFloatAdapter.fromJson(reader)
                6 -> itemDeliveryAmount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemDeliveryAmount", "item_delivery_amount", reader)
                7 -> itemReturnAmount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemReturnAmount", "item_return_amount", reader)
                8 -> ordersAmount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ordersAmount", "orders_amount", reader)
                9 -> otherTurnovers = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("otherTurnovers", "other_turnovers", reader)
                // Same rule as invoice_transfer: payment_amount gives null whether it is null or
                // absent.
                10 -> paymentAmount = nullableFloatAdapter.fromJson(reader)
                // The nested period object is read by its own adapter, which consumes the whole
                // sub-object before the loop moves on.
                11 -> period = periodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("period", "period", reader)
                12 -> returnsAmount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnsAmount", "returns_amount", reader)
                13 -> returnsCommission = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnsCommission", "returns_commission", reader)
                14 -> returnsCommissionVat = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnsCommissionVat", "returns_commission_vat", reader)
                15 -> services = serviceListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("services", "services", reader)
                16 -> transfer = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transfer", "transfer", reader)
                17 -> transferDeliveryAmount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferDeliveryAmount", "transfer_delivery_amount", reader)
                18 -> transferDeliveryAmountReturn = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferDeliveryAmountReturn", "transfer_delivery_amount_return", reader)
                19 -> compensationDeliveryAmountReturn = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("compensationDeliveryAmountReturn", "compensation_delivery_amount_return", reader)
                20 -> others = otherInfoListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("others", "others", reader)
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so the name and its value must
                    // both be skipped; otherwise the reader would still be positioned on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the missing-key checks below run only after the whole object
        // has been read.
        reader.endObject()
        // A required local that is still null means its key never appeared, and missingProperty
        // throws naming it; for example, input that lacks "transfer" fails here even if every
        // other key is present.
        return FinanceReport(
            beginBalance = beginBalance ?: throw Util.missingProperty("beginBalance", "begin_balance", reader),
            commission = commission ?: throw Util.missingProperty("commission", "commission", reader),
            commissionVat = commissionVat ?: throw Util.missingProperty("commissionVat", "commission_vat", reader),
            endBalance = endBalance ?: throw Util.missingProperty("endBalance", "end_balance", reader),
            fines = fines ?: throw Util.missingProperty("fines", "fines", reader),
            invoiceTransfer = invoiceTransfer,
            itemDeliveryAmount = itemDeliveryAmount ?: throw Util.missingProperty("itemDeliveryAmount", "item_delivery_amount", reader),
            itemReturnAmount = itemReturnAmount ?: throw Util.missingProperty("itemReturnAmount", "item_return_amount", reader),
            ordersAmount = ordersAmount ?: throw Util.missingProperty("ordersAmount", "orders_amount", reader),
            otherTurnovers = otherTurnovers ?: throw Util.missingProperty("otherTurnovers", "other_turnovers", reader),
            paymentAmount = paymentAmount,
            period = period ?: throw Util.missingProperty("period", "period", reader),
            returnsAmount = returnsAmount ?: throw Util.missingProperty("returnsAmount", "returns_amount", reader),
            returnsCommission = returnsCommission ?: throw Util.missingProperty("returnsCommission", "returns_commission", reader),
            returnsCommissionVat = returnsCommissionVat ?: throw Util.missingProperty("returnsCommissionVat", "returns_commission_vat", reader),
            services = services ?: throw Util.missingProperty("services", "services", reader),
            transfer = transfer ?: throw Util.missingProperty("transfer", "transfer", reader),
            transferDeliveryAmount = transferDeliveryAmount ?: throw Util.missingProperty("transferDeliveryAmount", "transfer_delivery_amount", reader),
            transferDeliveryAmountReturn = transferDeliveryAmountReturn ?: throw Util.missingProperty("transferDeliveryAmountReturn", "transfer_delivery_amount_return", reader),
            compensationDeliveryAmountReturn = compensationDeliveryAmountReturn ?: throw Util.missingProperty("compensationDeliveryAmountReturn", "compensation_delivery_amount_return", reader),
            others = others ?: throw Util.missingProperty("others", "others", reader)
        )
    }

    /**
     * Writes the report as a JSON object with all 21 keys in options order. Each
     * JsonWriting.writeValueAndName call receives the current value together with the name of the
     * key that follows it, so explicit writer.name calls appear only before values written
     * straight through an adapter.
     */
    override fun toJson(writer: JsonWriter, value: FinanceReport?) {
        // A null report is refused; nullable reports need the nullSafe() wrapper that the message
        // points to.
        val data = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Starts the chain: begin_balance is named here, and its value goes into the first
        // writeValueAndName call along with "commission".
        writer.name("begin_balance")
        JsonWriting.writeValueAndName(data.beginBalance, floatAdapter, writer, "commission")
        JsonWriting.writeValueAndName(data.commission, floatAdapter, writer, "commission_vat")
        JsonWriting.writeValueAndName(data.commissionVat, floatAdapter, writer, "end_balance")
        JsonWriting.writeValueAndName(data.endBalance, floatAdapter, writer, "fines")
        // The lists are written directly through their adapters, so the key after each list, such
        // as invoice_transfer, needs its own writer.name call.
        fineListAdapter.toJson(writer, data.fines)
        writer.name("invoice_transfer")
        // invoiceTransfer goes through the nullable adapter, so a null value reaches the writer as
        // null instead of failing.
        nullableFloatAdapter.toJson(writer, data.invoiceTransfer)
        writer.name("item_delivery_amount")
        JsonWriting.writeValueAndName(data.itemDeliveryAmount, floatAdapter, writer, "item_return_amount")
        JsonWriting.writeValueAndName(data.itemReturnAmount, floatAdapter, writer, "orders_amount")
        JsonWriting.writeValueAndName(data.ordersAmount, floatAdapter, writer, "other_turnovers")
        JsonWriting.writeValueAndName(data.otherTurnovers, floatAdapter, writer, "payment_amount")
        // payment_amount was already named by the previous call, and its value uses the nullable
        // adapter like invoice_transfer.
        nullableFloatAdapter.toJson(writer, data.paymentAmount)
        writer.name("period")
        periodAdapter.toJson(writer, data.period)
        writer.name("returns_amount")
        JsonWriting.writeValueAndName(data.returnsAmount, floatAdapter, writer, "returns_commission")
        JsonWriting.writeValueAndName(data.returnsCommission, floatAdapter, writer, "returns_commission_vat")
        JsonWriting.writeValueAndName(data.returnsCommissionVat, floatAdapter, writer, "services")
        serviceListAdapter.toJson(writer, data.services)
        writer.name("transfer")
        JsonWriting.writeValueAndName(data.transfer, floatAdapter, writer, "transfer_delivery_amount")
        JsonWriting.writeValueAndName(data.transferDeliveryAmount, floatAdapter, writer, "transfer_delivery_amount_return")
        JsonWriting.writeValueAndName(data.transferDeliveryAmountReturn, floatAdapter, writer, "compensation_delivery_amount_return")
        // The last call in the chain hands over "others", whose list is then written directly.
        JsonWriting.writeValueAndName(data.compensationDeliveryAmountReturn, floatAdapter, writer, "others")
        otherInfoListAdapter.toJson(writer, data.others)
        // Closes the object; every key above is written, including lists that are empty.
        writer.endObject()
    }

    /**
     * Label shown when this adapter is printed, for example in debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FinanceReport)"
}
