package app.callbacks;

import hookimpl.DefaultHook;
import hooks.Hook;
import hooks.HookFactory;
import registry.ModuleRegistry;

/** Listener callback for an event with a boolean that also provides a one-element Hook array. */
public final class ArrayProvidingConsumer implements ModuleRegistry.Callback, HookFactory {

  public ArrayProvidingConsumer(CallbackTarget.EventInfo factory, boolean enabled) {
  }

  /**
   * Each call builds a new one-element array with a new DefaultHook, so callers can change it
   * without sharing.
   */
  @Override
  public Hook[] createHooks() {
    return new Hook[] {new DefaultHook()};
  }

  @Override
  public void invoke(Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
