/*
 * A version made of int parts, with a stream reader and the newest version, 1.0.7.
 */
package app.binary.version

import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : od.a_2(*numbers) {

    object Deserializer {

        public fun read(stream: InputStream): BinaryVersion {
            val input = DataInputStream(stream)
            // Reads a count, then that many ints; a zero or negative count yields an empty
            // version.
            val versionArray = (1..input.readInt()).map { input.readInt() }.toIntArray()

            return BinaryVersion(*versionArray)
        }
    }

    companion object {
        public val LATEST_VERSION: BinaryVersion = BinaryVersion(1, 0, 7)
    }
}
