// Stand-in for the list-animation library's effect: a row fades in as it comes into view.
package com.a.a.a;

import android.view.View;

public class a {

    public void animate(View row) {
        row.setAlpha(0f);
        row.animate().alpha(1f).setDuration(300);
    }
}
