/*
 * Turns String request parameters into text bodies through RequestBodyUtils.createTextBody.
 */
package com.torleren.retrofitUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringRequestBodyConverterFactory extends Converter.Factory {
	@Override
	public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type,
	                                               @NotNull Annotation[] parameterAnnotations,
	                                               @NotNull Annotation[] methodAnnotations,
	                                               @NotNull Retrofit retrofit) {
		if (String.class == type) return (Converter<String, RequestBody>) RequestBodyUtils::createTextBody;

		// Returning null tells Retrofit that this factory does not handle the type, so Retrofit
		// asks the next factory. Only the exact String class is matched.
		return null;
	}
}
