/*
 * Holds no state: all instances are equal, share one hash and print the same fixed text.
 */
package analytics

class SwitcherElement : AnalyticsElement {

    override fun equals(other: Any?): Boolean = this === other || other is SwitcherElement

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "SwitcherElement(name=null, position=null)"
}
