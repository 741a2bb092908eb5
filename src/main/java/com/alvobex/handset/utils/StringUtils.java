/*
 * Static helpers for URL encoding, number text formatting, lenient parsing, hex and digest
 * strings, and zlib compression. The methods share no state and do not call each other, except
 * that the int overloads of addComma and addZero pass their value on as a string, and getLength,
 * returnValidNumber and getStr reuse isValidString. Most parsers swallow failure and return 0 or
 * an empty string rather than throwing.
 */
package com.alvobex.handset.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class StringUtils {

    /**
     * A null input is treated as empty and yields ""; null comes back only if the charset is
     * rejected.
     */
    public static String DecodingUTF8(String str)
    {
        try {
            return URLDecoder.decode(str == null ? "" : str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String EncodingUTF8(String str)
    {
        try {
            return URLEncoder.encode(str == null ? "" : str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when every char is an ASCII letter or digit; an empty string passes.
     */
    public static boolean Nokor(String str){
        for(int i=0; i<str.length(); i++){
            char c = str.charAt(i);
            if(!((c>='a'&&c<='z') || (c>='A'&&c<='Z') || (c>='0'&&c<='9'))){
                return false;
            }
        }
        return true;
    }

    public static String addComma(int value){
        return addComma(String.valueOf(value));
    }

    public static String addComma(String value){
        // Null, empty or the literal text "null" all show as "0".
        if (value == null || value.equals("") || value.equalsIgnoreCase("null"))
        {
            return "0";
        }

        StringBuffer buff = new StringBuffer();;
        String result = "";

        if(value.startsWith("-")){
            result = "-";
            value = value.substring(1);
        }
        buff.append(value);
        // Digits are grouped from the right by reversing, adding a comma after every third char,
        // then reversing back: "-1234567" becomes "1,234,567" with the sign put back in front.
        buff = buff.reverse();

        value = buff.toString();

        buff.setLength(0);

        for(int i = 0; i < value.length(); i++){
            buff.append(value.charAt(i));

            if((i+1) % 3 == 0){
                buff.append(",");
            }
        }
        value = buff.reverse().toString();

        // A length that is a multiple of three leaves a leading comma: "123456" reverses to
        // "654,321," and back to ",123,456".
        if (value.startsWith(","))
        {
            value = value.substring(1);
        }

        return result + value;
    }

    public static String addZero(int value, int numberOfPlace){
        return addZero(String.valueOf(value), numberOfPlace);
    }

    /**
     * Left-pads with zeros after any minus sign, so ("-5", 3) gives "-005". Values already that
     * long or longer come back unchanged.
     */
    public static String addZero(String value, int numberOfPlace){
        String result = "";

        if(value == null) value = "";

        if(value.startsWith("-")){
            result = "-";
            value = value.substring(1);
        }

        int len = value.length();
        int term = numberOfPlace - len;

        for(int i=0; i<term; i++){
            value = "0" + value;
        }
        return result + value;
    }

    public static String byteArrayToHex(byte [] in){
        if(in == null || in.length == 0) return null;
        StringBuffer out = new StringBuffer(in.length * 2);

        for(int i = 0; i < in.length; i++) {
            // Masking with 0xff stops negative bytes from sign-extending, so byte -1 gives "ff"
            // rather than "ffffffff"; single digits are zero-padded.
            String inStr = Integer.toHexString(in[i]&0xff);
            if(inStr.length()<2) inStr = "0"+inStr;
            out.append(inStr.substring(inStr.length()-2));

        }
        return out.toString();
    }

    public static boolean equalsArrayElement(String[] array, String value){
        if(array == null) return false;

        for(String element : array){
            // Matches case-insensitively against the trimmed value; an empty or null value never
            // matches.
            if(!TextUtils.isEmpty(value) && element.equalsIgnoreCase(value.trim())){
                return true;
            }
        }
        return false;
    }

    public static String getCurrencyFormat(int value){
        String result = "";
        try {
            // The grouping separator comes from the default locale; 1234567 gives "1,234,567"
            // where that separator is a comma.
            result = new DecimalFormat("#,###").format(value);
        } catch (Exception e) {}

        return result;
    }

    public static byte[] hexToByteArray(String s){
        if(s==null || s.length()==0) return null;

        // Reads two hex digits per byte, so a trailing odd character is ignored; "0aff" gives {10,
        // -1}. Non-hex characters throw NumberFormatException.
        byte []out = new byte[s.length()/2];
        for(int i=0 ;i<out.length; i++){
            int j = i*2;
            out[i] = (byte) Integer.parseInt(s.substring(j, j+2),16);
        }
        return out;
    }

    public static String removeZero(String value){
        if(value == null) return "";

        value = value.trim();

        StringBuffer buff = new StringBuffer();;
        String result = value;

        int len = value.length();

        boolean removeZero = true;

        // Only leading zeros are skipped, after trimming: " 00120 " gives "120" and "000" gives
        // "".
        for(int i = 0; i < len; i++){
            char ch = value.charAt(i);
            if(removeZero){
                if(ch == '0') continue;
                else removeZero = false;
            }
            buff.append(ch);
        }
        result = buff.toString();

        return result;
    }

    public static double toDouble(String value) {
        double result = 0;
        try {
            // Null or unparsable input lands in the catch and leaves 0; toInt and toLong behave
            // the same way.
            result = Double.parseDouble(value.trim());
        } catch (Exception e) {}

        return result;
    }

    public static int toInt(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value.trim());
        } catch (Exception e) {}

        return result;
    }

    public static long toLong(String value) {
        long result = 0;
        try {
            result = Long.parseLong(value.trim());
        } catch (Exception e) {}

        return result;
    }


    /**
     * Whitespace-only text counts as valid; only null and empty fail.
     */
    public static boolean isValidString(String str){
        if(str == null) return false;
        if(str.length()<=0) return false;
        return true;
    }

    public static String transkWhToWh(String deliveryValue) {
        if(deliveryValue == null) return "";
        int intValue = 0;
        try {
            // Scales kWh to Wh, so "3" gives "3000"; unparsable text yields "0".
            intValue = Integer.parseInt(deliveryValue.trim()) * 1000;
        }catch(Exception e) {

        }
        return String.valueOf(intValue);
    }

    public static String transWhTokWh(String deliveryValue) {
        if(deliveryValue == null) return "";
        int intValue = 0;
        try {
            intValue = Integer.parseInt(deliveryValue.trim());
            // Integer division truncates, so "2500" gives "2".
            intValue = intValue / 1000;
        }catch(Exception e) {

        }
        return String.valueOf(intValue);
    }


    public static int returnValidNumber(String num){
        int number = 0;

        if(isValidString(num)){
            try{
                number = Integer.parseInt(num);
            }
            catch(Exception e){}
        }
        return number;

    }

    public static String returnValidString(String str){
        if(str == null) return "";
        if(str.length() <= 0) return "";
        // Any occurrence of "null" empties the result, so "nullable" also returns "".
        if(str.indexOf("null") > -1){
            return "";
        }
        return str;
    }

    public static String transWhTokWh(int deliveryValue) {
        return String.valueOf((int)(deliveryValue/1000));
    }

    public static String getSHA512(String input) {
        StringBuilder result = new StringBuilder();

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));


            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // 0x0a becomes "10a" and then "0a"; the 64 digest bytes make 128 chars.
                result.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }


        } catch (NoSuchAlgorithmException e) {
            // If SHA-512 is unavailable, the result is "".
            e.printStackTrace();


        }
        return result.toString();


    }

    public static int getLength(String str) {
        int len = 0;

        if (!isValidString(str)) return 0;

        int strlen = str.length();

        for(int i = 0; i < strlen; i++) {
            int nlen = 0;

            // Chars above code point 255 count as 2; a char outside the basic plane spans two
            // indices and so adds 4.
            if (str.codePointAt(i) > 255) nlen = 2;
            else                          nlen = 1;

            len += nlen;
        }

        return len;
    }

    public static int getTextLength(String text) {
        String trimText = "";

        try {
            // A null text throws here and is logged, so the length is 0.
            trimText = text.trim();
        } catch(Exception e) {
            SLog.e(e.toString());
        }

        return trimText.length();
    }

    public static String getExtension(String filename) {
        try {
            // Takes the text after the last dot, lower-cased, so "a.B.PNG" gives "png"; a name
            // without dots comes back whole, and null gives null.
            String[] data = filename.split("\\.");
            return data[data.length - 1].toLowerCase();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStr(Object str, String defValue){
        // Returns str's text if it is non-empty, else defValue if that is non-empty, else "".
        if (str != null && StringUtils.isValidString(str.toString())) {
            return str.toString();
        }
        if (StringUtils.isValidString(defValue)) {
            return defValue;
        }
        return "";
    }

    public static String getRootUrl(String url){
        return url.substring(0,url.lastIndexOf("/")-1);
    }

    public static String encrypt(String text) throws NoSuchAlgorithmException {
        StringBuffer sb = new StringBuffer();
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        // Hashes the bytes in the platform default charset, unlike getSHA512, which uses UTF-8, so
        // the two agree only where those encodings give the same bytes.
        digest.update(text.getBytes());
        byte messageDigest[] = digest.digest();
        for (int i = 0; i < messageDigest.length; i++){
            String hax = Integer.toHexString(0xFF & messageDigest[i]);
            while (hax.length() < 2) hax = "0" + hax;
            sb.append(hax.substring(hax.length() - 2));
        }
        return sb.toString();
    }

    public static String md5(String s) {
        StringBuffer hexString = new StringBuffer();
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());
            byte[] hash = md.digest();
            for (int i = 0; i < hash.length; i++)
            {
                // Writes the high nibble and then the low nibble of each byte, giving 32 hex
                // chars; the result is "" if MD5 is unavailable.
                hexString.append(Integer.toString((hash[i] & 0xf0) >> 4, 16));
                hexString.append(Integer.toString(hash[i] & 0x0f, 16));
            }
        }
        catch (NoSuchAlgorithmException nsae) {

        }
        return hexString.toString();
    }


    public static byte[] unzip(byte[] src) throws DataFormatException  {
        // Inflater's default expects the zlib header that zip's Deflater writes, so the two
        // methods round-trip.
        Inflater inflater = new Inflater();
        inflater.setInput(src, 0, src.length);
        byte[] result = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Output is drained 1024 bytes at a time until the stream end is reached; input that ends
        // before it is refused.
        while (!inflater.finished()) {
            int count = inflater.inflate(result);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                inflater.end();
                throw new DataFormatException("compressed data ends early");
            }
            baos.write(result, 0, count);
        }
        // end() frees the inflater's native memory.
        inflater.end();
        try {
            baos.close();
        } catch (IOException e) {
        }
        return baos.toByteArray();
    }

    public static byte[] zip(byte[] src) {
        Deflater compresser = new Deflater();
        compresser.setLevel(Deflater.BEST_COMPRESSION);
        compresser.setInput(src);
        // finish() marks the input complete, so deflate keeps emitting until finished() turns
        // true; without it the loop would not end.
        compresser.finish();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length);
        byte[] result = new byte[1024];
        while (!compresser.finished()) {
            int count = compresser.deflate(result);
            baos.write(result, 0, count);
        }
        try {
            baos.close();
        } catch (IOException e) {
        }
        return baos.toByteArray();
    }
}
