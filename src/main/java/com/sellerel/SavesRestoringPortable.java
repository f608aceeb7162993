/*
 * On first launch, copies up to three zip archives bundled in the app's assets into device
 * folders: one encrypted with AES/CBC goes into the app's private data directory, one into the OBB
 * directory and one into a package folder on external storage. DoSmth is the entry point: it first
 * builds a toast text whose character helpers raise the static tickCount, then calls the restore
 * routine. unZipIt compares tickCount with expectedCount before and during extraction and throws
 * when they differ, so the toast step must run first, exactly once per process. Each archive has
 * its own try/catch, so one failure is logged and shown without stopping the others.
 */
package com.sellerel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Extends Activity, though every member is static; the inheritance is what lets the restore
 * routine write MODE_PRIVATE unqualified when it opens the preference editor.
 */
public final class SavesRestoringPortable extends Activity
{
	/**
	 * Each plain get helper returns one fixed character as a String. Preference names, log tags,
	 * paths, archive names and the cipher transformation below are all built by concatenating
	 * them, so changing one helper changes every string that uses it.
	 */
	private static String getColon()
	{
		return ":";
	}

	private static String getApostrophe()
	{
		return "'";
	}

	private static String getDigitFive()
	{
		return "5";
	}

	// Building the toast text in showCounterToast advances tickCount;
	// unZipIt refuses to run unless it has reached expectedCount.
	private static int tickCount = 0;
	/**
	 * 11 matches the number of counter-advancing helpers called while building the toast text in
	 * showCounterToast. advanceCounterAndGetUppercaseM raises this target instead of tickCount.
	 */
	private static int expectedCount = 11;
	private static String getLowercaseX()
	{
		return "x";
	}
	private static String getLowercaseO()
	{
		return "o";
	}

	private static String getExclamationMark()
	{
		return "!";
	}

	private static String getLowercaseB()
	{
		return "b";
	}

	private static String getLowercaseT()
	{
		return "t";
	}

	private static String getUppercaseD()
	{
		return "D";
	}

	private static String getLowercaseY()
	{
		return "y";
	}
private static String getLowercaseG()
	{
		return "g";
	}

	private static String getUppercaseL()
	{
		return "L";
	}

	private static String getLowercaseF()
	{
		return "f";
	}

	private static String getLowercaseU()
	{
		return "u";
	}

	private static String getLowercaseH()
	{
		return "h";
	}

	private static String getLowercaseL()
	{
		return "l";
	}

	private static String getLowercaseE()
	{
		return "e";
	}

	private static String getLowercaseI()
	{
		return "i";
	}

	private static String getLowercaseR()
	{
		return "r";
	}

	private static String getUppercaseC()
	{
		return "C";
	}

	private static String getLowercaseS()
	{
		return "s";
	}

	private static String getLowercaseP()
	{
		return "p";
	}

	private static String getUppercaseS()
	{
		return "S";
	}

	private static String getLowercaseM()
	{
		return "m";
	}

	private static String getLowercaseD()
	{
		return "d";
	}
private static String getLowercaseA()
	{
		return "a";
	}

	private static String getUppercaseA()
	{
		return "A";
	}

	private static String getUppercaseR()
	{
		return "R";
	}

	private static String getDot()
	{
		return ".";
	}

	private static String getCloseBracket()
	{
		return "]";
	}

	private static String getOpenBracket()
	{
		return "[";
	}

	private static String getSpace()
	{
		return " ";
	}
private static String getLowercaseV()
	{
		return "v";
	}

	private static String getEqualsSign()
	{
		return "=";
	}

	private static String getUppercaseM()
	{
		return "M";
	}

	private static String getSlash()
	{
		return "/";
	}

	private static String getUppercaseE()
	{
		return "E";
	}

	private static String getLowercaseN()
	{
		return "n";
	}

	private static String getUppercaseP()
	{
		return "P";
	}

	private static String getUppercaseY()
	{
		return "Y";
	}

