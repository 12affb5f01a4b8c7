package com.g3.community_core.viewmodel

import androidx.lifecycle.ViewModel

/** Base of the SDK's view models, made by ViewModelFactory. */
abstract class BaseVM : ViewModel()
