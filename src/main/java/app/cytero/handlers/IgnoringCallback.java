package app.cytero.handlers;

import com.quarorio.cytero.activities.MainActivity;

/**
 * Shared stateless callback; a reads MainActivity.initState and discards the value.
 */
public final class IgnoringCallback implements d.c.b.a.a.x.c_2 {
    public static final IgnoringCallback instance = new IgnoringCallback();

    @Override
    public final void a(d.c.b.a.a.x.b_2 init) { int status = MainActivity.initState;
    }
}
