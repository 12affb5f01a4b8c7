package com.g3.community_core.navigation.interactor

import android.os.Parcelable

/** Callback handed to the create-post screen by the screen that opened it. */
interface CreatePostInteractor : Parcelable
