/*
 * Stand-in for Google Mobile Ads' ad request, by its minified names: c_2.a_2 is its builder, whose a()
 * builds it, and the field a is the request as an ad's loader takes it.
 */
package f.g.b.a.a;

public class c_2 {
    public final c_2 a = this;

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
