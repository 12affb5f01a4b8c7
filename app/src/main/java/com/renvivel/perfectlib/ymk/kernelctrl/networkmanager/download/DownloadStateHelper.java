/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download;

class DownloadStateHelper
{
}
