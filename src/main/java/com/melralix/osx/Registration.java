/*
 * Builds a hidden, fixed-size window with a user name field, six key fields and submit and cancel
 * buttons. One instance is made when the class loads, and annoyThePoorOldUser shows it. LimitField
 * listeners move focus as each field fills, so typing runs from the user name through the key
 * fields to submit. register joins the keys and passes them with the user name to the native
 * library.
 */
package com.melralix.osx;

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
     * KEYS sets both the array length and every loop bound; with 6, the field at index 5 is the
     * last one and hands focus to submit.
     */
    protected final int KEYS = 6;

    protected JTextField username = new JTextField(8);

    protected JTextField[] key = new JTextField[KEYS];

    protected JButton submit;
    protected JButton cancel;

    protected static Registration singleton = null;

    static {
        // The only instance is created in the static initializer, so the window is built once, on
        // first use of the class.
        singleton = new Registration();
    }

    protected Registration() {
        for(int i=0;i<KEYS;i++) key[i] = new JTextField(4);
        // Both buttons must exist before buildKeyPanel runs, because the last key field's listener
        // takes submit as its focus target.
        submit = new JButton(decodeString(""));
        cancel = new JButton(decodeString(""));

        JPanel innerPanel = new JPanel(new BorderLayout());
        innerPanel.add(decodeString(""), usernameComponents());
        innerPanel.add(decodeString(""), buildKeyPanel());
        innerPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), decodeString("")));

        // Equal minimum, preferred and maximum sizes pin the inner panel at 200 by 160.
        innerPanel.setMinimumSize(new Dimension(200, 160));
        innerPanel.setPreferredSize(new Dimension(200, 160));
        innerPanel.setMaximumSize(new Dimension(200, 160));

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(decodeString(""), buildButtonPanel());

        JPanel bkgrd = new JPanel(new BorderLayout());
        bkgrd.add(decodeString(""), innerPanel);
        bkgrd.add(decodeString(""), panel);

        setTitle(decodeString(""));

        getContentPane().add(bkgrd);
        setBackground(Color.lightGray);
        setSize(400, 240);
        setResizable(false);
        setVisible(false);
    }

    protected JPanel usernameComponents() {
        JPanel p = new JPanel(new BorderLayout());

        JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JLabel label = new JLabel(decodeString(""));
        label.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        labelPanel.add(label);

        JPanel fieldPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        fieldPanel.add(username);

        // Once the user name reaches its limit of 8, focus passes to the first key field.
        username.addKeyListener(new LimitField(this, 8, key[0]));

        p.add(decodeString(""), labelPanel);
        p.add(decodeString(""), fieldPanel);

        return p;
    }

    private JPanel buildKeyPanel() {
        JPanel p = new JPanel(new BorderLayout());

        JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JLabel label = new JLabel(decodeString(""));
        label.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        labelPanel.add(label);

        JPanel inputPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        for(int i=0;i<KEYS;i++) {
	        inputPanel.add(key[i]);

	        // Every key field except the last passes focus to the next one, with a label between
	        // fields. The last passes focus to submit.
	        if(i != KEYS - 1) {
	            key[i].addKeyListener(new LimitField(this, 4, key[i + 1]));
	            inputPanel.add(new JLabel(""));
	        } else {
	            key[i].addKeyListener(new LimitField(this, 4, submit));
	        }
	    }

        p.add(decodeString(""), labelPanel);
        p.add(decodeString(""), inputPanel);

        return p;
    }

    private JPanel buildButtonPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        JPanel p = new JPanel(new FlowLayout(FlowLayout.CENTER));

        submit.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        cancel.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        submit.setPreferredSize(new Dimension(100, 25));
        cancel.setPreferredSize(new Dimension(100, 25));

        p.add(submit);
        p.add(cancel);

        submit.addActionListener(new RegistrationSubmitListener(this));
        cancel.addActionListener(new RegistrationCancelListener(this));

        panel.add(decodeString(""), p);
        return panel;
    }

    /**
     * Only makes the prebuilt window visible; it neither rebuilds nor clears the fields.
     */
    public static void annoyThePoorOldUser() {
        singleton.setVisible(true);
    }

 	void register() {
        // Key texts are joined in order with no separator. For example, AAAA, BBBB, CCCC, DDDD,
        // EEEE and FFFF give AAAABBBBCCCCDDDDEEEEFFFF.
        NativeMozillaLibrary.setRegistration(username.getText(), (new StringBuffer(String.valueOf(key[0].getText())))
         .append(key[1].getText())
         .append(key[2].getText())
         .append(key[3].getText())
         .append(key[4].getText())
         .append(key[5].getText())
         .toString());
    }

    private static String decodeString(String s)
    {
        char[] c = s.toCharArray();
        for(int i = 0; i < c.length; i++)
        {
            // Each character is XORed with one of five constants chosen by i % 5, so applying the
            // method twice gives back the input.
            c[i] = (char)(c[i] ^ (((i % 5) != 0) ? ((i % 5) != 1) ? ((i % 5) != 3) ? ((i % 5) != 2) ? 0x51 : 0x2a : 0x64 : 0x1a : 0x66 ));
        }

        return new String(c);
    }

	/**
	 * Moves the focus on when a field is about to reach its length limit.
	 */
	public class LimitField extends KeyAdapter {

	    protected int maxLength;
	    protected JComponent nextFocus;

	    final Registration registration;

	    public LimitField(Registration registration, int i, JComponent jcomponent)
	    {
	        this.registration = registration;

	        // Stores the limit minus one because keyTyped compares the current text length. With a
	        // limit of 4, focus moves when a key is typed while the field holds 3 characters.
	        maxLength = i - 1;
	        nextFocus = jcomponent;
	    }

		public void keyTyped(KeyEvent ke) {
	        // The exact-equality test means a field already longer than maxLength keeps focus.
	        if( ((JTextField)ke.getSource()).getText().length() == maxLength )
	        { nextFocus.requestFocus(); }
	    }
	}
}
