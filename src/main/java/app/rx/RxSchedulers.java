/*
 * Holds shared RxJava scheduler objects in static final fields that are filled once, when the
 * class initializes. Each holder Callable returns the instance field of a nested class, and the
 * holder is passed to SchedulerHooks.initScheduler, whose result becomes the public field.
 * trampolineScheduler is read straight from i_2.v without going through initScheduler.
 */
package app.rx;

import hc.Scheduler;

import io.reactivex.internal.schedulers.i_2;

import java.util.concurrent.Callable;

public final class RxSchedulers {
    public static final Scheduler ioScheduler = pc.SchedulerHooks.initScheduler(new IoHolder());
    public static final Scheduler computationScheduler = pc.SchedulerHooks.initScheduler(new ComputationHolder());
    public static final Scheduler singleScheduler = pc.SchedulerHooks.initScheduler(new SingleHolder());
    public static final i_2 trampolineScheduler = i_2.v;

    static {
        // Created eagerly; the result is not stored here.
        pc.SchedulerHooks.initScheduler(new NewThreadHolder());
    }

    /**
     * Java loads each nested instance class only when its holder's call() first touches it. A
     * scheduler object is therefore constructed on the first call(), not when the holder is
     * created, and only once per class loader.
     */
    public static final class ComputationHolder implements Callable {
        @Override public Object call() throws Exception {
            return ComputationInstance.instance;
        }
    }

    public static final class IoHolder implements Callable {
        @Override public Object call() throws Exception {
            return IoInstance.instance;
        }
    }

    public static final class NewThreadHolder implements Callable {
        @Override public Object call() throws Exception {
            return NewThreadInstance.instance;
        }
    }

    public static final class SingleHolder implements Callable {
        @Override public Object call() throws Exception {
            return SingleInstance.instance;
        }
    }

    public static final class NewThreadInstance {
        public static final io.reactivex.internal.schedulers.e instance = new io.reactivex.internal.schedulers.e();
    }

    public static final class SingleInstance {
        public static final io.reactivex.internal.schedulers.d_2 instance = new io.reactivex.internal.schedulers.d_2();
    }

    public static final class ComputationInstance {
        public static final io.reactivex.internal.schedulers.a_2 instance = new io.reactivex.internal.schedulers.a_2();
    }

    public static final class IoInstance {
        public static final io.reactivex.internal.schedulers.h_2 instance = new io.reactivex.internal.schedulers.h_2();
    }
}
