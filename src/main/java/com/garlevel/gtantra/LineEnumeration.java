package com.garlevel.gtantra;

import java.util.Enumeration;

/**
 * Splits a text into lines no wider than width in the given font: lines break at '\n' and
 * otherwise after the last space that still fits; a word wider than a whole line is cut where it
 * stops fitting.
 */
public final class LineEnumeration implements Enumeration {
	private final int width;
	private final GFont font;
	private final String text;
	private int position;

	public LineEnumeration(int width, GFont font, String text) {
		this.width = width;
		this.font = font;
		this.text = text == null ? "" : text;
	}

	@Override
	public final boolean hasMoreElements() {
		return position < text.length();
	}

	@Override
	public final Object nextElement() {
		int start = position;
		int newLine = text.indexOf('\n', start);
		int end = newLine == -1 ? text.length() : newLine;
		int lineEnd = start;
		int lastSpace = -1;
		while (lineEnd < end && font.getStringWidth(text.substring(start, lineEnd + 1)) <= width) {
			if (text.charAt(lineEnd) == ' ') {
				lastSpace = lineEnd;
			}
			lineEnd++;
		}
		if (lineEnd == end) {
			// the rest of this paragraph fits
			position = end == newLine ? end + 1 : end;
			return text.substring(start, end);
		}
		if (text.charAt(lineEnd) == ' ' && lineEnd > start) {
			// the space that no longer fits ends the line
			position = lineEnd + 1;
			return text.substring(start, lineEnd);
		}
		if (lastSpace > start) {
			position = lastSpace + 1;
			return text.substring(start, lastSpace);
		}
		// one word wider than the line: cut it (at least one character per line)
		lineEnd = Math.max(lineEnd, start + 1);
		position = lineEnd;
		return text.substring(start, lineEnd);
	}
}
