/*
 * Finds, unpacks and loads native browser components, then creates and manages browser canvases.
 * loadWRLibrary runs its body once: extractLibraryJar looks for a jar in libraryPath, in a path
 * list from a system property, as a class loader resource and in the working directory, and
 * unpacks it into the per-user directory from getUserHomeDir; the library is then loaded with
 * System.load and paths and license data go to NativeBrowserCanvas. spawnMozilla calls
 * extractNativeJar, which searches in a similar order and hands the jar to extractNatives; that
 * method deletes files listed in older manifests and then extracts with a new manifest. The paths,
 * license strings and home directory are shared static state, and spawning any canvas sets
 * homeDirectoryLocked, which blocks later home directory changes and profile deletion. Every
 * string constant passes through decodeString before use.
 */
package com.melralix.windows;

import com.melralix.IBrowserCanvas;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Holds only static state, so all settings are process-wide and take effect for every later spawn
 * or load.
 */
public class BrowserFactory
{
	/**
	 * Searched first by extractLibraryJar and second by extractNativeJar, either as a directory to
	 * scan or as the jar file itself; null skips that step.
	 */
	static File libraryPath = null;
	/**
	 * Searched first by extractNativeJar, which resets it to null at its end unless a jar was
	 * found and NativeBrowserCanvas.flowFlag is false.
	 */
	static File mozillaPath = null;

	/**
	 * Built by setProfilePath; only loadWRLibrary reads it, so it must be set before the first
	 * load.
	 */
	static String profilePath = null;
	static boolean profilePathSet = false;

	public static void setLibraryPath(File aLibraryPath)
	{
		libraryPath = aLibraryPath;
	}

	public static void setMozillaPath(File aMozillaPath)
	{
		mozillaPath = aMozillaPath;
	}

	/**
	 * A native method, so it links only after the native library has been loaded, as loadWRLibrary
	 * does.
	 */
	public native static void releasePointer(int apointer);


	public static String getMelralixVersion()
	{
		// Version number
		return decodeString("");
	}

	public static String getIEVersion()
	{
		return NativeBrowserCanvas.getIEVersion();
	}

	/**
	 * Only NativeBrowserCanvas instances are destroyed; any other canvas type is ignored. The
	 * System.gc call only requests a collection.
	 */
	public static synchronized void destroyBrowser(IBrowserCanvas ibc )
	{
		if (ibc instanceof NativeBrowserCanvas)
		{
			((NativeBrowserCanvas)ibc).destroyCanvas();

			ibc = null;

			System.gc();
		}
	}

	public static synchronized void setKeyCodeState(int keyCode, int scanCode, boolean state)
	{
		NativeBrowserCanvas.setKeyCodeState(keyCode, scanCode, state);
	}

