// Stand-in for Adobe Mobile Core's callback (com.adobe.marketing.mobile:core), which can't be had here.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
