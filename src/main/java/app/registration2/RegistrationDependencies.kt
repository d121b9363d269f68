/*
 * Groups the registration repository and the organization mapper so they can be handed over
 * together as one object.
 */
package app.registration2

import app.organization.OrganizationMapper
import growth.registration.RegistrationRepository

class RegistrationDependencies(
    val registrationRepository : RegistrationRepository,
    val organizationMapper: OrganizationMapper
)