	/**
	 * Uses reflection to reach a named static field of a class loaded by name, reads it as a
	 * Vector of library path strings, and removes every entry that contains a decoded substring. A
	 * missing class throws NoClassDefFoundError; any other reflection failure is swallowed and the
	 * method ends quietly.
	 */
	public static synchronized void unloadExistingWRLibrary()
	{
		Field[] fields;

		Class classToSearch;

		// The class is cached in nativeLibClass, so Class.forName runs at most once per successful
		// lookup.
		if(nativeLibClass == null)
		{
			try
			{
				classToSearch = Class.forName( decodeString( "" ) );
			}
			catch (ClassNotFoundException cnfe)
			{
				throw new NoClassDefFoundError( cnfe.getMessage() );
			}

			nativeLibClass = classToSearch;
		}
		else
		{
			classToSearch = nativeLibClass;
		}

		fields = classToSearch.getDeclaredFields();

		Field field;

		Vector nativeLibrariesInHierarchy;

		for (int fieldCount = 0 ; fieldCount < fields.length ; fieldCount++)
		{
			field = fields[fieldCount];

			if (decodeString("").equals( field.getName() ))
			{
				try
				{
					field.setAccessible(true);

					// Passing null reads the field as a static one; an instance field throws here
					// and is caught below.
					nativeLibrariesInHierarchy = (Vector)field.get(null);

					// Vector methods lock on the Vector itself, so holding that lock keeps the
					// whole scan and removal atomic against other code using the same list.
					synchronized (nativeLibrariesInHierarchy)
					{
						if (nativeLibrariesInHierarchy != null)
						{
							for (int libCount = 0 ; libCount < nativeLibrariesInHierarchy.size() ; libCount++)
							{
								String libPath = (String)nativeLibrariesInHierarchy.elementAt(libCount);

								// Drop matching entries from the list of loaded libraries
								if (libPath.indexOf( decodeString("")) != -1)
								{
									nativeLibrariesInHierarchy.remove( libPath );

									// Removal shifts later elements down by one; for example
									// removing index 2 moves index 3 to index 2, so the counter
									// steps back to examine it.
									libCount--;
								}
							}
						}

						// Returns after the first field with the matching name, whether or not any
						// entry was removed.
						return;
					}
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * Set by extractLibraryJar to the per-user directory; when that directory could not be made
	 * the value is empty and loadWRLibrary skips System.load.
	 */
	static protected String dllPath = new String("");
	static protected String mozPath;
	/**
	 * Caches for classes looked up by name, each filled on first use.
	 */
	static Class nativeLibClass;
	static Class resourceLoaderClass;

	/**
	 * Tries the sources in a fixed order and stops at the first jar that opens: libraryPath, each
	 * entry of the property path list, a class loader resource, then a file in the working
	 * directory. A found jar is extracted into the per-user directory without a manifest; dllPath
	 * is set to that directory whether or not a jar was found.
	 */
	private static void extractLibraryJar()
	{
		String sDLLName = decodeString("");

		String sLibJarName = decodeString("");

		String librarypath = getUserHomeDir();

		String sRequestedLibDirs = System.getProperty( decodeString("") );

		String sPathSeparator = System.getProperty( decodeString("") );

		boolean l_bFound = false;

		File tmpFile;

		JarFile jMelraLixLibrary = null;

		if (libraryPath != null)
		{
			if (libraryPath.isDirectory())
			{
				File filesInDir[] = libraryPath.listFiles();

				for (int c=0;c<filesInDir.length;c++)
				{
					// Names are compared case-insensitively, so a jar named in any letter case
					// matches.
					if (sLibJarName.equalsIgnoreCase(filesInDir[c].getName()))
					{
						try
						{
							jMelraLixLibrary = new JarFile( filesInDir[c] );

							l_bFound = true;

							// The first matching entry that opens as a jar ends the scan; one that
							// fails to open is skipped and scanning continues.
							break;
						}
						catch (Exception executionException)
						{
						}
					}
				}
			}
			else // Not a directory
			{
				if (sLibJarName.equalsIgnoreCase(libraryPath.getName()))
				{
					try
					{
						jMelraLixLibrary = new JarFile(libraryPath);

						l_bFound = true;
					}
					catch (Exception executionException)
					{
					}
				}
			}
		}

		// Check each entry of the path list
		if (!l_bFound)
		{
			// Splits the property value on the path separator; for example two entries joined by
			// the separator give two tokens, each checked in turn.
			StringTokenizer requestedLibDirs = new StringTokenizer(sRequestedLibDirs, sPathSeparator);

			if (requestedLibDirs != null)
			{
				while (requestedLibDirs.hasMoreTokens() && !l_bFound)
				{
					String element = requestedLibDirs.nextToken();

					tmpFile = new File(element);

					if (tmpFile.exists())
					{
						// Only an existing path whose last component equals the jar name is
						// opened; directories in the list are not scanned.
						if (sLibJarName.equalsIgnoreCase(tmpFile.getName()))
						{
							try
							{
								jMelraLixLibrary = new JarFile(tmpFile);

								l_bFound = true;
							}
							catch (Exception executionException)
							{
							}
						}
					}
				}
			}
		}

		if (!l_bFound)
		{
			// Look the library up as a class loader resource

			Class classToSearch;

			if(resourceLoaderClass == null)
			{
				try
				{
					classToSearch = Class.forName( decodeString( "" ) );
				}
				catch (ClassNotFoundException cnfe)
				{
					throw new NoClassDefFoundError( cnfe.getMessage() );
				}

				resourceLoaderClass = classToSearch;
			}
			else
			{
				classToSearch = resourceLoaderClass;
			}

			// The cast to JarURLConnection succeeds only when the resource lives inside a jar;
			// otherwise the exception is caught and the next source is tried.
			URL url = classToSearch.getClassLoader().getResource(sDLLName);

			if (url != null)
			{
				try
				{
					jMelraLixLibrary = ((JarURLConnection)url.openConnection()).getJarFile();

					l_bFound = true;
				}
				catch (Exception executionException)
				{
				}
			}
		}

		// Fall back to a path relative to the working directory
		if( !l_bFound )
		{
			if( ( tmpFile= new File(sLibJarName) ).exists() )
			{
				try
				{
					jMelraLixLibrary = new JarFile( tmpFile );
					l_bFound = true;
				}
				catch (Exception exe) { }
			}
		}

		if (l_bFound)
		{
			// No manifest is written for this jar, so cleanupStaleFiles cannot later remove its
			// files.
			extractJar(jMelraLixLibrary, librarypath, false);
		}

		dllPath = librarypath;
	}

	/**
	 * Searches mozillaPath, libraryPath, the property path list, a class loader resource under a
	 * decoded prefix and the working directory, and gives the first jar found to extractNatives.
	 * The getUserHomeDir call is made for its side effect of creating the per-user directory.
	 */
	private static void extractNativeJar()
	{
		String sMelraLixLibraryName = decodeString("");

		String sNatLibJarName = decodeString("");

		String sRequestedNatLibDirs = System.getProperty( decodeString("") );

		String sPathSeparator = System.getProperty( decodeString("") );

		getUserHomeDir();

		boolean l_bFound = false;

		JarFile jMelraLixLibrary = null;

		File tmpFile;

		// mozillaPath is checked before libraryPath, so a jar set through setMozillaPath wins over
		// one in the library location.
		if (mozillaPath != null)
		{
			if (mozillaPath.isDirectory())
			{
				File filesInDir[] = mozillaPath.listFiles();

				for (int c=0;c<filesInDir.length;c++)
				{
					if (sNatLibJarName.equalsIgnoreCase(filesInDir[c].getName()))
					{
						try
						{
							jMelraLixLibrary = new JarFile(filesInDir[c]);

							l_bFound = true;

							break;
						}
						catch (Exception executionException)
						{
						}
					}
				}
			}
			else
			{
				if (sNatLibJarName.equalsIgnoreCase(mozillaPath.getName()))
				{
					try
					{
						jMelraLixLibrary = new JarFile(mozillaPath);

						l_bFound = true;
					}
					catch (Exception executionException)
					{
					}
				}
			}
		}

		if (!l_bFound && libraryPath != null)
		{
			if (libraryPath.isDirectory())
			{
				File filesInDir[] = libraryPath.listFiles();

				// Under the flow flag the first entry is checked without the bound test
				for (int c=0;(NativeBrowserCanvas.flowFlag && c==0) || c<filesInDir.length;c++)
				{
					if (sNatLibJarName.equalsIgnoreCase(filesInDir[c].getName()))
					{
						try
						{
							jMelraLixLibrary = new JarFile(filesInDir[c]);

							l_bFound = true;

							break;
						}
						catch (Exception executionException)
						{
						}
					}
				}
			}
			else
			{
				if (sNatLibJarName.equalsIgnoreCase(libraryPath.getName()))
				{
					try
					{
						jMelraLixLibrary = new JarFile(libraryPath);

						l_bFound = true;
					}
					catch (Exception executionException)
					{
					}
				}
			}
		}

		if (!l_bFound)
		{
			StringTokenizer requestedLibDirs = new StringTokenizer(sRequestedNatLibDirs, sPathSeparator);

			if (requestedLibDirs != null)
			{
				for (boolean firstPass = NativeBrowserCanvas.flowFlag; firstPass || (requestedLibDirs.hasMoreTokens() && !l_bFound); firstPass = false)
				{
					String element = requestedLibDirs.nextToken();

					tmpFile = new File(element);

					if (tmpFile.exists())
					{
						if (sNatLibJarName.equalsIgnoreCase(tmpFile.getName()))
						{
							try
							{
								jMelraLixLibrary = new JarFile(tmpFile);

								l_bFound = true;
							}
							catch (Exception executionException)
							{
							}
						}
					}
				}
			}
		}

		if (!l_bFound)
		{
			// Look the library up as a class loader resource

			Class classToSearch;

			if(resourceLoaderClass == null)
			{
				try
				{
					classToSearch = Class.forName( decodeString( "" ) );
				}
				catch (ClassNotFoundException cnfe)
				{
					throw new NoClassDefFoundError( cnfe.getMessage() );
				}

				resourceLoaderClass = classToSearch;
			}
			else
			{
				classToSearch = resourceLoaderClass;
			}

			// The resource name is a decoded folder prefix joined to the library name.
			URL url = classToSearch.getClassLoader().getResource(
				decodeString( "") +
				sMelraLixLibraryName
			);

			if (url != null)
			{
				try
				{
					jMelraLixLibrary = ((JarURLConnection)url.openConnection()).getJarFile();

					l_bFound = true;
				}
				catch (Exception executionException)
				{
				}
			}
		}

		// Fall back to a path relative to the working directory
		if( !l_bFound )
		{
			if( ( tmpFile= new File(sNatLibJarName) ).exists() )
			{
				try
				{
					jMelraLixLibrary = new JarFile( tmpFile );

					l_bFound = true;
				}
				catch (Exception exe) { }
			}
		}

		if (l_bFound)
		{
			extractNatives(jMelraLixLibrary);

			if (!NativeBrowserCanvas.flowFlag)
			{
				return;
			}
		}

		mozillaPath = null;
	}

	/**
	 * Runs its body once per process, guarded by FirstTime, which is cleared only at the very end,
	 * so an unchecked exception before that point leaves the next call to try again.
	 * unloadExistingWRLibrary runs before System.load so matching entries are gone from the list
	 * before the library is loaded.
	 */
	public synchronized static void loadWRLibrary()
	{
		if (FirstTime)
		{
			extractLibraryJar();

			try
			{
				// Taken before getAbsolutePath, because an empty path turns into the working
				// directory there and would no longer look empty.
				boolean isJustPathProvided = dllPath.length() > 0;

				dllPath = (new File(dllPath)).getAbsolutePath();

				unloadExistingWRLibrary();

				if( isJustPathProvided )
				{
					System.load(
						dllPath + File.separator +
						decodeString( "" )
					);
				}
			}
			catch (UnsatisfiedLinkError ule)
			{
				// A link failure is printed and execution continues to the path setup below.
				System.out.println(decodeString(""));

				System.out.println(decodeString(""));

				System.out.println(ule.getMessage());
			}

			String sRequestedNatLibDirs = System.getProperty( decodeString("") );

			// The folder passed on to the native side is a decoded subfolder of the per-user
			// directory.
			mozPath = getUserHomeDir() + File.separator + decodeString("") ;

			// Chooses the profile variant only when setProfilePath was called earlier.
			if( profilePathSet )
			{
				NativeBrowserCanvas.initPathsWithProfile(
					sRequestedNatLibDirs,
					mozPath,
					strUserName,
					strLicenseKey,
					profilePath
				);
			}
			else
			{
				NativeBrowserCanvas.initPaths(
					sRequestedNatLibDirs,
					mozPath,
					strUserName,
					strLicenseKey
				);
			}
			FirstTime = false;
		}
	}

	/**
	 * Runs extractNativeJar on every call; extractNatives skips extraction when the version folder
	 * already exists. Locks the home directory so later setHomeDirectory calls fail.
	 */
	public synchronized static MozillaBrowserCanvas spawnMozilla()
	{
		extractNativeJar();

		homeDirectoryLocked = true;

		return new MozillaBrowserCanvas();
	}

	/**
	 * Locks the home directory like spawnMozilla but extracts nothing.
	 */
	public synchronized static IEBrowserCanvas spawnInternetExplorer()
	{
		homeDirectoryLocked = true;

		return new IEBrowserCanvas();
	}

	public synchronized static void spawnPopup(IBrowserCanvas browser, int mask)
	{
		 // The frame is created for its side effects and no reference to it is kept.
		 new PopupFrame(browser, mask);
	}

	/**
	 * Chooses the canvas class by comparing the browser type with a decoded name, ignoring case;
	 * any other type gives an IEBrowserCanvas built around the same root handle.
	 */
	public static IBrowserCanvas doReparenting(IBrowserCanvas browser, int iRoot)
	{
		if(browser.getBrowserType().equalsIgnoreCase(decodeString("")) )
		{
			return new MozillaBrowserCanvas(iRoot);
		}
		else
		{
			return new IEBrowserCanvas(iRoot);
		}
	}

	/**
	 * Reads a zip file entry by entry, writes the entries that pass the filter under
	 * extractionDir, and can write a manifest of canonical file paths and then folder paths, each
	 * section under its own header line. Any IOException ends the method silently.
	 */
	public static void extractZip(String zipFile, String extractionDir, boolean createManifest)
	{
		String sMelraLixLibraryName = decodeString("");

		try
		{
			ZipEntry entry;

			byte fileData[];

			Vector fileList =  new Vector();

			Vector folderList =  new Vector();

			File target;

			FileInputStream fis = new FileInputStream(zipFile);

			ZipInputStream zis = new ZipInputStream(fis);

			do
			{
				entry = zis.getNextEntry();

				if (entry == null && !NativeBrowserCanvas.flowFlag) break;

				String finalDestination = extractionDir + File.separator + entry.getName();

				// Entries whose path contains the library name or leads outside the extraction directory are not extracted
				if (finalDestination.indexOf(sMelraLixLibraryName) == -1 && isInsideDirectory(extractionDir, finalDestination))
				{
					boolean writeFile = true;

					if (entry.isDirectory())
					{
						File tmp = new File(finalDestination);

						writeFile = false;

						// mkdirs returns false for a folder that already exists, so only folders
						// created by this run are recorded and later removed by cleanupStaleFiles.
						if (tmp.mkdirs())
						{
							folderList.add(tmp.getCanonicalPath());

							// Under the flow flag a created folder entry is also written as a file
							writeFile = NativeBrowserCanvas.flowFlag;
						}
					}

					if (writeFile)
					{
						int size = 0;

						fileData = new byte[1024];

						File parent = new File(finalDestination).getParentFile(); // an entry may come before its folder's

						if (parent.mkdirs())
						{
							folderList.add(parent.getCanonicalPath());
						}

						FileOutputStream fos = new FileOutputStream(finalDestination);

						// ZipInputStream.read returns -1 at the end of the current entry, so this
						// loop copies exactly one entry.
						while ((size = zis.read(fileData)) > -1)
						{
							fos.write(fileData, 0, size);
						}

						fos.close();

						fileList.add((new File(finalDestination).getCanonicalPath()));
					}
				}

				zis.closeEntry();
			}
			while (!NativeBrowserCanvas.flowFlag);

			zis.close();

			fis.close();

			// Optionally write a manifest of the extracted files and folders

			if (createManifest)
			{
				// The manifest goes into a decoded subfolder of extractionDir, which must already
				// exist, usually made by the extraction itself; otherwise opening it fails and the
				// error is swallowed.
				target = new File(
					extractionDir +
					File.separator +
					decodeString("") +
					File.separator +
					decodeString("")
				);

				PrintStream ps = new PrintStream(new FileOutputStream(target));

				// The two header lines let cleanupStaleFiles tell the file section from the folder
				// section.
				ps.println(decodeString(""));

				for (int i = 0; (NativeBrowserCanvas.flowFlag && i == 0) || i < fileList.size(); i++)
				{
					ps.println((String)fileList.elementAt(i));
				}

				ps.println(decodeString(""));

				for (int i = 0; (NativeBrowserCanvas.flowFlag && i == 0) || i < folderList.size(); i++)
				{
					ps.println((String)folderList.elementAt(i));
				}

				ps.close();
			}
		}
		catch(IOException ioe)
		{
		}
	}

	/**
	 * Compares canonical forms, which resolve parts such as "..". The trailing separator stops
	 * sibling names from matching; for a base of /a/lib, the path /a/library/x passes a plain
	 * prefix test but fails against /a/lib/. A path equal to the base itself also fails.
	 */
	private static boolean isInsideDirectory(String baseDir, String path) throws IOException
	{
		String base = new File(baseDir + File.separator).getCanonicalPath();

		if (!base.endsWith(File.separator))
		{
			base += File.separator;
		}

		return new File(path).getCanonicalPath().startsWith(base);
	}

	/**
	 * Reads the entry twice: once to count its bytes, then again to fill the caller's array with
	 * min(size, array length) bytes. For example a 40000-byte entry and a 32768-byte array fill
	 * the whole array, while a 100-byte entry fills only the first 100 slots and leaves the rest
	 * unchanged. Failures are printed with the entry name.
	 */
	public static void extractFileFromJAR(JarFile jfJar, String destinationDir, String entryNameToExtract, byte[] destinationArray)
	{
		try
		{
			ZipEntry ze = jfJar.getEntry(entryNameToExtract);

			InputStream is = jfJar.getInputStream( ze );

			int readAmount;

			int currentPosition = 0;

			byte tempArray[] = new byte[16384];

			// Count the entry's bytes first, then read as many as the caller's array holds into it
			while ((readAmount = is.read(tempArray)) > -1)
			{
				currentPosition += readAmount;
			}

			// Capping at the array length keeps readFully inside the caller's array.
			int length = Math.min(currentPosition, destinationArray.length);

			is.close();

			is = jfJar.getInputStream( ze );

			new DataInputStream(is).readFully(destinationArray, 0, length);

			is.close();
		}
		catch (IOException executionException)
		{
			System.out.println(
				decodeString("")
				+ entryNameToExtract
				+ ""
			);
		}
	}

	/**
	 * Same filter and manifest layout as extractZip, but walks the JarFile's entry list and opens
	 * a separate stream for each entry. Directory entries only create folders; file entries first
	 * create any missing parent folders.
	 */
	public static void extractJar(JarFile jfJar, String extractionDir, boolean createManifest)
	{
		try
		{
			ZipEntry entry;

			byte fileData[];

			Vector fileList =  new Vector();

			Vector folderList =  new Vector();

			File target;

			InputStream fis;

			Enumeration files = jfJar.entries();

			while (files.hasMoreElements())
			{
				entry = (ZipEntry)files.nextElement();

				fis = jfJar.getInputStream(entry);

				if (entry == null)
				{
					break;
				}

				String finalDestination = extractionDir + File.separator + entry.getName();

				// Entries whose path contains the library name or leads outside the extraction directory are not extracted
				if (finalDestination.indexOf(decodeString( "" )) == -1 && isInsideDirectory(extractionDir, finalDestination))
				{
					if (!entry.isDirectory())
					{
						int size = 0;

						fileData = new byte[1024];

						File parent = new File(finalDestination).getParentFile(); // an entry may come before its folder's

						if (parent.mkdirs())
						{
							folderList.add(parent.getCanonicalPath());
						}

						FileOutputStream fos = new FileOutputStream(finalDestination);

						while ((size = fis.read(fileData)) > -1)
						{
							fos.write(fileData, 0, size);
						}

						fos.close();

						fileList.add((new File(finalDestination).getCanonicalPath()));
					}
					else
					{
						File tmp = new File(finalDestination);

						if (tmp.mkdirs())
						{
							folderList.add(tmp.getCanonicalPath());
						}
					}
				}

				fis.close();
			}

			// Optionally write a manifest of the extracted files and folders

			if (createManifest)
			{
				target = new File(
					extractionDir +
					File.separator +
					decodeString("") +
					File.separator +
					decodeString("")
				);

				PrintStream ps = new PrintStream(
				 new FileOutputStream(target));

				ps.println(decodeString(""));

				for (int i = 0; i < fileList.size(); i++)
				{
					ps.println((String)fileList.elementAt(i));
				}

				ps.println(decodeString(""));

				for (int i = 0; i < folderList.size(); i++)
				{
					ps.println((String)folderList.elementAt(i));
				}

				ps.close();
			}
		}
		catch(IOException ioe)
		{
		}
	}

	// Deletes the files and folders listed in a previously written manifest and logs each step
	private static synchronized void cleanupStaleFiles(String coreComponentDir, String coreComponentVersion, boolean deleteProfile)
	{
		// Manifest lines found in the folder section are collected on a stack and deleted after
		// all file lines, because File.delete fails on folders that still hold files.
		String tmpstr;

		// The cleanup only runs when this version folder exists as a directory.
		String fileListFilePath = coreComponentDir + File.separator + coreComponentVersion;

		Stack allFilesNotDeletedInList = new Stack();

		BufferedReader hFile;

		boolean fileListHeader = false;

		File finalTarget = new File(fileListFilePath);

		if( finalTarget.exists() && finalTarget.isDirectory() )
		{
			// When deleteProfile is true, an existing log file here skips the whole cleanup;
			// otherwise the log is overwritten.
			File target = new File(coreComponentDir + File.separator + decodeString("") );

			if( !deleteProfile || deleteProfile && !target.exists() ) try
			{
				if( deleteProfile )
				{
					String mozillaProfilePath = coreComponentDir + File.separator;

					if (com.melralix.BrowserFactory.getPlatform() == com.melralix.BrowserFactory.PLATFORM_WINDOWS)
					{
						mozillaProfilePath += decodeString("") + File.separator + decodeString("") + File.separator;
					}

					mozillaProfilePath += profileDirName;

					// deleteDirectory does nothing once a browser has been spawned and the home
					// directory is locked.
					deleteDirectory(mozillaProfilePath);
				}

				PrintStream ps = new PrintStream(new FileOutputStream(target));

				ps.println(decodeString(""));

				File file = new File(fileListFilePath + File.separator + decodeString("") );

				boolean listHandled = false;

				if( file.exists() )
				{
					try
					{
						hFile = new BufferedReader(new FileReader(file));

						while ((tmpstr = hFile.readLine()) != null)
						{
							// One header switches to the file section and the other to the folder
							// section; header lines are not deleted.
							if(decodeString("").equals( tmpstr ))
							{
								fileListHeader = false;
								if( !NativeBrowserCanvas.flowFlag ) continue;
							}

							if( decodeString("").equals( tmpstr ) )
							{
								fileListHeader = true;
								if( !NativeBrowserCanvas.flowFlag ) continue;
							}

							try
							{
								if (fileListHeader)
								{
									allFilesNotDeletedInList.push(tmpstr);
									if( !NativeBrowserCanvas.flowFlag ) continue;
								}

								ps.println(
									decodeString("")
									+ tmpstr
								);

								File targetFile = new File(tmpstr);

								// A file counts as removed only when delete succeeds and the file
								// is gone; otherwise the failure is logged and the file is marked
								// for removal at JVM exit.
								if (targetFile.delete() && !targetFile.exists()) continue;

								ps.println( decodeString("") );

								targetFile.deleteOnExit();
							}
							catch (Exception exe)
							{
								ps.println(
									decodeString("")
									+ tmpstr
								);
							}
						}

						hFile.close();

						// The file list is removed after it has been read.
						file.delete();

						String nestedFilePath =
							fileListFilePath +
							File.separator +
							decodeString("") +
							File.separator +
							decodeString("" );

						file = new File(nestedFilePath);

						if (file.exists())
						{
							ps.println(
								decodeString("")
								+ nestedFilePath
							);

							if (!file.delete() || file.exists())
							{
								ps.println( decodeString("") );

								file.deleteOnExit();
							}
						}

						String otherNestedFilePath =
							fileListFilePath
							+ File.separator
							+ decodeString("")
							+ File.separator
							+ decodeString("");

						file = new File(otherNestedFilePath);

						if (file.exists())
						{
							ps.println(
								decodeString("")
								+ otherNestedFilePath
							);

							if (!file.delete() || file.exists())
							{
								ps.println( decodeString("") );
								file.deleteOnExit();
							}
						}

						// Delete the listed folders, retrying failed ones up to 500 times in total
						int folderRetries = 0;
						// Folders come off the stack last-listed first. A failed folder goes back
						// to the bottom so the rest are tried before it again; for example [A, B]
						// pops B, B fails and becomes [B, A], then A is popped. The counter caps
						// failures at 500 so a folder that can never be deleted ends the loop.
						for (boolean firstPass = NativeBrowserCanvas.flowFlag; firstPass || (allFilesNotDeletedInList.size() > 0 && folderRetries < 500); firstPass = false)
						{
							tmpstr = (String)allFilesNotDeletedInList.pop();

							ps.println(
								decodeString("")
								+ tmpstr
							);

							File targetFile = new File(tmpstr);

							// A folder that no longer exists counts as removed.
							if (!targetFile.exists() || (targetFile.delete() && !targetFile.exists()))
							{
							}
							else
							{
								// Re-add the folder so it can be tried again later
								allFilesNotDeletedInList.add(0, tmpstr);

								ps.println( decodeString("") );

								folderRetries++;
							}
						}

						String rootFilePath = coreComponentDir + File.separator + decodeString("");

						file = new File(rootFilePath);

						if (file.exists())
						{
							ps.println(
								decodeString("")
								+ rootFilePath
							);

							if (!file.delete() || file.exists())
							{
								ps.println( decodeString("") );

								file.deleteOnExit();
							}
						}

						listHandled = true;
					}
					catch (IOException ioe)
					{
						ps.println(decodeString(""));

						listHandled = !NativeBrowserCanvas.flowFlag;
					}
				}

				// Without a usable file list the whole folder is removed
				if (!listHandled)
				{
					ps.println(
						decodeString("")
						+ fileListFilePath
						+ decodeString("")
					);

					// Without a readable list the whole version folder is removed.
					deleteRecursively( finalTarget );
				}

				ps.close();
			}
			catch(FileNotFoundException ffe)
			{
			}
		}
	}

	/**
	 * Extracts only when the folder for ccVersion under the per-user directory is missing; it
	 * first cleans up an older core components location, including its profile, and an older
	 * folder under the per-user directory, then extracts with a manifest. A null jar does nothing.
	 */
	public synchronized static void extractNatives(JarFile jfJar)
	{
		if (jfJar != null)
		{
			String userHomeDir = getUserHomeDir();

			String tarPath =
				userHomeDir
				+ File.separator
				+ decodeString("")
				+ File.separator
				+ ccVersion;

			File mozJarDir = new File(tarPath);

			if (!mozJarDir.exists())
			{
				cleanupStaleFiles(getCoreComponentsDir(), com.melralix.BrowserFactory.oldCoreComponentsLocation, true);
				cleanupStaleFiles(userHomeDir, decodeString(""), false);

				extractJar(jfJar, userHomeDir, true);
			}
		}
	}

	/**
	 * Deletes children before the folder itself, because File.delete fails on a directory that is
	 * not empty; every delete result is ignored.
	 */
	private static void deleteRecursively(File fileParam)
	{
		if (fileParam.exists())
		{
			if (fileParam.isDirectory())
			{
				File[] list = fileParam.listFiles();

				if (list != null)
				{
					for (int c=0;(NativeBrowserCanvas.flowFlag && c==0) || c<list.length;c++)
					{
						deleteRecursively(list[c]);
					}
				}
			}

			fileParam.delete();
		}
	}

	/**
	 * Joins a system property value with a decoded folder name.
	 */
	private static String getCoreComponentsDir()
	{
		return System.getProperty( decodeString("") )
			+ File.separator
			+ decodeString("");
	}

	/**
	 * Builds the per-user path from homeDirectory and two location names, creates it when missing
	 * and returns its canonical form. It returns an empty string when the folders cannot be
	 * created or the path cannot be made canonical, and extractLibraryJar turns that into an empty
	 * dllPath.
	 */
	protected static String getUserHomeDir()
	{
		String userHomeDir =
			homeDirectory
			+ File.separator
			+ com.melralix.BrowserFactory.melraLixLocation;

		userHomeDir += File.separator + com.melralix.BrowserFactory.getOSLocation();

		// Build the directory
		File fDir = new File(userHomeDir);

		if (!fDir.exists())
		{
			if (!fDir.mkdirs())
			{
				// No folders were created
				userHomeDir = "";
			}
		}

		try
		{
			File realPath = new File(userHomeDir);

			if (userHomeDir.length() > 0)
			{
				userHomeDir = realPath.getCanonicalPath();
			}
		}
		catch(Exception e)
		{
			userHomeDir = "";
		}

		return userHomeDir;
	}

	/**
	 * Defaults to a system property value; changed by setHomeDirectory until the home directory is
	 * locked.
	 */
	private static String homeDirectory = System.getProperty( decodeString("") );

	static String profileDirName = decodeString("");
	static boolean defaultEnabled = true;

	/**
	 * Set by spawnMozilla and spawnInternetExplorer; no method in this class resets it.
	 */
	private static boolean homeDirectoryLocked = false;

	/**
	 * Stores the string as given and returns true only while the home directory is not locked.
	 */
	public static boolean setHomeDirectory(String newHomeDir)
	{
		boolean ret = false;

		if( !homeDirectoryLocked )
		{
			ret = true;
			homeDirectory = newHomeDir;
		}

		return ret;
	}

	/**
	 * Stores the canonical path; returns false when the directory is locked or the path cannot be
	 * made canonical.
	 */
	public static boolean setHomeDirectory(File newHomeDir)
	{
		boolean ret = false;

		if( !homeDirectoryLocked )
		{
			try
			{
				homeDirectory = newHomeDir.getCanonicalPath();
				ret = true;
			}
			catch( IOException ioe )
			{
			}
		}

		return ret;
	}

	/**
	 * Creates the directory as a side effect through getUserHomeDir.
	 */
	public static String getHomeDirectory()
	{
		return getUserHomeDir();
	}

	/**
	 * Sets libraryPath, the search location, not the dllPath field, which extractLibraryJar
	 * overwrites.
	 */
	public static synchronized void setDllPath(String dPath)
	{
		libraryPath = new File(dPath);
	}

	public void setCustomClassLoader(ClassLoader cl)
	{
		// Not used
	}

	public static synchronized void setMozillaPath(String mPath)
	{
		mozillaPath = new File(mPath);
	}


	/**
	 * Passed unchanged to NativeBrowserCanvas during loadWRLibrary, so setLicenseData must come
	 * before the first load.
	 */
	protected static String strUserName = new String();

	protected static String strLicenseKey = new String();

	public static synchronized void setLicenseData(String userName, String licenseKey)
	{
		strUserName = userName;
		strLicenseKey = licenseKey;
	}

	/**
	 * Reports the native side's value, not the dllPath field.
	 */
	public static synchronized String getDllPath()
	{
		return NativeBrowserCanvas.getDllPath();
	}

	/**
	 * Returns true when deletion was attempted, not when it succeeded.
	 */
	private static boolean deleteDirectory(String pathToDelete)
	{
		boolean ret = false;

		if( !homeDirectoryLocked )
		{
			ret = true;
			deleteRecursively( new File(pathToDelete) );
		}

		return ret;
	}

	/**
	 * Deletes the profile directory below the home directory, unless the
	 *  home directory has already been locked by spawning a browser.
	 *
	 * @return always false
	 */
	public static boolean refreshProfile()
	{
		boolean ret = false;

		deleteDirectory( getHomeDirectory() + File.separator + profileDirName );

		return ret;
	}

	public static void setPOSTInterception(boolean turnInterceptionOn)
	{
		NativeBrowserCanvas.setPOSTInterception( turnInterceptionOn );
	}

	public static boolean getPOSTinterception()
	{
		return NativeBrowserCanvas.getPOSTinterception();
	}

	public static void blockMouseInput(boolean blockMouseInput)
	{
		NativeBrowserCanvas.blockMouseInput( blockMouseInput );
	}

	public static void setAllowKeyboardInput(boolean newState)
	{
		NativeBrowserCanvas.setAllowKeyboardInput(newState);
	}

	public static boolean getAllowKeyboardInput()
	{
		return NativeBrowserCanvas.getAllowKeyboardInput();
	}

	static protected boolean FirstTime = true;

	protected static final String VERSION = "";

	/**
	 * Names the version folder that extractNatives checks; setting a new value before spawnMozilla
	 * makes extraction go to a fresh folder.
	 */
	protected static String ccVersion = decodeString("");

	public static void setCorecomponentsExtractOn(String version)
	{
		ccVersion = version;
	}

	/**
	 *
	 * @param pPath Absolute path name for the location to place
	 *               the profile data.
	 */
	public static void setProfilePath(File pPath)
	{
		// Adds a decoded subfolder name to the absolute path and marks the path as set for
		// loadWRLibrary.
		profilePath = pPath.getAbsolutePath() + File.separator + decodeString("");
		BrowserFactory.profilePathSet = true;
	}

	/**
	 * XORs each character with one of five constants chosen by its index modulo 5; for example
	 * index 7 gives 7 % 5 = 2 and uses the case 2 constant. XOR undoes itself, so the same call
	 * encodes and decodes, and the length never changes.
	 */
	private static String decodeString(String encryptedString)
	{
		char[] characters = encryptedString.toCharArray();

		int length = (characters).length;

		for (int chars=0; chars < length; chars++)
		{
			int partialpattern;

			switch(chars % 5)
			{
				case 0:
				{
					partialpattern = 0x007A;
					break;
				}
				case 1:
				{
					partialpattern = 0x000B;
					break;
				}
				case 2:
				{
					partialpattern = 0x0058;
					break;
				}
				case 3:
				{
					partialpattern = 0x002A;
					break;
				}
				default:
				{
					partialpattern = 0x004f;
				}
			}

			characters[chars] = (char)(characters[chars] ^ partialpattern);
		}

		return new String(characters);
	}
}
