package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * Falling Bitmap
 */
public class FallingBitmap {

    // 旋转角度
    public int maxAngle;
    // 线程安全的随机
    public Random random;

    /**
     * Also bounds the scale choice in initBitmap, giving ratios 0.1 to 1.0.
     */
    public static final int MAX_SPEED = 10;
    // PI / 2
    public static final float HALF_PI = (float) (Math.PI / 2);

    public static final int MIN_SWAY = 0;
    public static final int MAX_SWAY = 10;

    public float width, height;

    /**
     * Drift angle in radians, clamped to ±HALF_PI by initAngle; maxAngle 50 gives 1 rad.
     */
    public float angle;

    // 是否倾斜
    public boolean swaying;

    // 是否旋转
    public boolean rotating;
    // 界面宽高，用于初始化随机的初始坐标x,y
    public int areaWidth, areaHeight;
    // 初始坐标X,Y
    public int startX, startY;
    // 控件显示的当前坐标
    public float x, y;
    // 控件落下的速度
    public float fallSpeed;

    // 速度基数
    public int baseSpeed;
    // 是否需要修改大小
    public boolean scaled;
    // 是否需要改变速度
    public boolean randomSpeed;
    // bitmap with Builder
    public Builder builder;
    // 绘制的位图
    public Bitmap bitmap;


    /**
     * Class of Builder
     */
    public static final class Builder {
        // 绘制的位图
        public Bitmap bitmap;

        // 速度基数
        public int count = 10;
        // 偏移量
        public int offset = 0;
        public boolean randomSpeed;
        public boolean scaled;

        // 倾斜
        public boolean swaying;

        // 旋转
        public boolean rotating;

        /**
         * 设置摔落速度&方式
         *
         * @param count       速度
         * @param randomSpeed 是否需要随机摔落
         */
        public Builder setCountAndRandom(int count, boolean randomSpeed) {
            this.count = count;
            this.randomSpeed = randomSpeed;
            return this;
        }

        /**
         * 设置图片，更改大小
         *
         * @param width  新图片宽度
         * @param height 新图片高度
         */
        public Builder resize(int width, int height) {
            // Replaces the builder's bitmap, so call it before build(); the template copies the
            // reference then.
            this.bitmap = scaleBitmap(this.bitmap, width, height);
            return this;
        }

        /**
         * 设置速度基数
         *
         * @param count 速度基数
         */
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * 设置旋转角度
         *
         * @param offset 偏移量
         * @param swaying 是否需要倾斜
         * @param rotating 是否需要旋转
         */
        public Builder setMotion(int offset, boolean swaying, boolean rotating) {
            this.offset = offset;
            this.swaying = swaying;
            this.rotating = rotating;
            return this;
        }

        /**
         * 设置显示的图片尺寸
         *
         * @param width  新图片宽度
         * @param height 新图片高度
         * @param scaled 是否需要缩放
         */
        public Builder resizeScaled(int width, int height, boolean scaled) {
            this.bitmap = scaleBitmap(this.bitmap, width, height);
            this.scaled = scaled;
            return this;
        }


        /**
         * Rasterizes the drawable once at its intrinsic size; all motion flags start false and
         * count stays 10.
         */
        public Builder(Drawable drawable) {
            this.bitmap = drawableToBitmap(drawable);
            this.randomSpeed = false;
            this.scaled = false;
            this.swaying = false;
            this.rotating = false;
        }

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.randomSpeed = false;
            this.scaled = false;
            this.swaying = false;
            this.rotating = false;
        }

