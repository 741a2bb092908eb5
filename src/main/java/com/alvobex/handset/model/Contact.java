/*
 * Pairs a name with a telephone string bound from the name and tel keys; the number is kept as
 * text, so leading zeros and formatting characters survive unchanged.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * Title      :   연락처 정보 모델
 */
public class Contact {
    @SerializedName("name")
    private String name;
    @SerializedName("tel")
    private String tel;

    public Contact(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
