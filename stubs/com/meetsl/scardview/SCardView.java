// Stand-in for SCardView (com.meetsl.scardview, not served by any registry): only the members this app calls.
package com.meetsl.scardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** A card container (rounded corners and shadow); the app only changes its background colour. */
public class SCardView extends CardView {

    public SCardView(Context context) {
        super(context);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
