// Stand-in for the Tapjoy ad SDK, which can't be had here: the featured app found.
package com.tapjoy;

public class TapjoyFeaturedAppObject
{
}
