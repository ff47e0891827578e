/*
 * Maps a name, ignoring case and surrounding spaces, to a horizontal alignment; null or unknown
 * names give LEFT.
 */
package com.bradano.boxable;

public enum HorizontalAlignment {

	LEFT, CENTER, RIGHT;

	public static HorizontalAlignment get(final String horizontalAlignment) {
		switch (horizontalAlignment == null ? "left" : horizontalAlignment.toLowerCase().trim()) {
		case "left":
			return HorizontalAlignment.LEFT;
		case "center":
			return HorizontalAlignment.CENTER;
		case "right":
			return HorizontalAlignment.RIGHT;
		default:
			return HorizontalAlignment.LEFT;
		}
	}
}
