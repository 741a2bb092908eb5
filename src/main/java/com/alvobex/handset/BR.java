package com.alvobex.handset;

// Variable ids of the app's bindings, numbered like DataBinderMapperImpl.InnerBrLookup
// (alphabetical, _all = 0); the binding Impls test these numbers in setVariable.
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int bar = 2;
    public static final int barcode = 3;
    public static final int data = 4;
    public static final int dataImg = 5;
    public static final int dataSubTitle = 6;
    public static final int dataTitle = 7;
    public static final int donation = 8;
    public static final int footer = 9;
    public static final int fragment = 10;
    public static final int header = 11;
    public static final int item = 12;
    public static final int item1 = 13;
    public static final int item2 = 14;
    public static final int item3 = 15;
    public static final int item4 = 16;
    public static final int item5 = 17;
    public static final int joinCnt = 18;
    public static final int postCnt = 19;
    public static final int video = 20;
}
