/*
 * Converts a response body into a NetStringResult in two passes. First Gson reads only the status
 * and the message. Then, only when the request succeeded, the result object parses its own content
 * from the full JSON.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.result.NetStringResult;

import com.torleren.retrofitUtil.exception.DataParseException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 网络数据转换,支持返回String类型数据.
 */
final class NetStringResultConverter implements Converter<ResponseBody, NetStringResult<?>> {
	private final Class<NetStringResult<?>> resultClass;
	private final Gson gson;

	public NetStringResultConverter(Class<NetStringResult<?>> resultClass, Gson gson) {
		this.resultClass = resultClass;
		this.gson = gson;
	}

	@Override
	public NetStringResult<?> convert(@NonNull ResponseBody value) {
		try {
			// value.string() reads the whole body into memory.
			JSONObject jsonObject = new JSONObject(value.string());
			// Gson fills in status and message from the body; the content is left to parseJson.
			final NetStringResult<?> originalResult = gson.fromJson(new JSONObject(jsonObject, new String[]{NetResult.STATUS, NetResult.MESSAGE}).toString(), resultClass);
			//请求成功时才解析数据
			if (originalResult.requestSuccess()) originalResult.parseJson(jsonObject, gson);
			return originalResult;
		} catch (com.google.gson.JsonParseException | JSONException e) {
			// JSON syntax errors and Gson mapping errors get the JSON-format message. Any other
			// failure, including one thrown by parseJson, gets the generic message.
			throw new DataParseException("服务器接口返回Json格式错误", e);
		} catch (Exception e) {
			throw new DataParseException("解析数据失败", e);
		}
	}
}
