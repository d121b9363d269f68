package sendemail

import growth.registration.RegistrationRepository

/** Sends the e-mail of an existing seller account to bind: the bind-company screen calls its [repository]. */
class SendEmailUseCase(val repository: RegistrationRepository)
