package com.renvivel.common;

/**
 * Empty marker class.
 */
/* pp */class PlaceholderMarker
{

}
