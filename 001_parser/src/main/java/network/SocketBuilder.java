package network;

import choice.NamedDirectModel;

import gui.Viewable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A `SocketBuilder` instance provides a simple graphical interface allowing
 * the user to enter a host name and a port number and then attempt to open a
 * connection to the server at that address. The opened `Socket` instance is
 * provided as the value of a `NamedDirectModel` with the specified name. If a
 * connection is successfully established, the `Socket` instance will be live
 * and can be used directly as an input or output source. 
 *
 */
public class SocketBuilder extends NamedDirectModel<Socket>
                           implements Viewable {
    /**
     * The `hostnameField` contains the name or IP address of the host to which
     * a connection will be attempted.
     */
    private JTextField hostnameField = new JTextField(10);
    /**
     * The `portField` contains the port number on the host to which a
     * connection will be attempted.
     */
    private JTextField portField = new JTextField(4);
    /**
     * The `controlPanel` is a `JPanel` containing the user interface for this
     * instance.
     */
    private JPanel controlPanel;
    /**
     * The `socket` field contains the `Socket` instance returned as the value
     * of this `NamedDirectModel`. It will be `null` if there is no currently
     * open connection.
     */
    private Socket socket = null;
    /**
     * The `openButton` and `closeButton` contains the interactive components
     * that allow this user to open or close connections to the target server.
     */
    private JButton openButton, closeButton;
    
    /**
     * Enable or disable the open and close buttons as needed. These are called
     * when the state of the socket changes.
     */
    private void setButtonEnables() {
        // All three conditions must hold; closeSocket also sets the field to null, so a closed
        // connection counts as disconnected.
        boolean connected = socket != null
                && socket.isConnected() && !socket.isInputShutdown();
        // Exactly one of the two buttons is enabled at any time.
        openButton.setEnabled(!connected);
        closeButton.setEnabled(connected);
    }
    
    /**
     * Attempt to open a connection to the specified target server. If the
     * attempt succeeds, set the `socket` field. If it fails, this method calls
     * `System.exit`. Finish by adjusting button enabling and notifing all
     * observers that the state of the socket has changed.
     */
    private void openSocket() {
        try {
            String serverAddr = hostnameField.getText();
            int port = Integer.parseInt(portField.getText());
            InetSocketAddress address =
                new InetSocketAddress(serverAddr, port);
            System.out.println("Address = " + address);
            // Connecting on an unconnected Socket with a 3000 ms timeout bounds how long the
            // button handler can block the event dispatch thread.
            socket = new Socket();
            socket.connect(address, 3000);
            if (!socket.isConnected()) socket = null;
        } catch (NumberFormatException | IOException ex) {
            ex.printStackTrace();
            // A non-numeric port or any failed connect ends the whole process with status 1.
            System.exit(1);
        }
        setButtonEnables();
        // Observers are notified after the field and buttons change, so getValue already returns
        // the new socket.
        notifyObservers();
    }
    
    /**
     * Construct a `SocketBuilder` with a default name.
     */
    public SocketBuilder() {
        this("Socket Builder");
    }
    
    /**
     * Construct a `SocketBuilder` instance with the specified name. This
     * sets its initial value to `null` while setting up its user interface and
     * enabling its buttons.
     * 
     * @param nm the name of this `SocketBuilder`
     */
    public SocketBuilder(String nm) {
        super(nm);
        hostnameField.setBorder(BorderFactory.createTitledBorder("Host Name"));
        portField.setBorder(BorderFactory.createTitledBorder("Port"));
        controlPanel = new JPanel(new BorderLayout());
        JPanel socketAddressPanel = new JPanel(new BorderLayout());
        socketAddressPanel.add(hostnameField, BorderLayout.CENTER);
        socketAddressPanel.add(portField, BorderLayout.EAST);
        controlPanel.add(socketAddressPanel, BorderLayout.CENTER);
        openButton = new JButton("Open");
        closeButton = new JButton("Close");
        JPanel buttonPanel =
            new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
        // The button panel reuses the port field's border insets, with the top reduced by 5
        // pixels, so the buttons line up beside the titled fields.
        Insets insets = portField.getBorder().getBorderInsets(portField);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(
            insets.top - 5, insets.left, insets.bottom, insets.right));
        buttonPanel.add(openButton);
        buttonPanel.add(closeButton);
        controlPanel.add(buttonPanel, BorderLayout.EAST);
        openButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                openSocket();
            }
        });
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                closeSocket();
            }
        });
        // No socket exists yet, so Open starts enabled and Close disabled.
        setButtonEnables();
    }
    
    /**
     * Provide the single `Viewable` component used by this instance.
     */
    @Override
    public JComponent getViewComponent() {
        return controlPanel;
    }

    /**
     * Value of a `SocketBuilder` is provided as the current opened `Socket`
     * instance. 
     * 
     * @return the value of this `SocketBuilder`
     */
    @Override
    public Socket getValue() {
        // Returns null whenever there is no open connection.
        return socket;
    }
    
    /**
     * Close the current `Socket` instance and reset the value of this class
     * to `null`.
     */
    public void closeSocket() {
        // This may be called with no socket. Close errors are ignored, and the finally block
        // clears the field either way; observers are always notified.
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ex) {
            } finally {
                socket = null;
            } 
        }
        setButtonEnables();
        notifyObservers();
    }
}
