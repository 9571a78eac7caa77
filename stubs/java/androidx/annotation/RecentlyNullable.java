// Stand-in for the Play services SDK's tooling-only RecentlyNullable annotation, which no served
// artifact holds.
package androidx.annotation;

public @interface RecentlyNullable {
}