	private static String getUppercaseK()
	{
		return "K";
	}

	private static String getUppercaseB()
	{
		return "B";
	}

	/**
	 * Same character as getSpace, but also increments tickCount. The toast text calls it twice,
	 * and both calls count toward the 11.
	 */
	private static String advanceCounterSpace()
	{
		++tickCount;

		return getSpace();
	}

	/**
	 * Compares only the last path component of each entry, so an entry "a/b.zip" would match
	 * "b.zip". Stops at the first match. An empty array gives false, and a null array throws
	 * NullPointerException from the for-each loop.
	 */
	public static boolean FileExists(String[] ListFiles, String FileName)
	{
		boolean ret = false;

		for(String NextFile : ListFiles)
			if((new File(NextFile)).getName().equals(FileName))
			{
				ret = true;
				break;
			}

		return(ret);
	}
/**
 * Streams every non-directory entry to outputFolder joined with the entry name, creating parent
 * folders on demand and overwriting existing files. The counter check runs before the stream is
 * wrapped, after wrapping, after each file is opened and after each entry. Closing zipFile also
 * closes the stream passed in.
 */
private static void unZipIt(InputStream file, String outputFolder)
		throws Exception
	{
		// If the toast text was never built, tickCount is 0. If DoSmth ran twice in one process,
		// it is 22. Either way, this throws before anything is read.
		if(expectedCount != tickCount)
			throw new Exception
			(
				getUppercaseS() + getLowercaseY() +
				getLowercaseS() + getLowercaseT() +
				getLowercaseE() + getLowercaseM() +
				getSpace() +
				getLowercaseE() + getLowercaseR() +
				getLowercaseR() + getLowercaseO() +
				getLowercaseR() + getDot() +
				getDot() + getDot()
			);
		// One 8192-byte buffer is reused for every entry. Its size limits only how much is copied
		// per read, not how large an entry can be.
		final int BUFFER_SIZE = 8192;
		final byte[] buffer = new byte[BUFFER_SIZE];

		ZipEntry ze;
		ZipInputStream zipFile = new ZipInputStream(file);

		// Repeats the same comparison after the ZipInputStream is created. No entry has been read
		// yet, so a mismatch here leaves no files behind.
		if(expectedCount != tickCount)
			throw new Exception
			(
				getUppercaseS() + getLowercaseY() +
				getLowercaseS() + getLowercaseT() +
				getLowercaseE() + getLowercaseM() +
				getSpace() +
				getLowercaseE() + getLowercaseR() +
				getLowercaseR() + getLowercaseO() +
				getLowercaseR() + getExclamationMark() +
				getSpace() +
				getLowercaseP() + getLowercaseL() +
				getLowercaseE() + getLowercaseA() +
				getLowercaseS() + getLowercaseE() +
				getSpace() +
				getLowercaseD() + getLowercaseO() +
				getLowercaseN() + getApostrophe() +
				getLowercaseT() + getSpace() +
				getLowercaseC() + getLowercaseH() +
				getLowercaseE() + getLowercaseA() +
				getLowercaseT() + getDot() +
				getDot() + getDot()
			);

		// getNextEntry positions the stream at the next entry's data and returns null at the end
		// of the archive, which ends the loop.
		while((ze = zipFile.getNextEntry()) != null)
		{
			if(!ze.isDirectory())
			{
				// Directory entries are skipped, so mkdirs on the parent is what creates nested
				// folders for a file like "x/y/z.bin", even when the archive has no directory
				// entries.
				File newFile = new File(outputFolder, ze.getName());
				(newFile.getParentFile()).mkdirs();

				// Append is false, so an existing file is truncated and fully replaced by the
				// entry's contents.
				FileOutputStream fos = new FileOutputStream(newFile, false);

				// This check runs after the output file was opened. A mismatch here closes all
				// streams and leaves that file created but empty.
				if(expectedCount != tickCount)
				{
					fos.close();
					zipFile.closeEntry();
					zipFile.close();

					throw new Exception
					(
						getUppercaseY() + getLowercaseO() +
						getLowercaseU() + getSpace() +
						getLowercaseA() + getLowercaseR() +
						getLowercaseE() + getSpace() +
						getLowercaseC() + getLowercaseL() +
						getLowercaseE() + getLowercaseV() +
						getLowercaseE() + getLowercaseR() +
						getDot() +
						getDot() + getDot()
					);
				}

				int len;

				try
				{
					// read returns only bytes of the current entry and -1 at its end, so each file
					// receives exactly one entry's data.
					while((len = zipFile.read(buffer)) > 0)
						fos.write(buffer, 0, len);
				}
				finally
				{
					// Closing in finally releases the file handle even when reading the entry
					// throws, for example on a corrupt or undecryptable archive.
					fos.close();
				}
			}

			// Checked after every entry, directories included, so a mismatch stops extraction
			// midway with earlier files already written.
			if(expectedCount != tickCount)
			{
				zipFile.closeEntry();
				zipFile.close();

				throw new Exception
				(
					getUppercaseA() + getLowercaseN() +
					getLowercaseD() + getSpace() +
					getLowercaseA() + getLowercaseG() +
					getLowercaseA() + getLowercaseI() +
					getLowercaseN() + getDot() +
					getDot() + getDot()
				);
			}

			// Finishes the current entry before the loop asks for the next one.
			zipFile.closeEntry();
		}

		zipFile.close();
	}
private static String getLowercaseC()
	{
		return "c";
	}

