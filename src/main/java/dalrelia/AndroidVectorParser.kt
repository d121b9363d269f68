/*
 * Wraps an XmlResourceParser to read vector attributes from TypedArrays. Most reads are handed to
 * VectorAttributes, while readString reads the array directly. Every read, and obtainAttributes
 * too, ORs the array's changingConfigurations into config. As a result, config holds the union of
 * configuration bits that affected any value read through this instance. Equality and hashing
 * combine the parser with this accumulated mask.
 */
package dalrelia

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import app.vector.BrushData
import app.vector.VectorAttributes
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(parser: XmlResourceParser) {
    val xmlParser: XmlPullParser = parser
    /**
     * Starts at 0, meaning no configuration bits recorded yet, and within this class is only
     * widened through addConfig.
     */
    var config: Int = 0

    fun readBrush(array: TypedArray, theme: Resources.Theme?, name: String, defValue: Int): BrushData? {
        return VectorAttributes.readBrush(array, xmlParser, theme, name, defValue).also {
            addConfig(array.changingConfigurations)
        }
    }

    fun readFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        return VectorAttributes.readFloat(array, xmlParser, name, index, defaultValue).also {
            addConfig(array.changingConfigurations)
        }
    }

    fun readInt(array: TypedArray, name: String, index: Int, defaultValue: Int): Int {
        return VectorAttributes.readInt(array, xmlParser, name, index, defaultValue).also {
            addConfig(array.changingConfigurations)
        }
    }

    fun readString(array: TypedArray, index: Int): String? {
        return array.getString(index).also {
            addConfig(array.changingConfigurations)
        }
    }

    fun obtainAttributes(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
        return VectorAttributes.obtainAttributes(resources, theme, set, attrs).also {
            addConfig(it.changingConfigurations)
        }
    }

    /**
     * Bitwise OR keeps earlier bits: adding 0x4 and then 0x200 leaves 0x204, and adding 0 changes
     * nothing.
     */
    fun addConfig(config: Int) {
        this.config = this.config or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false

        return config == other.config
    }

    override fun hashCode(): Int {
        return config.hashCode() + xmlParser.hashCode() * 31
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
