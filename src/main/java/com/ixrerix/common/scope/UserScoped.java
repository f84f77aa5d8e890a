package com.ixrerix.common.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit objects whose lifetime should
 * conform to the life of the User to be memorized in the
 * correct component.
 * 声明周期同User
 */

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScoped {

}
