/*
 * Type-level marker annotation, inherited by subclasses, recorded in class files but not readable
 * through runtime reflection.
 */
package com.renvivel.common.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Inherited
@Retention(RetentionPolicy.CLASS)
public @interface Gsonlizable {

}
