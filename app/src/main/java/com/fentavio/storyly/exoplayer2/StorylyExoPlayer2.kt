/*
 * Declares an internal class with no members or constructor parameters.
 */
package com.fentavio.storyly.exoplayer2

internal class StorylyExoPlayer2
