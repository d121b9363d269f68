package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an int. */
public final class CountConsumer implements ModuleRegistry.Callback {

  /**
   * n is discarded; invoke only casts obj to CallbackTarget.
   */
  public CountConsumer(CallbackTarget.EventInfo factory, int n) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
