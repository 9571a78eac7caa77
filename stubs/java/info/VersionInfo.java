// Stand-in for the Ads SDK's adapter version info (gms.ads.mediation.c_2).
package info;

public final class VersionInfo {
}
