/*
 * A random-access List extended with markDirty, isEmptyList and sublistView operations.
 */
package ads.internal;

import java.util.List;
import java.util.RandomAccess;

public interface ObservableList<T> extends List<T>, RandomAccess {
    void markDirty();

    boolean isEmptyList();

    ObservableList<T> sublistView(int i);
}
