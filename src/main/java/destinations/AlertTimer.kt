package destinations

/**
 * The timed alert screen: deferred after-sign-in actions (DelayAfterAuthActionDelegateImpl) wait
 * while it is the current destination.
 */
object AlertTimer : Screen("alertTimer")
