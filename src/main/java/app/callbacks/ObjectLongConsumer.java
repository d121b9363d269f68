package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an Object and a long; keeps the Object. */
public final class ObjectLongConsumer implements ModuleRegistry.Callback {
  public final Object value;

  /**
   * value keeps the reference as passed; field is dropped.
   */
  public ObjectLongConsumer(CallbackTarget.EventInfo factory, Object value, long field) {
    this.value = value;
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
