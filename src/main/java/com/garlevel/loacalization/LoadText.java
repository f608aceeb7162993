/*
 * Reads localized strings from a binary file loaded through GTantra. As parsed, the file holds a
 * 1-byte language count, a 2-byte text count, one length byte per language name, the names, one
 * 8-byte offset per language, a languages-by-texts table of 2-byte byte lengths, and then the text
 * data. Both loadText overloads parse this header the same way, pick the length row for
 * languageIndex, and skip to that language's block. One returns a single string and the other
 * appends all of them. Each call resets tmpData and textReaderBuffer, which readString shares.
 */
package com.garlevel.loacalization;

import android.util.Log;

import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class LoadText {
	private StringBuffer textReaderBuffer;

	/**
	 * Static, so the latest loadText call on any instance sets it; any index other than 0 makes it
	 * true.
	 */
	private static boolean isRTLText = false;

	public static boolean isIsRTLText() {
		return isRTLText;
	}

	byte tmpData[];

	public LoadText() {
	}

	/**
	 * Returns text textID in language languageIndex, or the fixed error string when any step
	 * throws, e.g. an index beyond the table.
	 */
	public String loadText(String _fileName, int textID, int languageIndex) {
		try {
			if (languageIndex == 0) {
				isRTLText = false;
			} else {
				isRTLText = true;
			}
			InputStream is = new ByteArrayInputStream(
					GTantra.getFileByteData(
							CricketGameActivity
									.getInstance(), _fileName));
			DataInputStream dis = new DataInputStream(is);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();
			// All counts are little-endian. A language count above 127 becomes negative after the
			// byte cast, and the array creation below then throws.
			byte languages = (byte) read(dis, 1);
			short texts = (short) read(dis, 2);

			if (languages == 0 || texts == 0) {
				throw new Exception(
						"no languages or text id's are present in the file");
			}
			byte languagesLengths[] = new byte[languages];
			for (int i = 0; i < languages; i++) {
				languagesLengths[i] = (byte) read(dis, 1);
			}
			// read language names
			String[] languageNames = new String[languages];
			for (int i = 0; i < languages; i++) {
				languageNames[i] = readString(dis, languagesLengths[i] & 0xff);
			}

			// get the index of this language
			byte idxLang = (byte) languageIndex;
			long languageOffsetLengths[] = new long[languages];
			for (int i = 0; i < languages; i++) {
				languageOffsetLengths[i] = read(dis);
			}

			// skip text block lengths
			if (idxLang != 0) {
				// Skips the length rows of earlier languages, texts*2 bytes each; e.g. idxLang 2
				// with 100 texts skips 400 bytes.
				dis.skip(idxLang * texts * 2);
			}
			short textLengths[] = new short[texts];
			for (int i = 0; i < texts; i++) {
				textLengths[i] = (short) read(dis, 2);
			}
			// Skips the rows after the chosen one so the stream sits at the start of text data;
			// e.g. 3 languages, 100 texts, idxLang 1: 600-200-200 = 200 bytes.
			int skip = languages * texts * 2 - idxLang * texts * 2 - texts * 2;
			if (skip > 0) {
				dis.skip(skip);
			}
			long languageOffset = languageOffsetLengths[idxLang];

			// The offset counts from the start of text data, so language 0 normally needs none.
			if (languageOffset > 0) {
				dis.skip(languageOffset);
			}
			for (int i = 0; i < textID; i++) {
				dis.skip(textLengths[i]);
			}
			// Masking reads the stored length as unsigned; it is a byte count, so 10 yields 5
			// characters.
			String text = readString(dis, textLengths[textID] & 0xffff);
			try {
				dis.close();
				is.close();
			} catch (Exception e) {
			}
			textReaderBuffer = null;
			tmpData = null;
			return text;
		} catch (Exception e) {
			e.printStackTrace();
			return "Error while loading text";
		}
	}

	/**
	 * Appends every text of the chosen language to the vector in ID order. On failure it only
	 * prints the trace, and the vector keeps whatever was already added.
	 */
	public void loadText(Vector text, String _fileName, int languageIndex) {
		try {
			if (languageIndex == 0) {
				isRTLText = false;
			} else {
				isRTLText = true;
			}

			if("textfile".equalsIgnoreCase(_fileName)) {
				Log.v("MULTY", "in loadText 1" +_fileName);
			}
			InputStream is = new ByteArrayInputStream(
					GTantra.getFileByteData(CricketGameActivity.getInstance(),
							_fileName));
			DataInputStream dis = new DataInputStream(is);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();
			byte languages = (byte) read(dis, 1);
			if("textfile".equalsIgnoreCase(_fileName)) {
				Log.v("MULTY", "in loadText 1 "+ _fileName + " : "+ languages);
			}
			short texts = (short) read(dis, 2);
			if("textfile".equalsIgnoreCase(_fileName)) {
				Log.v("MULTY", "in loadText 2 "+ texts);
			}
			if (languages == 0 || texts == 0) {
				throw new Exception(
						"no languages or text id's are present in the file");
			}
			byte languagesLengths[] = new byte[languages];
			for (int i = 0; i < languages; i++) {
				languagesLengths[i] = (byte) read(dis, 1);
			}
			// read language names
			String[] languageNames = new String[languages];
			for (int i = 0; i < languages; i++) {
				languageNames[i] = readString(dis, languagesLengths[i] & 0xff);
			}
			// get the index of this language
			byte idxLang = (byte) languageIndex;
			
			long languageOffsetLengths[] = new long[languages];
			for (int i = 0; i < languages; i++) {
				languageOffsetLengths[i] = read(dis);
			}

			// skip text block lengths
			if (idxLang != 0) {
				dis.skip(idxLang * texts * 2);
			}
			short textLengths[] = new short[texts];
			for (int i = 0; i < texts; i++) {
				textLengths[i] = (short) read(dis, 2);
			}
			int skip = languages * texts * 2 - idxLang * texts * 2 - texts * 2;
			if (skip > 0) {
				dis.skip(skip);
			}
			long languageOffset = languageOffsetLengths[idxLang];
			
			if (languageOffset > 0) {
				dis.skip(languageOffset);
			}
			for (int i = 0; i < texts; i++) {
				text.addElement(readString(dis, textLengths[i] & 0xffff));
			}

			is.close();
			dis.close();
			textReaderBuffer = null;
			tmpData = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Case-insensitive match on language names; returns -1 for null or empty text or no match.
	 */
	private int getLanguageIndex(String[] languageNames, String text) {
		if (text != null && text.length() != 0) {
			for (int i = 0; i < languageNames.length; i++) {
				if (text.toLowerCase().equals(
						languageNames[i].toLowerCase())) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Reads len bytes as len/2 characters, low byte first; an odd len reads one extra byte. The
	 * count returned by dis.read is not checked, so past the end the previous tmpData bytes are
	 * appended again.
	 */
	private String readString(DataInputStream dis, int len) throws Exception {
		if (textReaderBuffer.length() > 0) {
			textReaderBuffer.delete(0, textReaderBuffer.length());
		}
		for (int i = 0; i < len; i += 2) {
			dis.read(tmpData);
			textReaderBuffer
					.append((char) ((tmpData[0] & 0xff) + ((tmpData[1] & 0xff) << 8)));
		}
		return textReaderBuffer.toString();
	}

	/**
	 * Returns the first case-insensitive match or -1; a null compareWith or array entry throws.
	 */
	public int getItemIndex(String[] languageArray, String compareWith) {
		int index = -1;
		for (int i = 0; i < languageArray.length; i++) {
			if (languageArray[i].toLowerCase().equals(
					compareWith.toLowerCase())) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Assembles an unsigned little-endian value of 1 to 4 bytes; a -1 end-of-stream read becomes
	 * 0xff after masking.
	 */
	private int read(InputStream is, int bytes) throws Exception {
		int res = 0;
		for (int i = 0; i < bytes; i++) {
			res += (is.read() & 0xff) << i * 8;
		}
		return res;
	}

	/**
	 * The shift is int arithmetic, where Java takes the distance modulo 32. Bytes 4 to 7 are
	 * therefore added at the same positions as bytes 0 to 3, and each int term is sign-extended
	 * when added.
	 */
	private long read(InputStream is) throws Exception {
		long res = 0;
		for (int i = 0; i < 8; i++) {
			res += ((is.read() & 0xff) << i * 8);
		}
		return res;
	}
}
