// Stand-in for the Ads SDK's WebChromeClient handler (ActionListener).
package ads.internal;

public class WebChromeClientHandler {
    public Owner owner;

    public static final class Owner {
        public boolean pending;
    }
}
