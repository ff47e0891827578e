/*
 * Four text markup kinds: highlight, underline, squiggly and strikeout.
 */
package com.bradano.boxable;

public enum TextType {
	HIGHLIGHT, UNDERLINE, SQUIGGLY, STRIKEOUT
}
