package com.brisato.lib.controller;

/**
 * Integers as packet bytes, most significant byte first.
 */
public final class ByteConverter {

    private ByteConverter() {
    }

    public static byte toByte(int value) {
        // Only the low 8 bits are kept: 300 (0x12C) becomes 44 (0x2C).
        return (byte) value;
    }

    public static byte[] toBytes(int value) {
        // For example, 0x01020304 gives {1, 2, 3, 4}, and -1 gives four 0xFF bytes.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
