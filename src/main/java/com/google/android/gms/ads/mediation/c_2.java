/*
 * Mediation ad configuration whose constructor takes the ad request's context, identifiers,
 * settings, location and flags and hands them to its superclass.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import info.VersionInfo;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {

    public c_2(
            final Context context,
            final String serviceIdentifier,
            final Bundle settings,
            final Bundle additionalParameters,
            final boolean isTesting,
            final Location userLocation,
            final int tagForChildDirectedTreatment,
            final int adType,
            final String adString,
            final VersionInfo versionInfo,
            final String fromMediationAdapterClassName
    ) {
        // Forwards the arguments in declared order; versionInfo is not among those passed.
        super(
                context, serviceIdentifier, settings, additionalParameters, isTesting, userLocation,
                tagForChildDirectedTreatment, adType, adString,
                fromMediationAdapterClassName
        );
    }
}
