/*
 * Callbacks a Publisher drives: subscription handoff, each item, completion or error.
 */
package reactive;

public interface Subscriber {
    void onNext(Object item);

    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable throwable);
}
