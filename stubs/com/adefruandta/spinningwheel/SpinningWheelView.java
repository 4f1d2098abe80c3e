// Stand-in for a third-party spinning wheel: a disc showing the item under the pointer, turned by rotate().
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpinningWheelView extends View {
    private final Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items;
    private float angle;
    private OnRotationListener<String> listener;

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disc.setColor(Color.rgb(21, 101, 192));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(64);
    }

    public void setItems(int arrayRes) {
        items = getResources().getStringArray(arrayRes);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    // Turns for duration ms in steps of interval ms (at least 1), slowing from maxAngle a step to 0.
    public void rotate(final float maxAngle, final long duration, long interval) {
        final long step = Math.max(interval, 1);
        listener.onRotation();
        post(new Runnable() {
            long left = duration;

            @Override
            public void run() {
                angle = (angle + maxAngle * left / duration) % 360;
                invalidate();
                left -= step;
                if (left > 0) {
                    postDelayed(this, step);
                } else {
                    listener.onStopRotation(item());
                }
            }
        });
    }

    // The pointer is at the top; item i covers the i-th slice clockwise, and the wheel turns clockwise.
    private String item() {
        return items[(int) ((360 - angle) % 360 * items.length / 360)];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        canvas.drawCircle(x, y, Math.min(x, y), disc);
        canvas.drawText(item(), x, y + text.getTextSize() / 3, text);
    }
}
