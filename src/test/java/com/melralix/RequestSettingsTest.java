/*
 * Checks two request settings: when MutableRequestHeaders replaces a header and how it sets change
 * flags, and the value equality of ProxySetting.
 */
package com.melralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestSettingsTest
{
	@Test
	public void addHeaderReplacesAnExistingHeaderOnlyWhenForced()
	{
		// Headers parsed from the constructor's text start unchanged; only later additions or
		// forced replacements set hasChanged.
		MutableRequestHeaders headers = new MutableRequestHeaders("Accept: text/html");
		assertEquals("text/html", headers.getHeader("Accept").getValue());
		assertFalse(headers.getHeader("Accept").hasChanged());

		// addHeader returns whether it stored the value; when not forced, the existing Accept
		// value is kept and false is returned.
		assertFalse(headers.addHeader("Accept", "text/plain", false));
		assertEquals("text/html", headers.getHeader("Accept").getValue());

		assertTrue(headers.addHeader("Accept", "text/plain", true));
		assertEquals("text/plain", headers.getHeader("Accept").getValue());
		assertTrue(headers.getHeader("Accept").hasChanged());

		assertTrue(headers.addHeader("Cookie", "a=1", false));
		assertTrue(headers.getHeader("Cookie").hasChanged());
		// An empty header name is refused even when the call is forced.
		assertFalse(headers.addHeader("", "x", true));
	}

	@Test
	public void proxySettingsAreEqualByServerPortAndProtocol()
	{
		ProxySetting proxy = new ProxySetting(2, "proxy.example", 8080);
		assertEquals(proxy, new ProxySetting(proxy));
		assertNotEquals(proxy, new ProxySetting(2, "proxy.example", 3128));
		assertNotEquals(proxy, new ProxySetting(1, "proxy.example", 8080));
		// A null server is compared without throwing: it differs from a named server, while two
		// null servers are equal, as the next line checks.
		assertNotEquals(proxy, new ProxySetting(2, null, 8080));
		assertEquals(new ProxySetting(2, null, 8080), new ProxySetting(2, null, 8080));
	}
}
