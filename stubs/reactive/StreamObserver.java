/* Stand-in for the reactive library's observer of a stream. */
package reactive;

import disposables.Subscription;

public interface StreamObserver<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
