/*
 * An OkHttp interceptor that gzip-compresses each outgoing request body while it is written and
 * marks the request with a Content-Encoding: gzip header. The header and the compressed body are
 * set together on one rebuilt request.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzip请求.
 */
public class GzipRequestInterceptor implements Interceptor {

	private RequestBody gzipBody(final RequestBody body) {
		return new RequestBody() {
			@Override
			public MediaType contentType() {
				return body.contentType();
			}

			@Override
			public void writeTo(@NonNull BufferedSink sink) throws IOException {
				// The gzip sink must be closed to write the gzip trailer. Closing it also closes
				// the sink that OkHttp passed in.
				BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
				body.writeTo(gzipSink);
				gzipSink.close();
			}

			@Override
			public long contentLength() {
				// -1 means the length is unknown, because the compressed size is known only after
				// writing. OkHttp then sends the body without a Content-Length header.
				return -1L;
			}
		};
	}

	@Override
	public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
		Request originalRequest = chain.request();
		// Requests with a null body or an existing Content-Encoding header pass through unchanged,
		// so nothing is compressed twice.
		if (null == originalRequest.body() || null != originalRequest.header("Content-Encoding")) {
			return chain.proceed(originalRequest);
		}

		Request compressedRequest = originalRequest.newBuilder()
				.header("Content-Encoding", "gzip")
				.method(originalRequest.method(), gzipBody(originalRequest.body()))
				.build();

		return chain.proceed(compressedRequest);
	}
}
