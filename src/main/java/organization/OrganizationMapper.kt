package organization

import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO

/** Maps the dictionaries' organization types to the rows the registration screens show. */
class OrganizationMapper {

    /** The type's description is its full name; each row gets a fresh list key. */
    fun mapOrganizationType(organizationType: OrganizationTypeDTO): OrganizationTypeVO =
        OrganizationTypeVO(
            id = organizationType.id,
            name = organizationType.name,
            countryCode = organizationType.countryCode,
            fullName = organizationType.description
        )
}
