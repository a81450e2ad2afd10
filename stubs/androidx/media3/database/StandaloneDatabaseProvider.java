// Stand-in for media3's StandaloneDatabaseProvider (androidx.media3 1.x, not served): the cache index database (nothing is stored).
package androidx.media3.database;

import android.content.Context;

public final class StandaloneDatabaseProvider {
    public StandaloneDatabaseProvider(Context context) {
    }
}
