// Stand-in for the Ads SDK's to-string helper (DispatchRunnable.toString): a chain of value
// nodes after the name.
package ads.internal;

import com.google.android.gms.internal.ads.xd_2;

import util.Marker;

public final class DescriptionBuilder {
    private final String name;
    private final xd_2 head = new xd_2(null);
    public Object tail = head;

    public DescriptionBuilder(String name, Marker marker) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (xd_2 node = head.b; node != null; node = node.b) {
            text.append(node.a).append(node.b != null ? ", " : "");
        }
        return text.append('}').toString();
    }
}
