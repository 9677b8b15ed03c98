package app.cytero.handlers;

/**
 * Shared stateless callback of the ads' start-up; it ignores the status.
 */
public final class IgnoringCallback implements d.c.b.a.a.x.c_2 {
    public static final IgnoringCallback instance = new IgnoringCallback();

    @Override
    public final void a(d.c.b.a.a.x.b_2 init) {
    }
}
