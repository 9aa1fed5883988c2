/*
 * Shows a number as text inside a TextView and counts it from a start value to an end value with a
 * ValueAnimator over BigDecimal, adding the prefix and suffix strings on each frame. Callers pass
 * both values as strings to setNumberString, setNumberIncrease or setNumberDecrease. Each of these
 * first compares the strings, which also sets integerMode, and then either writes the final text
 * at once or calls startAnimation. formatDecimal reads integerMode and endNumber to build its
 * DecimalFormat pattern, so it depends on a comparison having run for the same endNumber. The
 * listener gets onFinish when an animation ends.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

@SuppressLint("AppCompatCustomView")
public class AnimatedNumberView extends TextView {
    public String startNumber  = "0";
    public String endNumber;
    public long duration       = 1000;
    /**
     * Set as a side effect of isIncrease/isDecrease; it is true only when both strings match the
     * optional-minus-plus-digits pattern.
     */
    public boolean integerMode ;             //是否是 使用 整数类型 的 数字动画
    public String prefixString = "";
    public String postfixString= "";
    public boolean enableAnim            = true;  //是否开启数字动画 默认开启
    /**
     * Last target started while runWhenChange is on; startAnimation compares against it to skip
     * re-running to the same end value.
     */
    public String currentNumber           = "0";
    public NumberAnimListener listener;
    /**
     * setNumberIncrease shows end values at or below this without animating; the XML default is
     * 0.1, so an end of "0" or "0.1" jumps straight to its text.
     */
    public float minNum                  ;
    public boolean runWhenChange         ;   /* 是否仅在目标数字变化时执行动画，默认开启*/
    public boolean useCommaFormat        ;   /* 是否使用逗号分隔数字，默认使用*/


    public AnimatedNumberView(Context context) {
        this( context, null );
    }

    public AnimatedNumberView(Context context, @Nullable AttributeSet attrs) {
        this( context, attrs, android.R.attr.textViewStyle );
    }

    /**
     * Reads the ShiftyTextview attributes. A missing or empty start becomes "0" and missing
     * strings become "", so later concatenation never produces "null".
     */
    public AnimatedNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );

        TypedArray typedArray = context.obtainStyledAttributes( attrs, R.styleable.ShiftyTextview );

        duration = typedArray.getInt( R.styleable.ShiftyTextview_duration, 1000 );
        minNum                = typedArray.getFloat( R.styleable.ShiftyTextview_minNum, 0.1f);

        useCommaFormat        = typedArray.getBoolean( R.styleable.ShiftyTextview_useCommaFormat, true );
        runWhenChange         = typedArray.getBoolean( R.styleable.ShiftyTextview_runWhenChange, true );
        enableAnim            = typedArray.getBoolean( R.styleable.ShiftyTextview_isEnableAnim, true );

        startNumber           = typedArray.getString( R.styleable.ShiftyTextview_numStart );
        if(TextUtils.isEmpty(startNumber)) {
            startNumber = "0";
        }
        endNumber             = typedArray.getString( R.styleable.ShiftyTextview_numEnd );
        if(TextUtils.isEmpty(endNumber)) {
            endNumber = "";
        }
        prefixString          = typedArray.getString( R.styleable.ShiftyTextview_prefixString );
        if(TextUtils.isEmpty(prefixString)) {
            prefixString = "";
        }
        postfixString          = typedArray.getString( R.styleable.ShiftyTextview_postfixString );
        if(TextUtils.isEmpty(postfixString)) {
            postfixString = "";
        }

        typedArray.recycle();
    }


    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    /**
     * Always counts up from "0", so the animation only runs for targets above zero and above
     * minNum.
     */
    public void setNumberString(String number) {
        setNumberIncrease( "0", number);
    }

    /**
     * Example: ("0","25") is integer mode, and 25 >= 0 and 25 > 0.1, so it animates. ("30","25")
     * is not an increase, so the text is set directly. parseFloat only runs once isIncrease
     * returned true, so endNumber has already parsed as a number.
     */
    public void setNumberIncrease(String startN, String endN) {

        this.startNumber = startN;
        this.endNumber = endN;
        //如果不是增大，不需要动画
        if (!isIncrease( startNumber, endNumber ) || Float.parseFloat( endNumber ) <= minNum) {
            setText( prefixString + endN + postfixString );
        } else {
            startAnimation();
        }
    }

    /**
     * No minNum check here. Unlike isIncrease, nothing is caught, so a string that the integer
     * pattern accepts but BigInteger rejects, such as "" or "-", throws NumberFormatException out
     * to the caller.
     */
    public void setNumberDecrease(String startN, String endN) {

        this.startNumber = startN;
        this.endNumber = endN;

        if (!isDecrease( startNumber, endNumber )) {
            setText( prefixString + endN + postfixString );
        } else {
            startAnimation();
        }
    }

    /*
     * 判断是否增大
     * */
    private boolean isIncrease(final String n1, final String n2) {
        try {
            integerMode = (n2.matches( "-?\\d*" ) && n1.matches( "-?\\d*" ));
            if (integerMode){
                // 传入的数字都是整数
                BigInteger bigInteger1 = new BigInteger( n1 );
                BigInteger bigInteger2 = new BigInteger( n2 );
                return bigInteger2.compareTo( bigInteger1 ) >= 0 ;
            } else if ("0".equals( n1 ) && n2.matches( "-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*" )) {
                //n2 是小数
                return  (new BigDecimal( n2 )).compareTo( new BigDecimal( n1) ) > 0;
            } else if (n2.matches( "-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*" ) && n1.matches( "-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*" )) {
                // n2,n1 都是小数
                return  (new BigDecimal( n2 )).compareTo( new BigDecimal( n1) ) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * 判断是否减小
     * */
    private boolean isDecrease(final String n1, final String n2) {
        // Mirrors isIncrease with the comparisons reversed; equal integers count as a decrease.
        integerMode = (n2.matches( "-?\\d*" ) && n1.matches( "-?\\d*" ));
        if (integerMode){
            // 传入的数字都是整数
            BigInteger b1 = new BigInteger( n1 );
            BigInteger b2 = new BigInteger( n2 );
            //如果 n2 > n1 则 return false
            return b2.compareTo( b1 ) <= 0 ;

        } else if ("0".equals( n1 ) && n2.matches( "-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*" )) {
            //n2 是小数
            return  (new BigDecimal( n2 )).compareTo( new BigDecimal( n1) ) < 0;
        } else if (n2.matches( "-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*" ) && n1.matches( "-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*" )) {
            // n2,n1 都是小数
            return  (new BigDecimal( n2 )).compareTo( new BigDecimal( n1) ) < 0;
        }
        return false;
    }

    /**
     * With runWhenChange on, a repeated target shows the final text and returns before the
     * listener can fire. currentNumber is only updated on this path.
     */
    private void startAnimation() {
        if (enableAnim) {
            //设置 当前cur和 last不同的话 更新，相同不执行
            if (runWhenChange) {
                if (currentNumber.equals( endNumber )) {
                    setText( prefixString + endNumber + postfixString );
                    return;
                } else {
                    currentNumber = endNumber;
                }
            }

            ValueAnimator animator = ValueAnimator.ofObject( new BigDecimalEvaluator(), new BigDecimal(startNumber), new BigDecimal(endNumber) );
            animator.setDuration( duration );
            animator.setInterpolator( new AccelerateDecelerateInterpolator() );
            // Each frame is formatted through formatDecimal, so intermediate values get the same
            // decimal places and grouping as the final value.
            animator.addUpdateListener( animation -> setText( prefixString + formatDecimal( (BigDecimal)animation.getAnimatedValue() ) + postfixString ) );

            animator.addListener( new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if(listener != null) {
                        listener.onFinish();
                    }
                }
            } );

            animator.start();
        } else {
            // With animation off, the comma pattern is applied only when useCommaFormat is set;
            // otherwise endNumber is shown exactly as passed.
            if (useCommaFormat) {
                setText( prefixString + formatDecimal( new BigDecimal( endNumber ) ) + postfixString );
            } else {
                setText( prefixString + endNumber + postfixString );
            }
        }
    }

    /**
     * The number of decimal places equals the digits after the dot in endNumber. Example:
     * endNumber "1234.50" with commas gives "#,##0.00", so 1234.5 prints "1,234.50" and frames are
     * rounded to two places. In integer mode "#,###" prints 12345 as "12,345".
     */
    private String formatDecimal(BigDecimal bigDecimal) {
        StringBuilder sb = new StringBuilder();
        if (!integerMode){
            String[] split = endNumber.split( "\\." );
            String value = split.length > 1 ? split[1] : null;
            int length = 0 ;
            if (value != null ){
                length = value.length();
            }
            if (useCommaFormat) {
                sb.append( "#,##0" );
            } else {
                sb.append( "#0" );
            }
            if (length > 0 ) {
                sb.append( "." );
                for (int i = 0; i < length; i++) {
                    sb.append( "0" );
                }
            }
        } else {
            if (useCommaFormat) {
                sb.append( "#,###" );
            } else {
                sb.append( "#" );
            }
        }

        java.text.DecimalFormat df = new java.text.DecimalFormat( sb.toString() );
        return df.format( bigDecimal );
    }

    /**
     * Runs independently of runWhenChange, the listener and formatDecimal; each frame is the int's
     * plain toString.
     */
    public void animateInt(int numberStart, int numberEnd) {
        ValueAnimator animator = ValueAnimator.ofInt( numberStart, numberEnd );
        animator.setDuration( duration );
        animator.setInterpolator( new AccelerateDecelerateInterpolator() );
        animator.addUpdateListener( valueAnimator -> setText( prefixString + valueAnimator.getAnimatedValue().toString() + postfixString ) );
        animator.start();
    }

    public void setListener(NumberAnimListener d) {
        this.listener = d;
    }

    public void setPrefixString(String prefixString) {
        this.prefixString = prefixString;
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString;
    }

    public void setMinNumString(float minNum) {
        this.minNum = minNum;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRunWhenChange(boolean runWhenChange) {
        this.runWhenChange = runWhenChange;
    }

    public void setUseCommaFormat(boolean useCommaFormat) {
        this.useCommaFormat = useCommaFormat;
    }

    public interface NumberAnimListener {

        void onFinish();
    }

    /**
     * Computes start + (end - start) * fraction. The fraction goes through its string form, so
     * 0.25 enters BigDecimal as exactly 0.25. Example: 0 to 200 at 0.25 gives 50.00; display
     * rounding is left to formatDecimal.
     */
    public static class BigDecimalEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal startFloat = (BigDecimal) startValue;
            return startFloat.add(((BigDecimal) endValue).subtract( startFloat ).multiply( new BigDecimal(""+fraction )) );
        }
    }
}
