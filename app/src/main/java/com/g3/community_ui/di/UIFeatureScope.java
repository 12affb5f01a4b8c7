/*
 * Defines a scope annotation, kept at runtime for both Java and Kotlin, that
 * G3CommunityUIComponent carries.
 */
package com.g3.community_ui.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
public abstract @interface UIFeatureScope {
}
