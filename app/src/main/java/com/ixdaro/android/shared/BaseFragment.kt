/*
 * Gives fragments the same helpers as the activity base, plus a scroll that follows the soft
 * keyboard. The progress bar reference lasts from onViewCreated to onDestroyView, and the toast
 * and snackbar helpers do nothing while there is no view. Progress dialogs use the tag "Progress",
 * or "ProgressContext" for the For variants, and a hide must use the same variant as its show to
 * find the dialog.
 */
package com.ixdaro.android.shared

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.ProgressDialogFragment
import com.ixdaro.android.shared.utility.Utility

abstract class BaseFragment : Fragment() {

    /**
     * Set from the fragment's own view in onViewCreated and cleared in onDestroyView, so it never
     * holds a view from an earlier onCreateView.
     */
    private var progressBar: ProgressBar? = null

    fun goBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Hides the bar and returns true only if it was VISIBLE; otherwise it returns false and
     * changes nothing.
     */
    fun hideProgressIfVisible(): Boolean {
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

    protected fun showCustomToast(message: String) {
        val toast = Toast(context)
        val inflater = this.layoutInflater
        val layout = inflater.inflate(R.layout.violet_custom_toast, null, false)
        layout.findViewById<TextView>(R.id.txtToastMessage).text = message
        toast.view = layout
        toast.show()
    }

    // The app's BaseFragmentCustomer declares showSnackbar(String): a JVM name of its own keeps both.
    @JvmName("showSnackbarNullable")
    protected fun showSnackbar(message: String?) {
        showSnackbarMessage(message)
    }

    open fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    open fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    protected fun showSnackbarRes(@StringRes message: Int, anchorView: View? = null) {
        // Returns quietly before onCreateView or after onDestroyView, so requireView below cannot
        // throw.
        if (view != null) {
            val view = requireView()
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            anchorView?.let {
                snackbar.setAnchorView(it)
            }
            snackbar.show()
        }
    }

    protected fun showSnackbarMessage(message: String?, anchorView: View? = null) {
        if (view != null) {
            val view = requireView()
            // A null message becomes an empty snackbar instead of throwing.
            val snackbar = Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG)
            anchorView?.let {
                snackbar.setAnchorView(it)
            }
            snackbar.show()
        }
    }

    protected fun showSnackbarDefault(message: String?) {
        showSnackbarMessage(message)
    }

    protected fun showToastRes(@StringRes message: Int) {
        // Uses the view's context, so no toast is shown while the view is absent.
        view?.let {
            Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show()
        }
    }

    protected fun showToast(message: String?) {
        view?.let {
            Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // With the reference cleared, a fragment kept on the back stack does not hold its old
        // view, and show or hide do nothing until a new view exists.
        progressBar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_view)
    }

    open fun showProgressDialog() {
        // fragmentManager is null while the fragment is not attached, and in that case nothing is
        // shown.
        if (fragmentManager != null) {
            val f = ProgressDialogFragment()
            val prev = fragmentManager!!.findFragmentByTag("Progress")
            // IllegalStateException from dismiss or show, such as after the state is saved, is
            // logged, and the new dialog is then not shown.
            try {
                if (prev != null) {
                    val df = prev as DialogFragment
                    df.dismiss()
                }
                f.show(fragmentManager!!, "Progress")
            } catch (e: java.lang.IllegalStateException) {
                ExceptionLogger.logException(e)
            }
        }
    }

    open fun hideProgressDialog() {
        if (fragmentManager != null) {
            val prev = fragmentManager!!.findFragmentByTag("Progress")
            if (prev != null) {
                val df = prev as DialogFragment
                try {
                    // dismissAllowingStateLoss lets the hide succeed even after the state has been
                    // saved; the catch logs any other IllegalStateException.
                    df.dismissAllowingStateLoss()
                } catch (e: java.lang.IllegalStateException) {
                    ExceptionLogger.logException(e)
                }
            }
        }
    }

    open fun showProgressDialogFor(context: Context?) {

        val f = ProgressDialogFragment()
        // Only a FragmentActivity gets a dialog, in that activity's own manager; any other
        // context, including null, shows nothing.
        if (context is FragmentActivity) {
            val prev = context.supportFragmentManager.findFragmentByTag("ProgressContext")
            try {
                if (prev != null) {
                    val df = prev as DialogFragment
                    df.dismiss()
                }
                f.show(context.supportFragmentManager, "ProgressContext")
            } catch (e: java.lang.IllegalStateException) {
                ExceptionLogger.logException(e)
            }
        }
    }

    open fun hideProgressDialogFor(context: Context?) {
        if (fragmentManager != null) {
            // The tag is looked up in this fragment's fragmentManager.
            val prev = fragmentManager?.findFragmentByTag("ProgressContext")
            if (prev != null) {
                val df = prev as DialogFragment
                try {
                    df.dismiss()
                } catch (e: java.lang.IllegalStateException) {
                    ExceptionLogger.logException(e)
                }
            }
        }
    }

    /**
     * Each call registers another listener, and it runs on every layout pass of that view tree.
     */
    protected fun observeKeyboard(loginParentLayout: ViewGroup, scrollView: ScrollView?) {
        val fragment = this
        loginParentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            scrollIfKeyboardShown(loginParentLayout, fragment, scrollView)
        }
    }

    private fun scrollIfKeyboardShown(
        loginParentLayout: ViewGroup,
        fragment: BaseFragment,
        scrollView: ScrollView?
    ) {
        // The root spans the window while this layout shrinks when the window resizes for the
        // keyboard; a root of 2000px and a layout of 1300px give 700px.
        val heightDiff = loginParentLayout.rootView.height - loginParentLayout.height
        // Skips detached fragments, where context!! below would throw.
        if (fragment.activity != null) {
            // a height difference above 200dp is taken to mean the soft keyboard is showing
            if (heightDiff > Utility.dpToPixels(fragment.context!!, 200f) && scrollView != null) {
                // The scroll is posted 100 ms later, so it runs after the current layout pass
                // rather than inside the listener.
                scrollView.postDelayed({
                    smoothScrollToBottom(scrollView)
                }, 100L)
            }
        }
    }

    private fun smoothScrollToBottom(scrollView: ScrollView) {
        // smoothScrollTo takes an absolute y, here the child height minus the current scrollY, so
        // a child of 1500 with scrollY 300 gives y 1200; ScrollView clamps this to its range, and
        // a scroll view with no child throws here.
        scrollView.smoothScrollTo(0, (scrollView.getChildAt(0).height - scrollView.scrollY))
    }

    companion object
}
