/*
 * Builds Retrofit's converters. Each response body is parsed with a Gson adapter chosen once per
 * declared return type, then an envelope with a non-success code becomes an exception instead of a
 * value. Request bodies go through Gson's stock factory unchanged.
 */
package com.cydetia.model.libbase.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson conversion; a {@link BaseResponse} whose code is not {@link BaseResponse#SUCCESS} is thrown
 * as {@link ApiException}, which Retrofit hands to onFailure.
 */
class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory gsonFactory;

    ResponseConverterFactory(Gson gson) {
        this.gson = gson;
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            Object result;
            try {
                result = adapter.fromJson(body.charStream());
            } finally {
                // Closed in finally so a body that fails to parse still releases its connection.
                body.close();
            }
            // Only envelope types are checked; other return types, and a null from a JSON null,
            // pass through. Example: code 500 with msg "busy" throws ApiException(500, "busy"),
            // while code 200 returns the response.
            if (result instanceof BaseResponse) {
                BaseResponse<?> response = (BaseResponse<?>) result;
                if (response.getCode() != BaseResponse.SUCCESS) {
                    throw new ApiException(response.getCode(), response.getMsg());
                }
            }
            return result;
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
