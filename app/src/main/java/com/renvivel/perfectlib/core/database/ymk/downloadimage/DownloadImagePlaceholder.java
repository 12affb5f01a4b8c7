package com.renvivel.perfectlib.core.database.ymk.downloadimage;

// Intentionally empty.
class DownloadImagePlaceholder
{
}
