/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

public interface User {
    void setAttribute(String key, Object value);

    void login(String userId);

    void logout();

    void setUserProfile(UserProfile profile);
}
