package network;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A `RegistryResponder` handles all of the communications with a single,
 * connected client for the Chat Registry Server.
 * 
 */
public class RegistryResponder {
    /**
     * The `responders` list contains all of the currently registered chat
     * responders.
     */
    private static final List<RegistryResponder> responders = new ArrayList<>();
    /**
     * The `monitor` instance reads asynchronously from the socket for this
     * responder. Messages will be calls to the `gotLine`, `gotException`,
     * and `connectionTerminated` methods
     */
    private PrintWriter out;
    private SocketMonitor monitor;
    /**
     * The `host` and `port` fields identify the network connection over which
     * the chat or chat controller who set up this responder can be connected
     * to chat with other chat responders. The `handle` field contains a unique
     * name that identifies this responder to the remote user.
     **/
    private String host = null;
    private int port;
    private String handle = null;

    /**
     * Add a single `RegistryResponder` to the registry by sending its
     * handle to all of the existing registry members, sending the
     * handles of the existing registry members to the new member, and
     * adding the new member to the registry member list.
     * 
     * @param newResponder the responder to be added
     * @return true for success; false if there was a duplicate handle
     */
    private static boolean addResponder(RegistryResponder newResponder) {
        // The size check runs before the new member is added, so the list can reach 101 members; a
        // newcomer arriving when 101 are present is refused.
        if (responders.size() > 100) {
            newResponder.sendMessage("TOO MANY RESPONDERS");
            return false;
        }
        // Holding the list lock makes the duplicate check, the exchange of ADD lines and the add
        // one step with respect to removeResponder.
        synchronized (responders) {
            for (RegistryResponder responder : responders) {
                if (newResponder.getHandle().equals(responder.getHandle())) {
                    newResponder.sendMessage("DUPLICATE HANDLE");
                    return false;
                }
            }
            // The newcomer is not in the list yet, so it never receives an ADD line for itself;
            // each existing member and the newcomer learn of each other once.
            for (RegistryResponder responder : responders) {
                // toString yields "host port handle", the same form parseLine accepts, e.g. "ADD
                // hostname 4000 alpha".
                responder.sendMessage("ADD " + newResponder);
                newResponder.sendMessage("ADD " + responder);
            }
            responders.add(newResponder);
            return true;
        }
    }
    
    /**
     * Send all of the remaining responders a command to silently remove the
     * contact information for the leaving responder.
     * 
     * @param r the responder who is leaving
     */
    private static void removeResponder(RegistryResponder r) {
        synchronized (responders) {
            // A responder gets here once, from gotException or from connectionTerminated. A
            // refused responder was never added, so nothing is broadcast for it.
            if (responders.remove(r)) {
                for (RegistryResponder responder : responders) {
                    responder.sendMessage("REMOVE " + r.getHandle());
                }
            }
        }
    }
    
    /**
     * Parse command line of the form `IPAddressOrHostName PortNumber Handle`
     * and store the results in the variables. If the line is invalid, return
     * a message indicating what is wrong.
     * 
     * @param ln the command line to parse
     * @return null indicates success, otherwise there is an error message
     */
    private String parseLine(String ln) {
        // The first space ends the host; hostEnd <= 0 covers both "no space" (-1) and an empty
        // host (leading space). Example: "h 80 x" gives hostEnd 1, portEnd 4, port 80 and handle
        // "x".
        int hostEnd = ln.indexOf(' ');
        if (hostEnd <= 0) return "MISSING PORT";
        int portEnd = ln.indexOf(' ', hostEnd + 1);
        if (portEnd == -1) return "MISSING HANDLE";
        // A trailing space right after the port would leave an empty handle.
        if (portEnd == ln.length() - 1) return "MISSING HANDLE";
        try {
            // Port is assigned before its range check, but host and handle are set only once all
            // checks pass, so handle stays null after any error.
            port = Integer.parseInt(ln.substring(hostEnd + 1, portEnd));
        } catch (NumberFormatException ex) {
            return "INVALID PORT NUMBER";
        }
        // Accepted ports are 1 through 65535.
        if (port <= 0 || port >= 65536) return "INVALID PORT NUMBER";
        host = ln.substring(0, hostEnd);
        // Everything after the second space is the handle, so it may contain spaces: "h 80 a b"
        // gives handle "a b".
        handle = ln.substring(portEnd + 1);
        return null;
    }
    
    /**
     * Construct a Registry Responder for a connected client from the socket
     * created when it connected.
     * 
     * @param socket the connected socket for this responder
     */
    public RegistryResponder(Socket socket) {
        try {
            // Autoflush makes each println reach the client immediately.
            out = new PrintWriter(socket.getOutputStream(), true);
        } catch (IOException ex) {
        }
        // InetAddress.toString gives "name/address"; with no resolved name it starts with '/',
        // which substring(1) drops.
        sendMessage("FROM "
                + socket.getInetAddress().toString().substring(1));
        // Constructing the monitor with a socket starts its receiver thread right away; the
        // callbacks below run on the event dispatch thread.
        monitor = new SocketMonitor(socket) {
            @Override
            protected void gotLine(String ln) {
                // Only lines before a successful registration are parsed; once handle is set,
                // further lines are ignored.
                if (handle == null) {
                    String error = parseLine(ln);
                    if (error == null){
                        if (!addResponder(RegistryResponder.this)) {
                            // Clearing the handle lets the client retry with another line and
                            // keeps the disconnect callbacks from calling removeResponder.
                            handle = null;
                        }
                    } else {
                        RegistryResponder.this.sendMessage(error);
                    }
                }
            }
            @Override
            protected void gotException(Exception ex) {
                // Only a responder with a handle can be in the list.
                if (handle != null) {
                    RegistryResponder.removeResponder(RegistryResponder.this);
                }
            }
            @Override
            protected void connectionTerminated() {
                if (RegistryResponder.this.handle != null) {
                    RegistryResponder.removeResponder(RegistryResponder.this);
                }
            }
        };
    }
    
    /**
     * Send a message to the client for this responder.
     * 
     * @param message the message to send
     */
    public synchronized void sendMessage(String message) {
        out.println(message);
    }

    /**
     * Retrieve the handle for this responder.
     * 
     * @return the handle for this responder
     */
    public String getHandle() {
        return handle;
    }
    
    /**
     * Format the connection information for this responder as a command line
     * to enter this information.
     * 
     * @return the formatted arguments for this responder
     */
    @Override
    public String toString() {
        // Before registration succeeds, host and handle are null here.
        return host + " " + port + " " + handle;
    }
}
