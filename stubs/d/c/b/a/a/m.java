package d.c.b.a.a;

import android.content.Context;

/** Stand-in for the ad SDK's initialisation: nothing to start, so the listener hears at once. */
public class m {
    public static void a(Context context, d.c.b.a.a.x.c_2 listener) {
        listener.a(new d.c.b.a.a.x.b_2());
    }
}
