/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import com.webengage.sdk.android.utils.Gender;

public class UserProfile {
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phoneNumber;
    public final Gender gender;

    UserProfile(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        email = builder.email;
        phoneNumber = builder.phoneNumber;
        gender = builder.gender;
    }

    public static class Builder {
        private String firstName;
        private String lastName;
        private String email;
        private String phoneNumber;
        private Gender gender;

        public Builder setFirstName(String value) {
            firstName = value;
            return this;
        }

        public Builder setLastName(String value) {
            lastName = value;
            return this;
        }

        public Builder setEmail(String value) {
            email = value;
            return this;
        }

        public Builder setPhoneNumber(String value) {
            phoneNumber = value;
            return this;
        }

        public Builder setGender(Gender value) {
            gender = value;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