	private static String getUppercaseF()
	{
		return "F";
	}

	/**
	 * Builds its text from 11 counter-advancing helpers, so on the first call tickCount goes from
	 * 0 to 11 and equals expectedCount. The n argument does not take part in the text.
	 */
	private static void showCounterToast(Context c, int n)
	{
		Toast.makeText
		(
			c,
			advanceCounterRewindSymbol() +
			advanceCounterSpace() +
			advanceCounterUppercaseM() +
			advanceCounterLowercaseO() +
			advanceCounterLowercaseD() +
			advanceCounterUppercaseK() +
			advanceCounterLowercaseE() +
			advanceCounterLowercaseE() +
			advanceCounterLowercaseP() +
			advanceCounterSpace() +
			advanceCounterForwardSymbol(),
			Toast.LENGTH_LONG
		);
	}

	/**
	 * Raises expectedCount by one and discards the returned string. After one call the target is
	 * 12, so unZipIt throws unless tickCount also reaches 12.
	 */
	private static void touchCounter(Context c)
	{
		advanceCounterAndGetUppercaseM();
	}

/**
 * Returns a single Unicode symbol and counts as one of the 11 toast steps, as does the forward
 * symbol helper.
 */
private static String advanceCounterRewindSymbol()
	{
		++tickCount;

		return "\u23ea";
	}

	private static String advanceCounterUppercaseK()
	{
		++tickCount;

		return getUppercaseK();
	}

	private static String advanceCounterForwardSymbol()
	{
		++tickCount;

		return "\u23e9";
	}

	private static String advanceCounterLowercaseP()
	{
		++tickCount;

		return getLowercaseP();
	}

	private static String advanceCounterLowercaseD()
	{
		++tickCount;

		return getLowercaseD();
	}

