/*
 * Turns any upstream Throwable into an Observable that fails with the exception
 * FactoryException.analysisExcetpion builds from it, so downstream handlers see the converted
 * type.
 */
package com.ixrerix.common.net.func;

import com.ixrerix.common.net.exception.FactoryException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ExceptionFunc<T> implements Function<Throwable, Observable> {

    @Override
    public Observable apply(Throwable throwable) throws Exception {
        return Observable.error(FactoryException.analysisExcetpion(throwable));
    }
}
