// Stand-in for the Play services object wrapper (IObjectWrapper) (the SDK can't be had here): a
// binder-borne handle; a_3.A1 turns a binder back into one.
package b.b.a.a.d;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    abstract class a_3 {
        public static a_2 A1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
