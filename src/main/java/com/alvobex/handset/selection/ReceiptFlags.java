/*
 * Keeps three shared Boolean flags, one for main and one each for receipt and receiver, in one
 * lazily created instance.
 */
package com.alvobex.handset.selection;

/**
 * 메인 및 수신 여부 플래그
 */
public class ReceiptFlags {
    private static ReceiptFlags instance;

    private Boolean             mainYN;
    private Boolean             receiptFlag;
    private Boolean             receiverFlag;

    /**
     * Calls initSingleton so the flags start false rather than null; the fields have no
     * initializers, so without this call the getters would return null.
     */
    private ReceiptFlags() {
        initSingleton();
    }

    public static ReceiptFlags getInstance() {
        if(instance == null) {
            instance = new ReceiptFlags();
        }
        return instance;
    }

    public Boolean getMainYN() {
        return mainYN;
    }

    public Boolean getReceiptFlag() {
        return receiptFlag;
    }

    public Boolean getReceiverFlag() {
        return receiverFlag;
    }

    public void initSingleton() {
        this.mainYN       = false;
        this.receiptFlag  = false;
        this.receiverFlag = false;
    }

    public void setMainYN(Boolean mainYN) {
        this.mainYN = mainYN;
    }

    public void setReceiptFlag(Boolean receiptFlag) {
        this.receiptFlag = receiptFlag;
    }

    public void setReceiverFlag(Boolean receiverFlag) {
        this.receiverFlag = receiverFlag;
    }
}
