/*
 * Draws circles that expand from the view's centre, each growing from initialRadius to maxRadius
 * and fading out over duration ms. A ticker runnable adds a Ripple at most once per spawnInterval
 * and reposts itself while running. onDraw draws the live ripples, removes expired ones, and
 * redraws every 10 ms as long as any remain. Each ripple's radius and alpha are computed from
 * wall-clock time, so the frame rate does not change the speed. stop only halts spawning, while
 * reset also clears the ripples on screen.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RippleView extends View {

    public List<Ripple> ripples = new ArrayList<>(); // 波纹集合
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, so the first spawnRipple always passes the interval check.
     */
    public long lastSpawnTime; // 最后一次生成Ripple的时间戳
    public long duration = 2000; // 动画时长
    public int spawnInterval = 500; // 生成间隔（每500ms生成一个Ripple）
    public Interpolator interpolator = new LinearInterpolator(); // 插值器（控制半径和透明度的衰减曲线），默认线性
    public float initialRadius; // 初始半径
    public float maxRadius; // 最大半径
    /**
     * With a 400x600 view, maxRadius becomes 400 * 0.85 / 2 = 170.
     */
    public float maxRadiusRate = .85f; // 波纹的最大半径和view最小边的比例
    public boolean running; // 运行状态标志

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Iterator<Ripple> it = ripples.iterator(); it.hasNext();) {
            Ripple ripple = it.next();
            float radius = ripple.getRadius();
            // A ripple is drawn only within duration of its start time and is removed through the
            // iterator afterwards, which is the only way it leaves the list apart from reset.
            if (System.currentTimeMillis() - ripple.startTime < duration) {
                paint.setAlpha(ripple.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                it.remove();
            }
        }

        // The redraw loop ends by itself once every ripple has expired.
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    public boolean hasMaxRadius;
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A radius set through setMaxRadius takes priority over the size-derived value.
        if (!hasMaxRadius) {
            maxRadius = Math.min(w, h) * maxRadiusRate / 2;
        }
    }

    /**
     * Reads duration, interpolator and the radii from the outer view on each call, so changing
     * them mid-animation also affects ripples that are already live.
     */
    private class Ripple {
        public Ripple() {
        }

        public long startTime = System.currentTimeMillis();

        public float getRadius() {
            // 带百分比进度值的插值器效果
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return initialRadius + interpolator.getInterpolation(percent) * (maxRadius - initialRadius);
        }

        public int getAlpha() {
            // 带半径值的插值器效果
            float percent = (getRadius() - initialRadius) / (maxRadius - initialRadius);
            return (int) (255 - interpolator.getInterpolation(percent) * 255);
        }
    }

    /**
     * 设置波纹颜色
     *
     * @param color 颜色
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * 设置波纹样式
     *
     * @param style 样式
     */
    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    /**
     * 设置波纹初始大小
     *
     * @param radius 初始半径
     */
    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    /**
     * 设置波纹最大半径
     *
     * @param radius 最大半径
     */
    public void setMaxRadius(float radius) {
        this.maxRadius = radius;
        hasMaxRadius = true;
    }


    /**
     * 设置插值器
     *
     * @param interpolator 插值器
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator falls back to linear, because the ripples call getInterpolation
        // without a null check.
        if (this.interpolator == null) {

            this.interpolator = new LinearInterpolator();
        }
    }

    /**
     * 设置波纹的生成速度和波纹的生成间隔
     *
     * @param milliSec 间隔
     */
    public void setSpeed(int milliSec) {
        // This one value sets both the spawn throttle and the ticker's repost delay.
        spawnInterval = milliSec;
    }

    /**
     * 设置动画持续时间
     *
     * @param milliSec 动画持续时间
     */
    public void setDuration(long milliSec) {
        duration = milliSec;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    private void spawnRipple() {
        long now = System.currentTimeMillis();
        // Drops spawn calls that come sooner than spawnInterval after the last spawn.
        if (now - lastSpawnTime < spawnInterval) {
            return;
        }

        Ripple ripple = new Ripple();
        ripples.add(ripple);
        invalidate();

        lastSpawnTime = now;
    }

    /**
     * Each run spawns at most one ripple and then reposts itself only while running is true.
     */
    public Runnable ticker = new Runnable() {
        public void run() {
            spawnRipple();

            if (running) {
                postDelayed(ticker, spawnInterval);
            }
        }
    };

    /**
     * 开启波纹动画
     */
    public void start() {
        // The guard keeps a second start from launching a parallel ticker chain.
        if (!running) {
            running = true;
            ticker.run();
        }
    }

    /**
     * 关闭波纹动画
     */
    public void stop() {
        // A ticker that is already posted still runs once, may spawn one more ripple, and then
        // stops reposting.
        running = false;
    }

    /**
     * 重置，已生成的波纹也会被清空
     */
    public void reset() {
        running = false;
        ripples.clear();
        invalidate();
    }

    static boolean isRunning(RippleView view) { return view.running; }

    static void spawnRipple(RippleView view) { view.spawnRipple(); }

    static Runnable getTicker(RippleView view) { return view.ticker; }

    static int getSpawnInterval(RippleView view) { return view.spawnInterval; }
}
