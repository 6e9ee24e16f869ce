/*
 * Tests a registry server and the socket helpers around it over loopback connections. Each test
 * gets a fresh server socket on a free port, and a daemon thread hands every accepted connection
 * to a RegistryResponder until stopRegistry closes that socket. Client subclasses SocketMonitor
 * and turns each callback into a queued string. A test therefore reads received lines, exceptions
 * and closes in arrival order through next(), which fails after five seconds of silence. The
 * remaining cases drive SocketMonitor against a bare peer socket and drive SocketBuilder through
 * its Swing view.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RegistryTest {

    /**
     * Bound to port 0 on loopback, so the operating system picks a free port; tests read it back
     * with getLocalPort.
     */
    private ServerSocket server;

    /** A chat client: every line it receives lands in its queue. */
    static class Client extends SocketMonitor {
        /**
         * Unbounded and thread-safe, so callbacks can add lines from the monitor's thread while
         * the test thread polls.
         */
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

        Client(int port) throws Exception {
            setSocket(new Socket(InetAddress.getLoopbackAddress(), port));
        }

        protected void gotLine(String ln) { lines.add(ln); }
        /**
         * The marker strings let a test tell which callback fired and check that no other one
         * followed.
         */
        protected void gotException(Exception ex) { lines.add("EXCEPTION"); }
        protected void connectionTerminated() { lines.add("CLOSED"); }

        String next() throws InterruptedException {
            // A null result means nothing arrived within the wait, and it is reported as an
            // assertion failure instead of hanging the test.
            String line = lines.poll(5, TimeUnit.SECONDS);
            if (line == null) throw new AssertionError("no line");
            return line;
        }
    }

    @Before
    public void startRegistry() throws Exception {
        // A backlog of 10 leaves room for both clients of the registry case.
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        // The loop ends only when accept throws, which the close in stopRegistry causes.
        Thread acceptor = new Thread(() -> {
            try {
                while (true) new RegistryResponder(server.accept());
            } catch (Exception ex) {
                // the server socket was closed
            }
        });
        // Daemon, so a leftover acceptor never keeps the JVM alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    @After
    public void stopRegistry() throws Exception {
        server.close();
    }

    /** The registry is one list for the whole program, so its cases run in one sequence. */
    @Test
    public void membersLearnOfEachOtherAndBadLinesAreAnswered() throws Exception {
        Client alpha = new Client(server.getLocalPort());
        // The registry greets each new member with a line starting "FROM ".
        assertTrue(alpha.next().startsWith("FROM "));
        alpha.sendLine("hosta 4000 alpha");
        Client beta = new Client(server.getLocalPort());
        // Discards beta's greeting.
        beta.next();
        // Fields are host, port and handle, checked in that order; 99999 is out of port range, and
        // handle alpha is already taken.
        beta.sendLine("hostonly");
        assertEquals("MISSING PORT", beta.next());
        beta.sendLine("h 80");
        assertEquals("MISSING HANDLE", beta.next());
        beta.sendLine("h 99999 x");
        assertEquals("INVALID PORT NUMBER", beta.next());
        beta.sendLine("h 80 alpha");
        assertEquals("DUPLICATE HANDLE", beta.next());
        beta.sendLine("hostb 4001 beta");
        // Once a registration is valid, the existing member gets an ADD for the newcomer and the
        // newcomer gets an ADD for the existing member.
        assertEquals("ADD hostb 4001 beta", alpha.next());
        assertEquals("ADD hosta 4000 alpha", beta.next());
        beta.disconnect();
        // Closing a member's connection makes the registry send REMOVE with its handle to those
        // that remain.
        assertEquals("REMOVE beta", alpha.next());
        alpha.disconnect();
    }

    @Test
    public void aResetConnectionReportsOnlyTheException() throws Exception {
        // A bare server socket rather than a registry, so the test controls how the connection
        // ends.
        try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Client client = new Client(peer.getLocalPort());
            Socket accepted = peer.accept();
            // Linger on with a zero timeout makes close send a reset instead of a normal shutdown.
            accepted.setSoLinger(true, 0);
            accepted.close();
            assertEquals("EXCEPTION", client.next());
            // Waits until every task already queued on the Swing event thread has run, so a CLOSED
            // posted there would be visible to the poll below.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(null, client.lines.poll());
            assertFalse(client.isConnected());
        }
    }

    @Test
    public void aSocketSetRightAfterADisconnectStaysOpen() throws Exception {
        try (ServerSocket peer = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            Client client = new Client(peer.getLocalPort());
            // disconnect and setSocket run as one event-thread task, so nothing else on that
            // thread runs between them.
            SwingUtilities.invokeAndWait(() -> {
                client.disconnect();
                try {
                    client.setSocket(new Socket(InetAddress.getLoopbackAddress(), peer.getLocalPort()));
                } catch (java.io.IOException ex) {
                    throw new AssertionError(ex);
                }
            });
            // The end of the first socket is reported as EXCEPTION, yet the newly set socket stays
            // connected.
            assertEquals("EXCEPTION", client.next());
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(client.isConnected());
            client.disconnect();
        }
    }

    @Test
    public void socketBuilderOpensAndClosesASocket() throws Exception {
        SocketBuilder builder = new SocketBuilder();
        int[] notified = {0};
        // Opening and closing each notify once, so the count ends at 2.
        builder.addCallback(() -> notified[0]++);
        java.util.List<JTextField> fields = new java.util.ArrayList<>();
        java.util.List<JButton> buttons = new java.util.ArrayList<>();
        // The test takes the first text field as host, the second as port, the first button as
        // open and the second as close.
        collect(builder.getViewComponent(), fields, buttons);
        SwingUtilities.invokeAndWait(() -> {
            fields.get(0).setText(InetAddress.getLoopbackAddress().getHostAddress());
            fields.get(1).setText("" + server.getLocalPort());
            buttons.get(0).doClick();
        });
        assertTrue(builder.getValue().isConnected());
        assertFalse(buttons.get(0).isEnabled());
        SwingUtilities.invokeAndWait(() -> buttons.get(1).doClick());
        assertEquals(null, builder.getValue());
        assertEquals(2, notified[0]);
    }

    /**
     * Depth-first in component order; JTextField and JButton are Containers too, so their children
     * are searched as well.
     */
    private static void collect(java.awt.Container c, java.util.List<JTextField> fields, java.util.List<JButton> buttons) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JTextField) fields.add((JTextField) child);
            if (child instanceof JButton) buttons.add((JButton) child);
            if (child instanceof java.awt.Container) collect((java.awt.Container) child, fields, buttons);
        }
    }
}
