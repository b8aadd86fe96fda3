/*
 * Hosts AppImpuesto in a Frame with a fixed server date and a chosen MaxConceptos, then drives it
 * the way a user would. Each helper reaches a component by its private field name through
 * reflection, sets its state and dispatches the AWT event a real click, choice or keystroke would
 * raise, then calls sync so the event thread has handled the results before the test reads them.
 * Text goes in through type, which moves the focus in and out so the applet's focus handling runs.
 * Modal dialogs are answered by a watcher thread in dialog, because the action that opens one
 * blocks the test thread until it closes.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.ItemSelectable;
import java.awt.KeyboardFocusManager;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Timeout;

/** Hosts the applet as its page does and acts on it through its components, as a user does. */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
abstract class AppletHarness {
    /**
     * Replaced by each start call, so fields read through c always belong to the latest applet.
     */
    AppImpuesto app;
    /**
     * Disposed by close, both after each test and at the next start.
     */
    private Frame frame;
    /** A field of the page around the applet, where the focus goes on leaving one of the applet's. */
    private final TextField elsewhere = new TextField();

    /**
     * Builds a fresh applet. MaxConceptos is passed as given, and null means the page leaves the
     * parameter out. FechaServer is always 16/12/2026, so the dates and periods the tests expect
     * follow from that day. Only init is called, never the applet's start.
     */
    void start(String maxConceptos) {
        // Disposes any window left by an earlier start in the same test, so a test that starts
        // twice doesn't keep two applets showing.
        close();
        app = new AppImpuesto();
        app.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) {
                return "FechaServer".equals(name) ? "16/12/2026" : "MaxConceptos".equals(name) ? maxConceptos : null;
            }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        frame = new Frame();
        frame.add(app);
        frame.add(elsewhere, BorderLayout.SOUTH);
        // init runs before pack so the components it adds count in the window's size; sync then
        // lets the events from showing the window settle before the test acts.
        app.init();
        frame.pack();
        frame.setVisible(true);
        sync();
    }

    @AfterEach
    void close() {
        if (frame != null) frame.dispose();
    }

    /**
     * Reads a private field of the applet by name. The cast to T is unchecked, so a wrong expected
     * type shows up as a ClassCastException at the caller, and an unknown name fails the test as
     * an AssertionError.
     */
    @SuppressWarnings("unchecked")
    <T> T c(String field) {
        try {
            java.lang.reflect.Field f = AppImpuesto.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    String text(String field) {
        Component comp = c(field);
        // Only Labels and TextFields are handled; any other component type throws
        // ClassCastException.
        return comp instanceof Label l ? l.getText() : ((TextField) comp).getText();
    }

    /**
     * Requests the focus and polls every 20 ms, up to 250 tries or about 5 seconds, until the
     * focus manager reports it. If focus never arrives, the loop just ends and the caller goes on
     * without failing.
     */
    void focus(Component comp) {
        comp.requestFocus();
        for (int i = 0; i < 250 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != comp; i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        sync();
    }

    /** Gives the field focus, sets its text and takes the focus away again. */
    void type(String field, String value) {
        TextField tf = c(field);
        focus(tf);
        tf.setText(value);
        sync();
        // Moving the focus to the page's field makes this one lose it, which is when the applet
        // reacts to what was entered, as the upper-casing of the RFC in RulesTest shows.
        focus(elsewhere);
    }

    void press(String button) {
        Button b = c(button);
        // The ActionEvent is dispatched straight to the button, so its listeners run on the
        // calling thread before press returns; a modal dialog they open therefore blocks the
        // caller, which is why dialog exists.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
        sync();
    }

    void choose(String choice, String item) {
        Choice ch = c(choice);
        // Choice.select changes the selection without raising an ItemEvent, so selected dispatches
        // the one a user's choice would.
        ch.select(item);
        selected(ch, item);
    }

    void check(String checkbox) {
        Checkbox chk = c(checkbox);
        // setState raises no ItemEvent either, and this helper only ever checks a box, never
        // unchecks it.
        chk.setState(true);
        selected(chk, chk.getLabel());
    }

    void selectLine(String list, int index) {
        List l = c(list);
        l.select(index);
        // A List's ItemEvent carries the line's index as its item, so the index is passed rather
        // than the line's text.
        selected(l, index);
    }

    /**
     * dispatchEvent runs the applet's item listeners on the calling thread; sync then drains
     * whatever they queued.
     */
    private static <T extends Component & ItemSelectable> void selected(T comp, Object item) {
        comp.dispatchEvent(new ItemEvent(comp, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
        sync();
    }

    /** Presses and releases a key on the component, with the typed character between when it has one. */
    void key(String field, int code, char ch) {
        Component comp = c(field);
        // All three events share one timestamp, as the events of a single keystroke do.
        long now = System.currentTimeMillis();
        focus(comp);
        try {
            // On the event thread, as the text field's caret follows only edits made there.
            EventQueue.invokeAndWait(() -> {
                comp.dispatchEvent(new KeyEvent(comp, KeyEvent.KEY_PRESSED, now, 0, code, ch));
                // Keys with no character, such as Delete passed with CHAR_UNDEFINED, get only the
                // press and the release.
                if (ch != KeyEvent.CHAR_UNDEFINED) comp.dispatchEvent(new KeyEvent(comp, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, ch));
                comp.dispatchEvent(new KeyEvent(comp, KeyEvent.KEY_RELEASED, now, 0, code, ch));
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        sync();
    }

    void keys(String field, String chars) {
        // Each character is a separate keystroke with its own focus wait and sync; the extended
        // key code also covers characters such as Ñ, which have no plain VK constant.
        for (char ch : chars.toCharArray()) key(field, KeyEvent.getExtendedKeyCodeForChar(ch), ch);
    }

    /**
     * Returns the lines of a List or the items of a Choice; any other type throws
     * ClassCastException.
     */
    String[] items(String field) {
        Component comp = c(field);
        if (comp instanceof List l) return l.getItems();
        Choice ch = (Choice) comp;
        String[] all = new String[ch.getItemCount()];
        for (int i = 0; i < all.length; i++) all[i] = ch.getItem(i);
        return all;
    }

    /** Runs the action, which must open the applet's dialog; returns its message and presses the given button. */
    String dialog(Runnable action, String answer) throws InterruptedException {
        // A one-element array lets the watcher lambda write the message that the caller reads
        // after join.
        String[] message = {null};
        Thread caller = Thread.currentThread();
        // Polls every 20 ms for up to 1500 rounds, about 30 seconds, and stops once a message has
        // been read, so the answer button is pressed only once.
        Thread watcher = new Thread(() -> {
            for (int i = 0; i < 1500 && message[0] == null; i++) {
                for (Window w : Window.getWindows()) {
                    // Pressed only once the caller waits in the dialog's modal loop: a dialog hidden
                    // before that loop starts would leave the caller blocked.
                    if (w instanceof Dialog && w.getOwner() == frame && w.isShowing() && inModalLoop(caller)) {
                        ArrayList<String> lines = new ArrayList<>();
                        ArrayList<Button> buttons = new ArrayList<>();
                        collect(w, lines, buttons);
                        // Labels are joined by single spaces, so a message split over several
                        // labels comes back as one line.
                        message[0] = String.join(" ", lines);
                        for (Button b : buttons) {
                            // If no button carries the answer's label, nothing is pressed and the
                            // caller stays blocked until the class's 60-second timeout.
                            if (b.getLabel().equals(answer)) b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, answer));
                        }
                    }
                }
                // The caller interrupts the watcher once the action returns, which ends it even
                // when no dialog appeared; message then stays null.
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
        });
        watcher.start();
        // Returns only after the dialog has closed, because the modal show waits on this thread.
        action.run();
        watcher.interrupt();
        // join makes the watcher's write to message visible here, and it guarantees nothing more
        // is pressed once dialog returns.
        watcher.join();
        sync();
        return message[0];
    }

    private static boolean inModalLoop(Thread caller) {
        // Both checks read the caller's state at one instant, so the watcher makes them just
        // before reading and pressing.
        if (caller.getState() != Thread.State.WAITING) return false;
        for (StackTraceElement frame : caller.getStackTrace()) {
            if (frame.getClassName().equals("java.awt.WaitDispatchSupport") && frame.getMethodName().equals("enter")) return true;
        }
        return false;
    }

    String alert(Runnable action) throws InterruptedException {
        return dialog(action, "Aceptar");
    }

    private static void collect(Container parent, ArrayList<String> lines, ArrayList<Button> buttons) {
        for (Component comp : parent.getComponents()) {
            // Labels are trimmed and Buttons gathered; any other container, such as a panel, is
            // searched recursively, so the depth of nesting doesn't matter.
            if (comp instanceof Label l) lines.add(l.getText().trim());
            else if (comp instanceof Button b) buttons.add(b);
            else if (comp instanceof Container inner) collect(inner, lines, buttons);
        }
    }

    static void sync() {
        try {
            // Runs three empty tasks in turn. Each one waits for everything queued before it, so
            // events that handlers post during a round are also handled before sync returns. It
            // must not run on the event thread, where invokeAndWait throws an Error.
            for (int i = 0; i < 3; i++) EventQueue.invokeAndWait(() -> { });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Enters an RFC and its confirmation and presses Continuar. */
    void identify(String rfc) {
        type("txtRfc", rfc);
        type("txtRfc2", rfc);
        press("btRfc");
    }

    /** Chooses the period, enters Impuesto a Cargo and presses Aceptar Concepto. */
    void accept(String periodo, String cargo) {
        choose("chPer", periodo);
        type("txtCar", cargo);
        press("btAceptar");
    }

    /** A persona moral with its name, ready to capture concepts. */
    void moral() {
        // A 12-character RFC, which the applet takes as a persona moral, hence the razón social
        // field rather than the name fields.
        identify("ABC020304XY1");
        type("txtRazon", "EMPRESA DEMO");
    }
}
