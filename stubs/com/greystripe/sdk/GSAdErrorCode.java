// Stand-in for the Greystripe ad SDK, which can't be had here: why a fetch failed.
package com.greystripe.sdk;

public enum GSAdErrorCode
{
	NO_AD
}
