package com.g3.community_core.data.model.where

/** Newest first: the order the feed, posts and comments are listed in. */
fun defaultOrder(): List<String> = listOf("createdAt DESC")

/** The related records the API joins onto posts and comments (author, topics, tags, products). */
fun defaultRelations(): List<String> = listOf("user", "topics", "tags", "products")

/** The user actions asked about in status filters (follow, like, share). */
fun defaultActions(): String = "true"
