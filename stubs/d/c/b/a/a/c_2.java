package d.c.b.a.a;

/** Stand-in for the ad SDK's ad listener; c() is called when an ad closes. */
public abstract class c_2 {
    public void c() {
    }
}
