// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): HttpHeaders, the headers sent with
// the version request (name to value).
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
