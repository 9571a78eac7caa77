// Stand-in for play-services-base's ClientSettings, which may not be on the class path here
// (api.client.Api).
package com.google.android.gms.common.internal;

public class a_2 {
}
