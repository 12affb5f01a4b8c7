// Stand-in for Adobe Mobile Core's callback with error (com.adobe.marketing.mobile:core), which can't be had here.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
