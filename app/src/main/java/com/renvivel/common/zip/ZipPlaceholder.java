/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.renvivel.common.zip;

class ZipPlaceholder {}
