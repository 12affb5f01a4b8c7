/*
 * Gives activities shared helpers for an inline progress bar, toasts, snackbars and a modal
 * progress dialog. The bar is looked up by R.id.progress_view whenever content is set, so the show
 * and hide helpers only act after setContentView; setProgressBar can replace the bar later.
 * Snackbars attach to the window's content root, and the dialog is kept in the support fragment
 * manager under the tag "Progress" so that a later hide can find it.
 */
package com.ixdaro.android.shared

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.ProgressDialogFragment

abstract class BaseActivity : AppCompatActivity {
    /**
     * Null until content with a progress_view is set or setProgressBar is called; every show and
     * hide helper does nothing while it is null.
     */
    private var progressBar: ProgressBar? = null

    open fun showProgressBar() {
        showProgress()
    }

    open fun hideProgressBar() {
        hideProgress()
    }

    /**
     * Hides the bar and returns true only if it was VISIBLE; a bar that is INVISIBLE or GONE, or
     * no bar at all, gives false and is left as it is.
     */
    protected fun hideProgressIfVisible(): Boolean {
        progressBar?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
                return true
            } else {
                return false
            }
        } ?: run {
            return false
        }
    }

    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Calls the superclass getter directly, so an override of getOnBackPressedDispatcher in a
     * subclass is bypassed here, while goBack goes through it.
     */
    fun goBackSuper() {
        super.getOnBackPressedDispatcher().onBackPressed()
    }

    fun setProgressBar(progressBar: ProgressBar?) {
        this.progressBar = progressBar
    }

    protected fun showCustomToast(message: String) {
        val toast = Toast(this)
        val inflater = this.layoutInflater
        // The layout is inflated with a null parent, so layout params on the root of the layout
        // file are not applied.
        val layout = inflater.inflate(R.layout.violet_custom_toast, null, false)
        layout.findViewById<TextView>(R.id.txtToastMessage).text = message
        toast.view = layout
        toast.show()
    }

    protected fun showSnackbar(message: String?) {
        showSnackbarMessage(message)
    }

    protected fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    protected fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    protected fun showSnackbarRes(@StringRes message: Int, anchorView: View?) {
        val view = findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        anchorView?.let {
            snackbar.setAnchorView(it)
        }
        snackbar.show()
    }

    protected fun showSnackbarMessage(message: String?, anchorView: View? = null) {
        val view = findViewById<View>(android.R.id.content)
        // The message must not be null, because the !! throws NullPointerException before any
        // snackbar is made.
        val snackbar = Snackbar.make(view, message!!, Snackbar.LENGTH_LONG)
        anchorView?.let {
            snackbar.setAnchorView(it)
        }
        snackbar.show()
    }

    protected fun showToastRes(@StringRes message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is static, so it applies to the whole process and is set again each time any
        // subclass is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // This runs after every setContentView, so the reference always belongs to the current
        // layout; a layout without progress_view resets it to null and drops any bar given to
        // setProgressBar.
        progressBar = findViewById(R.id.progress_view)
    }

    protected open fun showProgressDialog() {

        val f = ProgressDialogFragment()
        // A dialog already under this tag is dismissed before the new one is shown, so repeated
        // calls do not stack dialogs.
        val prev = supportFragmentManager.findFragmentByTag("Progress")
        if (prev != null) {
            // Only DialogFragment instances may use this tag, or the cast throws
            // ClassCastException.
            val df = prev as DialogFragment
            df.dismiss()
        }
        f.show(supportFragmentManager, "Progress")
    }

    protected open fun hideProgressDialog() {
        if (supportFragmentManager != null) {
            val prev = supportFragmentManager.findFragmentByTag("Progress")
            if (prev != null) {
                val df = prev as DialogFragment
                // dismiss throws IllegalStateException once the state has been saved; it is logged
                // here instead of crashing.
                try {
                    df.dismiss()
                } catch (e: java.lang.IllegalStateException) {
                    ExceptionLogger.logException(e)
                }
            }
        }
    }

    companion object

}
