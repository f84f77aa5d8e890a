/*
 * Maps a Throwable to an ApiException by testing its type in a fixed order, where the first match
 * wins, and keeps the original as the cause. A HttpTimeException keeps its own code and message.
 * Every other case gets one of the fixed codes 4100 to 4104 and a fixed message, and anything
 * unmatched becomes UNKNOWN_ERROR.
 */
package com.ixrerix.common.net.exception;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's failure into an ApiException with a message for the user.
 */
public class FactoryException {
    public static final int HTTP_ERROR = 4100;
    public static final int CONNECT_ERROR = 4101;
    public static final int TIMEOUT_ERROR = 4102;
    public static final int JSON_ERROR = 4103;
    public static final int UNKNOWN_ERROR = 4104;

    /**
     * Returns the exception rather than throwing it. For example, a SocketTimeoutException gives
     * code 4102 with "网络超时". ConnectException and UnknownHostException share CONNECT_ERROR.
     */
    public static Throwable analysisExcetpion(Throwable e) {
        if (e instanceof HttpException) {
            return new ApiException(e, HTTP_ERROR, "网络错误");
        } else if (e instanceof HttpTimeException) {
            return new ApiException(e, ((HttpTimeException) e).getCode(), e.getMessage());
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, CONNECT_ERROR, "连接失败");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络超时");
        } else if (e instanceof JSONException) {
            return new ApiException(e, JSON_ERROR, "解析错误");
        }
        return new ApiException(e, UNKNOWN_ERROR, "未知错误");
    }
}
