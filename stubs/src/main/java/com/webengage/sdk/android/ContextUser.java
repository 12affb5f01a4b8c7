/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import android.content.Context;

class ContextUser extends DefaultUser {
    ContextUser(Context context, Analytics analytics) {
    }
}
