// Stand-in for the drawing module's handwriting canvas (nv.module.brushdraw), which no registry
// serves: a small working replacement written from its callers (DrawAct, ViewClickHandler and the
// draw package). It draws each touched stroke as a Path in the set colour, keeps undo/redo steps and
// reports them to its callback, and renders the drawing to a Bitmap.
package nv.module.brushdraw.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HandWriteCanvasView extends View {
    /** Told whether undo and redo are possible after each change of the strokes. */
    public interface WriteCVCallback {
        void onStateChanged(boolean canUndo, boolean canRedo);
    }

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    // Guarded by strokes: drawText() may run off the main thread.
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private int color = Color.BLACK;
    private float strokeWidth;
    private WriteCVCallback callback;

    public HandWriteCanvasView(Context context) {
        super(context);
        init();
    }

    public HandWriteCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HandWriteCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
    }

    /** Colour of the strokes drawn from now on. */
    public void setColor(int color) {
        this.color = color;
    }

    public void setWriteCVCallback(WriteCVCallback callback) {
        this.callback = callback;
        notifyState();
    }

    public void undo() {
        synchronized (strokes) {
            if (strokes.isEmpty()) {
                return;
            }
            undone.add(strokes.remove(strokes.size() - 1));
        }
        invalidate();
        notifyState();
    }

    public void redo() {
        synchronized (strokes) {
            if (undone.isEmpty()) {
                return;
            }
            strokes.add(undone.remove(undone.size() - 1));
        }
        invalidate();
        notifyState();
    }

    /** Renders the drawing (on the view's background, white without one) to a Bitmap of the view's size. */
    public Bitmap drawText() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        drawStrokes(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        synchronized (strokes) {
            for (Stroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(color, strokeWidth);
                synchronized (strokes) {
                    current.path.moveTo(x, y);
                    strokes.add(current);
                    // A new stroke ends the redo history.
                    undone.clear();
                }
                notifyState();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                synchronized (strokes) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        current.path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    current.path.lineTo(x, y);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    current = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void notifyState() {
        if (callback != null) {
            boolean canUndo;
            boolean canRedo;
            synchronized (strokes) {
                canUndo = !strokes.isEmpty();
                canRedo = !undone.isEmpty();
            }
            callback.onStateChanged(canUndo, canRedo);
        }
    }
}
