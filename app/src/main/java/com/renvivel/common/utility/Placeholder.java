/*
 * Package-private class with no fields, methods or explicit constructor.
 */
package com.renvivel.common.utility;

class Placeholder {}
