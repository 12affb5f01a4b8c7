/*
 * Base dialog fragment that receives shared preferences, a Firebase wrapper and a view model
 * factory through App.appComponent in onCreate. It offers a long-duration snackbar helper and
 * empties its view cache each time the view is destroyed.
 */
package com.ixdaro.ecommerce.common

import com.google.android.material.snackbar.Snackbar
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import javax.inject.Inject

open class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var sharedPreferences: SharedPreferencesManager

    @Inject
    lateinit var firebase: Firebase

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This cache is emptied by clearViews on every onDestroyView; an override of clearViews
     * replaces this clearing unless it calls super.
     */
    var viewCache = mutableMapOf<Int, View>()

    protected fun showSnackBar(message: String?) {
        // Nothing is shown when the view is gone or the message is null or blank.
        view?.let { view ->
            message?.let {
                if (it.isNotBlank()) {
                    Snackbar.make(
                        view,
                        message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, so the lateinit fields throw if they are read before onCreate.
        App.appComponent.inject(this)
    }

    open fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object
}
