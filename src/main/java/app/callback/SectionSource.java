/*
 * Contract for a sectioned data source: non-null child lists per section, item lookup and
 * replacement by position, and non-null views of all items or of a start/count range, with
 * NO_INDEX as the shared -1 sentinel.
 */
package app.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface SectionSource {
    int NO_INDEX = -1;

    @NonNull
    List<?> getChildren(int section);

    int indexOfItem(int section, int item, Object target);

    boolean isEmpty();

    int findPosition(Object target);

    int replaceAt(int position, Object value);

    @NonNull
    List<?> getAll();

    boolean hasData();

    @NonNull
    List<?> getRange(int start, int count);
}
