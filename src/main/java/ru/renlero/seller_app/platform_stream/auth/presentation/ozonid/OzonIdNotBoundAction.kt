/*
 * The four choices the not-bound dialog can report; each is a stateless singleton object.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.ozonid

sealed class OzonIdNotBoundAction {
	object DismissAction : OzonIdNotBoundAction()
	object BindCompanyAction : OzonIdNotBoundAction()
	object HelpAction : OzonIdNotBoundAction()
	object RegistrationAction : OzonIdNotBoundAction()
}
