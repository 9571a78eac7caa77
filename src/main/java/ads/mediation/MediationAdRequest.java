/*
 * Deprecated request type whose constructor takes a date, targeting info, a string set, a flag and
 * a location, and stores none of them.
 */
package ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import targeting.TargetingInfo;

@Deprecated
public class MediationAdRequest {

  public MediationAdRequest(Date date, TargetingInfo targetingInfo, Set<String> set, boolean flag, Location location) {
  }

}
