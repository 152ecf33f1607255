/*
 * Retrofit call-adapter factory that wraps RxJava's standard factory so errors from a call's
 * Observable are replaced with the app's network exceptions. get lets the standard factory decide
 * whether it handles the return type and, when it does, wraps its adapter in
 * ErrorMappingCallAdapter. That adapter adapts the call through the delegate and attaches
 * onErrorResumeNext, which maps the throwable and emits it again as an error. Only HTTP errors and
 * I/O errors are translated.
 */
package com.garvoza.network.rest;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.network.error.NetworkException;
import app.network.error.NetworkTimeoutException;
import app.network.error.NoNetworkException;
import app.network.error.NonOfficialVersionException;
import app.network.error.ResponseParseException;
import app.network.error.ServerBusyException;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

final class RxCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory rxAdapterFactory;

    private RxCallAdapterFactory() {
        rxAdapterFactory = RxJavaCallAdapterFactory.create();
    }

    /**
     * The scheduler is passed to RxJava's factory through createWithScheduler; create is the only
     * factory method here.
     */
    private RxCallAdapterFactory(Scheduler scheduler) {
        rxAdapterFactory = RxJavaCallAdapterFactory.createWithScheduler(scheduler);
    }

    static CallAdapter.Factory create(Scheduler scheduler) {
        return new RxCallAdapterFactory(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> callAdapter = rxAdapterFactory.get(returnType, annotations, retrofit);
        // Returning null tells Retrofit this factory does not handle the type, so it moves on to
        // the next registered one.
        return callAdapter == null ? null : new ErrorMappingCallAdapter(callAdapter);
    }

    /**
     * 错误异常处理
     */
    private static class ErrorMappingCallAdapter implements CallAdapter<Object, Object> {

        /**
         * Cast to an Object call type so that adapt can hand it a Call<Object>.
         */
        private final CallAdapter<Object, ?> delegate;

        @Override
        public Object adapt(Call<Object> call) {
            return adaptWithErrorMapping(call);
        }

        @SuppressWarnings("unchecked")
        ErrorMappingCallAdapter(CallAdapter<?, ?> delegate) {
            this.delegate = (CallAdapter<Object, ?>) delegate;
        }

        @Override
        public Type responseType() {
            // The response type comes from the delegate, so Retrofit converts the body exactly as
            // it would without the wrapper.
            return delegate.responseType();
        }


        public Observable<?> adaptWithErrorMapping(Call<Object> call) {
            // The delegate's result is cast to Observable before the error mapping is attached.
            return ((Observable<?>) delegate.adapt(call)).onErrorResumeNext(
                    new Func1() {
                        @Override
                        public Object call(Object throwable) {
                            return errorObservable((Throwable) throwable);
                        }

                        public Observable errorObservable(Throwable throwable) {
                            return Observable.error(mapThrowable(throwable));
                        }
                    });
        }

        private Throwable mapThrowable(Throwable throwable) {
            // An HTTP status error becomes ServerBusyException whatever its code. Among I/O
            // errors: MalformedJsonException becomes ResponseParseException, UnknownHostException
            // and ConnectException become NoNetworkException, and SocketTimeoutException and other
            // InterruptedIOException become NetworkTimeoutException. Any other IOException becomes
            // NetworkException.
            if (throwable instanceof HttpException) {
                //服务繁忙
                throwable = new ServerBusyException();
            } else if (throwable instanceof IOException) {
                //网络连接异常
                if (throwable instanceof NonOfficialVersionException) {
                    //非正式版
                    throwable = new NonOfficialVersionException();
                } else if (throwable instanceof MalformedJsonException) {
                    //数据解析失败
                    throwable = new ResponseParseException();
                } else if (throwable instanceof UnknownHostException) {
                    //网络连接异常,请稍候再试
                    throwable = new NoNetworkException();
                } else if (throwable instanceof ConnectException) {
                    //网络连接异常,请稍候再试
                    throwable = new NoNetworkException();
                } else if (throwable instanceof SocketTimeoutException) {
                    //网络超时
                    throwable = new NetworkTimeoutException();
                } else if (throwable instanceof InterruptedIOException) {
                    //网络超时
                    throwable = new NetworkTimeoutException();
                } else {
                    //网络连接异常
                    throwable = new NetworkException();
                }
            }
            // Any other throwable is returned as it is.
            return throwable;
        }
    }

}
