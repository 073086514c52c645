/*
 * Drives the internal event managers directly through propogate, each time passing a functor made
 * as an inner instance of that manager. The tests check that each functor reaches its matching
 * listener method, how the listener list behaves when it changes during dispatch, and that a
 * listener can block a load or a prompt dialog by setting a flag on the event. Protocol dispatch
 * is checked on its own, with listeners keyed by scheme. Listeners record their calls in Vectors,
 * so the order of calls can be compared as text.
 */
package com.melralix.event.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melralix.History;
import com.melralix.event.BrowserAdapter;
import com.melralix.event.BrowserEvent;
import com.melralix.event.HistoryListener;
import com.melralix.event.NetworkAdapter;
import com.melralix.event.NetworkEvent;
import com.melralix.event.PromptEvent;
import com.melralix.event.PromptListener;
import com.melralix.event.ProtocolEvent;
import com.melralix.event.ProtocolListener;

import java.util.Vector;

import org.junit.Test;

public class EventManagersTest
{
	/** Records the browser events it receives, by listener method. */
	static class Recorder extends BrowserAdapter
	{
		/**
		 * Holds one string per call, in the order the calls arrive; Vector's toString gives the
		 * bracketed list that eachFunctorCallsItsOwnListenerMethod compares.
		 */
		Vector calls = new Vector();

		public void onURLChange(BrowserEvent e) { calls.add("url " + e.getURL()); }
		public void onTitleChange(BrowserEvent e) { calls.add("title " + e.getTitle()); }
		public void onLinkChange(BrowserEvent e) { calls.add("link"); }
		public void onBeforeNavigate(BrowserEvent e) { calls.add("before"); }
		public void onNavigationCancelled(BrowserEvent e) { calls.add("cancelled"); }
		public void onLoadIntercept(BrowserEvent e) { calls.add("intercept"); }
	}

	@Test
	public void urlChangeReachesTheHistory()
	{
		BrowserManager manager = new BrowserManager();
		History history = new History();
		// HistoryListener is expected to add the event's URL to the History it wraps when
		// onURLChange arrives.
		manager.addListener(new HistoryListener(history));

		BrowserEvent event = new BrowserEvent(this);
		event.setURL("http://a.example/");
		// URLChange is an inner class, so it is created through the manager instance with
		// manager.new.
		manager.propogate(manager.new URLChange(), event);

		assertEquals(1, history.length());
		assertEquals("http://a.example/", history.getPageAt(0).getURL());
	}

	@Test
	public void eachFunctorCallsItsOwnListenerMethod()
	{
		BrowserManager manager = new BrowserManager();
		Recorder recorder = new Recorder();
		manager.addListener(recorder);
		BrowserEvent event = new BrowserEvent(this);
		event.setURL("u");
		event.setTitle("t");

		manager.propogate(manager.new URLChange(), event);
		manager.propogate(manager.new TitleChange(), event);
		manager.propogate(manager.new LinkChange(), event);
		manager.propogate(manager.new BeforeNavigate(), event);
		manager.propogate(manager.new NavigationCanceled(), event);
		manager.propogate(manager.new BlockLoad(), event);
		// Each of the six functors reaches exactly one Recorder method: NavigationCanceled maps to
		// onNavigationCancelled and BlockLoad maps to onLoadIntercept.
		assertEquals("[url u, title t, link, before, cancelled, intercept]", recorder.calls.toString());

		final Vector completed = new Vector();
		NetworkManager network = new NetworkManager();
		network.addListener(new NetworkAdapter()
		{
			public void onDocumentComplete(NetworkEvent e) { completed.add(e); }
		});
		NetworkEvent networkEvent = new NetworkEvent(this);
		network.propogate(network.new DocumentStop(), networkEvent);
		// Of the DocumentStop and DocumentLoad dispatches, only one is expected to reach
		// onDocumentComplete.
		network.propogate(network.new DocumentLoad(), networkEvent);
		assertEquals(1, completed.size());
	}

