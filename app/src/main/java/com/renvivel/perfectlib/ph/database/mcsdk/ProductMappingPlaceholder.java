/*
 * Empty package-private class that declares no fields, methods or behavior.
 */
package com.renvivel.perfectlib.ph.database.mcsdk;

class ProductMappingPlaceholder {
}
