/*
 * Defines a Python class hplot that extends the HPlot canvas from jhplot with shorter method names
 * and operator support. The module body imports HPlot, H1D and P1D, sets module metadata and
 * __all__, and builds the class from hplot$1, which wraps each method body in a PyFunction.
 * __add__ and range return the canvas itself, so calls can be chained, as in c1 + h1 + h2. When
 * the module is run as the main script, it also runs a small demo that fills two histograms and
 * draws them on two pads. The constructor creates one code object per body, and the index given to
 * each one matches the case in call_function that dispatches to it.
 */
package seldavik;

import java.util.Arrays;

import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(38) @MTime(1430789058000L) @Filename("/home/jdoe/work/dmelt/oblelin/macros/seldavik/hplot.py")
public class hplot$py extends PyFunctionTable implements PyRunnable {
    /**
     * Static code objects, one per Python body; each is created in the constructor with the
     * function index used by call_function.
     */
    static hplot$py self;
    static PyCode f$0;
    static PyCode hplot$1;
    static PyCode __init__$2;
    static PyCode show$3;
    static PyCode __del__$4;
    static PyCode __str__$5;
    static PyCode __add__$6;
    static PyCode range$7;
    static PyCode auto$8;

    // Module body: defines the hplot class and, when run as main, a small test program.
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setline(1);
        String[] names = new String[]{"HPlot", "H1D", "P1D"};
        PyObject[] imported = imp.importFrom("jhplot", names, frame, -1);
        PyObject value = imported[0];
        frame.setlocal("HPlot", value);
        value = null;
        value = imported[1];
        frame.setlocal("H1D", value);
        value = null;
        value = imported[2];
        frame.setlocal("P1D", value);
        value = null;
        frame.setline(9);
        // The string is evaluated and discarded; it is not the first statement, so it does not
        // become the module's __doc__.
        PyString.fromInterned("\n\nBuild  the main HPlot canvas\nJ.Doe (Example Lab)\n\n");
        frame.setline(11);
        value = PyString.fromInterned("J.Doe\"");
        frame.setlocal("__author__", value);
        value = null;
        frame.setline(12);
        // Stored as a float 1.0, not as a version string.
        value = Py.newFloat(1.0);
        frame.setlocal("__version__", value);
        value = null;
        frame.setline(14);
        // A star import exports only the class hplot.
        PyObject[] items = new PyObject[]{PyString.fromInterned("hplot")};
        value = new PyList(items);
        items = null;
        frame.setlocal("__all__", value);
        value = null;
        frame.setline(16);
        // The class is created with HPlot as its only base; hplot$1 fills its namespace, and
        // Py.makeClass then builds the class from that namespace.
        items = new PyObject[]{frame.getname("HPlot")};
        PyObject result = Py.makeClass("hplot", items, hplot$1);
        frame.setlocal("hplot", result);
        result = null;
        // Clears the temporary bases array once the class exists.
        Arrays.fill(items, null);
        frame.setline(52);
        // The demo below runs only when this module is the main script, for example through main,
        // and not when h1d_test imports seldavik.
        result = frame.getname("__name__")._eq(PyString.fromInterned("__main__"));
        if (result.__nonzero__()) {
            frame.setline(53);
            PyString.fromInterned(" TEST PROGRAM ");
            frame.setline(54);
            names = new String[]{"h1d"};
            imported = imp.importFrom("seldavik", names, frame, -1);
            value = imported[0];
            frame.setlocal("h1d", value);
            value = null;
            names = new String[]{"Color"};
            imported = imp.importFrom("java.awt", names, frame, -1);
            value = imported[0];
            frame.setlocal("Color", value);
            value = null;
            names = new String[]{"Random"};
            imported = imp.importFrom("java.util", names, frame, -1);
            value = imported[0];
            frame.setlocal("Random", value);
            value = null;
            frame.setline(56);
            value = frame.getname("hplot").__call__(state, PyString.fromInterned("scripting"), Py.newInteger(1), Py.newInteger(2));
            frame.setlocal("c1", value);
            value = null;
            frame.setline(57);
            frame.getname("c1").__getattr__("visible").__call__(state);
            frame.setline(58);
            // Both histograms share the same 200 and range arguments, so h1 + h2 below combines
            // objects built alike.
            value = frame.getname("h1d").__call__(state, PyString.fromInterned("histogram1"), Py.newInteger(200), Py.newInteger(-5), Py.newInteger(5));
            frame.setlocal("h1", value);
            value = null;
            frame.setline(59);
            value = frame.getname("h1d").__call__(state, PyString.fromInterned("ham2"), Py.newInteger(200), Py.newInteger(-5), Py.newInteger(5));
            frame.setlocal("h2", value);
            value = null;
            frame.setline(60);
            frame.getname("h1").__getattr__("setFill").__call__(state, Py.newInteger(1));
            frame.setline(61);
            frame.getname("h1").__getattr__("setColor").__call__(state, frame.getname("Color").__getattr__("red"));
            frame.setline(62);
            value = frame.getname("Random").__call__(state);
            frame.setlocal("rand", value);
            value = null;
            frame.setline(64);
            // The loop runs 500 times; h1 gets standard normal values, and h2 gets 0.2 * g, which
            // stays narrow around 0.
            PyObject iterator = frame.getname("range").__call__(state, Py.newInteger(500)).__iter__();
            PyObject item;
            while (true) {
                frame.setline(64);
                if ((item = iterator.__iternext__()) == null) break;
                frame.setlocal("i", item);
                frame.setline(65);
                frame.getname("h1").__getattr__("fill").__call__(state, frame.getname("rand").__getattr__("nextGaussian").__call__(state));
                frame.setline(66);
                frame.getname("h2").__getattr__("fill").__call__(state, Py.newFloat(0.2)._mul(frame.getname("rand").__getattr__("nextGaussian").__call__(state)));
            }
            frame.setline(69);
            // Rebinding h1 leaves the name pointing at the sum; the histogram that was filled
            // directly is no longer reachable through h1.
            value = frame.getname("h1")._add(frame.getname("h2"));
            frame.setlocal("h1", value);
            value = null;
            frame.setline(71);
            // Evaluated as (c1 + h1) + h2: __add__ draws h1 and returns c1, then draws h2, and the
            // final result is discarded.
            frame.getname("c1")._add(frame.getname("h1"))._add(frame.getname("h2"));
            frame.setline(74);
            value = frame.getname("h1")._mul(Py.newInteger(2));
            frame.setlocal("h1", value);
            value = null;
            frame.setline(75);
            // After cd selects pad (1, 2), c1 + h1 draws the doubled sum on that pad.
            frame.getname("c1").__getattr__("cd").__call__(state, Py.newInteger(1), Py.newInteger(2));
            frame.setline(77);
            frame.getname("c1")._add(frame.getname("h1"));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    // Class body of hplot: binds its methods into the class namespace.
    public PyObject hplot$1(PyFrame frame, ThreadState state) {
        // Records the module name as __module__ in the class namespace.
        PyObject module = frame.getname("__name__");
        frame.setlocal("__module__", module);
        module = null;
        frame.setline(18);
        PyObject[] defaults = Py.EmptyObjects;
        // Each method is a PyFunction over the module globals with no default values, so every
        // parameter must be passed.
        PyObject function = new PyFunction(frame.f_globals, defaults, __init__$2, PyString.fromInterned(" build a canvas "));
        frame.setlocal("__init__", function);
        function = null;
        frame.setline(23);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, show$3, PyString.fromInterned("Show a canvas"));
        frame.setlocal("show", function);
        function = null;
        frame.setline(28);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, __del__$4, PyString.fromInterned("remove"));
        frame.setlocal("__del__", function);
        function = null;
        frame.setline(33);
        defaults = Py.EmptyObjects;
        // The null doc argument gives __str__ no docstring.
        function = new PyFunction(frame.f_globals, defaults, __str__$5, (PyObject) null);
        frame.setlocal("__str__", function);
        function = null;
        frame.setline(36);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, __add__$6, PyString.fromInterned("add a data object to the canvas and show it"));
        frame.setlocal("__add__", function);
        function = null;
        frame.setline(41);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, range$7, PyString.fromInterned("Set range in Xmin,Xmax,Ymin,Ymax"));
        frame.setlocal("range", function);
        function = null;
        frame.setline(47);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, auto$8, PyString.fromInterned("Set autorange"));
        frame.setlocal("auto", function);
        function = null;
        // The class body returns its local namespace, which Py.makeClass uses as the class
        // dictionary.
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame, ThreadState state) {
        frame.setline(19);
        // Evaluated and discarded on every call; the function's docstring was already attached in
        // hplot$1.
        PyString.fromInterned(" build a canvas ");
        frame.setline(21);
        // Calls the base initializer explicitly with self and inserts the fixed 600 and 400
        // between the title and n1, n2. For example, hplot("scripting", 1, 2) becomes
        // HPlot.__init__(self, "scripting", 600, 400, 1, 2).
        frame.getglobal("HPlot").__getattr__("__init__").__call__(state, new PyObject[]{frame.getlocal(0), frame.getlocal(1), Py.newInteger(600), Py.newInteger(400), frame.getlocal(2), frame.getlocal(3)});
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject show$3(PyFrame frame, ThreadState state) {
        frame.setline(24);
        PyString.fromInterned("Show a canvas");
        frame.setline(25);
        // visible and then setAutoRange with no arguments; the result is None, so show cannot be
        // chained.
        frame.getlocal(0).__getattr__("visible").__call__(state);
        frame.setline(26);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(state);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject __del__$4(PyFrame frame, ThreadState state) {
        frame.setline(29);
        PyString.fromInterned("remove");
        frame.setline(30);
        // Under Jython, __del__ runs from Java garbage-collection finalization, so the moment
        // close is called depends on the collector and not on the last reference going away.
        frame.getlocal(0).__getattr__("close").__call__(state);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject __str__$5(PyFrame frame, ThreadState state) {
        frame.setline(34);
        // str() of a canvas is whatever getTitle returns.
        PyObject value = frame.getlocal(0).__getattr__("getTitle").__call__(state);
        frame.f_lasti = -1;
        return value;
    }

    public PyObject __add__$6(PyFrame frame, ThreadState state) {
        frame.setline(37);
        PyString.fromInterned("add a data object to the canvas and show it");
        frame.setline(38);
        // Draws the right-hand operand on the current pad, then returns self rather than a new
        // object, so chained + keeps drawing onto the same canvas.
        frame.getlocal(0).__getattr__("draw").__call__(state, frame.getlocal(1));
        frame.setline(39);
        PyObject value = frame.getlocal(0);
        frame.f_lasti = -1;
        return value;
    }

    public PyObject range$7(PyFrame frame, ThreadState state) {
        frame.setline(42);
        PyString.fromInterned("Set range in Xmin,Xmax,Ymin,Ymax");
        frame.setline(43);
        // Turns autorange off first, using the 0 that auto's 1 reverses, and then applies the four
        // limits in the order xmin, xmax, ymin, ymax; returning self allows chaining.
        frame.getlocal(0).__getattr__("setAutoRange").__call__(state, Py.newInteger(0));
        frame.setline(44);
        frame.getlocal(0).__getattr__("setRange").__call__(state, frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4));
        frame.setline(45);
        PyObject value = frame.getlocal(0);
        frame.f_lasti = -1;
        return value;
    }

    public PyObject auto$8(PyFrame frame, ThreadState state) {
        frame.setline(48);
        PyString.fromInterned("Set autorange");
        frame.setline(49);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(state, Py.newInteger(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Each Py.newCode receives the parameter count, the variable names, the first line of the body
     * and the function index. For example, range$7 takes 5 parameters (self, xmin, xmax, ymin,
     * ymax) and index 7, which matches case 7 below.
     */
    public hplot$py(String filename) {
        self = this;
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
        String[] varnames = new String[]{};
        hplot$1 = Py.newCode(0, varnames, filename, "hplot", 16, false, false, self, 1, null, null, 0, 4096);
        varnames = new String[]{"self", "title", "n1", "n2"};
        __init__$2 = Py.newCode(4, varnames, filename, "__init__", 18, false, false, self, 2, null, null, 0, 4097);
        varnames = new String[]{"self"};
        show$3 = Py.newCode(1, varnames, filename, "show", 23, false, false, self, 3, null, null, 0, 4097);
        varnames = new String[]{"self"};
        __del__$4 = Py.newCode(1, varnames, filename, "__del__", 28, false, false, self, 4, null, null, 0, 4097);
        varnames = new String[]{"self"};
        __str__$5 = Py.newCode(1, varnames, filename, "__str__", 33, false, false, self, 5, null, null, 0, 4097);
        varnames = new String[]{"self", "x"};
        __add__$6 = Py.newCode(2, varnames, filename, "__add__", 36, false, false, self, 6, null, null, 0, 4097);
        varnames = new String[]{"self", "xmin", "xmax", "ymin", "ymax"};
        range$7 = Py.newCode(5, varnames, filename, "range", 41, false, false, self, 7, null, null, 0, 4097);
        varnames = new String[]{"self"};
        auto$8 = Py.newCode(1, varnames, filename, "auto", 47, false, false, self, 8, null, null, 0, 4097);
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * Running the class's main method executes the module body with __name__ set to __main__, so
     * the demo block runs.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new hplot$py("seldavik/hplot$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(hplot$py.class);
    }

    /**
     * Dispatches a function index from 0 to 8 to the matching body; an index outside that range
     * returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0: {
                return this.f$0(frame, state);
            }
            case 1: {
                return this.hplot$1(frame, state);
            }
            case 2: {
                return this.__init__$2(frame, state);
            }
            case 3: {
                return this.show$3(frame, state);
            }
            case 4: {
                return this.__del__$4(frame, state);
            }
            case 5: {
                return this.__str__$5(frame, state);
            }
            case 6: {
                return this.__add__$6(frame, state);
            }
            case 7: {
                return this.range$7(frame, state);
            }
            case 8: {
                return this.auto$8(frame, state);
            }
        }
        return null;
    }
}
