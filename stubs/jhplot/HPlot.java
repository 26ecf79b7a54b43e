/*
 * Stand-in for jhplot's HPlot canvas, which no registry serves. It paints nothing: each call
 * prints one line to standard output with what the canvas was told, so that a run shows it.
 */
package jhplot;

public class HPlot {
    private final String title;
    private int padX = 1;
    private int padY = 1;

    /** A canvas of n1 by n2 pads; the current pad starts at (1,1). */
    public HPlot(String title, int width, int height, int n1, int n2) {
        this.title = title;
        print("new " + width + "x" + height + " canvas of " + n1 + " by " + n2 + " pads");
    }

    public void visible() {
        print("visible");
    }

    public void setAutoRange() {
        setAutoRange(true);
    }

    public void setAutoRange(boolean on) {
        print("autorange " + (on ? "on" : "off"));
    }

    public void setRange(double xmin, double xmax, double ymin, double ymax) {
        print("range x " + xmin + " to " + xmax + ", y " + ymin + " to " + ymax);
    }

    /** Makes pad (n1, n2) the current one. */
    public void cd(int n1, int n2) {
        padX = n1;
        padY = n2;
        print("cd " + n1 + "," + n2);
    }

    public void draw(H1D h) {
        double sum = 0;
        for (double height : h.heights) {
            sum += height;
        }
        print("draw on pad " + padX + "," + padY + ": " + h.getTitle() + ", " + h.entries + " entries, sum of heights " + sum);
    }

    public void close() {
        print("closed");
    }

    public String getTitle() {
        return title;
    }

    private void print(String line) {
        System.out.println("HPlot " + title + ": " + line);
    }
}
