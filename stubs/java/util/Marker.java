// Stand-in for the Ads SDK's marker type of DescriptionBuilder.
package util;

public final class Marker {
}
