/*
 * Holds a numeric version split into major, minor, patch and extra components, and checks ordering
 * and compatibility on the first three; equality and hashing also cover the extras.
 */
package version

abstract class BinaryVersion {

    private val components: IntArray
    protected val extraComponents: List<Int>

    val major: Int
    val minor: Int
    val patch: Int

    constructor(vararg numbers: Int) {
        this.components = numbers
        // Missing parts become -1, so numbers (1, 2) give major 1, minor 2 and patch -1.
        this.major = numbers.getOrNull(0) ?: -1
        this.minor = numbers.getOrNull(1) ?: -1
        this.patch = numbers.getOrNull(2) ?: -1
        this.extraComponents = if (numbers.size > 3) {
            // Only input longer than three numbers reaches this check, and more than 1024 numbers
            // throw.
            if (numbers.size > 1024) {
                throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
            }
            numbers.drop(3)
        } else emptyList()
    }

    /**
     * Compares major, then minor, then patch: version 1.4.0 checked against (1, 3, 9) returns true
     * at the minor step.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        return this.patch >= patch
    }

    fun isCompatibleWith(ourVersion: BinaryVersion): Boolean {
        val expectedMinor = this.minor
        val ourMinor = ourVersion.minor
        // With major 0 the minors must match exactly; otherwise the majors must match and this
        // minor must not exceed ourVersion's, so 1.2 is compatible with 1.5 but not with 1.1.
        return if (this.major == 0)
            ourVersion.major == 0 && expectedMinor == ourMinor
        else
            major == ourVersion.major && expectedMinor <= ourMinor
    }

    final override fun equals(other: Any?): Boolean {
        return other != null && this::class == other::class && major == (other as BinaryVersion).major && minor == other.minor && patch == other.patch && extraComponents == other.extraComponents
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraComponents.hashCode()
        return result
    }

    /**
     * Joins components up to the first -1, so (1, 2, -1, 4) prints "1.2", and an empty result
     * prints "unknown".
     */
    final override fun toString(): String = components.takeWhile { it != -1 }.joinToString(".").ifEmpty { "unknown" }

}
