// Stand-in for the list-animation library's scroll listener: runs the effect set with a(...) on
// each row view that comes into view.
package com.a.a.b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class a extends RecyclerView.OnScrollListener {

    private com.a.a.a.a effect;
    private Set<View> shownRows = new HashSet<>();

    public void a(com.a.a.a.a effect) {
        this.effect = effect;
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        Set<View> rows = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!shownRows.contains(row))
                effect.animate(row);
            rows.add(row);
        }
        shownRows = rows;
    }
}
