/*
 * Scope annotation for bindings cached once per component instance, retained at runtime.
 */
package com.g3.community_core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {}
