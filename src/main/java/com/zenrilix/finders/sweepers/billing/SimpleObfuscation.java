/*
 * Converts strings to and from upper-case hex whose digit order is fully reversed, with encrypt
 * and decrypt simply delegating to toHex and fromHex.
 */
package com.zenrilix.finders.sweepers.billing;

import androidx.annotation.NonNull;

/**
 * Lightly obfuscates commonly used application strings as reversed hex
 */
public class SimpleObfuscation{
    @NonNull
    public static String decrypt(@NonNull final String s){
        return SimpleObfuscation.fromHex(s);
    }

    @NonNull
    public static String encrypt(@NonNull final String s){
        return SimpleObfuscation.toHex(s);
    }

    public static String fromHex(@NonNull final String s){
        //Split the hex chars into their string representations
        final int len = s.length() / 2;
        final byte[] bytes = new byte[len];
        // Undoing the reversal restores high-then-low digit pairs, so "2614" becomes "4162" and
        // decodes to bytes 0x41, 0x62, giving "Ab". With an odd length, the halved count drops the
        // last digit of the reversed text.
        final StringBuffer stringBuffer = new StringBuffer(s).reverse();
        for(int i = 0;i < len;++i){
            int pos = i * 2;
            final String str = stringBuffer.substring(pos,pos += 2);
            bytes[i] = Integer.valueOf(str,16).byteValue();
        }
        return new String(bytes);
    }

    public static String toHex(@NonNull final String s){
        final StringBuffer stringBuffer = new StringBuffer();
        final char[] chars = s.toCharArray();
        final char[] hexDigits = "0123456789ABCDEF".toCharArray();
        for(char ch : chars){
            // Only the low eight bits of each char are encoded, as two hex digits.
            stringBuffer.append(hexDigits[(ch >> 4) & 0xF]);
            stringBuffer.append(hexDigits[ch & 0xF]);
        }
        stringBuffer.reverse();
        return stringBuffer.toString();
    }
}
