/*
 * Holds the app credentials and builds the request signature for the question-list call. The
 * signature is an uppercase hex MD5 of the secret key wrapped around the sorted parameters.
 */
package com.torleren.lib_polyvplayer;

import java.security.MessageDigest;

public class ChatSignUtils {

    public static String APP_ID = "YOUR_APP_ID";
    public static String USER_ID = "YOUR_USER_ID";
    public static String SECRET_KEY = "YOUR_APP_SECRET";

    /**
     * 利用MD5生成摘要
     *
     * @return 大写十六进制的摘要字符串，出错时为 null
     */
    public static final String md5Hex(String message) {
        char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};

        try {
            byte[] btInput = message.getBytes();
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            mdInst.update(btInput);
            //获得摘要
            byte[] md = mdInst.digest();
            //把摘要转换成十六进制的字符串形式
            int j = md.length;
            // Two hex characters per digest byte, so the 16-byte MD5 digest yields a 32-character
            // string.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The shift binds tighter than the mask, giving the high nibble after sign
                // extension; byte 0xAB (-85) gives 'A' here and 'B' on the next line.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 签名：密钥包裹按参数名排序拼接的参数，再取MD5
    public static String generateSign(String timestamp) {
        // Begin 0 and end -1 are fixed here, so requests must send exactly those values or the
        // sign will not match.
        return md5Hex(SECRET_KEY + "appId" + APP_ID + "begin" + 0 + "end" + -1 + "timestamp" + timestamp + SECRET_KEY);
    }


    private int lastIndex = -1;


}
