// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): RequestVersionListener, given the
// version request's answer on the main thread. A non-null UIData from onRequestVersionSuccess means
// there is an update to offer.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
