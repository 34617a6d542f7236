// Replacement for livedata-call-adapter's LiveDataResponseBodyConverterFactory (com.github.leonardoxh,
// not served here): converts a body declared as Resource<T> through the next converter for T.
// Written from the caller (ApiManager).
package com.github.leonardoxh.livedatacalladapter;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Only answers for body type {@code Resource<T>} (e.g. {@code Call<Resource<T>>}); for
 * {@code LiveData<Resource<T>>} the call adapter already asks the converters for T, so this
 * factory steps aside (returns null) and the next one (Gson) converts.
 */
public final class LiveDataResponseBodyConverterFactory extends Converter.Factory {

    private LiveDataResponseBodyConverterFactory() {
    }

    public static LiveDataResponseBodyConverterFactory create() {
        return new LiveDataResponseBodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations,
                                                            @NonNull Retrofit retrofit) {
        if (getRawType(type) != Resource.class || !(type instanceof ParameterizedType)) {
            return null;
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, inner, annotations);
        return body -> Resource.success(next.convert(body));
    }
}
