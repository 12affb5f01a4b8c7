/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

public class DefaultUser implements User {
    public final Map<String, Object> attributes = new HashMap<>();
    public String userId;
    public UserProfile profile;

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public void login(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
        profile = null;
        attributes.clear();
    }

    public void setUserProfile(UserProfile profile) {
        this.profile = profile;
    }
}
