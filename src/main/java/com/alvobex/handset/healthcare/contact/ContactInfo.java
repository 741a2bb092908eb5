/*
 * Holds a phone contact's id, phone number, name, photo id and person id through plain getters and
 * setters. Equality and hashing both use the number with hyphens stripped, so contacts that differ
 * only in hyphenation compare equal and collapse into one entry in hash-based collections, while
 * toString returns the number as stored.
 */
package com.alvobex.handset.healthcare.contact;

public class ContactInfo {

    private int id;
    private String userPhNum;
    private String userName;
    private long photoId = 0;
    private long personId = 0;

    @Override
    public boolean equals(Object info) {
        if (info instanceof ContactInfo) {
            return this.getPhNumberChanged().equals(((ContactInfo) info).getPhNumberChanged());
        } else {
            return false;
        }
    }

    public int getId() {

        return id;
    }

    public long getPersonId() {

        return personId;
    }

    public String getPhNumberChanged() {

        String visibleUserPhoneNum = userPhNum;
        // Example: 010-1234-5678 becomes 01012345678. A contact whose number was never set has a
        // null here, so this call throws, and equals and hashCode throw with it.
        visibleUserPhoneNum = visibleUserPhoneNum.replace("-", "");
        return visibleUserPhoneNum;
    }

    public long getPhotoId() {

        return photoId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhNum() {
        return userPhNum;
    }

    @Override
    public int hashCode() {

        return getPhNumberChanged().hashCode();
    }

    public void setId(int id) {

        this.id = id;
    }

    public void setPersonId(long personId) {

        this.personId = personId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public void setUserName(String userName) {

        this.userName = userName;
    }

    public void setUserPhNum(String userPhNum) {

        this.userPhNum = userPhNum;
    }

    @Override
    public String toString() {
        return userPhNum;
    }
}
