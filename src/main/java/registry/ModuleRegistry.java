package registry;

/** Holds the callback type that the listener objects in app.callbacks implement. */
public interface ModuleRegistry {

  /** A listener callback: invoke receives the target the event is delivered to. */
  interface Callback {
    void invoke(Object obj);
  }
}
