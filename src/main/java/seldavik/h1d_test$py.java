/*
 * Runs a plotting script on Jython: it imports the seldavik package, opens a canvas through hplot,
 * fills three histograms with Gaussian random numbers and draws their sums, a scaled copy and a
 * difference across two pads. All of the script's work happens in f$0, which reads and writes
 * names in its frame as a module body does. The constructor builds the single code object, and
 * call_function sends index 0 back to f$0. main and getCodeBootstrap are the two ways the Jython
 * runtime enters the module.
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

@APIVersion(38) @MTime(1430789058000L) @Filename("/home/jdoe/work/dmelt/oblelin/macros/seldavik/h1d_test.py")
public class h1d_test$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor, so the static code object below always points at the most recently
     * built instance.
     */
    static h1d_test$py self;
    /**
     * Code object for the module body, whose function index 0 is resolved by call_function.
     */
    static PyCode f$0;

    // Module body: fills three Gaussian histograms and draws them with their sums, scaled and differences.
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setline(2);
        PyObject value = imp.importOne("seldavik", frame, -1);
        frame.setlocal("seldavik", value);
        value = null;
        frame.setline(3);
        String[] names = new String[]{"Color"};
        PyObject[] imported = imp.importFrom("java.awt", names, frame, -1);
        value = imported[0];
        frame.setlocal("Color", value);
        value = null;
        frame.setline(4);
        names = new String[]{"Random"};
        imported = imp.importFrom("java.util", names, frame, -1);
        value = imported[0];
        frame.setlocal("Random", value);
        value = null;
        frame.setline(5);
        // The star import puts the package's exported names into the frame, which is why hplot and
        // h1d can be looked up by getname below without an explicit import.
        imp.importAll("seldavik", frame, -1);
        frame.setline(7);
        value = frame.getname("seldavik").__getattr__("__doc__");
        Py.println(value);
        frame.setline(10);
        // hplot.__init__ forwards the last two arguments as n1 and n2 to HPlot after a fixed 600
        // by 400 size, and cd(1, 2) near the end selects a pad within that layout.
        value = frame.getname("hplot").__call__(state, PyString.fromInterned("scripting"), Py.newInteger(1), Py.newInteger(2));
        frame.setlocal("c1", value);
        value = null;
        frame.setline(11);
        frame.getname("c1").__getattr__("visible").__call__(state);
        frame.setline(12);
        frame.getname("c1").__getattr__("auto").__call__(state);
        frame.setline(15);
        // The three histograms get identical arguments so that the later +, - and * combine
        // objects built the same way.
        value = frame.getname("h1d").__call__(state, PyString.fromInterned("h1"), Py.newInteger(100), Py.newInteger(-3), Py.newInteger(3));
        frame.setlocal("h1", value);
        value = null;
        frame.setline(16);
        value = frame.getname("h1d").__call__(state, PyString.fromInterned("h2"), Py.newInteger(100), Py.newInteger(-3), Py.newInteger(3));
        frame.setlocal("h2", value);
        value = null;
        frame.setline(17);
        value = frame.getname("h1d").__call__(state, PyString.fromInterned("h3"), Py.newInteger(100), Py.newInteger(-3), Py.newInteger(3));
        frame.setlocal("h3", value);
        value = null;
        frame.setline(19);
        // This block only inspects h3: the "class" and "superclass" attributes and getMethods go
        // through Java reflection, while __class__ and __bases__ give Jython's view of the same
        // object.
        value = frame.getname("type").__call__(state, frame.getname("h3"));
        Py.println(value);
        frame.setline(20);
        value = frame.getname("h3");
        frame.setlocal("javaObject", value);
        value = null;
        frame.setline(21);
        value = frame.getname("javaObject").__getattr__("class");
        frame.setlocal("objectClass", value);
        value = null;
        frame.setline(22);
        value = frame.getname("javaObject").__getattr__("__class__").__getattr__("__name__");
        frame.setlocal("objectClassName", value);
        value = null;
        frame.setline(23);
        value = frame.getname("javaObject").__getattr__("class").__getattr__("superclass");
        frame.setlocal("objectSuperClass", value);
        value = null;
        frame.setline(25);
        value = frame.getname("objectSuperClass").__getattr__("__name__");
        Py.println(value);
        frame.setline(26);
        value = frame.getname("javaObject").__getattr__("class").__getattr__("superclass");
        Py.println(value);
        frame.setline(27);
        value = frame.getname("javaObject").__getattr__("class");
        Py.println(value);
        frame.setline(29);
        value = frame.getname("javaObject").__getattr__("class").__getattr__("interfaces");
        frame.setlocal("interfaces", value);
        value = null;
        frame.setline(30);
        value = frame.getname("javaObject").__getattr__("__class__").__getattr__("__bases__");
        frame.setlocal("superClasses", value);
        value = null;
        frame.setline(31);
        value = frame.getname("javaObject").__getattr__("class").__getattr__("__dict__").__getattr__("items").__call__(state);
        frame.setlocal("attributes", value);
        value = null;
        frame.setline(32);
        value = frame.getname("javaObject").__getattr__("class").__getattr__("getMethods").__call__(state);
        frame.setlocal("methods", value);
        value = null;
        frame.setline(36);
        // java.util.Random.nextGaussian returns values from a normal distribution with mean 0 and
        // standard deviation 1.
        value = frame.getname("Random").__call__(state);
        frame.setlocal("rand", value);
        value = null;
        frame.setline(38);
        // range(1000) gives i = 0 to 999, so the loop body runs 1000 times.
        PyObject iterator = frame.getname("range").__call__(state, Py.newInteger(1000)).__iter__();
        PyObject condition;
        do {
            frame.setline(38);
            // A null from __iternext__ means the range is exhausted, so the drawing code inside
            // this branch runs once, after all filling is done, and then returns from the module
            // body.
            if ((value = iterator.__iternext__()) == null) {
                frame.setline(45);
                // Python + on the histogram objects delegates to whatever addition they define,
                // and h12 becomes a new binding while h1 and h2 stay as they were.
                value = frame.getname("h1")._add(frame.getname("h2"));
                frame.setlocal("h12", value);
                value = null;
                frame.setline(48);
                frame.getname("h1").__getattr__("setColor").__call__(state, frame.getname("Color").__getattr__("red"));
                frame.setline(50);
                frame.getname("h12").__getattr__("setFill").__call__(state, Py.newInteger(0));
                frame.setline(51);
                frame.getname("h12").__getattr__("setColor").__call__(state, frame.getname("Color").__getattr__("blue"));
                frame.setline(53);
                frame.getname("c1").__getattr__("draw").__call__(state, frame.getname("h1"));
                frame.setline(54);
                frame.getname("c1").__getattr__("draw").__call__(state, frame.getname("h2"));
                frame.setline(55);
                // The sum h12 + h3 is drawn without being stored, so it cannot be restyled
                // afterwards.
                frame.getname("c1").__getattr__("draw").__call__(state, frame.getname("h12")._add(frame.getname("h3")));
                frame.setline(58);
                // Python * with a float; the result is kept as scaled so its colour can be set
                // before it is drawn.
                value = frame.getname("h1")._mul(Py.newFloat(2.5));
                frame.setlocal("scaled", value);
                value = null;
                frame.setline(59);
                frame.getname("scaled").__getattr__("setColor").__call__(state, frame.getname("Color").__getattr__("gray"));
                frame.setline(60);
                frame.getname("c1").__getattr__("draw").__call__(state, frame.getname("scaled"));
                frame.setline(63);
                // Everything drawn after this call goes to the pad chosen by cd, and auto is
                // called again so that pad also autoranges.
                frame.getname("c1").__getattr__("cd").__call__(state, Py.newInteger(1), Py.newInteger(2));
                frame.setline(64);
                frame.getname("c1").__getattr__("auto").__call__(state);
                frame.setline(65);
                value = frame.getname("h1")._add(frame.getname("h3"));
                frame.setlocal("h13", value);
                value = null;
                frame.setline(66);
                frame.getname("h13").__getattr__("setColor").__call__(state, frame.getname("Color").__getattr__("blue"));
                frame.setline(67);
                // h113 holds h1 minus h3, drawn in yellow together with h1 and the sum h13.
                value = frame.getname("h1")._sub(frame.getname("h3"));
                frame.setlocal("h113", value);
                value = null;
                frame.setline(68);
                frame.getname("h113").__getattr__("setColor").__call__(state, frame.getname("Color").__getattr__("yellow"));
                frame.setline(69);
                frame.getname("c1").__getattr__("draw").__call__(state, frame.getname("h113"));
                frame.setline(70);
                frame.getname("c1").__getattr__("draw").__call__(state, frame.getname("h1"));
                frame.setline(71);
                frame.getname("c1").__getattr__("draw").__call__(state, frame.getname("h13"));
                // Setting f_lasti to -1 marks the frame as finished before it returns None.
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal("i", value);
            frame.setline(39);
            frame.getname("h1").__getattr__("fill").__call__(state, frame.getname("rand").__getattr__("nextGaussian").__call__(state));
            frame.setline(40);
            // Shifts and narrows the standard normal: 0.6 * g + 2, so g = 1 gives 2.6 and the
            // values centre on 2 with spread 0.6.
            frame.getname("h2").__getattr__("fill").__call__(state, Py.newFloat(0.6)._mul(frame.getname("rand").__getattr__("nextGaussian").__call__(state))._add(Py.newInteger(2)));
            frame.setline(41);
            // Only i = 0 to 399 pass this test, so h3 gets 400 entries while h1 and h2 get 1000
            // each.
            condition = frame.getname("i")._lt(Py.newInteger(400));
            // When i is 400 or more, continue goes back to the loop test, which is always true,
            // and the next __iternext__ call follows.
            if (!condition.__nonzero__()) continue;
            frame.setline(42);
            // 0.5 * g + 1 centres h3 on 1 with spread 0.5; for example, g = -2 gives 0.0.
            frame.getname("h3").__getattr__("fill").__call__(state, Py.newFloat(0.5)._mul(frame.getname("rand").__getattr__("nextGaussian").__call__(state))._add(Py.newFloat(1.0)));
        } while (true);
    }

    /**
     * The filename passed here is stored in the code object and shows up in tracebacks.
     */
    public h1d_test$py(String filename) {
        self = this;
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body as a standalone script through a simple bootstrap built around
     * getMain's code object.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new h1d_test$py("seldavik/h1d_test$py").getMain()), args);
    }

    /**
     * Lets the runtime build the module reflectively through the String constructor above.
     */
    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(h1d_test$py.class);
    }

    /**
     * Maps a code object's function index to its method; any index other than 0 yields null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0: {
                return this.f$0(frame, state);
            }
        }
        return null;
    }
}
