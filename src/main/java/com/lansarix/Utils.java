/*
 * Builds an extended address from the fixed five-byte prefix followed by the given address bytes.
 */
package com.lansarix;

import java.util.Arrays;

public class Utils {
    public static final byte[] ACCODE = {(byte) 0x0, (byte) 0x0, (byte) 0x18, (byte) 0x0, (byte) 0x9c};

    public static byte[] GenerateOFBankAddress(byte[] originAddress) {
        byte[] ccode = ACCODE;
        int ccodeLength = ccode.length;
        int originAddrLength = originAddress.length;
        // copyOf allocates a fresh array and leaves ACCODE untouched, so a 20-byte input gives a
        // 25-byte result.
        ccode = Arrays.copyOf(ccode, ccodeLength + originAddrLength);
        System.arraycopy(originAddress, 0, ccode, ccodeLength, originAddrLength);
        return ccode;
    }
}
