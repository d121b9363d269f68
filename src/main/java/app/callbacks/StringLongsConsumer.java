package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with a name and two long values. */
public final class StringLongsConsumer implements ModuleRegistry.Callback {

  /**
   * name, value and step are discarded; invoke only checks obj's type.
   */
  public StringLongsConsumer(CallbackTarget.EventInfo factory, String name, long value, long step) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
