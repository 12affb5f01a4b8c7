/*
 * Declares an empty final class that carries no fields or methods of its own.
 */
package com.g3.community_ui.di;

public final class ReservedUiTypeOne {
}
