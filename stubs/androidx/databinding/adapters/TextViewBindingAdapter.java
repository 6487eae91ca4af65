/*
 * Stand-in for the data binding library's TextView adapters (runtime not served).
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Leaves the view alone when the text is unchanged, so a cursor or selection stays put. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    public static void setDrawableLeft(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }
}
