/*
 * Supplies Retrofit converters that share one Gson instance. Request bodies are always written as
 * JSON. Response bodies are read as JSON unless the declared type is a NetStringResult class,
 * which gets its own converter. Neither method returns null, so this factory accepts every type
 * Retrofit asks it about.
 */
package com.torleren.retrofitUtil;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torleren.bean.result.NetStringResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 覆写以支持NetStringResult类型返回值
 */
public class GsonConverterFactory extends Converter.Factory {

	public static GsonConverterFactory create(Gson gson) {
		return new GsonConverterFactory(gson);
	}

	private final Gson gson;

	private GsonConverterFactory(Gson gson) {
		// A null Gson fails when the factory is created rather than at the first conversion.
		if (gson == null) throw new NullPointerException("gson == null");
		this.gson = gson;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type,
	                                               @NotNull Annotation[] parameterAnnotations,
	                                               @NotNull Annotation[] methodAnnotations,
	                                               @NotNull Retrofit retrofit) {
		TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
		return new JsonRequestBodyConverter<>(gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type,
	                                                @NotNull Annotation[] annotations,
	                                                @NotNull Retrofit retrofit) {

		// 特殊返回值
		if (type instanceof Class) {
			// Only a raw Class is checked. A declaration such as NetStringResult<Foo> is a
			// ParameterizedType, so it falls through to plain Gson.
			Class<?> rawType = (Class<?>) type;
			if (NetStringResult.class.isAssignableFrom(rawType)) {
				return new NetStringResultConverter((Class<NetStringResult<?>>) rawType, gson);
			}
		}

		TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
		return new GsonResponseBodyConverter<>(gson, adapter);

	}
}
