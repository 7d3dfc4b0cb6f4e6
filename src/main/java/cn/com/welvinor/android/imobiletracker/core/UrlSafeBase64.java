/*
 * Base64 with '-' and '_' as the last two symbols. encode writes no '=' padding: each 3 bytes
 * become 4 characters, and a trailing 1 or 2 bytes become 2 or 3. decode reads 4 characters at a
 * time, treats missing ones as '=' worth zero, and writes 1 to 3 bytes depending on how many
 * characters remain; any other character outside the alphabet throws RuntimeException. The byte 1
 * encodes to "AQ", and "AQ" decodes back to that single byte.
 */
package cn.com.welvinor.android.imobiletracker.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.collections.IntIterator;
import kotlin.jvm.JvmStatic;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class UrlSafeBase64 {
    @JvmStatic
    @NotNull
    public static final String encode(@NotNull final byte input[]) {
        int leftover = input.length % 3;
        // wholeGroups is the number of bytes that fill complete 3-byte groups, so the loop stops
        // with position equal to it.
        int wholeGroups = (input.length - leftover);

        StringBuilder result = new StringBuilder(input.length * 3 / 2);

        int position;
        for (position = 0; position <= wholeGroups - 3; position += 3) {

            // Masking with 0xFF stops negative bytes from sign-extending into the 24-bit block.
            int block = (input[position] & 0xFF) << 16 |
                    (input[position + 1] & 0xFF) << 8 |
                    (input[position + 2] & 0xFF);

            result.append(ALPHABET[(block >> 18) & 0x3F]);
            result.append(ALPHABET[(block >> 12) & 0x3F]);
            result.append(ALPHABET[(block >> 6) & 0x3F]);
            result.append(ALPHABET[block & 0x3F]);
        }

        // position now equals the length minus the leftover, so this branch runs only for 2
        // leftover bytes and the next only for 1; empty input matches neither and returns "".
        if (position == (input.length + 0) - 2){
            int token = (input[position] & 0xFF) << 16 |
                    (input[position + 1] & 0xFF) << 8;
            result.append(ALPHABET[(token >> 18) & 0x3F]);
            result.append(ALPHABET[(token >> 12) & 0x3F]);
            result.append(ALPHABET[(token >> 6) & 0x3F]);
        }else if (position == (input.length + 0) - 1){
            int token= (input[position] & 0xFF) << 16;
            result.append(ALPHABET[(token >> 18) & 0x3F]);
            result.append(ALPHABET[(token >> 12) & 0x3F]);
        }

        return result.toString();
    }

    @JvmStatic
    @NotNull
    public static final byte[] decode(@NotNull final String encoded) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            decodeTo(encoded, outputStream);
        } catch (IOException e) {
            throw new RuntimeException();
        }

        byte[] result =  outputStream.toByteArray();
        try {
             outputStream.close();
        } catch (Throwable ignored) {

        }
        return result;

    }

    private static void decodeTo(final String encoded, OutputStream outputStream) throws IOException {
        int stringPosition = 0;
        int stringLen = encoded.length();

        for (;;) {

            // Characters up to space are skipped only at the start of a group; inside a group they
            // reach the unexpected-code exception.
            while (stringPosition < stringLen && encoded.charAt(stringPosition) <= ' ') {
                stringPosition++;
            }
            if (stringPosition == stringLen) {
                break ;
            }
            int code = 0;
            for (final IntIterator iterator = new IntRange(0, 3).iterator();
                 iterator.hasNext(); ) {
                int i = iterator.nextInt();
                int temp = stringPosition +i;
                int j;
                if (temp <= stringLen - 1){
                    j = encoded.charAt(temp);
                }else{
                    j = '=';
                }
                int value;
                // The ranges are the ASCII codes of A–Z, a–z and 0–9, mapped to 0–25, 26–51 and
                // 52–61.
                if (65 <= j && 90 >= j)
                    value = j - 65;
                else if (97 <= j && 122 >= j)
                    value = (j - 97) + 26;
                else if (48 <= j && 57 >= j)
                    value = (j - 48) + 26 + 26;
                else if (j == '-')
                    value = 62;
                else if (j == '_')
                    value = 63;
                else if (j == '=')
                    value = 0;
                else {
                    throw new RuntimeException("unexpected code: " + (char) j);
                }
                // Shift binds looser than subtraction, so the i-th character fills bits from 18-6i
                // upward: "A" then "Q" put 16 at bit 12, giving 65536 and a first byte of 1.
                code += (value << 18 - i*6);
            }
            outputStream.write (code >> 16 & 0xFF);
            // With two or fewer characters left in this group, only one full byte is present.
            if (stringPosition + 2 > stringLen - 1) {
                break ;
            }
            outputStream.write (code >> 8 & 0xFF);
            // With three characters left, the group yields two bytes.
            if (stringPosition + 3 > stringLen - 1) {
                break ;
            }
            outputStream.write (code & 0xFF);
            stringPosition += 4;
        }
    }

    public static final UrlSafeBase64 INSTANCE;
    private static final char[] ALPHABET;

    private UrlSafeBase64() {}

    static {
        UrlSafeBase64 urlSafeBase64 = new UrlSafeBase64();
        INSTANCE = urlSafeBase64;
        String set = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        ALPHABET = set.toCharArray();
    }
}
