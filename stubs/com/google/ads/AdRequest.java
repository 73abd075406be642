// Stand-in for the ad service's request: this build holds no ad SDK, so a request carries nothing.
package com.google.ads;

public class AdRequest {
}
