/*
 * Reads the device's phone contacts and turns the Korean mobile numbers among them into a JSON
 * string. checkVerify is the entry point. When READ_CONTACTS is already granted, or the platform
 * predates runtime permissions, it reports permission straight to the activity; otherwise it shows
 * a consent dialog that requests it. getMyFriendsContact then calls getContactList, which queries
 * the contacts provider and numbers the results. It keeps only numbers beginning 010 or +82 and
 * serializes them with Gson. Both lists are held in fields and replaced on each load.
 */
package com.alvobex.handset.healthcare;

import com.alvobex.handset.R;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;

import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.healthcare.contact.ContactInfo;
import com.alvobex.handset.model.Contact;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ContactListLoader {

    private Context context;
    private Activity activity;

    List<ContactInfo> contactList;
    List<ContactInfo> friendContactList = new ArrayList<ContactInfo>();

    /**
     * activity must be a SubWebViewActivity, because permission is reported by casting it; context
     * is used for the permission check and the dialog.
     */
    public ContactListLoader(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /*====================================
     * 연락처 정보 로딩 퍼미션
     *====================================*/
    private void requestContactPermission() {
        // Only the not-granted case shows the dialog; the grant result goes to the activity's
        // permission callback under request code 1208, so this class never sees it.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            try {
                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                CommonUtils.showDialog(builder, false, R.string.terms_app_contact_simple, "승인", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.setDismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 1208);
                    }
                }, "허용안함", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining only closes the dialog; nothing is reported to the activity.
                        builder.setDismiss();
                    }
                });
            } catch (Exception e) {
                SLog.e(e.toString());
            }

        } else {
            ((SubWebViewActivity)activity).isContactPermission(true);
        }
    }

    /*====================================
     * 연락처 정보 로딩 플로우
     *====================================*/
    public void checkVerify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //버전이 M보다 높은경우 접근권한을 체크한다 승낙되면 바로 펄스코드 전달아니면 권한요청
            requestContactPermission();
        } else {
            //낮은경우 권한체크 따로 할 필요없음.
            ((SubWebViewActivity)activity).isContactPermission(true);
        }
    }


    /*====================================
     * 연락처 로딩
     *====================================*/
    public List<ContactInfo> getContactList() {
        // The Phone data table has one row per stored number, so a contact with several numbers
        // yields several entries.
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone._ID
        };

        // Rows come back sorted by display name with locale-aware collation, and column indexes 0
        // to 3 follow the projection order: number, name, photo id, row id.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, "display_name COLLATE LOCALIZED ASC");

        // The LinkedHashSet keeps the sorted order and drops any ContactInfo equal to one already
        // added, as ContactInfo's equality defines it.
        Set<ContactInfo> contactInfoSet = new LinkedHashSet<>();

        if (cursor.moveToFirst()) {
            do {
                long photoId = cursor.getLong(2);
                long personId = cursor.getLong(3);

                ContactInfo contact = new ContactInfo();
                contact.setUserPhNum(cursor.getString(0));
                contact.setUserName(cursor.getString(1));
                contact.setPhotoId(photoId);
                contact.setPersonId(personId);

                contactInfoSet.add(contact);
            } while (cursor.moveToNext());

        }
        cursor.close();

        contactList = new ArrayList<>(contactInfoSet);

        // Ids are reassigned after deduplication so they match list positions, e.g. the third
        // contact gets id 2.
        for(int index = 0 ; index < contactList.size() ; index++) {
            contactList.get(index).setId(index);
        }

        return contactList;
    }

    public String getMyFriendsContact() {
        friendContactList = getContactList();
        SLog.i("@@@ MyFriendsContactSize : " ," " + friendContactList.size());
        // No contacts at all gives an empty string, while contacts whose numbers are all filtered
        // out still give "[]".
        if(friendContactList.size() != 0) {
            // This local list shadows the field of the same name.
            List<Contact> contactList = new ArrayList<>();
            for(int index = 0 ; index < friendContactList.size(); index++) {
                String preChagePhNum = friendContactList.get(index).getPhNumberChanged();
                try {
                    // Numbers not starting with 010 or +82 are skipped; a null or
                    // under-three-character value throws here and is logged and skipped.
                    String shortPhVal = preChagePhNum.substring(0, 3);
                    if (shortPhVal.equals("010")) {
                        contactList.add(new Contact(friendContactList.get(index).getUserName(), preChagePhNum));
                    } else if (shortPhVal.equals("+82")) {
                        // The last eight characters are kept and 010 prefixed, e.g.
                        // "+821012345678" has length 13, substring(5) is "12345678", giving
                        // "01012345678".
                        int lastFourDigits = preChagePhNum.length() - 8;
                        String tempPrePhNumber = "010" + preChagePhNum.substring(lastFourDigits);
                        contactList.add(new Contact(friendContactList.get(index).getUserName(), tempPrePhNumber));
                    }
                } catch (Exception e) {
                    SLog.e(e.getMessage());
                }
            }
            Gson gson = new Gson();
            String json = gson.toJson(contactList);

            SLog.i("@@@ JsonPlace :::", json);
            return json;
        }
        return "";
    }
}
