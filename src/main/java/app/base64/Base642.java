/*
 * Converts between byte arrays and standard Base64 text, using the A–Z, a–z, 0–9, '+', '/'
 * alphabet with '=' padding. A static initializer fills two shared lookup tables: decodeTable maps
 * ASCII codes to 6-bit values, with -1 for anything else, and encodeTable maps those values back.
 * Both decode and encode index these tables, and class initialization fills them before either
 * method can run. decode strips whitespace and returns null for malformed input, while encode
 * emits padded text whose length is always a multiple of four.
 */
package app.base64;

public abstract class Base642 {
    /**
     * Indexed by char code 0–127, so callers must check the range before indexing; isBase64Char
     * does this, and chars of 128 or above would otherwise throw ArrayIndexOutOfBoundsException.
     */
    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    /**
     * Returns null for null input, for a length without whitespace that is not divisible by four,
     * for any char outside the alphabet, for '=' anywhere except the last one or two positions,
     * and when padding leaves spare bits that are not zero. An empty or all-whitespace string
     * yields an empty array.
     */
    public static final byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        char[] chars = str.toCharArray();
        // Whitespace is dropped in place; only the first "length" chars are read afterwards
        int length = 0;
        for (char c : chars) {
            if (!(c == ' ' || c == '\r' || c == '\n' || c == '\t')) {
                chars[length] = c;
                length++;
            }
        }
        // Every Base64 group is four chars, so a leftover after whitespace is removed means the
        // input is truncated.
        if (length % 4 != 0) {
            return null;
        }
        int i = length / 4;
        if (i == 0) {
            return new byte[0];
        }
        // Sized for full groups; when the last group is padded, its bytes go into a shorter copy
        // instead.
        byte[] bArr = new byte[i * 3];
        // The loop decodes every group except the last, because only the last may carry '='
        // padding.
        int i2 = i - 1;
        int i3 = 0;
        int i4 = 0;
        int group = 0;
        while (group < i2) {
            int i5 = i3 + 1;
            char c4 = chars[i3];
            if (!isBase64Char(c4)) {
                return null;
            }
            int i6 = i5 + 1;
            char c3 = chars[i5];
            if (!isBase64Char(c3)) {
                return null;
            }
            int i7 = i6 + 1;
            char c2 = chars[i6];
            if (!isBase64Char(c2)) {
                return null;
            }
            int i8 = i7 + 1;
            char c = chars[i7];
            if (!isBase64Char(c)) {
                return null;
            }
            byte b4 = decodeTable[c4];
            byte b5 = decodeTable[c3];
            byte b6 = decodeTable[c2];
            byte b7 = decodeTable[c];
            int i9 = i4 + 1;
            // Four 6-bit values v0..v3 are repacked into three bytes as v0<<2|v1>>4,
            // (v1&15)<<4|v2>>2 and v2<<6|v3. The byte cast drops any bits shifted above eight, so
            // v2<<6 keeps only v2's low two bits.
            bArr[i4] = (byte) (b5 >> 4 | (b4 << 2));
            int i10 = i9 + 1;
            bArr[i9] = (byte) (((b6 >> 2) & 15) | ((b5 & 15) << 4));
            int i11 = i10 + 1;
            bArr[i10] = (byte) (b7 | (b6 << 6));
            group++;
            i4 = i11;
            i3 = i8;
        }
        // In every valid form of the last group, the first two chars must be alphabet chars;
        // otherwise control falls through to return null.
        int i12 = i3 + 1;
        char c5 = chars[i3];
        if (isBase64Char(c5)) {
            int i13 = i12 + 1;
            char c6 = chars[i12];
            if (isBase64Char(c6)) {
                byte b2 = decodeTable[c5];
                byte b8 = decodeTable[c6];
                char c7 = chars[i13];
                char c8 = chars[i13 + 1];
                // With no padding, all three bytes are decoded into the full-size array.
                if (isBase64Char(c7) && isBase64Char(c8)) {
                    byte b9 = decodeTable[c7];
                    byte b10 = decodeTable[c8];
                    int i14 = i4 + 1;
                    bArr[i4] = (byte) (b8 >> 4 | (b2 << 2));
                    int i15 = i14 + 1;
                    bArr[i14] = (byte) (((b8 & 15) << 4) | ((b9 >> 2) & 15));
                    bArr[i15] = (byte) (b10 | (b9 << 6));
                    return bArr;
                }
                // Encodes one byte, to which v1 contributes only its top two bits, so its low four
                // bits must be zero or the input is rejected. Example: "TQ==" gives T=19 and Q=16;
                // (19<<2)|(16>>4)=77 and 16&15=0, so the result is the single byte 77.
                if (c7 == '=' && c8 == '=') {
                    if ((b8 & 15) != 0) {
                        return null;
                    }
                    // Copies the i2*3 bytes from the full groups and adds the single byte at i4,
                    // which equals i2*3 at this point.
                    byte[] bArr2 = new byte[(i2 * 3) + 1];
                    System.arraycopy(bArr, 0, bArr2, 0, i2 * 3);
                    bArr2[i4] = (byte) (b8 >> 4 | (b2 << 2));
                    return bArr2;
                }
                // Encodes two bytes, to which v2 contributes only its top four bits, so its low
                // two bits must be zero. Example: "TWE=" gives 19, 22 and 4; the bytes are
                // (19<<2)|(22>>4)=77 and ((22&15)<<4)|(4>>2)=97, and 4&3=0 passes the check.
                if (isBase64Char(c7) && c8 == '=') {
                    byte b11 = decodeTable[c7];
                    if ((b11 & 3) != 0) {
                        return null;
                    }
                    byte[] bArr3 = new byte[(i2 * 3) + 2];
                    System.arraycopy(bArr, 0, bArr3, 0, i2 * 3);
                    bArr3[i4] = (byte) (b8 >> 4 | (b2 << 2));
                    bArr3[i4 + 1] = (byte) (((b11 >> 2) & 15) | ((b8 & 15) << 4));
                    return bArr3;
                }
            }
        }
        return null;
    }

    static {
        int i = 0;
        for (int i2 = 0; i2 < 128; i2++) {
            // -1 marks every char outside the alphabet, including '=', so isBase64Char rejects
            // padding.
            decodeTable[i2] = -1;
        }
        for (int i3 = 65; i3 <= 90; i3++) {
            decodeTable[i3] = (byte) (i3 - 65);
        }
        for (int i4 = 97; i4 <= 122; i4++) {
            decodeTable[i4] = (byte) ((i4 - 97) + 26);
        }
        for (int i5 = 48; i5 <= 57; i5++) {
            decodeTable[i5] = (byte) ((i5 - 48) + 52);
        }
        // '+' (43) and '/' (47) take the last two values.
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (int i6 = 0; i6 <= 25; i6++) {
            encodeTable[i6] = (char) (i6 + 65);
        }
        int i7 = 26;
        int i8 = 0;
        while (i7 <= 51) {
            encodeTable[i7] = (char) (i8 + 97);
            i7++;
            i8++;
        }
        int i9 = 52;
        while (i9 <= 61) {
            encodeTable[i9] = (char) (i + 48);
            i9++;
            i++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Returns null for null and "" for an empty array. Otherwise it writes four chars per started
     * three-byte group: for example, 5 bytes = 40 bits gives i2=1 and a remainder of 16, so 8
     * chars.
     */
    public static final String encode(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        int length = bArr.length * 8;
        if (length == 0) {
            return "";
        }
        int i = length % 24;
        int i2 = length / 24;
        char[] cArr = new char[i != 0 ? (i2 + 1) * 4 : i2 * 4];
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i2; i5++) {
            int i6 = i3 + 1;
            byte b = bArr[i3];
            int i7 = i6 + 1;
            byte b2 = bArr[i6];
            int i8 = i7 + 1;
            byte b3 = bArr[i7];
            byte b4 = (byte) (b2 & 15);
            byte b5 = (byte) (b & 3);
            // Bytes are signed, so >> copies the sign bit into the top bits; XOR with 192, 240 or
            // 252 clears those copied bits to leave a 6-, 4- or 2-bit value. Example: byte -1
            // (0xFF) >> 2 is still -1, and -1 ^ 192 cast to byte is 0x3F = 63.
            byte b6 = (byte) ((b & 128) == 0 ? b >> 2 : (b >> 2) ^ 192);
            byte b7 = (byte) ((b2 & 128) == 0 ? b2 >> 4 : (b2 >> 4) ^ 240);
            byte b8 = (byte) ((b3 & 128) == 0 ? b3 >> 6 : (b3 >> 6) ^ 252);
            int i9 = i4 + 1;
            cArr[i4] = encodeTable[b6];
            int i10 = i9 + 1;
            cArr[i9] = encodeTable[(b5 << 4) | b7];
            int i11 = i10 + 1;
            cArr[i10] = encodeTable[(b4 << 2) | b8];
            i4 = i11 + 1;
            // No sign fix is needed here, because the 63 mask already drops the high bits.
            cArr[i11] = encodeTable[b3 & 63];
            i3 = i8;
        }
        // A remainder of 8 bits means one trailing byte: it gives two chars, the second holding
        // the byte's low two bits shifted up, followed by two '=' pads.
        if (i == 8) {
            byte b9 = bArr[i3];
            byte b10 = (byte) (b9 & 3);
            byte b11 = (byte) ((b9 & 128) == 0 ? b9 >> 2 : (b9 >> 2) ^ 192);
            int i12 = i4 + 1;
            cArr[i4] = encodeTable[b11];
            int i13 = i12 + 1;
            cArr[i12] = encodeTable[b10 << 4];
            cArr[i13] = '=';
            cArr[i13 + 1] = '=';
        } else if (i == 16) {
            int i14 = i3 + 1;
            byte b12 = bArr[i3];
            byte b13 = bArr[i14];
            byte b14 = (byte) (b13 & 15);
            byte b15 = (byte) (b12 & 3);
            byte b16 = (byte) ((b12 & 128) == 0 ? b12 >> 2 : (b12 >> 2) ^ 192);
            byte b17 = (byte) ((b13 & 128) == 0 ? b13 >> 4 : (b13 >> 4) ^ 240);
            int i15 = i4 + 1;
            cArr[i4] = encodeTable[b16];
            int i16 = i15 + 1;
            cArr[i15] = encodeTable[(b15 << 4) | b17];
            cArr[i16] = encodeTable[b14 << 2];
            cArr[i16 + 1] = '=';
        }
        return new String(cArr);
    }

    /**
     * The c < 128 test keeps the table lookup in range; only the 64 alphabet chars pass, never '='
     * or whitespace.
     */
    public static final boolean isBase64Char(char c) {
        return c < 128 && decodeTable[c] != -1;
    }
}
