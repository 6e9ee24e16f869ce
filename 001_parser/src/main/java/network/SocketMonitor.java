package network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import javax.swing.SwingUtilities;

/**
 * A `SocketMonitor` provides a convenient non-blocking interface to the
 * `Socket` send and receive services. A text line transmitted from the other
 * end is passed as a string to the `gotLine` method in the event dispatch
 * thread. If an exception occurs while the socket is connected, that
 * exception is passed to the `gotException` method, and the connection is
 * automatically broken. If a connection terminates normally (`null` is
 * received when `readLine` is called for the socket's input stream), then
 * neither `gotLine` nor `gotException` is called, but the method
 * `connectionTerminated` is called instead.
 * 
 */
public abstract class SocketMonitor {
    /**
     * The `socket` field contains a live `Socket` instance if there is an
     * active connection from another host. Otherwise, it will be `null`.
     */
    private Socket socket = null;
    /**
     * The `reader` and `writer` fields contain interfaces to the socket's
     * input and output streams. When this class is initialized (by calling
     * `setSocket`), these variables are initialized to buffer data from the
     * socket streams. A receiver thread then polls the input stream and calls
     * `gotLine` in the event dispatch thread when a new line arrives.
     */
    private BufferedReader reader;
    private PrintWriter writer;
    
    /**
     * The `monitorReceiveText` monitors the BufferedReader `reader` for
     * incoming text, passing the results to `gotLine`. When `readLine` returns
     * `null` or an exception occurs, the socket is disconnected. When this
     * method is called, it will create objects to pass to the SwingUtilities
     * method `invokeLater` to update the user interface from the event
     * dispatch thread.
     */
    private void monitorReceiveText(Socket monitored, BufferedReader reader) {
        // The socket and reader are the ones set when this thread started, and the queued tasks
        // close only that socket; a socket set after a disconnect stays open.
        try {
            // Runs on the receiver thread and blocks here until a line arrives, the stream ends or
            // an error occurs.
            String line = reader.readLine();
            while (line != null) {
                // The captured variable must be effectively final, and line is reassigned below,
                // so a copy is captured instead.
                String lineCopy = line;
                // invokeLater runs tasks in submission order, so gotLine sees lines in arrival
                // order.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        gotLine(lineCopy);
                    }
                });
                line = reader.readLine();
            }
        } catch (Exception ex) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (socket == monitored) disconnect();
                    gotException(ex);
                }
            });
            // After an exception the connection is broken and only gotException is called.
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The socket is closed on the event dispatch thread before the subclass hears
                // about the termination.
                if (socket == monitored) disconnect();
                connectionTerminated();
            }
        });
    }
    
    /**
     * This method will be called with a complete line of text when one
     * arrives from the other end of the connection. It will occur in the
     * event dispatch thread.
     * 
     * @param ln the line that was received
     */
    protected abstract void gotLine(String ln);
    
    /**
     * This method will be called whenever an exception occurs. It will occur
     * in the event dispatch thread.
     * 
     * @param ex the received exception
     */
    protected abstract void gotException(Exception ex);
    
    /**
     * This method will be called when a connection terminates without an
     * exception. This will occur in an event handling method and must not
     * block.
     *
     */
    protected abstract void connectionTerminated();
    
    /**
     * Initialize a `SocketMonitor` instance but do not initialize a socket.
     */
    public SocketMonitor() { }
    
    /**
     * Initialize a `SocketMonitor` instance and call `setSocket` to
     * initialize its value directly from a connected socket.
     * 
     * @param s the socket to monitor and communicate over
     */
    public SocketMonitor(Socket s) {
        this();
        setSocket(s);
    }
    
    /**
     * Open the indicated socket with the client parameters specified as a
     * host name or IP address (`hostName`) and the port number on that host
     * (`portString`). If the port number is invalid or the socket cannot be
     * connected, the exception is passed to `gotException`.
     * 
     * @param hostName the host name or IP address to connect with
     * @param portString the port number to connect with
     */
    public void openSocket(String hostName, String portString) {
        // new Socket(host, port) blocks until connected or failed; errors reach gotException on
        // the calling thread, not through invokeLater.
        try {
            int port = Integer.parseInt(portString);
            setSocket(new Socket(hostName, port));
        } catch (NumberFormatException | IOException ex) {
            gotException(ex);
        }
    }
    
    /**
     * Set the value of this `SocketMonitor` to the `newSocket`, or remove
     * the socket if `newSocket` is null.
     *
     * @param newSocket the socket to initialize or null
     */
    public void setSocket(Socket newSocket) {
        // isConnected only checks for a non-null socket, so call disconnect before assigning a new
        // one.
        if (isConnected()) {
            throw new IllegalStateException("Current socket still open");
        }
        socket = newSocket;
        // Passing null only clears the socket; no receiver thread is started.
        if (socket == null) return;
        try {
            writer =
                new PrintWriter(socket.getOutputStream(), true);
            reader = new BufferedReader(new InputStreamReader(newSocket.getInputStream()));
            BufferedReader monitoredReader = reader;
            // One receiver thread per socket; it ends when readLine returns null or throws.
            Thread receiverThread = new Thread() {
                @Override
                public void run() {
                    monitorReceiveText(newSocket, monitoredReader);
                }
            };
            receiverThread.start();
        } catch (IOException ex) {
            // Called directly on the caller's thread here, unlike the receiver path.
            gotException(ex);
        }
    }
    
    /**
     * Disconnect and close the socket that this instance is monitoring.
     */
    public void disconnect() {
        // Does nothing without a socket. The finally block clears the field even when close
        // throws, because the return in catch still runs it.
        if (isConnected()) {
            try {
                socket.close();
            } catch (IOException ex) {
                return;
            } finally {
                socket = null;
            }
        }
    }
    
    /**
     * Return whether or not this instance is associated with an open socket.
     * 
     * @return true if there is an open socket.
     */
    public boolean isConnected() {
        return socket != null;
    }
    
    /**
     * Send a line over the socket. The receiving end will get this line as a
     * response to a call to `readLine`.
     * 
     * @param msg the line to send
     */
    public void sendLine(String msg) {
        // The writer autoflushes, so each line is sent immediately.
        writer.println(msg);
    }
    

}
