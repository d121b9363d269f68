/*
 * Serves three callback interfaces from one set of fields fixed at construction, and which fields
 * mean what depends on the entry point. accept routes a hint by mode to one of three static
 * handlers, passing target and argument cast to the types each handler expects. call treats target
 * as an io.sentry.instrumentation.file.e and argument as a byte buffer. invoke only casts its
 * argument. A mismatch between the stored objects and the entry point used throws
 * ClassCastException.
 */
package app.callbacks;

import io.sentry.i1_2;

import java.io.File;
import java.io.IOException;

import registry.ModuleRegistry;

/** Callback object that dispatches a hint by mode, reads bytes from a stream or invokes a listener. */
public final class DispatchingFileReadTask implements ModuleRegistry.Callback, io.sentry.util.c_2.a_2, io.sentry.instrumentation.file.a_2.a_3 {
  public final int mode;
  public final Object target;
  public final Object argument;

  public DispatchingFileReadTask(Object target, int mode, Object argument) {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void accept(final Object hint) {
    int m = this.mode;
    Object arg = this.argument;
    Object tgt = this.target;
    // Modes 1 and 2 both read argument as a File. Every other mode, including 0 and negatives,
    // falls to the transport handler with argument cast to l_2.
    switch (m) {
      case 1 -> io.sentry.n_2.d((io.sentry.n_2)tgt, (File)arg, (io.sentry.hints.g_2)hint);
      case 2 -> i1_2.d((i1_2)tgt, (File)arg, (io.sentry.hints.g_2)hint);
      default -> io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3)tgt, (io.sentry.transport.l_2)arg,
              (io.sentry.hints.j_2)hint);
    }
  }

  @Override
  public final Object call() throws IOException {
    io.sentry.instrumentation.file.e target = (io.sentry.instrumentation.file.e)this.target;
    byte[] argument = (byte[])this.argument;
    // The value from read on field t is autoboxed and returned as the call result.
    return target.t.read(argument);
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
