package com.bradano.boxable.text;

/**
 * A function implemented by user to do custom text wrapping if needed.
 */
public interface WrappingFunction {

    /**
     * Receiving full non-wrapped text, parse it into multiple lines.
     *
     * @param text Full text without any wrapping already done.
     * @return Array of text lines to draw.
     */
    String[] getLines(String text);
}
