/*
 * Registers the print-out listeners on the canvas before it goes into the frame, and shows the
 * frame before the first load, so that load's title, URL and completion events are all printed.
 * Closing the frame ends the program.
 */
import com.melralix.BrowserFactory;
import com.melralix.IMozillaBrowserCanvas;
import com.melralix.event.BrowserAdapter;
import com.melralix.event.BrowserEvent;
import com.melralix.event.NetworkAdapter;
import com.melralix.event.NetworkEvent;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Shows a browser canvas in a frame, prints its title, URL and document-complete events, and
 * loads the address given on the command line.
 */
public class Example
{
	public static void main(String[] args)
	{
		final IMozillaBrowserCanvas browser = BrowserFactory.spawnMozilla();
		browser.addBrowserListener(new BrowserAdapter()
		{
			public void onTitleChange(BrowserEvent e)
			{
				System.out.println("title: " + e.getTitle());
			}

			public void onURLChange(BrowserEvent e)
			{
				System.out.println("url: " + e.getURL());
			}
		});
		browser.addNetworkListener(new NetworkAdapter()
		{
			public void onDocumentComplete(NetworkEvent e)
			{
				System.out.println("document complete: " + e.getURL());
			}
		});
		JFrame frame = new JFrame();
		// BorderLayout.CENTER makes the canvas fill the whole frame.
		frame.getContentPane().add(browser.getCanvas(), BorderLayout.CENTER);
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		// The blank page is loaded when no command-line argument is given, so args[0] is read only
		// when it exists.
		browser.loadURL(args.length > 0 ? args[0] : "about:blank");
	}
}
