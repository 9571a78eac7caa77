// Stand-in for AdMob's ad service client (play-services-ads internals, m10).
package ads.internal;

public class m10 {
}
