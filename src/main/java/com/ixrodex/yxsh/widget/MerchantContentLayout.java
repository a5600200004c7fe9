/*
 * ConstraintLayout with only a context constructor, so it is built from code rather than inflated
 * from XML.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

public class MerchantContentLayout extends ConstraintLayout {

    public MerchantContentLayout(Context context) {
        super(context);
    }
}
