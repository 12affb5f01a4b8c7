package com.renvivel.perfectlib.core.database.ymk.conditionalinfo;

// Intentionally empty.
class ConditionalInfoPlaceholder
{
}
