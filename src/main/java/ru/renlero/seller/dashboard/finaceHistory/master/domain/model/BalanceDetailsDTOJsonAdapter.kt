/*
 * Reads and writes BalanceDetailsDTO as a JSON object with Moshi. fromJson matches names against a
 * fixed Options table, rejects JSON nulls, skips unknown names and records in a bit mask whether
 * the optional turnovers field was seen. The mask then decides which constructor builds the
 * result. The default-argument constructor is looked up by reflection only when needed, and kept
 * in constructorRef.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BalanceDetailsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalanceDetailsDTO>() {
    /**
     * The name order here fixes the indices matched in fromJson: 0 is end_balance and 4 is
     * turnovers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("end_balance",
            "initial_balance", "invoice_transfer", "paid_amount", "turnovers")

    /**
     * One shared Long adapter serves all five fields; the field name passed is only used in error
     * messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "endBalance")

    public override fun toString(): String = "GeneratedJsonAdapter(${"BalanceDetailsDTO"})"

    public override fun fromJson(
        reader: JsonReader,
    ): BalanceDetailsDTO {
        // Required fields start as null so a missing key is detected after the loop; turnovers
        // starts at its default 0L.
        var endBalance: Long? = null
        var initialBalance: Long? = null
        var invoiceTransfer: Long? = null
        var paidAmount: Long? = null
        var turnovers: Long? = 0L
        // All bits start set; bit 4 (0x10) stands for turnovers and is cleared once that key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here, before any missing-key
                // check.
                0 -> endBalance = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endBalance", "end_balance", reader)
                1 -> initialBalance = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("initialBalance", "initial_balance", reader)
                2 -> invoiceTransfer = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("invoiceTransfer", "invoice_transfer", reader)
                3 -> paidAmount = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paidAmount", "paid_amount", reader)
                4 -> {
                    turnovers = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("turnovers", "turnovers", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffef is -1 with bit 4 cleared, so this branch runs only when turnovers appeared in
        // the JSON. An object without turnovers leaves mask0 at -1 and goes to the else branch.
        if (mask0 == 0xffffffef.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return BalanceDetailsDTO(
                endBalance = endBalance ?: throw Util.missingProperty("endBalance", "end_balance",
                        reader),
                initialBalance = initialBalance ?: throw Util.missingProperty("initialBalance",
                        "initial_balance", reader),
                invoiceTransfer = invoiceTransfer ?: throw Util.missingProperty("invoiceTransfer",
                        "invoice_transfer", reader),
                paidAmount = paidAmount ?: throw Util.missingProperty("paidAmount", "paid_amount",
                        reader),
                turnovers = turnovers as Long
            )
        } else {
            // This looks up the constructor that takes five longs, the mask and the Util.DEFAULT_CONSTRUCTOR_MARKER
            // parameter type. The lookup is cached in the volatile constructorRef, so threads that
            // race only repeat it.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val localConstructor: Constructor<BalanceDetailsDTO> =
                    this.constructorRef ?:
                    BalanceDetailsDTO::class.java.getDeclaredConstructor(Long::class.java,
                    Long::class.java, Long::class.java, Long::class.java, Long::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Missing required keys still throw while the arguments are evaluated. The set bit 4
            // in mask0 makes the constructor use the declared default 0L for turnovers, and null
            // fills the marker slot.
            return localConstructor.newInstance(
                    endBalance 
                    ?: throw Util.missingProperty("endBalance", "end_balance", reader),
                    initialBalance 
                    ?: throw Util.missingProperty("initialBalance", "initial_balance", reader),
                    invoiceTransfer 
                    ?: throw Util.missingProperty("invoiceTransfer", "invoice_transfer", reader),
                    paidAmount ?: throw Util.missingProperty("paidAmount", "paid_amount", reader),
                    turnovers, mask0, null)
        }
    }

    /**
     * Writes every field in a fixed order, including turnovers when it is 0, so a written object
     * always has all five keys.
     */
    public override fun toJson(writer: JsonWriter, value_: BalanceDetailsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("end_balance")
        longAdapter.toJson(writer, value_.endBalance)
        writer.name("initial_balance")
        longAdapter.toJson(writer, value_.initialBalance)
        writer.name("invoice_transfer")
        longAdapter.toJson(writer, value_.invoiceTransfer)
        writer.name("paid_amount")
        longAdapter.toJson(writer, value_.paidAmount)
        writer.name("turnovers")
        longAdapter.toJson(writer, value_.turnovers)
        writer.endObject()
    }

    /**
     * Stays null until the first object without turnovers is read, then holds the found
     * constructor for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<BalanceDetailsDTO>? = null
}
