/*
 * Starts each program in a separate JVM, with target/classes and the jars in target/lib on the
 * classpath, and captures its standard output. It then checks the text and the draw lines printed
 * by jhplot's HPlot. run returns the whole output only when the child exits with 0. draws uses the
 * DRAW pattern to turn each printed draw into "pad title entries" and records the sums of heights
 * separately, so tests can compare them within a tolerance.
 */
package seldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Runs the modules the way the README starts them and reads what the canvas prints. */
public class ModulesTest {
    /**
     * The pad groups accept single digits only, and a title containing a space does not match, so
     * such draws are left out of the list rather than causing a failure.
     */
    private static final Pattern DRAW =
            Pattern.compile("HPlot scripting: draw on pad (\\d,\\d): (\\S+), (\\d+) entries, sum of heights (\\S+)");

    private static String run(String... arguments) throws IOException, InterruptedException {
        // Using java.home starts the same Java installation that runs the tests, and the java
        // launcher expands the trailing star into every jar in target/lib.
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
                "target/classes" + File.pathSeparator + "target/lib/*"));
        command.addAll(Arrays.asList(arguments));
        // Error output goes to the test's own console, so it is never part of the returned text or
        // of the DRAW matches.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // The \A delimiter makes the entire stream a single token; empty output would make next()
        // throw NoSuchElementException. Reading before waitFor keeps the child from blocking on a
        // full pipe.
        String out = new Scanner(process.getInputStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        // The captured output is the assertion message, so a nonzero exit shows what the program
        // printed.
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** Each draw as "pad title entries", with the sums of heights in order in sums. */
    private static List<String> draws(String out, List<Double> sums) {
        List<String> draws = new ArrayList<>();
        Matcher m = DRAW.matcher(out);
        while (m.find()) {
            draws.add(m.group(1) + " " + m.group(2) + " " + m.group(3));
            sums.add(Double.valueOf(m.group(4)));
        }
        return draws;
    }

    @Test
    public void h1dTestFillsCombinesAndDrawsHistograms() throws Exception {
        String out = run("seldavik.h1d_test$py");
        assertTrue(out, out.contains("seldavik: scripting plots of histograms"));
        assertTrue(out, out.contains("<class 'seldavik.h1d.h1d'>\nH1D\n<type 'jhplot.H1D'>\n<type 'org.python.proxies.seldavik.h1d$h1d"));
        List<Double> sums = new ArrayList<>();
        List<String> draws = draws(out, sums);
        assertEquals(7, draws.size());
        assertEquals("1,1 h1 1000", draws.get(0));
        assertEquals("1,1 h2 1000", draws.get(1));
        // Combining adds entry counts: 1000 for h1, 1000 for h2 and 1400 minus 1000, or 400, for
        // h3 give 2400.
        assertEquals("1,1 h1+h2+h3 2400", draws.get(2));
        assertEquals("1,1 h1*2.5 1000", draws.get(3));
        // Multiplying keeps the entry count at 1000 and scales every bin height, so the sum of
        // heights scales by exactly 2.5.
        assertEquals(2.5 * sums.get(0), sums.get(3), 1e-9);
        // Subtraction also adds entry counts, so h1-h3 reports 1000 plus 400, the same as h1+h3.
        assertEquals(Arrays.asList("1,2 h1-h3 1400", "1,2 h1 1000", "1,2 h1+h3 1400"), draws.subList(4, 7));
    }

    @Test
    public void hplotTestProgramDrawsTheSumThenTheDoubledSum() throws Exception {
        List<Double> sums = new ArrayList<>();
        List<String> draws = draws(run("seldavik.hplot$py"), sums);
        // The sum reports 1000 entries while ham2 has 500, and the doubled title shows the factor
        // as the double 2.0.
        assertEquals(Arrays.asList("1,1 histogram1+ham2 1000", "1,1 ham2 500", "1,2 histogram1+ham2*2.0 1000"), draws);
        assertEquals(2 * sums.get(0), sums.get(2), 1e-9);
    }

    @Test
    public void canvasClassFromAJythonScript() throws Exception {
        String script = String.join("\n",
                "from seldavik.hplot import *",
                "from seldavik.h1d import *",
                "c = hplot('t', 1, 1)",
                "assert str(c) == 't'",
                "assert c.range(-1, 1, 0, 10) is c",
                "c.auto()",
                "c.show()",
                "h1 = h1d('a', 10, 0, 1)",
                "h1.fill(0.5)",
                "h1.fill(1)",
                "assert (c + h1 + h1d('b', 10, 0, 1)) is c",
                "c.__del__()");
        // fill(1) counts an entry, but 1 equals the histogram's maximum and so lands in no bin:
        // histogram a reports 2 entries and a height sum of 1.0. The final empty element supplies
        // the trailing newline.
        assertEquals(String.join("\n",
                "HPlot t: new 600x400 canvas of 1 by 1 pads",
                "HPlot t: autorange off",
                "HPlot t: range x -1.0 to 1.0, y 0.0 to 10.0",
                "HPlot t: autorange on",
                "HPlot t: visible",
                "HPlot t: autorange on",
                "HPlot t: draw on pad 1,1: a, 2 entries, sum of heights 1.0",
                "HPlot t: draw on pad 1,1: b, 0 entries, sum of heights 0.0",
                "HPlot t: closed", ""), run("org.python.util.jython", "-c", script));
    }
}
