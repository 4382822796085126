// Stand-in for the ad-mediation SDK, which can't be had here: the request the host hands to a
// custom event. The events in com.bb.ads read nothing from it.
package com.google.ads.mediation;

public class MediationAdRequest
{
}
