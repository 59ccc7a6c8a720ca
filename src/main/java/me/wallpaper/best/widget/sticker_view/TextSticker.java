package me.wallpaper.best.widget.sticker_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A sticker showing text. The text is laid out no wider than most of the screen, with a padding
 * around it where the background shows. The primary color is an outline drawn under the text
 * and the secondary color a neon glow; a fully transparent color draws none.
 */
public class TextSticker extends Sticker {
    private static final float TEXT_SIZE_SP = 28f;
    private static final float PADDING_DP = 12f;
    private static final float MAX_WIDTH_RATIO = 0.8f;
    private static final float OUTLINE_RATIO = 0.12f;
    private static final float GLOW_RATIO = 0.3f;

    public String text = "";
    public final TextPaint textPaint;
    /**
     * Draws the outline in the primary color; keep its typeface the same as textPaint's.
     */
    public final TextPaint shadowPaint;
    public int textColor = Color.BLACK;
    /**
     * The primary color, drawn as an outline under the text.
     */
    public int shadowColor = Color.TRANSPARENT;
    /**
     * The secondary color, drawn as a neon glow. Despite the name it is a full ARGB color.
     */
    public int textAlpha = Color.TRANSPARENT;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * The Typeface style of the text; the editor sets NORMAL along with a new font.
     */
    public int fontStyle = Typeface.NORMAL;

    private final int padding;
    private final int maxTextWidth;
    private StaticLayout textLayout;
    private StaticLayout shadowLayout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics));
        shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, metrics));
        int screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        maxTextWidth = screenWidth > 0 ? Math.round(screenWidth * MAX_WIDTH_RATIO) : 1000;
        refresh();
        resizeText();
    }

    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    @Override
    public void setPrimaryColor(int color) {
        shadowColor = color;
        refresh();
    }

    @Override
    public void setSecondaryColor(int color) {
        textAlpha = color;
        refresh();
    }

    /**
     * Applies textColor, shadowColor and textAlpha to the paints. The glow goes on the lowest
     * layer drawn, the outline when there is one, so it stays behind both.
     */
    public void refresh() {
        textPaint.setColor(textColor);
        shadowPaint.setColor(shadowColor);
        textPaint.clearShadowLayer();
        shadowPaint.clearShadowLayer();
        if (Color.alpha(textAlpha) != 0) {
            TextPaint glowPaint = hasOutline() ? shadowPaint : textPaint;
            glowPaint.setShadowLayer(textPaint.getTextSize() * GLOW_RATIO, 0, 0, textAlpha);
        }
    }

    /**
     * Lays the text out again after a change of text, font or alignment, and sets the
     * sticker's size. A sticker already placed keeps its center where it was.
     */
    public void resizeText() {
        String value = text == null ? "" : text;
        shadowPaint.setTypeface(textPaint.getTypeface());
        shadowPaint.setTextSize(textPaint.getTextSize());
        shadowPaint.setStrokeWidth(textPaint.getTextSize() * OUTLINE_RATIO);

        int layoutWidth = (int) Math.ceil(Layout.getDesiredWidth(value, textPaint));
        layoutWidth = Math.max(1, Math.min(layoutWidth, maxTextWidth));
        PointF oldCenter = textLayout != null ? getMappedCenterPoint() : null;
        textLayout = buildLayout(value, textPaint, layoutWidth);
        shadowLayout = buildLayout(value, shadowPaint, layoutWidth);
        width = layoutWidth + 2 * padding;
        height = textLayout.getHeight() + 2 * padding;
        if (oldCenter != null) {
            PointF newCenter = getMappedCenterPoint();
            matrix.postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.translate(padding, padding);
        if (hasOutline()) {
            shadowLayout.draw(canvas);
        }
        textLayout.draw(canvas);
    }

    private boolean hasOutline() {
        return Color.alpha(shadowColor) != 0;
    }

    @SuppressWarnings("deprecation")
    private StaticLayout buildLayout(String value, TextPaint paint, int layoutWidth) {
        Layout.Alignment align = alignment != null ? alignment : Layout.Alignment.ALIGN_CENTER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(value, 0, value.length(), paint, layoutWidth)
                    .setAlignment(align)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(true)
                    .build();
        }
        return new StaticLayout(value, paint, layoutWidth, align, 1f, 0f, true);
    }
}
