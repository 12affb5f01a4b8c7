/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.renvivel.perfectlib.ymk;

public final class TemplateMeta
{
}
