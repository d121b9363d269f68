package repositories

/** The host app's side of the chat SDK: the handler it gives the SDK for actions the SDK does not handle itself. */
interface MessengerRepository