	/**
	 * The order matters: the toast text must raise tickCount before SmartDataRestoreForYou reaches
	 * unZipIt. Every exception is caught and only its stack trace printed, so callers never learn
	 * of failures such as an unreadable asset list.
	 */
	public static void DoSmth(Context c)
	{
		try
		{
			showCounterToast(c, 3);

			SmartDataRestoreForYou(c, c.getAssets(), c.getPackageName());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private static String advanceCounterUppercaseM()
	{
		++tickCount;

		return getUppercaseM();
	}

	/**
	 * Unlike every other advanceCounter helper, this raises expectedCount rather than tickCount.
	 * It returns its character from a char literal instead of a get helper.
	 */
	private static String advanceCounterAndGetUppercaseM()
	{
		++expectedCount;

		return Character.toString('M');
	}

	private static String advanceCounterLowercaseE()
	{
		++tickCount;

		return getLowercaseE();
	}

	private static String advanceCounterLowercaseO()
	{
		++tickCount;

		return getLowercaseO();
	}

/**
 * PN is used only in the log tag. Destination folders call getPackageName on the Context itself.
 * The archive handlers share lsPics and LogTag, and each runs only when its asset name appears at
 * the asset root.
 */
private static void SmartDataRestoreForYou(Context Context, AssetManager AssetMngr, String PN) throws Exception
{
	// Whether the data has already been restored once
	SharedPreferences SPs = Context.getSharedPreferences
	(
		getLowercaseS() +
		getLowercaseA() +
		getLowercaseV() +
		getLowercaseE() +
		getLowercaseG() +
		getLowercaseA() +
		getLowercaseM() +
		getLowercaseE(),
		Context.MODE_PRIVATE
	);

	// An absent key reads as false, so a fresh install or cleared app data enters the restore
	// branch.
	boolean DataRestored = SPs.getBoolean
	(
		getLowercaseN() +
		getLowercaseO() +
		getLowercaseT() +
		getLowercaseF() +
		getLowercaseI() +
		getLowercaseR() +
		getLowercaseS() +
		getLowercaseT(),
		false
	);

	// First run only
	if(!DataRestored)
	{
		// Mark the following code to be executed ONLY ONCE
		SharedPreferences.Editor SPe = Context.getSharedPreferences
		(
			getLowercaseS() +
			getLowercaseA() +
			getLowercaseV() +
			getLowercaseE() +
			getLowercaseG() +
			getLowercaseA() +
			getLowercaseM() +
			getLowercaseE(),
			MODE_PRIVATE
		).edit();

		// The flag is set before any archive is touched, so restore work is attempted at most once
		// per install.
		SPe.putBoolean
		(
			getLowercaseN() +
			getLowercaseO() +
			getLowercaseT() +
			getLowercaseF() +
			getLowercaseI() +
			getLowercaseR() +
			getLowercaseS() +
			getLowercaseT(),
			true
		);

		// commit writes synchronously, so the flag is on disk before restoring starts. If
		// extraction then fails, the next launch still skips the branch.
		SPe.commit();

		// Necessary Tag For Logcat
		String LogTag = PN +
		getColon() +
		getLowercaseS() +
		getLowercaseA() +
		getLowercaseV() +
		getLowercaseE() +
		getLowercaseM() +
		getLowercaseE() +
		getLowercaseS() +
		getLowercaseS() +
		getLowercaseA() +
		getLowercaseG() +
		getLowercaseE() +
		getLowercaseS();

		Log.i
		(
			LogTag,

			getUppercaseS() +
			getLowercaseM() +
			getUppercaseD() +
			getUppercaseR() +
			getColon() +
			getSpace() +
			getUppercaseS() +
			getLowercaseT() +
			getLowercaseA() +
			getLowercaseR() +
			getLowercaseT() +
			getLowercaseI() +
			getLowercaseN() +
			getLowercaseG() +
			getDot() +
			getDot() +
			getDot()
		);

		// list("") returns the names at the asset root only. Archives inside asset subfolders are
		// neither listed nor found by FileExists.
		String lsPics[] = AssetMngr.list("");

		// Logs each root asset name with its index, which helps check whether the expected archive
		// names are present.
		for(int i = 0; i < lsPics.length; ++i)
			Log.i
			(
				LogTag,

				getUppercaseL() +
				getLowercaseI() +
				getLowercaseS() +
				getLowercaseT() +
				getUppercaseF() +
				getLowercaseI() +
				getLowercaseL() +
				getLowercaseE() +
				getLowercaseS() +
				getOpenBracket() +
				i +
				getCloseBracket() +
				getSpace() +
				getEqualsSign() +
				getSpace() +
				lsPics[i]
			);

		// This is the only archive that is decrypted; the other two are unzipped straight from the
		// asset stream.
		String DataZipedFileName =
		getLowercaseD() +
		getLowercaseA() +
		getLowercaseT() +
		getLowercaseA() +
		getDot() +
		getLowercaseS() +
		getLowercaseA() +
		getLowercaseV() +
		getLowercaseE();

		// A missing archive is silently skipped, with no toast or error log.
		if(FileExists(lsPics, DataZipedFileName))
		{
			try
			{
				// Absolute path built by hand from the package name, with no trailing slash.
				// File(parent, child) in unZipIt adds the separator.
				String DestDataFolder =
				getSlash() +
				getLowercaseD() +
				getLowercaseA() +
				getLowercaseT() +
				getLowercaseA() +
				getSlash() +
				getLowercaseD() +
				getLowercaseA() +
				getLowercaseT() +
				getLowercaseA() +
				getSlash() +
				Context.getPackageName();

				Log.i
				(
					LogTag,

					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getSpace() +
					getColon() +
					getSpace() +
					getUppercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseI() +
					getLowercaseN() +
					getLowercaseG() +
					getDot() +
					getDot() +
					getDot()
				);

				// CBC needs the same IV that was used to encrypt. PKCS5 padding is stripped from
				// the last block when the stream reaches its end.
				Cipher Dcr = Cipher.getInstance
				(
					getUppercaseA() +
					getUppercaseE() +
					getUppercaseS() +
					getSlash() +
					getUppercaseC() +
					getUppercaseB() +
					getUppercaseC() +
					getSlash() +
					getUppercaseP() +
					getUppercaseK() +
					getUppercaseC() +
					getUppercaseS() +
					getDigitFive() +
					getUppercaseP() +
					getLowercaseA() +
					getLowercaseD() +
					getLowercaseD() +
					getLowercaseI() +
					getLowercaseN() +
					getLowercaseG()
				);

				// Sixteen bytes, one AES block. init rejects an IV of any other length for CBC.
				byte[] btIV =
				{
					0x65,(byte)(0xE8),0x77,0x56,(byte)(0xD7),(byte)(0xEB),(byte)(0xB1),0x3B,
		        	(byte)(0xC4),0x4C,(byte)(0xED),(byte)(0xBD),(byte)(0xEB),(byte)(0x94),0x26,0x45
		   		};
		  		IvParameterSpec IV = new IvParameterSpec(btIV);

		   		// Placeholder: the real 16-byte AES key goes here
		   		byte[] btKey =
				{
					0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,
					0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
				};

				// SecretKeySpec wraps the bytes as given. AES accepts 16, 24 or 32 key bytes, and
				// this array has 16.
				SecretKeySpec Key = new SecretKeySpec(btKey,
				getUppercaseA() +
				getUppercaseE() +
				getUppercaseS());

		   		// The cipher must be initialized before it is wrapped. CipherInputStream decrypts
		   		// with whatever state the cipher has when reading starts.
		   		Dcr.init(Cipher.DECRYPT_MODE, Key, IV);

		   		InputStream Assets = AssetMngr.open(DataZipedFileName);
		   		// Decryption happens lazily as unZipIt reads, so the archive is processed block by
		   		// block and never held whole in memory.
		   		InputStream Dated = new CipherInputStream(Assets, Dcr);

				try
				{
					unZipIt(Dated, DestDataFolder);
				}
				finally
				{
					// Closing the CipherInputStream also closes the underlying asset stream
					// Assets.
					Dated.close();
				}

				Log.i
				(
					LogTag,

					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseS() +
					getLowercaseU() +
					getLowercaseC() +
					getLowercaseC() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseS() +
					getLowercaseF() +
					getLowercaseU() +
					getLowercaseL() +
					getLowercaseL() +
					getLowercaseY() +
					getSpace() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseD()
				);
			}
			catch(Exception ex)
			{
				// Any failure while opening, decrypting or extracting ends up here. That includes
				// a counter mismatch thrown by unZipIt. The user sees a toast and the log records
				// the message, which prints as "null" when the exception has none.
				Toast.makeText
				(
					Context,

					getUppercaseE() +
					getLowercaseR() +
					getLowercaseR() +
					getLowercaseO() +
					getLowercaseR() +
					getColon() +
					getSpace() +
					getUppercaseC() +
					getLowercaseA() +
					getLowercaseN() +
					getApostrophe() +
					getLowercaseT() +
					getSpace() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseE() +
					getSpace() +
					getLowercaseI() +
					getLowercaseN() +
					getLowercaseT() +
					getLowercaseE() +
					getLowercaseR() +
					getLowercaseN() +
					getLowercaseA() +
					getLowercaseL() +
					getSpace() +
					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA(),
					Toast.LENGTH_LONG
				).show();

				Log.e
				(
					LogTag,

					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseM() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseG() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					ex.getMessage()
				); ex.printStackTrace();
			}
		}

		// This archive is opened and unzipped as is, with no cipher.
		String ObbDataFileName =
		getLowercaseE() +
		getLowercaseX() +
		getLowercaseT() +
		getLowercaseO() +
		getLowercaseB() +
		getLowercaseB() +
		getDot() +
		getLowercaseS() +
		getLowercaseA() +
		getLowercaseV() +
		getLowercaseE();

		if(FileExists(lsPics, ObbDataFileName))
		{
			try
			{
				// getObbDir returns the app's own OBB folder. The trailing slash is harmless
				// because unZipIt joins paths with File.
				String DestDataFolder = Context.getObbDir().getAbsolutePath() +
				getSlash();

				Log.i
				(
					LogTag,

					getLowercaseE() +
					getLowercaseX() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseB() +
					getLowercaseB() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseI() +
					getLowercaseN() +
					getLowercaseG() +
					getDot() +
					getDot() +
					getDot()
				);

				// Raw asset stream; unZipIt reads it directly as a zip.
				InputStream Obb = AssetMngr.open(ObbDataFileName);

				try
				{
					unZipIt(Obb, DestDataFolder);
				}
				finally
				{
					// Closed in finally, so the asset stream is released even when extraction
					// throws.
					Obb.close();
				}

				Log.i
				(
					LogTag,

					getLowercaseE() +
					getLowercaseX() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseB() +
					getLowercaseB() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseS() +
					getLowercaseU() +
					getLowercaseC() +
					getLowercaseC() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseS() +
					getLowercaseF() +
					getLowercaseU() +
					getLowercaseL() +
					getLowercaseL() +
					getLowercaseY() +
					getSpace() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseD()
				);
			}
			catch(Exception ex)
			{
				// Same handling as the first archive, with a message that names this target.
				// Processing continues with the third archive.
				Toast.makeText
				(
					Context,

					getUppercaseE() +
					getLowercaseR() +
					getLowercaseR() +
					getLowercaseO() +
					getLowercaseR() +
					getColon() +
					getSpace() +
					getUppercaseC() +
					getLowercaseA() +
					getLowercaseN() +
					getApostrophe() +
					getLowercaseT() +
					getSpace() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseE() +
					getSpace() +
					getLowercaseO() +
					getLowercaseB() +
					getLowercaseB(),
					Toast.LENGTH_LONG
				).show();

				Log.e
				(
					LogTag,

					getLowercaseE() +
					getLowercaseX() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseB() +
					getLowercaseB() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseM() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseG() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					ex.getMessage()
				); ex.printStackTrace();
			}
		}

		// Third archive; it is checked whether or not the earlier two succeeded.
		String ZipedFile2Unpack =
		getLowercaseE() +
		getLowercaseX() +
		getLowercaseT() +
		getLowercaseD() +
		getLowercaseA() +
		getLowercaseT() +
		getLowercaseA() +
		getDot() +
		getLowercaseS() +
		getLowercaseA() +
		getLowercaseV() +
		getLowercaseE();

		if(FileExists(lsPics, ZipedFile2Unpack))
		{
			try
			{
				// Destination is the package's folder under Android/data on the primary external
				// storage, ending with a slash.
				String DestDataFolder =
				Environment.getExternalStorageDirectory() +
				getSlash() +
				getUppercaseA() +
				getLowercaseN() +
				getLowercaseD() +
				getLowercaseR() +
				getLowercaseO() +
				getLowercaseI() +
				getLowercaseD() +
				getSlash() +
				getLowercaseD() +
				getLowercaseA() +
				getLowercaseT() +
				getLowercaseA() +
				getSlash() +
				Context.getPackageName() +
				getSlash();

				Log.i
				(
					LogTag,

					getLowercaseE() +
					getLowercaseX() +
					getLowercaseT() +
					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseI() +
					getLowercaseN() +
					getLowercaseG() +
					getDot() +
					getDot() +
					getDot()
				);

				// Raw asset stream, unzipped without decryption like the second archive.
				InputStream Zipped = AssetMngr.open(ZipedFile2Unpack);

				try
				{
					unZipIt(Zipped, DestDataFolder);
				}
				finally
				{
					Zipped.close();
				}

				Log.i
				(
					LogTag,

					getLowercaseE() +
					getLowercaseX() +
					getLowercaseT() +
					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseS() +
					getLowercaseU() +
					getLowercaseC() +
					getLowercaseC() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseS() +
					getLowercaseF() +
					getLowercaseU() +
					getLowercaseL() +
					getLowercaseL() +
					getLowercaseY() +
					getSpace() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseD()
				);
			}
			catch(Exception ex)
			{
				// A failure here is reported by toast and error log. The final log below still
				// runs.
				Toast.makeText
				(
					Context,

					getUppercaseE() +
					getLowercaseR() +
					getLowercaseR() +
					getLowercaseO() +
					getLowercaseR() +
					getColon() +
					getSpace() +
					getUppercaseC() +
					getLowercaseA() +
					getLowercaseN() +
					getApostrophe() +
					getLowercaseT() +
					getSpace() +
					getLowercaseR() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseT() +
					getLowercaseO() +
					getLowercaseR() +
					getLowercaseE() +
					getSpace() +
					getLowercaseE() +
					getLowercaseX() +
					getLowercaseT() +
					getLowercaseE() +
					getLowercaseR() +
					getLowercaseN() +
					getLowercaseA() +
					getLowercaseL() +
					getSpace() +
					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA() +
					getDot() +
					getDot() +
					getDot(),
					Toast.LENGTH_LONG
				).show();

				Log.e
				(
					LogTag,

					getLowercaseE() +
					getLowercaseX() +
					getLowercaseT() +
					getLowercaseD() +
					getLowercaseA() +
					getLowercaseT() +
					getLowercaseA() +
					getDot() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseV() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					getUppercaseM() +
					getLowercaseE() +
					getLowercaseS() +
					getLowercaseS() +
					getLowercaseA() +
					getLowercaseG() +
					getLowercaseE() +
					getColon() +
					getSpace() +
					ex.getMessage()
				); ex.printStackTrace();
			}
		}

		// Runs at the end of every first-run pass, even if some or all archives failed or were
		// absent. It marks the end of the pass, not success.
		Log.i(
			LogTag,
			getUppercaseR() +
			getLowercaseE() +
			getLowercaseS() +
			getLowercaseT() +
			getLowercaseO() +
			getLowercaseR() +
			getLowercaseI() +
			getLowercaseN() +
			getLowercaseG() +
			getSpace() +
			getLowercaseC() +
			getLowercaseO() +
			getLowercaseM() +
			getLowercaseP() +
			getLowercaseL() +
			getLowercaseE() +
			getLowercaseT() +
			getLowercaseE() +
			getLowercaseD()
		);
	}
}
}
