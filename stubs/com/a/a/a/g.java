// Stand-in for the list-animation library's effect: a row grows from half its size as it comes
// into view.
package com.a.a.a;

import android.view.View;

public class g extends a {

    @Override
    public void animate(View row) {
        row.setScaleX(0.5f);
        row.setScaleY(0.5f);
        row.animate().scaleX(1f).scaleY(1f).setDuration(300);
    }
}
