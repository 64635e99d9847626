// Stand-in for Audience Network's AdError (an ad service, not rebuilt): a failed load's error.
package com.facebook.ads;

public class AdError {
}
