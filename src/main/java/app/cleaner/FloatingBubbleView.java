/*
 * Draws a bottom-anchored cleaning animation on a software layer. It shows a pulsing white ring
 * around the origin and falling app-name labels while showing, draws circles while hiding, and
 * draws rising dots while running. Public calls set an int state that onDraw reads: startShowing
 * and startRunning each start an endless ValueAnimator whose updates only request redraws, and
 * requestStop or setOnFinishListener switch to a draining state. Each frame spawns items to refill
 * the lists, draws and advances every item, and drops those past their limits; when a draining
 * list empties, the view goes idle and cancels the animator. onSizeChanged must run before the
 * first draw because it creates the ripple, rectangles and shaders.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 搞气泡
 */
public class FloatingBubbleView extends View {

    public final String TAG = FloatingBubbleView.class.getSimpleName();

    /**
     * Gap in pixels between the view's bottom edge and the drawing origin; it only takes effect
     * when onSizeChanged recomputes baseY.
     */
    public int bottomToCenterDistance;

    /**
     * Seeded from the clock, so spawn positions, sizes and labels differ between runs.
     */
    public Random random = new Random(System.currentTimeMillis());

    public Paint ovalPaint;
    public Paint bgPaint;

    public Paint topGradientPaint;
    public Paint rightHighlight;
    public Paint leftHighlight;

    public int gradientHeight;
    public int gradientOffset;

    public int halfWidth;
    public int halfHeight;

    /**
     * One third of the view width; texts and circles spawn at a horizontal offset in [-halfSpread,
     * halfSpread).
     */
    public int halfSpread;
    /**
     * Equals -baseY, which is the top edge of the view once onDraw has moved the origin down to
     * baseY.
     */
    public int startY;
    public int offsetY;
    public int centerX;
    /**
     * Vertical position of the drawing origin, measured from the top of the view.
     */
    public int baseY;

    public OnFinishListener finishListener;

    public int degrees;

    /**
     * Upper bound of the animators' int range; changing it affects only the next startShowing or
     * startRunning.
     */
    public int progress = 100;

    public String[] labels;
    public Paint textPaint;
    public Paint circlePaint;

    public Paint dotPaint;
    public Bitmap garbageBitmap;

    public final int STATE_IDLE = 0;
    public final int STATE_SHOWING = 1;
    public final int STATE_HIDING = 2;
    public final int STATE_RUNNING = 3;
    public final int STATE_STOPPING = 4;
    /**
     * Holds one of the five STATE_ constants; onDraw picks its branch from it and moves it to
     * STATE_IDLE when a draining state empties.
     */
    public int animState;

    public interface OnFinishListener {
        void onFinished();
    }

    public final int COLOR_WHITE = 0xffffff;
    public final int COLOR_WHITE_TRANSLUCENT = 0x22ffffff;
    public final int COLOR_WHITE_SOLID = 0xffffff;
    public final int COLOR_GRAY_TRANSLUCENT = 0x66ffffff;
    public final int COLOR_BLACK = Color.parseColor("#ff000000");

    /**
     * These defaults are replaced in init by the styled attributes, which fall back to 0 when
     * absent.
     */
    public int COLOR_BLUE_A = 0xff5cd783;
    public int COLOR_BLUE_B = 0xff0ec456;
    public int COLOR_BLUE_C = 0xff16bd59;

    public final int UNSET_COLOR = -1;
    public final int MAX_BUBBLES = 100;
    public ValueAnimator animator;
    public final int UNSET_DEGREE = -1;
    public final int MAX_TEXTS = 5;
    public List<AppNameText> texts = new ArrayList<>(MAX_TEXTS);
    public int textOffsetRange;
    /**
     * Three pixel text sizes, from largest to smallest; spawnTexts picks one at random.
     */
    public int[] textSizes = new int[3];
    public final int TEXT_ALPHA = 140;
    public final int CIRCLE_ALPHA = 102;
    public int minSize;
    public final int UNSET_POSITION = -1;
    public Ripple ripple;
    public final int MAX_CIRCLES = 5;
    /**
     * Holds pixel sizes, not colors: drawCircles and drawParticles use these entries as circle
     * radii.
     */
    public int[] bubbleColors = new int[3];
    public int spread;
    public List<TextScroller> bubbles = new ArrayList<>(MAX_CIRCLES);
    public final int PARTICLE_ALPHA = 102;
    public final int MAX_TEXT_OFFSET = 20;
    public final int MAX_PARTICLES = 100;
    public List<ParticleMover> particles = new ArrayList<>(MAX_PARTICLES);
    /**
     * Set by startRunning; spawnParticles measures elapsed time from it to ramp up the particle
     * count.
     */
    public long startTime;
    public boolean visible;
    public RectF outerRect;
    public RectF innerRect;
    public Path trapezoidPath;
    public RectF clearRect;
    public RectF fillRect;