        public FallingBitmap build() {
            return new FallingBitmap(this);
        }
    }


    /**
     * Instance initialization
     *
     * @param builder the builder
     */
    public FallingBitmap(Builder builder, int areaWidth, int areaHeight) {
        // areaWidth and areaHeight must be positive, or nextInt throws IllegalArgumentException.
        this.random = new Random();
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        this.startX = random.nextInt(areaWidth);
        // startY lies in [-areaHeight, 0), so particles begin above the view and enter at
        // staggered times.
        this.startY = random.nextInt(areaHeight) - areaHeight;
        this.x = startX;
        this.y = startY;
        this.builder = builder;
        this.randomSpeed = builder.randomSpeed;
        this.scaled = builder.scaled;
        this.swaying = builder.swaying;
        this.rotating = builder.rotating;
        this.baseSpeed = builder.count;
        this.maxAngle = builder.offset;
        // These rely on random, builder and the flags set above, so they must stay after them.
        initSpeed();
        initBitmap();
        initAngle();
    }

    /**
     * Template form: random, position and speed stay unset, so draw needs the three-argument form;
     * FallingView passes this builder there.
     */
    public FallingBitmap(Builder builder) {
        this.builder = builder;
        this.baseSpeed = builder.count;
        this.bitmap = builder.bitmap;
        this.randomSpeed = builder.randomSpeed;
        this.scaled = builder.scaled;
        this.swaying = builder.swaying;
        this.rotating = builder.rotating;
    }


    /**
     * 摔落角度
     */
    private void updateAngle() {
        // Horizontal drift per frame is 10·sin(angle) px; angle 0.5 gives about 4.8 px.
        x += 10 * Math.sin(angle);
        if (rotating) {
            float sign = random.nextBoolean() ? -1 : 1;
            // Adds up to ±0.0025 rad per frame; the sum is clamped again only when reset calls
            // initAngle.
            angle += sign * Math.random() * 0.0025;
        }
    }


    /**
     * Init Bitmap
     */
    private void initBitmap() {
        if (scaled) {
            // scale is 1 to 10, ratio 0.1 to 1.0; a 100×80 source at scale 3 becomes 30×24.
            int scale = random.nextInt(MAX_SPEED) + 1;
            float ratio = (float) scale * 0.1f;
            // Scales from the builder's original, so repeated calls never compound.
            this.bitmap = scaleBitmap(this.builder.bitmap, Math.max(1, (int) (builder.bitmap.getWidth() * ratio)),
                    Math.max(1, (int) (builder.bitmap.getHeight() * ratio)));
        } else {
            this.bitmap = this.builder.bitmap;
        }
        // Size of the drawn image; reset uses height to place it just above the top.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    /**
     * Draws the specified bitmap from the particles
     *
     * @param canvas the canvas to draw the bitmaps
     */
    public void draw(Canvas canvas) {
        // Each draw advances the particle one frame before painting it.
        update();
        canvas.drawBitmap(bitmap, x, y, null);
    }

    /**
     * Updates the specified bitmap
     */
    private void update() {
        updateAngle();
        moveDown();
        // Resets once below the bottom or more than one bitmap width past either side.
        if (y > areaHeight || x < -bitmap.getWidth() || x > areaWidth + bitmap.getWidth()) {
            reset();
        }
    }

    /**
     * 速度更新
     */
    private void moveDown() {
        y += fallSpeed;
    }

    /**
     * 更改摔落速度
     */
    private void initSpeed() {
        if (randomSpeed) {
            // Ratio is 1.1, 1.2 or 1.3; baseSpeed 10 gives 11, 12 or 13 px per frame.
            float speedRatio = (float) (1 + (float) (random.nextInt(3) + 1) * 0.1);
            this.fallSpeed = speedRatio * baseSpeed;
        } else {
            this.fallSpeed = baseSpeed;
        }
    }

    /**
     * 摔落角度
     */
    private void initAngle() {
        if (swaying) {
            float sign = random.nextBoolean() ? -1 : 1;
            // Sway picks a random angle within ±maxAngle/50; otherwise it is fixed at maxAngle/50.
            angle = (float) (sign * Math.random() * maxAngle / 50);
        } else {
            angle = maxAngle / 50.0F;
        }
        if (angle > HALF_PI) {
            angle = HALF_PI;
        } else if (angle < -HALF_PI) {
            angle = -HALF_PI;
        }
    }

    /**
     * 重置坐标
     */
    private void reset() {
        // Picks a new x within the area once the particle has drifted past a side; moves it just
        // above the top and draws fresh speed and angle.
        if (x < -bitmap.getWidth() || x > areaWidth + bitmap.getWidth()) {
            x = random.nextInt(areaWidth);
        }
        y = -height;
        initSpeed();
        initAngle();
    }


    /**
     * Scale bitmap of current.
     *
     * @param tempBitmap  a bitmap of current
     * @param tempBitmapW a bitmap width redraw
     * @param tempBitmapH a bitmap height redraw
     * @return a new bitmap
     */
    public static Bitmap scaleBitmap(Bitmap tempBitmap, int tempBitmapW, int tempBitmapH) {
        int width = tempBitmap.getWidth();
        int height = tempBitmap.getHeight();

        // 200×100 to 50×50 gives sx 0.25 and sy 0.5; the filter flag smooths the result.
        float sx = ((float) tempBitmapW) / width;
        float sy = ((float) tempBitmapH) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);

        return Bitmap.createBitmap(tempBitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Convert a drawable to Bitmap
     *
     * @param drawable the image to convert
     * @return the bitmap of the specified drawable
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Needs a positive intrinsic size or createBitmap throws; opaque drawables use RGB_565, 2
        // bytes per pixel instead of 4.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
