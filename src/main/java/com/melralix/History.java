package com.melralix;

import java.util.Vector;

/**
 * This class holds a list of previously visited 
 * web pages. The History java object will also sort
 * the history.
 *
 */
public class History {
	
	
	
	/**
	 * The private vector holding the pages
	 */
	private Vector pages;
	
	/**
	 * The default constructor
	 */
	public History() {
		pages = new Vector();		
	}

	/**
	 * This method adds a web page with the current time stamp
	 * to the vector of pages in the web browser. If the page
	 * already exists, it is removed before being added. The history
	 * is automatically sorted.
	 * @param url
	 */
	public void addPage(String url) {
		
		//Remove any other versions of this page
		removePage(url);
		
		//Add this
		HistoryPage newPage = new HistoryPage(url);
		if (newPage != null) {
			pages.add(newPage);				
			sort();
		}		
	}
	
	/**
	 * This method adds a web page with the current time stamp
	 * to the vector of pages in the web browser. The history
	 * is automatically sorted.
	 * @param url
	 * @param removeDupes - whether existing entries of this page are removed first
	 */
	public void addPage(String url, boolean removeDupes) {
		
		//Are we removing dupes
		if (removeDupes) {
			
			//Remove any other versions of this page
			removePage(url);
			
			//Add this
			HistoryPage newPage = new HistoryPage(url);
			if (newPage != null) {
				pages.add(newPage);				
				sort();
			}	
			
		} else {
			//Add this
			HistoryPage newPage = new HistoryPage(url);
			if (newPage != null) {
				pages.add(newPage);				
				sort();
			}	
		}
		
	}

	/**
	 * Remove all pages matching the URL.
	 *
	 * @param url the URL identifying the pages to remove
	 */
	public void removePage(String url) {
		for (int i = 0; i < pages.size(); i++) {
			HistoryPage thePage = (HistoryPage)pages.get(i);
			if (thePage.isSame(new HistoryPage(url))) {
				pages.remove(i);
				// Re-check the element that shifted into this index
				i--;
			}
		}
	}

	/**
	 * <p> 
	 * Clears the history of all pages
	 */
	public void clear() {		
		pages = new Vector();
	}

	/**
	 * This method will print the history
	 * @return the String of history elements
	 */
	public String toString() {
		String result = new String();
		
		for (int i = 0; i < pages.size(); i++) {
			result += ((HistoryPage)pages.get(i)).toString();			
		}
		return result;
	}

	
	
	/**
	 * This method sorts the page history from newest to oldest. It
	 * uses a simple direct insertion sort.
	 *
	 */
	protected void sort() {
		Vector sortByUrl = new Vector();
		Vector sortByDate = new Vector();
		boolean sorted;		
		for (int i = 0; i < pages.size(); i++) {
			sorted = false;
			int x = 0;
			if (sortByUrl.isEmpty()) {
				sortByUrl.add(pages.get(i));
			} else {
				while (x < sortByUrl.size() && !sorted) {
					if (((HistoryPage)sortByUrl.get(x)).getURL().compareTo(((HistoryPage)pages.get(i)).getURL()) > 0) {				
						sorted = true;
						sortByUrl.insertElementAt(pages.get(i),x);
					}
					x++;
				}
				if (!sorted) {
					sortByUrl.add(pages.get(i));
				}
			}
		}
		
		//Sort the URL-sorted pages
		for (int i = 0; i < sortByUrl.size(); i++) {
			sorted = false;
			int x = 0;
			//Sort by date
			if (sortByDate.isEmpty()) {
				sortByDate.add(sortByUrl.get(i));
			} else {
				while (x < sortByDate.size() && !sorted) {
					if (((HistoryPage)sortByUrl.get(i)).isNewer((HistoryPage)sortByDate.get(x))) {
						sorted = true;
						sortByDate.insertElementAt(sortByUrl.get(i),x);
					}
					x++;
				}
				if (!sorted) {
					sortByDate.add(sortByUrl.get(i));
				}
			}
		}
		pages = new Vector(sortByDate);
	}
	
	/**
	 * This method gets the length of the array of pages
	 * @return the length
	 */
	public int length() {		
		return pages.size();
	}
	
	/**
	 * This method gets the page in the list
	 * @param x - the index of the page
	 * @return the page
	 */
	public HistoryPage getPageAt(int x) {		
		return (HistoryPage)pages.get(x);
	}
}
