package com.ixrerix.common.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 本地数据源
 */

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Local {
}
