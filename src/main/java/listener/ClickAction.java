/*
 * One listener type for several buttons. owner and arg are untyped and cast according to kind, so
 * a mismatched pair throws ClassCastException on click. Kinds other than 2 and 3 do nothing.
 */
package listener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.skins.CategoryListAdapter;
import model.CategoryItem;

/**
 * Click listener whose kind picks the case: 2 dismisses the dialog in arg, 3 opens the link of
 * the CategoryItem in arg.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public ClickAction(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((Dialog) arg).dismiss();
                break;
            case 3:
                ((CategoryListAdapter) owner).context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(((CategoryItem) arg).link)));
                break;
        }
    }
}
