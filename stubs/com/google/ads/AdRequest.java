// Stand-in for the legacy Google ads API (an ad service that is not rebuilt here): a request that
// asks nothing of any server.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
    }
}
