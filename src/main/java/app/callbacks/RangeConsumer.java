package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an index and two long values. */
public final class RangeConsumer implements ModuleRegistry.Callback {

  /**
   * index, start and end are discarded; invoke only casts obj to CallbackTarget.
   */
  public RangeConsumer(CallbackTarget.EventInfo factory, int index, long start, long end) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
