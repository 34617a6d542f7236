// Replacement for livedata-call-adapter's LiveDataCallAdapterFactory (com.github.leonardoxh, not
// served here): lets Retrofit interface methods return LiveData<Resource<T>>. Written from the
// callers (ApiManager, ApiService).
package com.github.leonardoxh.livedatacalladapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * For return types {@code LiveData<Resource<T>>}: the call is enqueued when the LiveData first
 * becomes active (once); it then posts {@code Resource.success(body)} for a 2xx response with a
 * body, and {@code Resource.error(e)} otherwise: the network/conversion failure, or a
 * {@link HttpException} (code(), message()) for a non-2xx or body-less response.
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    private LiveDataCallAdapterFactory() {
    }

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                 @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData return type must be LiveData<Resource<T>>");
        }
        Type observed = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observed) != Resource.class || !(observed instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData return type must be LiveData<Resource<T>>, not "
                    + returnType);
        }
        return new Adapter<>(getParameterUpperBound(0, (ParameterizedType) observed));
    }

    private static final class Adapter<R> implements CallAdapter<R, LiveData<Resource<R>>> {
        private final Type responseType;

        Adapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<Resource<R>> adapt(@NonNull Call<R> call) {
            return new LiveData<Resource<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(@NonNull Call<R> c, @NonNull Response<R> response) {
                            R body = response.body();
                            if (response.isSuccessful() && body != null) {
                                postValue(Resource.success(body));
                            } else {
                                postValue(Resource.error(new HttpException(response)));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<R> c, @NonNull Throwable t) {
                            postValue(Resource.error(t));
                        }
                    });
                }
            };
        }
    }
}
