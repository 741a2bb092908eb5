/*
 * Keeps one shared boolean, whether benefits are shown, in a lazily created single instance; it
 * starts false, changes only through the setter and has no reset method.
 */
package com.alvobex.handset.selection;

/**
 * 혜택 노출 여부
 */
public class BenefitShowFlag {
    private static BenefitShowFlag instance     = null;
    private boolean                benefitShowYN = false;

    private BenefitShowFlag() {
    }

    public static BenefitShowFlag getInstance() {
        if(instance == null) {
            instance = new BenefitShowFlag();
        }
        return instance;
    }

    public boolean isBenefitShowYN() {
        return benefitShowYN;
    }

    public void setBenefitShowYN(boolean benefitShowYN) {
        this.benefitShowYN = benefitShowYN;
    }
}
