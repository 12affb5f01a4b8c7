// Stand-in for the Branch SDK's universal object (io.branch.sdk.android:library), which can't be had here.
// generateShortUrl makes a local link carrying the control parameters as its query.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import java.util.Map;
import org.json.JSONObject;

public class BranchUniversalObject {
    private ContentMetadata metadata = new ContentMetadata();
    private JSONObject params = new JSONObject();

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) { this.metadata = metadata; return this; }

    public ContentMetadata getContentMetadata() { return metadata; }

    public static BranchUniversalObject fromParams(JSONObject params) {
        BranchUniversalObject buo = new BranchUniversalObject();
        buo.params = params;
        return buo;
    }

    public JSONObject convertToJson() { return params; }

    /**
     * Calls back at once, ignoring context and metadata; the Branch SDK creates the link on its
     * servers and calls back later.
     */
    public void generateShortUrl(Context context, LinkProperties linkProperties, Branch.BranchLinkCreateListener callback) {
        Uri.Builder b = Uri.parse("https://link.local/").buildUpon();
        for (Map.Entry<String, String> e : linkProperties.getControlParams().entrySet())
            b.appendQueryParameter(e.getKey(), e.getValue());
        callback.onLinkCreate(b.build().toString(), null);
    }
}
