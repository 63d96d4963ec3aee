/* Stand-in for the ad service's error codes (ad services are not rebuilt): the stand-in never fails a banner. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
