// Stand-in for a minified merged View.OnClickListener lambda class: kind 6 (SnackMessageView's
// close button) invokes the listener it holds; the tree builds no other kind.
package com.google.android.material.textfield;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class b_2 implements View.OnClickListener {
    public final Function0<?> listener;
    public final int kind;

    public b_2(Function0<?> listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.invoke();
    }
}
