// Stand-in for the Branch deep-linking SDK (io.branch.sdk.android:library), which can't be had here.
// A session resolves the link it is given locally: a Branch link's (*.app.link) query parameters
// become the referring params, with +clicked_branch_link true; any other link comes back as a
// non-Branch link with +clicked_branch_link false (the link also as appUrl, which the app routes);
// no link means +clicked_branch_link false and no universal object.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import io.branch.referral.util.LinkProperties;
import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private JSONObject latestParams = new JSONObject();
    private String identity;
    private final JSONObject requestMetadata = new JSONObject();

    /**
     * The context is ignored; the Branch SDK uses it to set itself up with the app's key.
     */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static synchronized Branch getInstance() {
        if (instance == null) instance = new Branch();
        return instance;
    }

    /**
     * Does nothing here, where the Branch SDK turns on its debug logging.
     */
    public static void enableLogging() {}

    public static InitSessionBuilder sessionBuilder(Activity activity) { return new InitSessionBuilder(); }

    public void setIdentity(String userIdentity) { identity = userIdentity; }

    public String getIdentity() { return identity; }

    public void logout() { identity = null; }

    /**
     * Kept but never sent here; the Branch SDK adds such metadata to its server requests.
     */
    public void setRequestMetadata(String key, String value) {
        try { requestMetadata.put(key, value); } catch (JSONException ignored) {}
    }

    public JSONObject getLatestReferringParams() { return latestParams; }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(io.branch.indexing.BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private BranchUniversalReferralInitListener universalCallback;
        private Uri data;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) { this.callback = callback; return this; }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener callback) { this.universalCallback = callback; return this; }

        public InitSessionBuilder withData(Uri data) { this.data = data; return this; }

        /**
         * Calls back at once with a null error; the Branch SDK asks its servers and calls back
         * later.
         */
        public void init() {
            JSONObject params = new JSONObject();
            LinkProperties lp = new LinkProperties();
            try {
                boolean branchLink = data != null && data.getHost() != null && data.getHost().endsWith("app.link");
                params.put("+clicked_branch_link", branchLink);
                if (data != null && !branchLink) {
                    params.put("+non_branch_link", data.toString());
                    params.put("appUrl", data.toString());
                } else if (data != null) {
                    params.put("~referring_link", data.toString());
                    for (String key : data.getQueryParameterNames()) {
                        params.put(key, data.getQueryParameter(key));
                        lp.addControlParameter(key, data.getQueryParameter(key));
                    }
                }
            } catch (JSONException ignored) {}
            getInstance().latestParams = params;
            if (callback != null) callback.onInitFinished(params, null);
            if (universalCallback != null)
                universalCallback.onInitFinished(data == null ? null : io.branch.indexing.BranchUniversalObject.fromParams(params), data == null ? null : lp, null);
        }

        public void reInit() { init(); }
    }
}
