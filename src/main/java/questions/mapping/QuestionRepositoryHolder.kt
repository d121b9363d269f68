/*
 * Pairs a RegistrationRepository with a RegistrationCategoryMapper in one object, both fixed at
 * construction, with no logic.
 */
package questions.mapping

import app.registration.mapper.RegistrationCategoryMapper
import growth.registration.RegistrationRepository

class QuestionRepositoryHolder(
    val repository: RegistrationRepository,
    val mapper: RegistrationCategoryMapper
)
