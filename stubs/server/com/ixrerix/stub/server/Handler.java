/*
 * Stand-in API server (test/run only): one endpoint's code. It reads the request and answers with
 * a Reply; a thrown exception becomes HTTP 500.
 */
package com.ixrerix.stub.server;

public interface Handler {
    Reply handle(Request req) throws Exception;
}
