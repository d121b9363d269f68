/*
 * The same three stored objects are reinterpreted differently by each entry point. a passes them,
 * together with the options, to e0_2.a as a c0, a Context and an OptionsConfiguration.
 * applySession reads them as u1_2, k2_2 and r_2 to update a session from an event. c reads them as
 * a preview, a stream observer and a camera to tear the stream down. A caller must construct this
 * with the objects that match the method it will call.
 */
package app.callbacks;

import android.content.Context;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.k0_2;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.e0_2;
import io.sentry.c0;
import io.sentry.k2_2;
import io.sentry.Sentry;
import io.sentry.u1_2;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import registry.ModuleRegistry;

/**
 * Callback holding three objects, used to configure the Sentry options, to update a session from an
 * event and to release a preview stream.
 */
public final class ScopeSessionConsumer implements ModuleRegistry.Callback, androidx.camera.view.c_2.a_2, Sentry.OptionsConfiguration {
  public final Object scope;
  public final Object scopeData;
  public final Object hints;

  public ScopeSessionConsumer(Object SequentialGit, Object aField, Object hintsHolder) {
    this.scope = SequentialGit;
    this.scopeData = aField;
    this.hints = hintsHolder;
  }

  @Override
  public void a(SentryOptions options) {
    e0_2.a((c0)this.scope,
            (Context)this.scopeData,
            (Sentry.OptionsConfiguration)this.hints,
            (SentryAndroidOptions)options);
  }

  public void applySession(Session session) {
    u1_2 scope = (u1_2)this.scope;
    k2_2 scopeData = (k2_2)this.scopeData;
    io.sentry.r_2 hintsHolder = (io.sentry.r_2)this.hints;
    boolean crashedOrErrored = false;
    // A null session is not an error here; it is only logged at INFO through the scope's logger.
    if (session != null) {
      scope.getClass();
      Session.State state = null;
      boolean didCrash = false;
      com.google.android.gms.internal.mlkit_common.j_2 exceptions = scopeData.M;
      if (exceptions != null) {
        for (io.sentry.protocol.n_2 exception : (List<io.sentry.protocol.n_2>)exceptions.a) {
          io.sentry.protocol.g_2 mechanism = exception.y;
          // Only a mechanism whose handled flag is explicitly false marks a crash. A null flag or
          // a missing mechanism leaves didCrash false, and the first unhandled exception ends the
          // scan.
          if (mechanism != null) {
            Boolean handled = mechanism.w;
            if (handled != null && !handled) {
              didCrash = true;
              break;
            }
          }
        }
      }
      if (didCrash) {
        state = Session.State.Crashed;
      }
      if (Session.State.Crashed != state) {
        // without a crash, any exception on the event still counts as an error
        crashedOrErrored = exceptions != null && !exceptions.a.isEmpty();
      } else {
        crashedOrErrored = true;
      }
      String userAgent = null;
      io.sentry.protocol.j_2 requestInfo = scopeData.w;
      // The user agent is taken only when request info and its header map are present and the map
      // has the key "user-agent"; otherwise null is passed on.
      if (requestInfo != null && requestInfo.y != null) {
        if (requestInfo.y.containsKey("user-agent")) {
          userAgent = scopeData.w.y.get("user-agent");
        }
      }
      String reason = null;
      Object hint = io.sentry.util.c_2.b(hintsHolder);
      // An a_2 hint overrides the state with Abnormal even after a crash. Example: an unhandled
      // exception plus an a_2 hint gives state Abnormal while crashedOrErrored stays true.
      if (hint instanceof io.sentry.hints.a_2) {
        reason = ((io.sentry.hints.a_2)hint).b();
        state = Session.State.Abnormal;
      }
      // b runs with f_2.a() only when c returns true and the hint is also a d_2.
      if (session.c(state, userAgent, crashedOrErrored, reason)
          && io.sentry.hints.d_2.class.isInstance(io.sentry.util.c_2.b(hintsHolder))) {
        session.b(io.sentry.f_2.a());
      }
    } else {
      scope.a.getLogger().c(SentryLevel.INFO, "Session is null on scope.withSession");
    }
  }

  @Override
  public void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }

  /** Detaches the stream observer from the preview, cancels its pending work and unregisters it from the camera. */
  public void c() {
    final PreviewView$a scope = (PreviewView$a)this.scope;
    final androidx.camera.view.a_2 streamObserver = (androidx.camera.view.a_2)this.scopeData;
    final CameraInternal camera = (CameraInternal)this.hints;
    AtomicReference streamRef = scope.this$0.y;
    boolean cleared;
    // The loop clears the shared reference only while it still holds this observer. If another
    // observer has been installed, cleared is false, the newer one is left in place, and no IDLE
    // state is set.
    while (true) { if (streamRef.compareAndSet(streamObserver, null)) { cleared = true; break; } if (streamRef.get() != streamObserver) { cleared = false; break; } }
    if (cleared) {
      streamObserver.a(PreviewView.StreamState.IDLE);
    }
    Future e = streamObserver.e;
    // Pending work is cancelled without interrupting it. The field is then nulled, so a later call
    // skips it.
    if (e != null) {
      e.cancel(false);
      streamObserver.e = null;
    }
    k0_2 controller = camera.g();
    // Removal happens under the lock on controller.b. The removed entry's flag t is set false
    // before the entry is handed to the executor.
    synchronized (controller.b) {
      k0_2.a_2 orig = (k0_2.a_2)controller.b.remove(streamObserver);
      if (orig != null) {
        orig.t.set(false);
        com.google.android.play.core.appupdate.UiHelpers.n0().execute(new androidx.appcompat.app.r_2(controller, 8, orig));
      }
    }
  }
}
