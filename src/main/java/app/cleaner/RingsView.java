/*
 * Draws rings, either circles or ovals, that grow outward from a core while fading, and can also
 * draw a filled core shape and a centred bitmap on top. Each ring's state lives at the same index
 * in the parallel lists alphas and radii. onDraw both paints the rings and advances them, adds a
 * new ring when the newest one passes twice maxAloneAppearRadius, and drops the oldest once ten
 * exist. The step sizes are worked out from the view width on the first draw and then cached.
 * While running, onDraw invalidates itself, and the invalidate override drops those redraws when
 * the window lacks focus.
 */
package app.cleaner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RingsView extends View {
    public static String TAG = "RingsView";
    public Paint ringPaint; // 圈的画笔
    public Paint ringSpacePaint; // 圈与圈之间空隙的画笔
    public Paint corePaint; // 中心画笔
    public int color = getResources().getColor(R.color.color_CC0000); // 圈的颜色
    /**
     * 0xFFFFFFFF is -1 as a Java int, so with this default, initPaints creates no corePaint unless
     * an attribute supplies another colour.
     */
    public int coreColor = 0xFFFFFFFF; // 中心颜色
    public int coreRadius = 150; // 中心半径
    public boolean running = false; // 是否开启动画

    /**
     * alphas and radii must always have the same size, because onDraw reads both lists at the same
     * index.
     */
    public List<Integer> alphas = new ArrayList<>(); // 透明度列表
    public List<Double> radii = new ArrayList<>(); //长轴列表
    public RectF ovalRect; // 椭圆的外切矩形
    public RectF ringRect; // 带环的椭圆的外切矩形
    public RectF centerRect;
    public boolean isOval = false; // 是否为椭圆
    public int diffuseNum = 3; // 扩散的圈数
    public float ovalScale; // 椭圆扁平程度
    public boolean centerIsOval = false; // 中心是否为椭圆
    public Bitmap coreImage; // 中心图片, 不使用该值时为null
    public boolean isRing = false; // 是否有环
    public int ringWidth; // 环的宽度
    public int spaceColor= getResources().getColor(R.color.white); // 环和环之间空隙的颜色
    public int centerOvalWidth; // 中心椭圆的宽度
    public int centerOvalHeight; // 中心椭圆的高度
    /**
     * A value of 0 means the step has not been computed yet. onDraw fills in this value and
     * maxAloneAppearRadius on the first frame.
     */
    public double increasingRadius = 0; // 半径每次增加的大小
    public double maxAloneAppearRadius = 0; // 圈可以单独出现的最大值（即会不会有多圈出现），在需要出现下一圈的时候，两圈距离是maxAloneAppearRadius*2最大

    public RingsView(Context context) {
        this(context, null);
    }

    public RingsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RingsView, defStyleAttr, 0);
        color = array.getColor(R.styleable.RingsView_diffuse_color, color);
        coreColor = array.getColor(R.styleable.RingsView_diffuse_coreColor, coreColor);
        coreRadius = (int) array.getDimension(R.styleable.RingsView_diffuse_coreRadius, coreRadius);
        // -1 marks that no core image attribute was given, so coreImage stays null and no bitmap
        // is drawn.
        int drawableId = array.getResourceId(R.styleable.RingsView_diffuse_coreImage, -1);
        if (drawableId != -1) {
            coreImage = BitmapFactory.decodeResource(getResources(), drawableId);
        }
        isOval = array.getBoolean(R.styleable.RingsView_rings_isOval, isOval);
        centerIsOval = array.getBoolean(R.styleable.RingsView_rings_isCenterOval, centerIsOval);
        isRing = array.getBoolean(R.styleable.RingsView_rings_isRing, isRing);
        diffuseNum = array.getInt(R.styleable.RingsView_rings_num, diffuseNum);
        ovalScale = array.getFloat(R.styleable.RingsView_rings_ovalScale, ovalScale);
        spaceColor = array.getColor(R.styleable.RingsView_rings_spaceColor, spaceColor);
        centerOvalWidth = (int) array.getDimension(R.styleable.RingsView_rings_centerOvalWidth, centerOvalWidth);
        centerOvalHeight = (int) array.getDimension(R.styleable.RingsView_rings_centerOvalHeight, centerOvalHeight);
        ringWidth = (int) array.getDimension(R.styleable.RingsView_rings_ringWidth, ringWidth);
        // Paints and rects are built once from the values read here. The shape setters create
        // the rects and paint they need; the other setters change the fields only.
        initPaints();
        // Recycled only after every attribute and initPaints have used the values read from it.
        array.recycle();
    }

    /**
     * onDraw needs ovalRect when isOval is set, ringRect when both isOval and isRing are set,
     * centerRect when centerIsOval is set, and ringSpacePaint when isRing is set, so each is
     * created under the same condition. The method also seeds the first ring at alpha 100 and
     * radius 0.
     */
    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(color);
        if (coreColor != -1) {
            corePaint = new Paint();
            corePaint.setAntiAlias(true);
            corePaint.setColor(coreColor);
        }
        if (isRing) {
            ringSpacePaint = new Paint();
            ringSpacePaint.setColor(spaceColor);
            ringSpacePaint.setAntiAlias(true);
        }
        if (isOval) {
            ovalRect = new RectF();
        }
        if (isOval && isRing) {
            ringRect = new RectF();
        }
        if (centerIsOval) {
            centerRect = new RectF();
        }
        alphas.add(100);
        radii.add(0.0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Computed once, from the width at the first draw. For a circle with width 600 and
        // coreRadius 150, the step is (300 - 150) / 255 ≈ 0.588. radius grows by twice that
        // (≈1.176) per frame, and because the circle is drawn at coreRadius + radius / 2, the
        // drawn radius grows by ≈0.588.
        if (increasingRadius == 0) {
            if (isOval) {
                increasingRadius = ((getWidth() - centerOvalWidth) * 0.5)/ 255;
            } else {
                increasingRadius = (getWidth() * 0.5 - coreRadius)/ 255;
            }
        }
        if (maxAloneAppearRadius == 0) {
            if (isOval) {
                // With width 600, coreRadius 150 and diffuseNum 3, this gives (int)(150 / 3) = 50.
                // A new ring is added once the newest radius passes 100, about 86 frames at 1.176
                // per frame, which leaves the rings about 50 px apart in drawn radius. Because the
                // value is cached, setDiffuseNum after the first draw has no effect on it.
                maxAloneAppearRadius = (int)(((getWidth() - centerOvalWidth) * 0.5)/diffuseNum);
            } else {
                maxAloneAppearRadius = (int)((getWidth() * 0.5 - coreRadius)/diffuseNum);
            }
        }
        for (int index = 0; index < alphas.size(); index++) {
            Integer alpha = alphas.get(index);
            ringPaint.setAlpha(alpha);
            Double radius = radii.get(index);
            if (isOval) {
                // In oval mode, radius is the full width of the bounding box and radius *
                // ovalScale is its height, centred in the view. For example, width 600, radius 200
                // and ovalScale 0.5 give left 200, right 400 and a height of 100.
                ovalRect.set((float) ((getWidth() - radius) * 0.5),
                        (float) ((getHeight() - radius * ovalScale) * 0.5),
                        (float)(radius + (getWidth() - radius) * 0.5),
                        (float)((getHeight() - radius * ovalScale) * 0.5 + radius * ovalScale));
                canvas.drawOval(ovalRect, ringPaint);
                if (isRing) {
                    Log.i(TAG, "onDraw: ");
                    // Fills a box inset by ringWidth on each side with spaceColor over the ring,
                    // leaving a band ringWidth wide.
                    ringRect.set((float) ((getWidth() - radius) * 0.5 + ringWidth),
                            (float)((getHeight() - radius * ovalScale) * 0.5 + ringWidth),
                            (float) (radius + (int) ((getWidth() - radius) * 0.5) - ringWidth),
                            (float)((getHeight() - radius * ovalScale) * 0.5 + radius * ovalScale - ringWidth));
                    canvas.drawOval(ringRect, ringSpacePaint);
                }
            } else {
                // The ring starts at the edge of the core and is drawn with half the stored radius
                // added to coreRadius.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, (float)(coreRadius + radius / 2), ringPaint);
                if (isRing) {
                    canvas.drawCircle(getWidth() / 2, getHeight() / 2, (float)(coreRadius + radius / 2 - ringWidth), ringSpacePaint);
                }
            }
            // A ring advances only while it is visible and narrower than the view. After its alpha
            // reaches 0 or its radius reaches the width, it stays fixed until the trim below
            // removes it. Alpha starts at 100 and drops by 1 per frame, so a ring fades out in 100
            // frames.
            if (alpha > 0 && radius < getWidth()) {
                alphas.set(index, --alpha);
                radii.set(index, radius + 2*increasingRadius);
            }
        }
        // Only the newest ring is checked, so at most one ring is added per frame.
        if (radii.get(radii.size() - 1) > maxAloneAppearRadius * 2) {
            alphas.add(100);
            radii.add(0.0);
        }
        // A ring is added before this check, so once the list reaches 10 the oldest is dropped,
        // and at most nine rings remain after each frame.
        if (radii.size() >= 10) {
            radii.remove(0);
            alphas.remove(0);
        }
        // 没有中心颜色时不画中心
        if (corePaint != null) {
            if (centerIsOval) {
                // The core oval's box is centred using int-truncated offsets, with centerOvalWidth
                // and centerOvalHeight as its size.
                centerRect.set((int)((getWidth() - centerOvalWidth) * 0.5),
                        (int)((getHeight() - centerOvalHeight) * 0.5),
                        (int)((getWidth() - centerOvalWidth) * 0.5) + centerOvalWidth,
                        (int)((getHeight() - centerOvalHeight) * 0.5) + centerOvalHeight);
                canvas.drawOval(centerRect, corePaint);
            } else {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, coreRadius, corePaint);
            }
        }
        if (coreImage != null) {
            // Drawn with no paint, so the rings' fading alpha doesn't reach it.
            canvas.drawBitmap(coreImage, getWidth() / 2 - coreImage.getWidth() / 2, getHeight() / 2 - coreImage.getHeight() / 2, null);
        }

        // Keeps the animation going frame by frame. stop only clears the flag, so the current
        // frame finishes and the rings then stay frozen in place.
        if (running) {
            invalidate();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        // Starts the loop through the overridden invalidate, so nothing draws if the window lacks
        // focus at the moment of the call.
        invalidate();
    }

    public void stop() {
        running = false;
    }

    /**
     * 仅在窗口有焦点时才刷新
     */
    @Override
    public void invalidate() {
        // This guard also applies to the redraw loop in onDraw, so losing focus stops the
        // animation. This class does not restart it when focus returns.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCoreColor() {
        return coreColor;
    }

    public void setCoreColor(int coreColor) {
        this.coreColor = coreColor;
    }


    public int getCoreRadius() {
        return coreRadius;
    }

    public void setCoreRadius(int coreRadius) {
        this.coreRadius = coreRadius;
    }

    public boolean isOval() {
        return isOval;
    }

    /**
     * Also creates ringRect, because onDraw needs it whenever isRing is also set.
     */
    public void setIsOval(boolean isOval) {
        this.isOval = isOval;
        if (ovalRect == null) {
            ovalRect = new RectF();
        }
        if (ringRect == null) {
            ringRect = new RectF();
        }
    }

    public int getDiffuseNum() {
        return diffuseNum;
    }

    public void setDiffuseNum(int diffuseNum) {
        this.diffuseNum = diffuseNum;
    }

    public float getOvalScale() {
        return ovalScale;
    }

    public void setOvalScale(float ovalScale) {
        this.ovalScale = ovalScale;
    }

    public boolean isCenterOval() {
        return centerIsOval;
    }

    public void setCenterIsOval(boolean centerIsOval) {
        this.centerIsOval = centerIsOval;
        if (centerRect == null) {
            centerRect = new RectF();
        }
    }

    public Bitmap getCoreImage() {
        return coreImage;
    }

    /**
     * Decodes the resource at once. The bitmap is drawn at its own size, centred, on every frame.
     */
    public void setCoreImage(int drawableId) {
        this.coreImage = BitmapFactory.decodeResource(getResources(), drawableId);
    }

    public boolean getIsRing() {
        return isRing;
    }

    /**
     * Builds ringSpacePaint from spaceColor as it is at the time of the call. A later
     * setSpaceColor does not reach that paint.
     */
    public void setIsRing(boolean isRing) {
        this.isRing = isRing;
        if (ringSpacePaint == null) {
            ringSpacePaint = new Paint();
            ringSpacePaint.setColor(spaceColor);
            ringSpacePaint.setAntiAlias(true);
        }
        if (ringRect == null) {
            ringRect = new RectF();
        }
    }

    public int getSpaceColor() {
        return spaceColor;
    }

    public void setSpaceColor(int spaceColor) {
        this.spaceColor = spaceColor;
    }

    public int getRingWidth() {
        return ringWidth;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
    }

    public int getCenterOvalWidth() {
        return centerOvalWidth;
    }

    public void setCenterOvalWidth(int centerOvalWidth) {
        this.centerOvalWidth = centerOvalWidth;
    }

    public int getCenterOvalHeight() {
        return centerOvalHeight;
    }

    public void setCenterOvalHeight(int centerOvalHeight) {
        this.centerOvalHeight = centerOvalHeight;
    }

    /**
     * Returns 0 until the first draw has computed it.
     */
    public double getIncreasingRadius() {
        return increasingRadius;
    }

    /**
     * Returns 0 until the first draw has computed it.
     */
    public double getMaxAloneAppearRadius() {
        return maxAloneAppearRadius;
    }
}
