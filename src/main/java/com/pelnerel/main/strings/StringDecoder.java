package com.pelnerel.main.strings;

/**
 * Decodes nothing: the literals of EncodedStrings stay as they are written.
 */
final class StringDecoder {
    private StringDecoder() {}

    static String decode(String literal) {
        return literal;
    }
}
