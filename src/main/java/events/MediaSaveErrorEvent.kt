package events

/**
 * The entry point the media step names when it reports a failed save (`AppUtils.logActionFailure`): it is no logger
 * of its own, so the event goes to the app's analytics.
 */
object MediaSaveErrorEvent
