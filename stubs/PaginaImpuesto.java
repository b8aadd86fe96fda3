/*
 * Stand-in for the web page that embeds the AppImpuesto applet: a browser with the Java plug-in is
 * not to be had here. It hands the applet the page's two parameters, FechaServer and MaxConceptos,
 * from the first and second command-line arguments, shows it in a window, and its Enviar button
 * plays the page's script, printing what the applet's three public calls return.
 * Run against the built classes: java -cp target/classes stubs/PaginaImpuesto.java 16/12/2026 5
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;

public class PaginaImpuesto implements AppletStub {
    private final String[] args;

    PaginaImpuesto(String[] args) {
        this.args = args;
    }

    public static void main(String[] args) {
        AppImpuesto applet = new AppImpuesto();
        applet.setStub(new PaginaImpuesto(args));
        Frame frame = new Frame("AppImpuesto");
        Button enviar = new Button("Enviar");
        enviar.addActionListener(e -> {
            System.out.println(applet.appEnviaDatos());
            System.out.println(applet.appEnviaImpresion());
            System.out.println(applet.appEnviaCadOriginal());
        });
        frame.add(applet, BorderLayout.CENTER);
        frame.add(enviar, BorderLayout.SOUTH);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
            }
        });
        applet.init();
        applet.start();
        frame.pack();
        frame.setVisible(true);
    }

    @Override
    public String getParameter(String name) {
        int i = "FechaServer".equals(name) ? 0 : "MaxConceptos".equals(name) ? 1 : -1;
        return i >= 0 && i < args.length ? args[i] : null;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public URL getDocumentBase() {
        try {
            // Gives the working directory, not the URL of an embedding page as a browser would.
            return Path.of("").toAbsolutePath().toUri().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public URL getCodeBase() {
        return getDocumentBase();
    }

    @Override
    public AppletContext getAppletContext() {
        // Gives null, whereas a browser's plug-in hands the applet a context for showing documents
        // and status.
        return null;
    }

    @Override
    public void appletResize(int width, int height) {
    }
}
