/*
 * Shows the message as a long, centre-aligned toast in the middle of the screen. It first cancels
 * the toast held in ToastUtils.toast so only the newest stays visible, then stores the new one
 * there.
 */
package com.renvivel.common.utility;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.widget.Toast;

import com.renvivel.common.PfCommons;

final class ShowToastRunnable implements Runnable {
	final String message;
	
	ShowToastRunnable(String message) {
		this.message = message;
	}
	
	@Override
	public void run() {
		if (ToastUtils.toast != null) {
			ToastUtils.toast.cancel();
		}

		SpannableString text = new SpannableString(message);
		// The span runs from 0 to message.length(), so every line of the text is centred.
		text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		
		ToastUtils.toast = Toast.makeText(PfCommons.getContext(), text, Toast.LENGTH_LONG);
		ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
		ToastUtils.toast.show();
	}
}
