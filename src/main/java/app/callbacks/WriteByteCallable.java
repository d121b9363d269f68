/*
 * call casts argument to g_2, writes value through its field t, and always reports 1 as the count.
 * mode is used only by invoke, where both branches cast to CallbackTarget, so mode never changes
 * the outcome.
 */
package app.callbacks;

import java.io.IOException;

import registry.ModuleRegistry;

/** Callback object for a callable that writes one byte and returns the count written. */
public final class WriteByteCallable implements ModuleRegistry.Callback, io.sentry.instrumentation.file.a_2.a_3 {
  public final int mode;
  public final Object argument;
  public final int value;

  public WriteByteCallable(int value, int mode, Object argument) {
    this.mode = mode;
    this.argument = argument;
    this.value = value;
  }

  @Override
  public final Object call() throws IOException {
    ((io.sentry.instrumentation.file.g_2)argument).t.write(this.value);
    return Integer.valueOf(1);
  }

  @Override
  public final void invoke(final Object obj) {
    switch (mode) {
      case 0 -> ((CallbackTarget)obj).getClass();
      default -> ((CallbackTarget)obj).getClass();
    }
  }
}