    /**
     * Reads styled attributes by index and loads labels and pixel sizes from resources, then
     * builds the paints; shaders and geometry wait for onSizeChanged because they depend on the
     * view size.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        // A software layer gives the view its own bitmap, so the CLEAR mode in onDraw erases only
        // this view's pixels when it cuts out the ring.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CleanShortVideoView, defStyleAttr, 0);
        bottomToCenterDistance = a.getDimensionPixelOffset(0, 10);
        COLOR_BLUE_A = a.getColor(1, 0);
        COLOR_BLUE_B = a.getColor(2, 0);
        COLOR_BLUE_C = a.getColor(3, 0);
        a.recycle();

        labels = getContext().getResources().getStringArray(R.array.app_names);
        textSizes[0] = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_14sp);
        textSizes[1] = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_13sp);
        textSizes[2] = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12sp);
        textOffsetRange = getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_2);
        minSize = getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_2);
        bubbleColors[0] = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_3);
        bubbleColors[1] = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        bubbleColors[2] = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1);
        spread = getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_2);

        initPaints();
        garbageBitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                R.drawable.short_video_garbage);
    }

    private void initPaints() {
        topGradientPaint = new Paint();
        topGradientPaint.setAntiAlias(true);
        topGradientPaint.setStyle(Paint.Style.FILL);

        rightHighlight = new Paint();
        rightHighlight.setAntiAlias(true);
        rightHighlight.setStyle(Paint.Style.FILL);
        rightHighlight.setStrokeWidth(DensityUtils.dpToPx(2.0F));

        leftHighlight = new Paint();
        leftHighlight.setAntiAlias(true);
        leftHighlight.setStyle(Paint.Style.FILL);
        leftHighlight.setStrokeWidth(DensityUtils.dpToPx(2.0F));

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        ovalPaint = new Paint();
        ovalPaint.setAntiAlias(true);
        ovalPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);
    }

    /**
     * Nulling the field lets every start, stop and reset path call this repeatedly without
     * touching a finished animator.
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public FloatingBubbleView(Context context) {
        super(context);
        init(null, 0);
    }

    public FloatingBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FloatingBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // After this translation, x runs from -centerX to centerX and negative y points up from
        // baseY; every spawned item uses these coordinates.
        canvas.translate(centerX, baseY);
        // The save isolates the 3.5dp downward shift so it applies only to the ripple and is
        // undone by the restore below.
        canvas.save();
        canvas.translate(0, gradientOffset);

        // The ring is drawn only while showing or hiding, and only until its alpha reaches zero.
        if (ripple.alpha > 0 && (animState == STATE_SHOWING || animState == STATE_HIDING)) {

            ovalPaint.setXfermode(null);
            ovalPaint.setColor(Color.WHITE);
            ovalPaint.setAlpha(ripple.alpha);
            fillRect.set(-ripple.velocityX, -ripple.velocityY, ripple.velocityX, ripple.velocityY);
            canvas.drawOval(fillRect, ovalPaint);

            // clear the inner oval so only a ring remains
            ovalPaint.setColor(COLOR_BLACK);
            // Drawing the smaller oval with CLEAR erases the middle of the filled oval, so only a
            // ring is left.
            ovalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            clearRect.set(-ripple.x, -ripple.y, ripple.x, ripple.y);
            canvas.drawOval(clearRect, ovalPaint);

            // The ripple advances after drawing, so the next frame shows the new size and alpha.
            ripple.step();
            ripple.updateAlpha(100, centerX, halfWidth);

            // While showing, a faded ripple is recreated so the pulse loops; while hiding it fades
            // once and stays off.
            if (animState == STATE_SHOWING && ripple.alpha <= 0) {
                initRipple();
            }
        }

        canvas.restore();

        if (animState == STATE_SHOWING) {

            // Spawning before drawing refills the labels to MAX_TEXTS every frame, so the showing
            // state never drains.
            spawnTexts();
            drawTexts(canvas);

        } else if (animState == STATE_HIDING) {

            // Hiding draws without spawning, so the lists shrink as items reach their removal
            // limits.
            drawTexts(canvas);
            drawCircles(canvas);

            boolean textFinished = texts.size() == 0;
            boolean circleFinished = bubbles.size() == 0;

            // The listener is nulled after it fires so the callback runs once even if more frames
            // follow.
            if (textFinished && circleFinished) {
                animState = STATE_IDLE;
                cancelAnimator();
                if (finishListener != null) {
                    finishListener.onFinished();
                    finishListener = null;
                }
            }

        } else if (animState == STATE_RUNNING) {

            // Particles are spawned up to a limit that grows with the time since startRunning.
            spawnParticles();
            drawParticles(canvas);

        } else if (animState == STATE_STOPPING) {

            // Stopping only draws existing particles; with no refill, the list empties and the
            // view goes idle.
            drawParticles(canvas);

            if (particles.size() == 0) {
                animState = STATE_IDLE;
                cancelAnimator();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, with h = 1000 and bottomToCenterDistance = 10, baseY is 990, so startY
        // becomes -990.
        centerX = w / 2;
        baseY = h - bottomToCenterDistance;

        gradientHeight = dpToPx(170);
        topGradientPaint.setShader(new LinearGradient(0, -gradientHeight, 0, 0, COLOR_WHITE, COLOR_WHITE_TRANSLUCENT, Shader.TileMode.CLAMP));

        halfWidth = dpToPx(84);
        halfHeight = dpToPx(17);
        trapezoidPath = new Path();
        trapezoidPath.moveTo(-halfWidth, 0);
        trapezoidPath.lineTo(halfWidth, 0);
        // At density 2, halfWidth = 168 gives a = 168 / 4 * 3 = 126, so the top edge of the
        // trapezoid spans -294 to 294.
        int a = halfWidth / 4 * 3;
        trapezoidPath.lineTo(halfWidth + a, -gradientHeight);
        trapezoidPath.lineTo(-halfWidth - a, -gradientHeight);
        trapezoidPath.close();
        int b = a / 3;
        rightHighlight.setShader(new LinearGradient(halfWidth, 0, halfWidth + b, -gradientHeight / 3,
                COLOR_WHITE, COLOR_GRAY_TRANSLUCENT, Shader.TileMode.MIRROR));
        leftHighlight.setShader(new LinearGradient(-halfWidth, 0, -halfWidth - b, -gradientHeight / 3,
                COLOR_WHITE, COLOR_GRAY_TRANSLUCENT, Shader.TileMode.MIRROR));

        gradientOffset = dpToPx(3.5f);

        bgPaint.setShader(new LinearGradient(0, -halfHeight, 0, halfHeight, COLOR_BLUE_A, COLOR_BLUE_B, Shader.TileMode.CLAMP));

        outerRect = new RectF();
        outerRect.set(-halfWidth, -halfHeight, halfWidth, halfHeight);
        innerRect = new RectF();
        innerRect.set(-halfWidth, -halfHeight, halfWidth, halfHeight);

        clearRect = new RectF();
        fillRect = new RectF();

        // The ripple depends on halfWidth and halfHeight, so it can only be created after they are
        // set just above.
        initRipple();

        halfSpread = w / 3;
        startY = -baseY;
        offsetY = 0;
    }

    /**
     * The outer oval has half-axes halfWidth by halfHeight, and the inner one is 30dp narrower and
     * 10dp shorter, which leaves a ring at alpha 100.
     */
    private void initRipple() {
        ripple = new Ripple();
        ripple.velocityY = halfHeight;
        ripple.velocityX = halfWidth;
        ripple.y = ripple.velocityY - dpToPx(10);
        ripple.x = ripple.velocityX - dpToPx(30);
        ripple.alpha = 100;
        ripple.stepY = dpToPx(0.5f);
        ripple.stepX = dpToPx(2f);
    }

