package d.c.b.a.a.x;

/** Stand-in for the ad SDK's initialisation listener. */
public interface c_2 {
    void a(b_2 status);
}
