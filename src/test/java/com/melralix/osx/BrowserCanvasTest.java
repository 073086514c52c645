/*
 * Exercises the osx browser canvases and their DOM wrappers against a ControlQueue, checking the
 * tasks they queue rather than any page shown. The tests read queue.controls by index, so the
 * order of the calls on the queue matters, and they cast each entry to the task type they expect.
 * One test changes the static SafariBrowserCanvas.imgmap and another the static Element.flag, so
 * each of them resets that shared state.
 */
package com.melralix.osx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melralix.dom.osx.Document;
import com.melralix.dom.osx.Element;
import com.melralix.dom.osx.ElementCollection;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

import org.junit.Test;

/** The osx canvases as far as they run without the native library: their tasks are only queued. */
public class BrowserCanvasTest
{
	/** A stream whose available() tells only of its first part. */
	private static InputStream html()
	{
		// A reader that stops after available() bytes would get only the first ten characters; the
		// tests expect all twenty.
		return new SequenceInputStream(new ByteArrayInputStream("<p>one</p>".getBytes()),
			new ByteArrayInputStream("<p>two</p>".getBytes()));
	}

	@Test
	public void loadHtmlReadsTheWholeStream()
	{
		ControlQueue queue = new ControlQueue();
		new MozillaBrowserCanvasOSX(queue).loadHTML(html(), "http://a.example/");
		new SafariBrowserCanvas(queue).loadHTML(html(), "http://a.example/");

		// Each loadHTML call queues one LoadUrlTask whose first argument is the whole HTML text;
		// the Mozilla task is queued first and the Safari task second.
		assertEquals("<p>one</p><p>two</p>", ((LoadUrlTask) queue.controls.get(0)).args[0]);
		assertEquals("<p>one</p><p>two</p>", ((LoadUrlTask) queue.controls.get(1)).args[0]);
	}

	@Test
	public void saveToFileKeepsAnExistingFileUnlessAskedToOverwrite() throws Exception
	{
		ControlQueue queue = new ControlQueue();
		MozillaBrowserCanvasOSX canvas = new MozillaBrowserCanvasOSX(queue);
		File file = File.createTempFile("page", ".html");
		file.deleteOnExit();

		// Without overwrite, the existing temporary file is left in place and nothing is queued.
		canvas.saveToFile("http://a.example/", file.getPath(), false);
		assertTrue(file.exists());
		assertTrue(queue.controls.isEmpty());

		// With overwrite, the file is expected to be gone and exactly one task queued.
		canvas.saveToFile("http://a.example/", file.getPath(), true);
		assertFalse(file.exists());
		assertEquals(1, queue.controls.size());
	}

	@Test
	public void anImageKeyIsNotReusedWhileItsImageIsKept()
	{
		// imgmap is static and shared by every Safari canvas, so it is cleared first so that the
		// keys depend only on this test.
		SafariBrowserCanvas.imgmap.clear();
		SafariBrowserCanvas canvas = new SafariBrowserCanvas(new ControlQueue());
		BufferedImage kept = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		String first = canvas.makeImageUrl(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
		String second = canvas.makeImageUrl(kept);
		// Removing first frees its key while second stays in use; the next key must differ from
		// second, and second must still map to kept.
		canvas.removeImage(first);

		String third = canvas.makeImageUrl(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
		assertNotEquals(second, third);
		// Keys are numeric strings, and imgmap is looked up by the Integer that each one parses
		// to.
		assertSame(kept, SafariBrowserCanvas.imgmap.get(new Integer(second)));
	}

	@Test
	public void aCanvasIsShownOnlyInTheSelectedTabsOfNestedPanes()
	{
		MozillaBrowserCanvasOSX canvas = new MozillaBrowserCanvasOSX(new ControlQueue());
		JPanel page = new JPanel();
		page.add(canvas);
		JTabbedPane inner = new JTabbedPane();
		inner.addTab("page", page);
		inner.addTab("other", new JPanel());
		JTabbedPane outer = new JTabbedPane();
		outer.addTab("inner", inner);

		// Hiding the canvas first means that the visibility checked afterwards comes from
		// stateChanged alone; both panes select the tabs that hold it, so it is expected to be
		// shown.
		canvas.setVisibleLocal(false);
		canvas.stateChanged(new ChangeEvent(outer));
		assertTrue(canvas.isVisible());

		// Once the other inner tab is selected, the tab that holds the canvas is no longer
		// showing, so the same event from outer is expected to hide it.
		inner.setSelectedIndex(1);
		canvas.stateChanged(new ChangeEvent(outer));
		assertFalse(canvas.isVisible());
	}

	@Test
	public void setAttributeSendsAnyValueAsText()
	{
		ControlQueue queue = new ControlQueue();
		Element element = new Element(1, new MozillaBrowserCanvasOSX(queue), queue);
		// The value is passed as an Object, and the fourth GetDomDoc argument is expected to be
		// its text form: "5" here and "true" next.
		element.setAttribute("width", new Integer(5), 0L);
		element.setAttribute("hidden", Boolean.TRUE, 0L);

		assertEquals("5", ((GetDomDoc) queue.controls.get(0)).args[3]);
		assertEquals("true", ((GetDomDoc) queue.controls.get(1)).args[3]);
	}

	@Test
	public void anEmptyPageHasNoStyleSheetsOrTagsWhileTheElementFlagIsSet()
	{
		ControlQueue queue = new ControlQueue();
		// The override makes every script result the document reads "0", and that result is
		// expected to give an empty array of style sheets.
		MozillaBrowserCanvasOSX canvas = new MozillaBrowserCanvasOSX(queue)
		{
			public String executeScriptWithReturn(String script)
			{
				return "0";
			}
		};
		// Element.flag is static; it is set to 1 for these checks, and the finally block puts it
		// back to 0 so that other tests do not see the change.
		Element.flag = 1;
		try
		{
			assertEquals(0, new Document(1, queue, canvas).getStyleSheets().length);
			// An empty element array is expected to give an empty result from tags for any tag
			// name.
			assertEquals(0, new ElementCollection(new Element[0]).tags("p").length());
		}
		finally
		{
			Element.flag = 0;
		}
	}
}
