package d.c.b.a.a;

/** Stand-in for the ad SDK's ad request, made by its builder a. */
public class e_2 {

    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