    /**
     * baseY is not recomputed here, so a new value shows only after the next size change.
     */
    public void setBottomToCenterDistance(int bottomToCenterDistance) {
        this.bottomToCenterDistance = bottomToCenterDistance;
    }

    /**
     * Registering a listener also starts the stop. Only the hiding branch of onDraw calls the
     * listener; after a running-to-stopping switch, it stays stored.
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
        if (animState == STATE_SHOWING) {
            animState = STATE_HIDING;
        } else if (animState == STATE_RUNNING) {
            animState = STATE_STOPPING;
        }
    }

    /**
     * Stores the value and schedules a redraw from any thread.
     */
    public void setDegress(int degress) {
        this.degrees = degress;
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * A repeat count of -1 equals ValueAnimator.INFINITE, so frames keep coming until the stopping
     * branch or a reset cancels the animator.
     */
    public void startRunning() {
        if (animState == STATE_RUNNING) return;

        startTime = System.currentTimeMillis();

        animState = STATE_RUNNING;
        cancelAnimator();

        animator = ValueAnimator.ofInt(1, progress);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setDuration(10 * 1000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new InvalidateListener(this));
        animator.start();
    }

    /**
     * Returns early when already showing, so the current animator and ripple keep going.
     */
    public void startShowing() {
        if (animState == STATE_SHOWING) return;

        animState = STATE_SHOWING;
        cancelAnimator();

        animator = ValueAnimator.ofInt(1, progress);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(10 * 1000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new InvalidateUpdateListener(this));
        animator.start();
    }

    /**
     * Only showing and running have a draining counterpart; other states are left as they are.
     */
    public void requestStop() {
        if (animState == STATE_SHOWING) {
            animState = STATE_HIDING;
        } else if (animState == STATE_RUNNING) {
            animState = STATE_STOPPING;
        }
    }

    /**
     * Unlike requestStop, this empties every list and goes idle at once, without calling the
     * finish listener.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        bubbles.clear();
        texts.clear();
        particles.clear();
        animState = STATE_IDLE;
        postInvalidate();
    }

    /**
     * Cancels only the animator; the state and lists are kept, so no further frames are requested
     * until something else invalidates the view.
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Fills the list up to MAX_CIRCLES. Each circle starts at the top edge at a random horizontal
     * offset, with a radius taken from bubbleColors.
     */
    public void spawnCircles() {
        while (bubbles.size() < MAX_CIRCLES) {
            TextScroller bubble = new TextScroller();
            // nextInt(2 * halfSpread) - halfSpread yields [-halfSpread, halfSpread); for a width
            // of 900, that is [-300, 300).
            bubble.value = random.nextInt(halfSpread * 2) - halfSpread;
            bubble.elapsed = startY;
            bubble.duration = bubbleColors[random.nextInt(3)];
            bubble.alpha = CIRCLE_ALPHA;
            bubble.target = random.nextInt(halfWidth * 2) - halfWidth;
            bubble.label = UUID.randomUUID().toString();
            bubble.increment = random.nextInt(spread) + minSize;
            // easeStep is in 5..9.
            bubble.easeStep = random.nextInt(5) + 5;
            bubbles.add(bubble);
        }
    }

    /**
     * Tops the label list up to MAX_TEXTS with random names, sizes, horizontal offsets and tilts.
     * Each label starts at the top edge with TEXT_ALPHA.
     */
    public void spawnTexts() {

        while (texts.size() < MAX_TEXTS) {
            AppNameText text = new AppNameText();
            text.text = labels[random.nextInt(labels.length)];

            text.textSize = textSizes[random.nextInt(3)];

            text.offset = text.textSize;
            text.x = random.nextInt(halfSpread * 2) - halfSpread;
            text.y = startY;
            // A lift in -10..9 px tilts the baseline that drawTexts builds for the label.
            text.lift = random.nextInt(20) - 10;
            text.fallDecrement = random.nextInt(textOffsetRange) + minSize;
            if (text.x <= getWidth() / 4 && text.x >= -getWidth() / 4) {
                text.closeUpDecrement = random.nextInt(5) + 5;
            } else {
                text.closeUpDecrement = random.nextInt(5) + 30;
            }
            text.closeUpDecrement = random.nextInt(5) + 5;

            textPaint.setTextSize(text.textSize);
            int width = (int) textPaint.measureText(text.text);
            // endX is set only when this random draw is positive, which happens about half the
            // time.
            if (random.nextInt(halfWidth * 2) - halfWidth > 0) {
                text.endX = random.nextInt(halfWidth * 2) - halfWidth - width;
            }
            // keep the text inside [-halfWidth, halfWidth]
            if (text.endX < -halfWidth) {
                text.endX = -halfWidth;
            }
            // At halfWidth 168, a width of 60 and endX 150, the right end would be 210, so endX
            // becomes 108.
            if (text.endX + width > halfWidth) {
                text.endX = halfWidth - width;
            }

            text.alpha = TEXT_ALPHA;
            text.id = UUID.randomUUID().toString();
            texts.add(text);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3.5dp at density 3 gives 10.5 +
     * 0.5 = 11.
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Each label is drawn along a straight path from its origin to (text width, lift), so a
     * nonzero lift tilts the text.
     */
    public void drawTexts(Canvas canvas) {
        for (int i = 0; i < texts.size(); i++) {
            AppNameText text = texts.get(i);
            textPaint.setTextSize(text.textSize);
            textPaint.setAlpha(text.alpha);
            canvas.save();
            canvas.translate(text.x, text.y);
            Path path = new Path();
            path.lineTo(textPaint.measureText(text.text), text.lift);
            canvas.drawPath(path, textPaint);
            canvas.drawTextOnPath(text.text, path, 0, 0, textPaint);
            canvas.restore();

            // The label moves after drawing, so a removed label is still shown in the frame where
            // it crosses the limit.
            text.step();
            text.updateAlpha(startY, TEXT_ALPHA, CIRCLE_ALPHA);

            // A label is dropped once it comes within 200px above the baseline, and i is stepped
            // back so the next element is not skipped.
            if (text.y >= -200) {
                texts.remove(text);
                i--;
            }
        }
    }

    /**
     * A circle is drawn at (value, elapsed) with radius duration, then advanced, and dropped once
     * elapsed reaches the baseline.
     */
    public void drawCircles(Canvas canvas) {
        for (int i = 0; i < bubbles.size(); i++) {
            TextScroller bubble = bubbles.get(i);
            circlePaint.setAlpha(bubble.alpha);
            canvas.drawCircle(bubble.value, bubble.elapsed, bubble.duration, circlePaint);
            bubble.ease();
            bubble.interpolate(startY, CIRCLE_ALPHA, 20);
            if (bubble.elapsed >= 0) {
                bubbles.remove(bubble);
                i--;
            }
        }
    }

    /**
     * The limit is 100 divided by the time left before 500ms, in 100ms steps. At 0ms it is 100 / 5
     * = 20, at 250ms it is 100 / 3 = 33, and from 500ms on it is 100.
     */
    public void spawnParticles() {

        long timeCost = System.currentTimeMillis() - startTime;
        int durationTime = (int) (timeCost / 100);
        int maxBubbleCount = 100;
        if (5 - durationTime > 0) {
            maxBubbleCount = 100 / (5 - durationTime);
        }
        Log.d(TAG, "maxBubbleCount = " + maxBubbleCount);
        while (particles.size() < maxBubbleCount) {
            ParticleMover particle = new ParticleMover();
            particle.text = UUID.randomUUID().toString();
            // Here y holds the horizontal position and x the vertical one, matching how
            // drawParticles passes them to drawCircle.
            particle.y = random.nextInt(halfWidth * 2) - halfWidth;
            particle.x = 0;
            particle.delay = bubbleColors[random.nextInt(3)];
            particle.rotation = random.nextInt(50) + 1;
            particle.rotationSpeed = random.nextInt(5) + 1;
            // speedX is always negative, in [-(spread + minSize - 1), -minSize].
            particle.speedX = -(random.nextInt(spread) + minSize);
            particle.velocityY = random.nextInt(9) - 4;
            particle.gravity = random.nextInt(1) + 1;
            particles.add(particle);
        }
    }

    /**
     * Each particle's rotation value is used as its alpha, and delay as its radius.
     */
    public void drawParticles(Canvas canvas) {
        for (int i = 0; i < particles.size(); i++) {
            ParticleMover particle = particles.get(i);
            circlePaint.setAlpha(particle.rotation);
            canvas.drawCircle(particle.y, particle.x, particle.delay, circlePaint);
            particle.step();
            // A particle is dropped when it reaches the top edge or passes the left or right edge
            // of the view.
            if (particle.x <= -baseY || particle.y >= centerX || particle.y <= -centerX) {
                particles.remove(particle);
                i--;
            }
        }
    }

}
