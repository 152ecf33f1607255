package subscriber;

import rx.Subscriber;

/**
 * An rx Subscriber whose onNext hands the value to onSuccess, so subclasses override either one.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }
}
