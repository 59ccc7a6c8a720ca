package me.wallpaper.best.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that always draws its text in the bold style of its typeface.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Runs after the XML attributes are applied, so it overrides any textStyle set there.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
