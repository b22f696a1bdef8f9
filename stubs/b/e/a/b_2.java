// Stand-in for an analytics SDK's page calls (the SDK and its service can't be had here):
// a(context) on pause and b(context) on resume; nothing is recorded.
package b.e.a;

import android.content.Context;

public class b_2 {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
