/*
 * Passes each response through unchanged, but fails the stream with an HttpTimeException coded
 * UNKNOWN_ERROR when the response is null or its toString() is empty.
 */
package com.ixrerix.common.net.func;

import com.ixrerix.common.net.exception.FactoryException;
import com.ixrerix.common.net.exception.HttpTimeException;

import io.reactivex.functions.Function;

public class ResulteFunc<T> implements Function<T, T> {

    @Override
    public T apply(T response) throws Exception {
        if ((response == null || "".equals(response.toString()))) {
            throw new HttpTimeException(FactoryException.UNKNOWN_ERROR, "http返回为空");
        }
        return response;
    }
}
