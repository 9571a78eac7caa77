// Stand-in for AdMob's SDK singleton (play-services-ads internals, wf0), holding the service client.
package ads.internal;

public class wf0 {
    public static final wf0 j = new wf0();
    public final m10 b = new m10();
}
