package com.ixdaro.ecommerce.common.authentication

import android.app.Activity
import android.app.Application
import android.widget.EditText
import android.widget.LinearLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * OTP login: the code is typed into one-digit boxes; a digit moves on to the next box, clearing a
 * box goes back to the previous one, and a pasted longer text leaves the focus where it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyOtpFragmentAddFocusClosureTest {

    @Test
    fun typingAndClearingAnOtpDigitMovesBetweenBoxes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val boxes = List(3) { EditText(activity) }
        activity.setContentView(LinearLayout(activity).apply { boxes.forEach { addView(it) } })
        val middle = boxes[1]
        middle.addTextChangedListener(VerifyOtpFragmentAddFocusClosure(boxes[0], boxes[2]))

        middle.requestFocus()
        middle.setText("4")
        assertTrue(boxes[2].isFocused)

        middle.requestFocus()
        middle.setText("")
        assertTrue(boxes[0].isFocused)

        middle.requestFocus()
        middle.setText("45")
        assertTrue(middle.isFocused)
    }
}
