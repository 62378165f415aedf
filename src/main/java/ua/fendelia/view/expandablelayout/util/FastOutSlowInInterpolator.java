package ua.fendelia.view.expandablelayout.util;

/**
 * The material fast-out-slow-in curve, the cubic Bezier through (0, 0), (0.4, 0), (0.2, 1) and
 * (1, 1), sampled at 201 evenly spaced inputs.
 */
public class FastOutSlowInInterpolator extends LookupTableInterpolator {

    /**
     * Sampled once when the class loads and shared by every instance.
     */
    private static final float[] VALUES = sample(201);

    public FastOutSlowInInterpolator() {
        super(VALUES);
    }

    /**
     * For each input x the curve parameter t with bezier x == x is found by bisection (x rises
     * with t), and the curve's y at that t is stored.
     */
    private static float[] sample(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            // Evenly spaced inputs: with 201 samples, i = 100 gives x = 0.5.
            float x = i / (float) (count - 1);
            float low = 0f;
            float high = 1f;
            // Thirty halvings narrow t to within 2^-30, below float precision, so the loop count
            // does not need to depend on x.
            for (int step = 0; step < 30; step++) {
                float t = (low + high) / 2;
                if (bezier(t, 0.4f, 0.2f) < x) {
                    low = t;
                } else {
                    high = t;
                }
            }
            // The midpoint of the final interval stands for t.
            values[i] = bezier((low + high) / 2, 0f, 1f);
        }
        return values;
    }

    /**
     * One coordinate of a cubic Bezier curve whose end points are 0 and 1.
     */
    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        // The start point 0 drops its term and the end point 1 leaves t³.
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
