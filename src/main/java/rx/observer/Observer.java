/*
 * Callback contract for a push source: it receives an AlertMapperResult handle on subscribe, each
 * item of type T, a failure, or completion.
 */
package rx.observer;

public interface Observer<T> {
    void onSubscribe(AlertMapperResult alertDismissWatcher);
    void onNext(T t);
    void onError(Throwable th);
    void onComplete();
}
