/*
 * Declares a one-method contract: validate() takes no arguments and returns nothing.
 */
package com.renvivel.perfectlib.makeupcam.camera;

public interface ConfigValidator
{
    void validate();
}
