/*
 * Wraps a Retrofit Call so that asynchronous responses with a non-2xx HTTP status reach the
 * caller's onFailure instead of onResponse. adapt wraps each call in CallWithErrorHandling, which
 * forwards execute, cancel, clone, request and timeout to the inner call. Both asynchronous
 * callbacks are posted to the given Executor, so they run wherever that executor runs its tasks.
 * The synchronous execute path applies no status check.
 */
package com.quavovik.electronic.http.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorHandlingCallAdapter<R>
        implements CallAdapter<R, ErrorHandlingCallAdapter.CallWithErrorHandling> {
    /**
     * Used only to report responseType; adapt never delegates to it.
     */
    private final CallAdapter<R, Call> original;
    /**
     * Every callback from enqueue runs here, including failures raised by the network layer.
     */
    private final Executor callbackExecutor;

    public ErrorHandlingCallAdapter(CallAdapter<R, Call> original, Executor callbackExecutor) {
        this.original = original;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public Type responseType() {
        return original.responseType();
    }

    @Override
    public CallWithErrorHandling adapt(Call call) {
        return new CallWithErrorHandling(call);
    }

    class CallWithErrorHandling implements Call {
        private final Call originalCall;

        CallWithErrorHandling(Call originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public Response execute() throws IOException {
            try {
                return originalCall.execute();
            } catch (IOException e) {
                throw e;
            }
        }

        @Override
        public void enqueue(Callback callback) {
            originalCall.enqueue(new Callback() {
                @Override
                public void onResponse(final Call call, final Response response) {
                    callbackExecutor.execute(() -> {
                        try {
                            // Example: a 404 response is turned into IOException("Unexpected code
                            // ...") and handed to onFailure, while a 200 goes to onResponse.
                            if (!response.isSuccessful()) {
                                throw new IOException("Unexpected code " + response);
                            }
                            callback.onResponse(call, response);
                        } catch (IOException e) {
                            callback.onFailure(call, e);
                        }
                    });
                }

                @Override
                public void onFailure(final Call call, final Throwable t) {
                    // Transport failures keep their original Throwable and are only moved onto the
                    // executor.
                    callbackExecutor.execute(() -> callback.onFailure(call, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return originalCall.isExecuted();
        }

        @Override
        public void cancel() {
            originalCall.cancel();
        }

        @Override
        public boolean isCanceled() {
            return originalCall.isCanceled();
        }

        @SuppressWarnings("CloneDoesntCallSuperClone") // Performing deep clone.
        @Override
        public Call clone() {
            // Clones the inner call and wraps the copy again, so the copy keeps the error handling
            // and can be run again.
            return new CallWithErrorHandling(originalCall.clone());
        }

        @Override
        public Request request() {
            return originalCall.request();
        }

        @Override
        public Timeout timeout() {
            return originalCall.timeout();
        }
    }
}
