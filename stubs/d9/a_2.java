// Stand-in for Firebase Auth's shrunk ActionCodeSettings (reset mail settings) and its builder.
package d9;

public class a_2 {
    public int k;

    public a_2(a_3 builder) {
    }

    public static class a_3 {
    }
}
