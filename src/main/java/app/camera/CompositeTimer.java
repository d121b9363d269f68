/*
 * Runs several unrelated roles over one delegate, whose runtime type depends on the constructor
 * used. The Timer methods read the delegate as a Timer array and combine its members;
 * Long.MIN_VALUE means "no time" throughout. addContribution reads it as a List, and isReady reads
 * it as a TaskImpl. fetchRegistrationId ignores it and reads a Bundle from the given Task. Each
 * method works only with the delegate type it casts to; any other type fails with a
 * ClassCastException.
 */
package app.camera;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.compose.foundation.lazy.layout.y_2;

import app.cache.base.Resettable;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import quirk.DefaultQuirk;
import quirk.DeviceQuirks;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskImpl;
import timer.Timer;

/**
 * A composite timer that forwards calls to an array of timers; the delegate may also hold
 * other values used by the remaining members.
 */
public final class CompositeTimer implements Timer, Continuation {
    public final Object delegate;

    public CompositeTimer() {
        delegate = new ArrayList<>(51);
    }

    /**
     * Kind 1 gives a y_2, kind 3 a SparseArray, and kind 4 a TaskImpl. Any other value, for
     * example 0, fetches DefaultQuirk from DeviceQuirks.
     */
    public CompositeTimer(int kind) {
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 4) {
                    delegate = (DefaultQuirk) DeviceQuirks.get(DefaultQuirk.class);
                    return;
                }
                delegate = new TaskImpl<>();
                return;
            }
            delegate = new SparseArray<>();
            return;
        }
        delegate = new y_2<>();
    }

    public CompositeTimer(Object obj) {
        this.delegate = obj;
    }

    /**
     * @return true if any of the timers is active
     */
    @Override
    public boolean anyActive() {
        for (Timer timer : (Timer[]) delegate) {
            if (timer.anyActive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long nextTime() {
        // Long.MAX_VALUE marks "no timer reported a time yet". Times 50, MIN_VALUE and 20 give 20,
        // and all-idle timers map back to Long.MIN_VALUE.
        long min = Long.MAX_VALUE;
        for (Timer timer : (Timer[]) delegate) {
            long next = timer.nextTime();
            if (next != Long.MIN_VALUE) {
                min = Math.min(min, next);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public boolean dispatchUntil(long time) {
        // Each round dispatches the timers due at the earliest pending time or at or before the
        // target. Rounds repeat until a round dispatches nothing or no timer has a pending time.
        // The result tells whether any round dispatched.
        boolean anyDispatched = false;
        while (true) {
            boolean anySuccess = false;
            long next = nextTime();
            if (next == Long.MIN_VALUE) {
                return anyDispatched;
            }
            for (Timer timer : (Timer[]) delegate) {
                long nextTime = timer.nextTime();
                // A timer at the global earliest time is called even when that time is later than
                // the target, so the loop ends only when a whole round returns false.
                if (nextTime == next || (nextTime != Long.MIN_VALUE && nextTime <= time)) {
                    anySuccess |= timer.dispatchUntil(time);
                }
            }
            anyDispatched |= anySuccess;
            if (!anySuccess) {
                return anyDispatched;
            }
        }
    }

    @Override
    public long lastTime() {
        // Timers with no last time are skipped; if none has one, the result stays Long.MIN_VALUE.
        long max = Long.MIN_VALUE;
        for (Timer timer : (Timer[]) delegate) {
            long last = timer.lastTime();
            if (last != Long.MIN_VALUE) {
                max = Math.max(max, last);
            }
        }
        return max;
    }

    @Override
    public void advanceTo(long time) {
        for (Timer timer : (Timer[]) delegate) {
            timer.advanceTo(time);
        }
    }

    public void addContribution(Resettable set) {
        List contributions = (List) delegate;
        // The cast above runs first, so a wrong delegate type fails before the null argument is
        // checked.
        if (set == null) {
            throw new NullPointerException("Set contributions cannot be null");
        }
        contributions.add(set);
    }

    public boolean isReady() {
        return ((TaskImpl) delegate).isDone();
    }

    @Override
    public Object fetchRegistrationId(Task task) throws IOException {
        // Keys are tried in order. A registration_id value is returned, else an unregistered
        // value. Otherwise an error of RST becomes INSTANCE_ID_RESET and any other error text
        // becomes the exception message. A bundle with none of the three keys logs a warning and
        // fails with SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.getResult();
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    string = bundle.getString("error");
                    if ("RST".equals(string)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string != null) {
                        throw new IOException(string);
                    }
                    String valueOf = String.valueOf(bundle);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                    sb.append("Unexpected response: ");
                    sb.append(valueOf);
                    Log.w("FirebaseInstanceId", sb.toString(), new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        }
        // A null result also fails with SERVICE_NOT_AVAILABLE, but without logging.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
