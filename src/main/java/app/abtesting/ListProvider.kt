/*
 * Exposes a list of A/B testing info entries through one property.
 */
package app.abtesting

interface ListProvider {
    val all: List<AbTestingInfo>
}
