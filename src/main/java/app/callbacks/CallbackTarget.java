package app.callbacks;

/** The target the app.callbacks listeners are invoked on: invoke casts its argument to this type. */
public interface CallbackTarget {

  /** The event a listener callback is built for; passed to each listener's constructor. */
  interface EventInfo {
  }
}
