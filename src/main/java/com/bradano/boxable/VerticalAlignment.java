/*
 * Maps a name, ignoring case and surrounding spaces, to a vertical alignment; null or unknown
 * names give TOP.
 */
package com.bradano.boxable;

public enum VerticalAlignment {

	TOP, MIDDLE, BOTTOM;

	public static VerticalAlignment get(final String verticalAlignment) {
		switch (verticalAlignment == null ? "top" : verticalAlignment.toLowerCase().trim()) {
		case "top":
			return VerticalAlignment.TOP;
		case "middle":
			return VerticalAlignment.MIDDLE;
		case "bottom":
			return VerticalAlignment.BOTTOM;

		default:
			return VerticalAlignment.TOP;
		}
	}
}
