// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): HttpParams, the parameters sent with
// the version request (name to value; values are sent as their text).
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
