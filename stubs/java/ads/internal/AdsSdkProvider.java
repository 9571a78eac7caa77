// Stand-in for AdMob's SDK singleton (play-services-ads internals), holding the service client.
package ads.internal;

public class AdsSdkProvider {
    public static final AdsSdkProvider instance = new AdsSdkProvider();
    public final AdServiceClient adServiceClient = new AdServiceClient();
}
