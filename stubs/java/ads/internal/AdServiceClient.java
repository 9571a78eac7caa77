// Stand-in for AdMob's ad service client (play-services-ads internals).
package ads.internal;

public class AdServiceClient {
}
