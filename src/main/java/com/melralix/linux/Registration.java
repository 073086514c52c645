/*
 * A fixed-size Swing frame that collects a username and a key split over six fields and passes
 * them to the native library. One instance is built when the class loads and kept hidden;
 * annoyThePoorOldUser only makes it visible. LimitField listeners move focus from the username to
 * the six key fields and then to submit as each field fills. sendRegistration joins the key parts
 * into one string for setRegistration.
 */
package com.melralix.linux;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;

public class Registration extends JFrame {
    /**
     * Count of key fields; the array size and the loops below must match it.
     */
    protected final int KEYS = 6;
    protected JTextField username;
    /**
     * Key fields in focus order: index 0 follows the username field, and index 5 hands focus to
     * submit.
     */
    protected JTextField[] key;
    protected JButton submit;
    protected JButton cancel;
    /**
     * Built eagerly in the static initializer, so the frame exists before any call to
     * annoyThePoorOldUser.
     */
    protected static Registration singleton;

    static {
        singleton = null;
        singleton = new Registration();
    }

    /**
     * The buttons are created before the panels because createKeyPanel points the last key field's
     * listener at submit, and createButtonPanel attaches listeners to both buttons.
     */
    protected Registration() {
        this.username = new JTextField(8);
        this.key = new JTextField[6];

        int c;
        // Every key field must exist before usernameComponents runs, because the username listener
        // uses key[0] as its focus target.
        for(c = 0; c < 6; ++c) {
            this.key[c] = new JTextField(4);
        }

        this.submit = new JButton(decodeString(""));
        this.cancel = new JButton(decodeString(""));
        JPanel fields = new JPanel(new BorderLayout());
        // The decoded strings are the BorderLayout regions for each subpanel.
        fields.add(decodeString(""), this.usernameComponents());
        fields.add(decodeString(""), this.createKeyPanel());
        fields.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), decodeString("")));
        // Equal minimum, preferred and maximum sizes pin the fields panel at 200x160 inside a
        // non-resizable 400x240 frame.
        fields.setMinimumSize(new Dimension(200, 160));
        fields.setPreferredSize(new Dimension(200, 160));
        fields.setMaximumSize(new Dimension(200, 160));
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(decodeString(""), this.createButtonPanel());
        JPanel flow = new JPanel(new BorderLayout());
        flow.add(decodeString(""), fields);
        flow.add(decodeString(""), buttons);
        this.setTitle(decodeString(""));
        this.getContentPane().add(flow);
        this.setBackground(Color.lightGray);
        this.setSize(400, 240);
        this.setResizable(false);
        this.setVisible(false);
    }

    protected JPanel usernameComponents() {
        JPanel p = new JPanel(new BorderLayout());
        JPanel flow = new JPanel(new FlowLayout(1));
        JLabel label = new JLabel(decodeString(""));
        label.setFont(new Font(decodeString(""), 0, 11));
        flow.add(label);
        JPanel flow2 = new JPanel(new FlowLayout(1));
        flow2.add(this.username);
        // Username limit 8: LimitField stores 7 and moves focus to key[0] when a key is typed
        // while 7 characters are present, that is, as the 8th is typed.
        this.username.addKeyListener(new LimitField(this, 8, this.key[0]));
        p.add(decodeString(""), flow);
        p.add(decodeString(""), flow2);
        return p;
    }

    private JPanel createKeyPanel() {
        JPanel p = new JPanel(new BorderLayout());
        JPanel flow = new JPanel(new FlowLayout(1));
        JLabel label = new JLabel(decodeString(""));
        label.setFont(new Font(decodeString(""), 0, 11));
        flow.add(label);
        JPanel flow2 = new JPanel(new FlowLayout(1));

        for(int k = 0; k < 6; ++k) {
            flow2.add(this.key[k]);
            // Fields 0 to 4 chain focus to the next field and are followed by an empty label as a
            // spacer; field 5 chains to submit.
            if(k != 5) {
                this.key[k].addKeyListener(new LimitField(this, 4, this.key[k + 1]));
                flow2.add(new JLabel(""));
            } else {
                this.key[k].addKeyListener(new LimitField(this, 4, this.submit));
            }
        }

        p.add(decodeString(""), flow);
        p.add(decodeString(""), flow2);
        return p;
    }

    private JPanel createButtonPanel() {
        JPanel p = new JPanel(new BorderLayout());
        JPanel flow = new JPanel(new FlowLayout(1));
        this.submit.setFont(new Font(decodeString(""), 0, 11));
        this.cancel.setFont(new Font(decodeString(""), 0, 11));
        this.submit.setPreferredSize(new Dimension(100, 25));
        this.cancel.setPreferredSize(new Dimension(100, 25));
        flow.add(this.submit);
        flow.add(this.cancel);
        this.submit.addActionListener(new RegistrationOkListener(this));
        this.cancel.addActionListener(new RegistrationHideListener(this));
        p.add(decodeString(""), flow);
        return p;
    }

    /**
     * Only shows the shared instance, so repeated calls reuse the same frame and whatever the
     * fields already hold.
     */
    public static void annoyThePoorOldUser() {
        singleton.setVisible(true);
    }

    /**
     * Joins the six key fields in order with no separator; six four-character parts give a
     * 24-character key.
     */
    void sendRegistration() {
        NativeMozillaLibrary.setRegistration(this.username.getText(), new StringBuffer(String.valueOf(this.key[0].getText())).append(this.key[1].getText()).append(this.key[2].getText()).append(this.key[3].getText()).append(this.key[4].getText()).append(this.key[5].getText()).toString());
    }

    /**
     * XORs each character with one of five keys chosen by index mod 5; the keys differ from those
     * of the other decoders.
     */
    private static String decodeString(String encoded2) {
        char[] chars = encoded2.toCharArray();
        int length = chars.length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            switch(i % 5) {
            case 0:
                c = (char)(c ^ 112);
                break;
            case 1:
                c = (char)(c ^ 21);
                break;
            case 2:
                c = (char)(c ^ 34);
                break;
            case 3:
                c = (char)(c ^ 86);
                break;
            default:
                c = (char)(c ^ 115);
            }

            chars[i] = c;
        }

        String decoded = new String(chars);
        return decoded;
    }

	/**
	 * Key listener that moves focus on once a field reaches its limit; it does not consume events,
	 * so it never blocks further typing.
	 */
	public class LimitField extends KeyAdapter {
	    protected int maxLength;
	    protected JComponent nextFocus;
	    final Registration registration;

	    public LimitField(Registration registration, int maxLength, JComponent nextFocus) {
	        this.registration = registration;
	        // keyTyped runs before the typed character is inserted
	        this.maxLength = maxLength - 1;
	        this.nextFocus = nextFocus;
	    }

	    public void keyTyped(KeyEvent evt) {
	        JTextField field2 = (JTextField)evt.getSource();
	        // The test is for equality, so focus moves only at the exact length; typing into a
	        // field that is already full does not trigger it.
	        if(field2.getText().length() == this.maxLength) {
	            this.nextFocus.requestFocus();
	        }

	    }
	}
}
