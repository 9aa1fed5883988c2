/*
 * A View that runs a falling-bitmap animation. addParticles waits for the next pre-draw, when the
 * view has a measured size, and then creates count FallingBitmap copies from the template's
 * builder, each placed at random within that size. Each onDraw moves and draws every particle and
 * then posts an invalidate 5 ms later. This keeps the frames looping for as long as the list is
 * not empty.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.O00Oo0;

/**
 * Element of view
 */
public class FallingView extends View {

    public static final int DEFAULT_WIDTH = 600;
    public static final int DEFAULT_HEIGHT = 1000;
    public static final int PARTICLE_ROWS = 5;

    /**
     * Set by onMeasure and read by the pre-draw listener as the area each new particle is placed
     * and recycled in.
     */
    public int width, height;
    public Context context;
    public AttributeSet attrs;
    public List<FallingBitmap> particles;
    /**
     * One shared Runnable, so each frame posts the same object to the handler.
     */
    public Runnable invalidator = new Invalidator();

    public class Invalidator implements Runnable {
        @Override
        public void run() {
            invalidate();
        }
    }

    public FallingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FallingView(Context context, @O00Oo0 AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        init();
    }

    /**
     * Initialing view
     */
    private void init() {
        this.particles = new ArrayList<>();
    }

    /**
     * Add particles
     * @param particle
     * @param count
     */
    public void addParticles(FallingBitmap particle, int count) {
        // Particles are not created here; they are added in the listener, after measurement has
        // set width and height.
        getViewTreeObserver().addOnPreDrawListener(new ParticlePreDrawListener(count, particle));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no particles, nothing is posted, so the redraw loop only starts once the listener
        // has added some and called invalidate.
        if (particles.size() > 0) {
            for (int i = 0; i < particles.size(); i++) {
                particles.get(i).draw(canvas);
            }
            // Reposting an invalidate after each draw makes onDraw run again about every 5 ms,
            // which drives the update step of each particle.
            getHandler().postDelayed(invalidator, 5);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each dimension is resolved on its own by measureSize against the 600 by 1000 defaults.
        int height = measureSize(DEFAULT_HEIGHT, heightMeasureSpec);
        int width = measureSize(DEFAULT_WIDTH, widthMeasureSpec);
        setMeasuredDimension(width , height);
        this.width = width;
        this.height = height;
    }

    /**
     * Measure size
     * @param defaultSize
     * @param measureSpec
     * @return result of spec
     */
    private int measureSize( int defaultSize, int measureSpec ){
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Example for the width: EXACTLY 720 gives 720, AT_MOST 800 gives min(600, 800) = 600, and
        // UNSPECIFIED keeps 600.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    /**
     * Inner class for OnPreDrawListener
     */
    public class ParticlePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        public final int count;
        public final FallingBitmap particle;

        public ParticlePreDrawListener(int count, FallingBitmap particle) {
            this.count = count;
            this.particle = particle;
        }

        @Override
        public boolean onPreDraw() {
            try {
                // Removing itself first makes the listener run once, so a single addParticles call
                // adds its particles only one time.
                getViewTreeObserver().removeOnPreDrawListener(this);
                for(int i = 0; i < count; i++){
                    // Each new particle copies only the template's builder and gets its own random
                    // start point; a zero width or height makes that random call throw, and the
                    // catch just logs it.
                    particles.add(new FallingBitmap(
                            this.particle.builder, width, height));
                }
                invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true lets the current draw pass go ahead.
            return true;
        }
    }

}
