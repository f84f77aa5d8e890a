/*
 * Stand-in API server (test/run only): the H5 pages that the app opens in H5Activity. The privacy
 * page (About → 隐私政策条款) is a plain page with a short text of the stand-in's own.
 */
package com.ixrerix.stub.server;

import java.nio.charset.StandardCharsets;

final class H5Api {

    private H5Api() {
    }

    static void register(ApiServer server) {
        server.on("GET", "yzdj-api-app/h5/privacy.html", req -> Reply.bytes("text/html;charset=UTF-8", (
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策条款</title></head><body>"
                        + "<h3>隐私政策条款</h3><p>本页由替代服务器提供。您填写的手机号、家人信息和健康记录"
                        + "只保存在这台替代服务器的内存中，服务器停止后即不再保留。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
    }
}
