// Stand-in for the legacy Google ads API (an ad service that is not rebuilt here): an ad.
package com.google.ads;

public interface Ad {
}
