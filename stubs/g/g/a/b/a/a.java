// Stand-in for the image-edit library's 3x3 matrix helper the app calls as g.g.a.b.a.a (not served
// here): row-major values as android.graphics.Matrix uses them; c() is the inverse.
package g.g.a.b.a;

public class a {

    private final float[] v;

    public a(float[] values) {
        v = values;
    }

    /**
     * The inverse: the adjugate divided by the determinant.
     */
    public a c() {
        float c0 = v[4] * v[8] - v[5] * v[7];
        float c1 = v[5] * v[6] - v[3] * v[8];
        float c2 = v[3] * v[7] - v[4] * v[6];
        float det = v[0] * c0 + v[1] * c1 + v[2] * c2;
        return new a(new float[]{
                c0 / det, (v[2] * v[7] - v[1] * v[8]) / det, (v[1] * v[5] - v[2] * v[4]) / det,
                c1 / det, (v[0] * v[8] - v[2] * v[6]) / det, (v[2] * v[3] - v[0] * v[5]) / det,
                c2 / det, (v[1] * v[6] - v[0] * v[7]) / det, (v[0] * v[4] - v[1] * v[3]) / det});
    }

    public float[] b() {
        return v;
    }
}
