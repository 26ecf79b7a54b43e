/*
 * Runs as the body of the seldavik package under Jython: it binds the package docstring, then
 * imports the class hplot from seldavik.hplot and the class h1d from seldavik.h1d into the package
 * namespace. The constructor builds the single code object f$0, and getMain, main and
 * call_function all depend on it, so an instance must be constructed before any of them is used.
 * call_function maps index 0 to the body method, and getCodeBootstrap lets the Jython loader
 * create the class through its String constructor.
 */
package seldavik;

import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(38) @MTime(1430789058000L) @Filename("/home/jdoe/work/dmelt/oblelin/macros/seldavik/__init__.py")
public class __init__$py extends PyFunctionTable implements PyRunnable {
    /**
     * Assigned by each constructor call, so it holds the most recently built instance.
     */
    static __init__$py self;
    static PyCode f$0;

    // Package body: binds the classes hplot and h1d, so that a star import of the package brings both.
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setglobal("__doc__", PyString.fromInterned("\nseldavik: scripting plots of histograms\n  hplot(title, n1, n2)      a canvas of n1 by n2 pads\n  h1d(title, bins, min, max) a histogram, filled with fill() and combined with + - *\n"));
        // Records the source line in the frame, so a failing import below is reported against the
        // matching script line.
        frame.setline(1);
        // Evaluates the docstring again as a bare expression and discards the result; the binding
        // at the top already stored it.
        PyString.fromInterned("\nseldavik: scripting plots of histograms\n  hplot(title, n1, n2)      a canvas of n1 by n2 pads\n  h1d(title, bins, min, max) a histogram, filled with fill() and combined with + - *\n");
        frame.setline(7);
        // The class is imported by its name.
        String[] names = new String[]{"hplot"};
        // Level -1 is Python 2 import behaviour: a relative import inside the package is tried
        // first, then an absolute one.
        PyObject[] imported = imp.importFrom("seldavik.hplot", names, frame, -1);
        PyObject value = imported[0];
        frame.setlocal("hplot", value);
        value = null;
        frame.setline(8);
        names = new String[]{"h1d"};
        imported = imp.importFrom("seldavik.h1d", names, frame, -1);
        value = imported[0];
        frame.setlocal("h1d", value);
        value = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    public __init__$py(String filename) {
        self = this;
        // Function index 0 is the value that call_function switches on to reach f$0, so the two
        // must stay in step.
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new __init__$py("seldavik/__init__$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // Reflection calls the String constructor, which fills f$0 before the loader asks for the
        // main code.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(__init__$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0: {
                return this.f$0(frame, state);
            }
        }
        // Any index other than 0 returns null instead of raising an error.
        return null;
    }
}
