/*
 * Models one falling sprite. Each draw call first advances it, moving it down by speed and
 * sideways by sin(angle) × 10 px, then draws its bitmap at the new spot. Builder holds the source
 * bitmap, speed, rotation and random flags. The (builder, width, height) constructor picks a
 * random start above the area and derives speed, bitmap size and tilt from those settings. The
 * first time the particle leaves the area below or past either side, it calls
 * SnowView.onFlakeFinished, and the offscreen flag keeps that to one call.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class FallingParticle {
    /**
     * Kept so that prepareBitmap scales from the builder's bitmap rather than from an already
     * scaled copy.
     */
    public Builder builder;
    /**
     * The builder's rotation; randomizeTilt divides it by 50 to get the tilt in radians.
     */
    public int max;
    /**
     * Sideways heading in radians, clamped to ±π/2 when it is rolled; each frame adds sin(angle) ×
     * 10 px to currentX.
     */
    public float angle;
    public int areaWidth;
    public int areaHeight;
    public float speed;
    public int initialX;
    public int initialY;
    public float currentX;
    public float currentY;
    public int baseSpeed;
    public boolean randomScale;
    public boolean randomSize;
    /**
     * Copied from the builder's randomAngle flag: the starting tilt gets a random sign and size.
     */
    public boolean randomSway;
    /**
     * Copied from the builder's randomSway flag: the angle drifts a little on every frame.
     */
    public boolean wobbling;
    public Bitmap bitmap;
    public float width;
    public float height;
    public Random random;
    public Paint paint;
    /**
     * Set on the first exit from the area, so onFlakeFinished is called once per particle.
     */
    public boolean offscreen = false;
    /**
     * These hold the same 10 px sway factor and π/2 clamp that updateSway and randomizeTilt write
     * as literals.
     */
    public static final int SWAY_AMPLITUDE = 10;
    public static final float MAX_ANGLE = 1.5707964f;
    public static final int INITIAL_ROTATION = 0;
    public static final int SWAY_STEPS = 10;

    public static final class Builder {
        public boolean randomScale;
        public boolean randomSize;
        public boolean randomAngle;
        public boolean randomSway;
        public Bitmap bitmap;
        /**
         * Defaults: 10 px per frame, and rotation 0, which gives a tilt of 0 and no sideways drift
         * unless wobbling.
         */
        public int speed = 10;
        public int rotation = 0;

        public Builder(Drawable drawable) {
            this.bitmap = FallingParticle.drawableToBitmap(drawable);
            this.randomScale = false;
            this.randomSize = false;
            this.randomAngle = false;
            this.randomSway = false;
        }

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.randomScale = false;
            this.randomSize = false;
            this.randomAngle = false;
            this.randomSway = false;
        }

        /**
         * Replaces the builder's bitmap with one exactly i by i2 px; later random sizing starts
         * from this result.
         */
        public Builder scaleTo(int i, int i2) {
            this.bitmap = FallingParticle.scaleBitmap(this.bitmap, i, i2);
            return this;
        }

        /**
         * Same scaling, plus randomSize, which later shrinks each particle to between 10% and 100%
         * of this size.
         */
        public Builder scaleToRandom(int i, int i2, boolean randomFlag) {
            this.bitmap = FallingParticle.scaleBitmap(this.bitmap, i, i2);
            this.randomSize = randomFlag;
            return this;
        }

        /**
         * rotation becomes the particle's max; randomAngle randomises the starting tilt, and
         * randomSway makes the tilt drift each frame.
         */
        public Builder setRotationFlags(int rotation, boolean randomAngle, boolean randomSway) {
            this.rotation = rotation;
            this.randomAngle = randomAngle;
            this.randomSway = randomSway;
            return this;
        }

        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        /**
         * randomScale affects speed, not image size: each particle falls at 1.1, 1.2 or 1.3 times
         * the speed.
         */
        public Builder setSpeedAndRandomScale(int speed, boolean randomScale) {
            this.speed = speed;
            this.randomScale = randomScale;
            return this;
        }

        /**
         * The constructor used here only copies settings, so the particle keeps zero position,
         * speed and tilt and gets no Random; the (builder, width, height) constructor is the one
         * that places and randomises a particle.
         */
        public FallingParticle build() {
            return new FallingParticle(this, null);
        }

        public static int getSpeed(Builder builder) {
            return builder.speed;
        }

        public static boolean isRandomScale(Builder builder) {
            return builder.randomScale;
        }

        public static boolean isRandomSize(Builder builder) {
            return builder.randomSize;
        }

        public static boolean isRandomSway(Builder builder) {
            return builder.randomSway;
        }

        public static boolean isRandomAngle(Builder builder) {
            return builder.randomAngle;
        }

        public static Bitmap getBitmap(Builder builder) {
            return builder.bitmap;
        }
    }

    public FallingParticle(Builder builder, FallingParticleOptions fallingParticleOptions) {
        this(builder);
    }

    /**
     * Scales each axis separately with filtering; for example, a 40×20 bitmap asked for 20×20 gets
     * factors of 0.5 and 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) i / width, (float) i2 / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * getOpacity() returns PixelFormat.OPAQUE (-1) for opaque drawables, which get the smaller
     * RGB_565 format; all others get ARGB_8888 to keep alpha. The intrinsic size must be positive
     * for createBitmap to succeed.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable.getOpacity() != -1) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Each draw call moves the particle one step, so speed and sway are measured per frame, not
     * per second.
     */
    public void draw(Canvas canvas) {
        update();
        // A paint exists only after setAlpha; without one the bitmap is drawn with no extra alpha.
        if (this.paint != null) {
            canvas.drawBitmap(this.bitmap, this.currentX, this.currentY, this.paint);
        } else {
            canvas.drawBitmap(this.bitmap, this.currentX, this.currentY, null);
        }
    }

    public FallingParticle(Builder builder, int i, int i2) {
        // If either size is below 1, both fall back to 600 × 1000.
        if (i < 1 || i2 < 1) {
            i = 600;
            i2 = 1000;
        }
        this.random = new Random();
        this.areaWidth = i;
        this.areaHeight = i2;
        this.initialX = this.random.nextInt(i);
        // Starts above the visible area: with a height of 1000, y is between -1000 and -1.
        this.initialY = this.random.nextInt(i2) - i2;
        this.currentX = this.initialX;
        this.currentY = this.initialY;
        this.builder = builder;
        this.baseSpeed = Builder.getSpeed(builder);
        this.randomScale = Builder.isRandomScale(builder);
        this.randomSize = Builder.isRandomSize(builder);
        this.randomSway = Builder.isRandomAngle(builder);
        this.wobbling = Builder.isRandomSway(builder);
        this.max = builder.rotation;
        // These three steps read the builder-derived fields set just above, so they must come
        // after them.
        randomizeSpeed();
        prepareBitmap();
        randomizeTilt();
    }

    public FallingParticle(Builder builder) {
        this.builder = builder;
        this.baseSpeed = Builder.getSpeed(builder);
        this.bitmap = Builder.getBitmap(builder);
        this.randomScale = Builder.isRandomScale(builder);
        this.randomSize = Builder.isRandomSize(builder);
        this.randomSway = Builder.isRandomAngle(builder);
        this.wobbling = Builder.isRandomSway(builder);
    }

    /**
     * Creates a new Paint on every call; i is an alpha from 0 to 255.
     */
    public void setAlpha(int i) {
        this.paint = new Paint();
        this.paint.setAlpha(i);
    }

    private void update() {
        updateSway();
        moveDown();
        // The sides allow one bitmap width of slack: with areaWidth 600 and a 40 px bitmap, the
        // particle counts as gone past x < -40 or x > 640, or past y > areaHeight.
        if (((this.currentY > this.areaHeight || this.currentX < (-this.bitmap.getWidth())) || this.currentX > this.areaWidth + this.bitmap.getWidth()) && !this.offscreen) {
            this.offscreen = true;
            SnowView.onFlakeFinished();
        }
    }

    private void updateSway() {
        this.currentX = (float) (this.currentX + (Math.sin(this.angle) * 10.0d));
        if (this.wobbling) {
            // While wobbling, the angle moves by a random amount of up to 0.0025 rad per frame in
            // a random direction.
            this.angle = (float) (this.angle + (float) (this.random.nextBoolean() ? -1 : 1) * Math.random() * 0.0025d);
        }
    }

    private void prepareBitmap() {
        if (this.randomSize) {
            // Factor is 0.1 to 1.0 in steps of 0.1. The int cast truncates, and each side is
            // kept at least 1 px.
            float f = 0.1f * (this.random.nextInt(10) + 1);
            float wF = Builder.getBitmap(this.builder).getWidth() * f;
            float hF = f * Builder.getBitmap(this.builder).getHeight();
            this.bitmap = scaleBitmap(Builder.getBitmap(this.builder), Math.max(1, (int) wF), Math.max(1, (int) hF));
        } else {
            this.bitmap = Builder.getBitmap(this.builder);
        }
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
    }

    private void randomizeSpeed() {
        if (this.randomScale) {
            // The factor is 1.1, 1.2 or 1.3, so a base speed of 10 becomes 11, 12 or 13 px per
            // frame.
            float random = (float) (1.0d + (0.1d * (this.random.nextInt(3) + 1)));
            this.speed = this.baseSpeed * random;
        } else {
            this.speed = this.baseSpeed;
        }
    }

    private void randomizeTilt() {
        if (this.randomSway) {
            // With rotation 30 a fixed tilt is 0.6 rad, about 5.6 px sideways per frame; a random
            // tilt has a random sign and a size up to that. Rotation 100 would give 2.0 and is
            // clamped to π/2, which is 10 px per frame.
            this.angle = (float) ((this.random.nextBoolean() ? -1 : 1) * Math.random() * this.max / 50.0d);
        } else {
            this.angle = this.max / 50.0f;
        }
        if (this.angle > 1.5707964f) {
            this.angle = 1.5707964f;
        } else if (this.angle < -1.5707964f) {
            this.angle = -1.5707964f;
        }
    }

    private void moveDown() {
        this.currentY = this.currentY + this.speed;
    }

    /**
     * Moves the particle just above the top edge and rolls its speed and tilt again; currentX and
     * offscreen are left as they are.
     */
    private void reset() {
        this.currentY = -this.height;
        randomizeSpeed();
        randomizeTilt();
    }
}
