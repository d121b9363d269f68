package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with two args: a boolean and an int. */
public final class FlagIntConsumer implements ModuleRegistry.Callback {

  /**
   * Neither argument is stored, so invoke cannot depend on the hook count.
   */
  public FlagIntConsumer(CallbackTarget.EventInfo factory, boolean shouldHookMethodDeclared, int hooksCount) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
