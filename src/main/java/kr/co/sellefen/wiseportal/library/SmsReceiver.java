/*
 * Watches incoming SMS for a configured sender and marker, and pulls out the text between a start
 * delimiter and an end delimiter. The four settings come through the constructor, so instances
 * must be registered from code. Each broadcast joins every PDU into one string. If the sender
 * matches and the string contains the marker, the piece is passed to the static listener, which
 * must be set before messages arrive.
 */
package kr.co.sellefen.wiseportal.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Pattern;

import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class SmsReceiver extends BroadcastReceiver {

    private final String TAG = SmsReceiver.class.getSimpleName();
    String catch_num = "";
    String catchmsg = "";
    String catchclip = "";
    String endclip = "";
    public interface ChangeDataListener {
        void onChangeData(String data);
    }

    /**
     * Static, so one listener is shared by every receiver instance and the last one set wins.
     */
    private static ChangeDataListener mChangeDataListener;

    public SmsReceiver(String catch_num, String catchmsg , String catchclip, String endclip){
        this.catch_num = catch_num;
        this.catchmsg = catchmsg;
        this.catchclip = catchclip;
        this.endclip = endclip;
    }



    public static void setOnChangeDataListener(ChangeDataListener listener) {
        mChangeDataListener = listener;
    }

    /**
     * Without a listener, the extracted text is silently dropped.
     */
    private void update(String data) {
        if (mChangeDataListener != null) {
            mChangeDataListener.onChangeData(data);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            //output the pdu key of the SMS message
            Bundle extras;
            WiseLog.e(TAG, "before catch_num " + catch_num);
            WiseLog.e(TAG, "before catchmsg " + catchmsg);

            WiseLog.e(TAG, "before catchclip " + catchclip);

            WiseLog.e(TAG, "before endclip " + endclip);
            // The settings are rewritten in place on every broadcast, so any replaceWord changes
            // build up on the fields.
            catch_num = replaceWord(catch_num);
            catchmsg = replaceWord(catchmsg);
            catchclip = replaceWord(catchclip);
            endclip = replaceWord(endclip);

            WiseLog.e(TAG, "after catch_num " + catch_num);
            WiseLog.e(TAG, "after catchmsg " + catchmsg);

            WiseLog.e(TAG, "after catchclip " + catchclip);

            WiseLog.e(TAG, "after endclip " + endclip);

            if ((extras = intent.getExtras()) != null) {
                // A missing "pdus" extra throws inside the try block and is only printed.
                Object[] pdus = (Object[]) extras.get("pdus");

                //message is the object you need
                SmsMessage[] msg = new SmsMessage[pdus.length];

                String phone_num = "";
                String display_num = "";
                String str = "";

                for (int i = 0; i < msg.length; i++) {
                    msg[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    // The searched text includes label prefixes and both addresses, not just the
                    // body. For example, with "[" and "]" as delimiters, "…:code [123456] \n"
                    // yields "123456".
                    str += "SMS from getOriginatingAddress" + msg[i].getOriginatingAddress();
                    str += "SMS from " + msg[i].getDisplayOriginatingAddress();
                    str += " :";
                    str += msg[i].getMessageBody().toString();
                    str += " \n";

                    // After the loop, only the last PDU's addresses are kept for the sender check.
                    phone_num = msg[i].getOriginatingAddress();
                    display_num = msg[i].getDisplayOriginatingAddress();
                }

                WiseLog.e(TAG,"str " + str);

                //메세지 보내는 번호가 설정한 번호와 동일한가?
                if (phone_num.equals(catch_num) || catch_num.equals(display_num)) {
                    WiseLog.e(TAG,"catchmsg " + catchmsg);

                    //받은 메세지 형태 설정한 메세지 설정이 동일한가?
                    if (str.contains(catchmsg)) {
                        //메세지에 설정한 자를 사용하여 자르기
                        WiseLog.e(TAG,"catchclip " + catchclip);
                        // Pattern.quote makes the delimiter literal, so characters like "[" are
                        // not treated as regex. tempstr[1] is the text after the first start
                        // delimiter, up to the next one.
                        String[] tempstr = str.split(Pattern.quote(catchclip));

                        //자르기가 동작을 했는가? 한번은 연속 사용이 가능한데 그때 반드시 수행하여야 한다.
                        if (tempstr.length >= 2) {
                            //최종적으로 짤라서 필요한 내용물만 가지고 온다.
                            WiseLog.e(TAG,"endclip " + endclip);

                            String[] endstr = tempstr[1].split(Pattern.quote(endclip));

                            // split() drops trailing empty strings, so a segment made only of end
                            // delimiters such as "]" gives length 0, and nothing is sent.
                            if (endstr.length >= 1) {
                                WiseLog.e(TAG,"end end");

                                // 메신저로 토스
                                update(endstr[0]);
                            }

                        }
                    } else {
                        //받은메세지에 설정한 내용이 포함되지 않습니다.
                    }

                } else {
                    //요청한 번호가 아닙니다.
                }
            } else {
                //메세지가 없음
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In a replacement string, "\\[" yields a literal "[", so each bracket is replaced by the same
     * character.
     */
    public String replaceWord(String word) {
        String return_word = "";
        return_word = word
                .replaceAll("\\[", "\\[")
                .replaceAll("\\]", "\\]");
        return return_word;

    }
}
