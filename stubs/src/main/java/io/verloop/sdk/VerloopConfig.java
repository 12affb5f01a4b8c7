// Stand-in for the Verloop chat SDK's configuration (io.verloop.sdk), which no registry here serves:
// the chat's client, the member it is for, the recipe it runs and the custom fields it carries.
package io.verloop.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The Builder gathers the client, member, recipe and custom fields, and build() copies them into
 * final fields; fields() copies the list it is given, so later changes to that list don't reach
 * the config.
 */
public class VerloopConfig {
    public final String clientId;
    public final String userId;
    public final String userName;
    public final String userPhone;
    public final String recipeId;
    public final List<CustomField> fields;

    private VerloopConfig(Builder b) {
        clientId = b.clientId;
        userId = b.userId;
        userName = b.userName;
        userPhone = b.userPhone;
        recipeId = b.recipeId;
        fields = b.fields;
    }

    public static class CustomField {
        public final String key;
        public final String value;

        public CustomField(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class Builder {
        private String clientId;
        private String userId;
        private String userName;
        private String userPhone;
        private String recipeId;
        private List<CustomField> fields = new ArrayList<>();

        public Builder clientId(String clientId) { this.clientId = clientId; return this; }

        public Builder userId(String userId) { this.userId = userId; return this; }

        public Builder userName(String userName) { this.userName = userName; return this; }

        public Builder userPhone(String userPhone) { this.userPhone = userPhone; return this; }

        public Builder recipeId(String recipeId) { this.recipeId = recipeId; return this; }

        public Builder fields(List<CustomField> fields) { this.fields = new ArrayList<>(fields); return this; }

        public VerloopConfig build() { return new VerloopConfig(this); }
    }
}
