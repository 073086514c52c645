/*
 * Checks how History orders pages and removes duplicates, its mode that keeps duplicates, removal
 * of all copies of a URL, and how HistoryPage compares URLs; each test builds its own History, so
 * no state passes between tests.
 */
package com.melralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HistoryTest
{
	/**
	 * Puts a few milliseconds between additions so that pages added one after another are apart in
	 * time; an interruption is swallowed because it only shortens the gap.
	 */
	private static void pause()
	{
		try
		{
			Thread.sleep(5);
		}
		catch (InterruptedException e)
		{
		}
	}

	@Test
	public void newestPageComesFirstAndRevisitsAreNotDuplicated()
	{
		History history = new History();
		history.addPage("http://a.example/");
		pause();
		history.addPage("http://b.example/");
		pause();
		// Adding a's URL again through the one-argument addPage moves it to the front instead of
		// adding a third entry, so the expected order is a then b, with length 2.
		history.addPage("http://a.example/");

		assertEquals(2, history.length());
		assertEquals("http://a.example/", history.getPageAt(0).getURL());
		assertEquals("http://b.example/", history.getPageAt(1).getURL());
	}

	@Test
	public void duplicatesAreKeptOnlyWhenAskedAndRemovePageTakesThemAll()
	{
		History history = new History();
		history.addPage("http://a.example/", false);
		pause();
		// With false as the second argument the repeated URL is stored again, which gives three
		// entries; no pause comes before b because only the count is checked.
		history.addPage("http://a.example/", false);
		history.addPage("http://b.example/", false);
		assertEquals(3, history.length());

		// One removePage call is expected to drop both a entries, which leaves b alone at index 0.
		history.removePage("http://a.example/");
		assertEquals(1, history.length());
		assertEquals("http://b.example/", history.getPageAt(0).getURL());

		// With true, adding b again while it is present leaves the length at 1.
		history.addPage("http://b.example/", true);
		assertEquals(1, history.length());
	}

	@Test
	public void sameDomainComparesTheUrls()
	{
		HistoryPage page = new HistoryPage("http://a.example/");
		assertTrue(page.sameDomain(new HistoryPage("http://a.example/")));
		assertFalse(page.sameDomain(new HistoryPage("http://b.example/")));
		// A null argument is expected to give false rather than throw.
		assertFalse(page.sameDomain(null));
	}
}
