/*
 * Defines the histogram class h1d for the seldavik.h1d module under Jython. The module body
 * imports H1D from jhplot and builds h1d with H1D as its only base. The class body h1d$1 binds
 * only __module__ and __doc__, so every behaviour of an h1d comes from H1D, and instances are
 * Jython proxy objects wrapping the Java class. The constructor creates two code objects with
 * function indexes 0 and 1, and call_function dispatches those same indexes to f$0 and h1d$1.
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
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(38) @MTime(1430789058000L) @Filename("/home/jdoe/work/dmelt/oblelin/macros/seldavik/h1d.py")
public class h1d$py extends PyFunctionTable implements PyRunnable {
    static h1d$py self;
    static PyCode f$0;
    static PyCode h1d$1;

    // Module body: defines the h1d histogram class on jhplot's H1D.
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setline(1);
        String[] names = new String[]{"H1D"};
        PyObject[] imported = imp.importFrom("jhplot", names, frame, -1);
        PyObject value = imported[0];
        frame.setlocal("H1D", value);
        value = null;
        frame.setline(3);
        // These are the bases passed to makeClass, and their order is the inheritance order.
        PyObject[] items = new PyObject[]{frame.getname("H1D")};
        // H1D is the only base, so an h1d is a Java object: H1D's constructor takes the arguments
        // (title, bins, min, max), and fill, setColor, setFill and + - * come from it.
        PyObject result = Py.makeClass("h1d", items, h1d$1);
        frame.setlocal("h1d", result);
        result = null;
        // Clears the bases array after the class exists, dropping its last references to the base.
        Arrays.fill(items, null);
        frame.f_lasti = -1;
        return Py.None;
    }

    // Class body of h1d: records its module and docstring.
    public PyObject h1d$1(PyFrame frame, ThreadState state) {
        // The class takes the importing module's __name__, so it prints as seldavik.h1d.h1d when
        // the module is loaded through the package.
        PyObject module = frame.getname("__name__");
        frame.setlocal("__module__", module);
        module = null;
        frame.setlocal("__doc__", PyString.fromInterned(" a histogram: h1d(title, bins, min, max) "));
        frame.setline(4);
        PyString.fromInterned(" a histogram: h1d(title, bins, min, max) ");
        // The returned locals dictionary becomes the namespace of the new class.
        return frame.getf_locals();
    }

    public h1d$py(String filename) {
        self = this;
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
        String[] varnames = new String[]{};
        // Index 1 has to match case 1 in call_function, and the first line of 3 matches the line
        // number recorded before makeClass.
        h1d$1 = Py.newCode(0, varnames, filename, "h1d", 3, false, false, self, 1, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new h1d$py("seldavik/h1d$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(h1d$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0: {
                return this.f$0(frame, state);
            }
            case 1: {
                return this.h1d$1(frame, state);
            }
        }
        // An index other than 0 or 1 falls through to null.
        return null;
    }
}
