package d.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad: no network and no ad. A request loads on the main
 * looper's next turn; showing it closes it at once and tells the listener.
 */
public class k {
    public String unitId;
    public boolean loaded;
    public c_2 listener;

    public k(Context context) {
    }

    public void d(String unitId) {
        this.unitId = unitId;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
