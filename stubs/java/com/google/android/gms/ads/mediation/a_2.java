// Stand-in for the Ads SDK's obfuscated mediation configuration, superclass of
// gms.ads.mediation.c_2.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public a_2(Context context, String serviceIdentifier, Bundle settings, Bundle additionalParameters, boolean isTesting,
            Location userLocation, int tagForChildDirectedTreatment, int adType, String adString, String fromMediationAdapterClassName) {
    }
}
