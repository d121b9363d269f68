/*
 * One page of AlnoNorItem entries, a further-pages flag, and organisation data.
 */
package adv.campaign

data class AlnoNorPage (
    val campaigns: List<AlnoNorItem>,
    val hasNext: Boolean,
    val organisationVO: OrganisationVO
)
