/*
 * RxJava retry function that receives the stream of errors and answers each one with a delayed
 * timer until maxRetries errors have been seen; after that it passes the error itself on. The
 * counter lives in the instance and is reset each time buildRetryObservable is called.
 */
package com.garvoza.network.rest;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.Observable;

/**
 * RXJava重试相关
 */

public class RetryWithDelay implements Func1{

    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public Object call(Object o) {
        return buildRetryObservable((Observable<? extends Throwable>) o);
    }

    public Observable<?> buildRetryObservable(Observable<? extends Throwable> attempts) {
        retryCount = 0;
        return attempts
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return retry((Throwable)o);
                    }

                    public Observable<?> retry(Throwable throwable) {
                        // With maxRetries 3, errors one to three each wait delayMillis and the
                        // fourth ends the stream with that error; maxRetries 0 fails at once.
                        if (++retryCount <= maxRetries) {
                            // The timer's single emission after the delay is the signal to retry
                            // when a retryWhen operator consumes it.
                            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(throwable);
                    }
                });
    }
}