	@Test
	public void listenersAreCalledInOrderOncePerAdditionAndOnlyIfPresentAtDispatch()
	{
		final BrowserManager manager = new BrowserManager();
		final Recorder late = new Recorder();
		Recorder twice = new Recorder();
		// Adds late while a dispatch is running, to show that a listener added during a dispatch
		// first hears the next event.
		BrowserAdapter adder = new BrowserAdapter()
		{
			public void onURLChange(BrowserEvent e) { manager.addListener(late); }
		};
		manager.addListener(twice);
		manager.addListener(adder);
		// Adding twice a second time registers it again, so one dispatch calls it twice; adding
		// null is expected to be ignored without breaking dispatch.
		manager.addListener(twice);
		manager.addListener(null);

		BrowserEvent event = new BrowserEvent(this);
		event.setURL("u");
		manager.propogate(manager.new URLChange(), event);
		// Worked count: twice is registered two times, so its calls grow to 2, while late, which
		// adder added during this pass, gets nothing yet.
		assertEquals(2, twice.calls.size());
		assertEquals(0, late.calls.size());

		// removeListener takes away only one of twice's two entries, so the next dispatch calls it
		// once (3 calls in all), and late, now registered, gets its first call.
		manager.removeListener(twice);
		manager.propogate(manager.new URLChange(), event);
		assertEquals(3, twice.calls.size());
		assertEquals(1, late.calls.size());
		assertFalse(manager.noListeners());
	}

	@Test
	public void aListenerCanBlockALoad()
	{
		BrowserManager manager = new BrowserManager();
		BrowserEvent event = new BrowserEvent(this);
		// With no listeners the block flag stays false; a load is blocked only when a listener
		// calls blockLoad.
		manager.propogate(manager.new BlockLoad(), event);
		assertFalse(event.getBlockLoad());

		manager.addListener(new BrowserAdapter()
		{
			public void onLoadIntercept(BrowserEvent e) { e.blockLoad(); }
		});
		// The same event object is reused, so the flag the listener sets is read straight from it.
		manager.propogate(manager.new BlockLoad(), event);
		assertTrue(event.getBlockLoad());
	}

	@Test
	public void aListenerCanBlockAPromptDialog()
	{
		PromptManager manager = new PromptManager();
		PromptEvent event = new PromptEvent(this, PromptEvent.AllowConfirm);
		manager.propogate(manager.new PromptDialog(), event);
		assertFalse(event.getBlockPromptDialog());

		manager.addListener(new PromptListener()
		{
			public void onPromptDialog(PromptEvent e) { e.blockPromptDialog(); }
		});
		// As with loads, a prompt dialog is blocked only when a listener calls blockPromptDialog
		// on the event passed to it.
		manager.propogate(manager.new PromptDialog(), event);
		assertTrue(event.getBlockPromptDialog());
	}

	@Test
	public void aProtocolRequestGoesToTheListenerOfItsScheme()
	{
		final Vector opened = new Vector();
		ProtocolManager manager = new ProtocolManager();
		// Listeners are registered under a scheme string; onOpen with "app" must reach only the
		// app listener, so exactly one entry is recorded.
		manager.addListener("app", new ProtocolListener()
		{
			public void onOpen(ProtocolEvent e) { opened.add("app " + e.getURL()); }
		});
		manager.addListener("other", new ProtocolListener()
		{
			public void onOpen(ProtocolEvent e) { opened.add("other " + e.getURL()); }
		});

		// Only the URL, the third constructor argument, and the event's source are checked here.
		ProtocolEvent event = new ProtocolEvent(this, 0, "app:page", 1, 0, "");
		manager.onOpen("app", event);
		assertEquals(1, opened.size());
		assertEquals("app app:page", opened.get(0));
		// Dispatch is expected to leave the event's source as the test instance that created it.
		assertSame(this, event.getSource());
	}
}
