/*
 * Paints a text view's letters with a horizontal gradient built from its current text colour. The
 * shader is rebuilt on every size change so that the gradient spans the view's width.
 */
package com.valtavan.baselibrary.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title whose letters are painted with a left-to-right gradient, from the text colour to the same colour
 * half transparent.
 */
public class ShaderTextView extends AppCompatTextView {

    public ShaderTextView(Context context) {
        super(context);
    }

    public ShaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is built only here, so its colours follow the text colour as it was at the
        // last size change.
        int color = getCurrentTextColor();
        // The gradient runs from x 0 to the new width w and clamps beyond it. The end colour keeps
        // red, green and blue and halves alpha by integer division, e.g. alpha 255 becomes 127.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, color,
                Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color)),
                Shader.TileMode.CLAMP));
    }
}
