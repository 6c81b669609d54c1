package com.pridarix.client;

/**
 * The binding variable ids the app's code passes to ViewDataBinding.setVariable; each is the
 * number the binding classes take for that variable (ItemBrandsBinding: brands 4,
 * clickListener 5).
 */
public class BR {
    public static final int brands = 4;
    public static final int clickListener = 5;
}
