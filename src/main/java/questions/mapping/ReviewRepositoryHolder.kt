/*
 * Same pairing as QuestionRepositoryHolder: a RegistrationRepository and
 * RegistrationCategoryMapper, set once, nothing more.
 */
package questions.mapping

import app.registration.mapper.RegistrationCategoryMapper
import growth.registration.RegistrationRepository

class ReviewRepositoryHolder(
    val repository: RegistrationRepository,
    val mapper: RegistrationCategoryMapper
)
