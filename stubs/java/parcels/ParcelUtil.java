// Stand-in for play-services-ads-identifier's parcel helper (zzc) read by ads_identifier.b_2.
package parcels;

public final class ParcelUtil {
    public static int marker;
}
