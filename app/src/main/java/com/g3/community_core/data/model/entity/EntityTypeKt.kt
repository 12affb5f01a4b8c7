/*
 * Maps a wire string back to EntityType; unknown or null input gives null.
 */
@file:JvmName("EntityTypeKt")

package com.g3.community_core.data.model.entity

fun fromValue(value: String?) = EntityType.values().find { it.value == value }
