/*
 * Serializes a request value to UTF-8 JSON into an in-memory buffer with a Gson type adapter, then
 * wraps the bytes as an application/json request body.
 */
package com.torleren.retrofitUtil;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType jsonMediaType = MediaType.get("application/json; charset=UTF-8");
    /**
     * This charset must match the one named in jsonMediaType, so that the declared encoding
     * matches the bytes.
     */
    private static final Charset utf8Charset = RequestBodyUtils.UTF8;

    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public RequestBody convert(@NotNull T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);

        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the
        // buffer before this could miss bytes still held in the writer.
        jsonWriter.close();
        //noinspection ConstantConditions
        return RequestBody.create(jsonMediaType, buffer.readByteString());
    }
}
