/*
 * Stand-in for jhplot's H1D, which no registry serves: a small working histogram of equal bins
 * over [min, max). Jython calls __add__, __sub__ and __mul__ for the operators + - * on it.
 */
package jhplot;

import java.awt.Color;

public class H1D {
    private final String title;
    private final double min;
    private final double max;
    final double[] heights;
    int entries;
    private Color color = Color.black;
    private boolean fill;

    public H1D(String title, int bins, double min, double max) {
        this.title = title;
        this.min = min;
        this.max = max;
        heights = new double[bins];
    }

    /** Counts an entry; a value outside [min, max) falls in no bin. */
    public void fill(double value) {
        entries++;
        if (value >= min && value < max) {
            heights[Math.min((int) ((value - min) / (max - min) * heights.length), heights.length - 1)]++;
        }
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public String getTitle() {
        return title;
    }

    public H1D __add__(H1D other) {
        return combine(other, 1, "+");
    }

    public H1D __sub__(H1D other) {
        return combine(other, -1, "-");
    }

    public H1D __mul__(double factor) {
        H1D result = new H1D(title + "*" + factor, heights.length, min, max);
        result.entries = entries;
        for (int i = 0; i < heights.length; i++) {
            result.heights[i] = heights[i] * factor;
        }
        return result;
    }

    /** Bin by bin, this plus sign times other; both have the same binning. */
    private H1D combine(H1D other, double sign, String operator) {
        H1D result = new H1D(title + operator + other.title, heights.length, min, max);
        result.entries = entries + other.entries;
        for (int i = 0; i < heights.length; i++) {
            result.heights[i] = heights[i] + sign * other.heights[i];
        }
        return result;
    }
}
