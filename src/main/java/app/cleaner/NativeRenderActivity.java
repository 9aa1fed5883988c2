/*
 * Full-screen activity that renders one native ad handed over through the static sAdData field.
 * startActivity stores the ad and passes the position id as an intent extra. onCreate finishes at
 * once when no usable ad is present; otherwise it wires the close button and binds the layout's
 * views so the ad renders into them. The static field is the only link carrying the ad to the new
 * activity, so it must be set before the activity is created.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeRenderActivity extends BaseActivity {

    public static final String KEY_AD_POSITION_ID = "adPositionId";

    /**
     * The intent carries only the position id, so the ad itself travels through this field, which
     * is written by startActivity and read in onCreate.
     */
    public static NativeAd sAdData;

    public static final String TAG = "Vib.NatRenderActivity";

    public static final boolean DEBUG = false;

    public String adPositionId = "";

    private void loadMediaBackground(Context context){
        ImageView mediaBack = findViewById(R.id.media_back);
        try {
            ImageLoader.with(this).asBitmap()
                    .load(sAdData.getImageUrl())
                    .format(BitmapFormat.PREFER_ARGB_8888).into(new MediaBackgroundTarget(NativeRenderActivity.this, mediaBack, context));
        } catch (Exception e) {
            // a failed background image is ignored
        }
    }

    private void getLifeDuration() {
        // Posting queues the runnable on the UI thread instead of running it during onCreate.
        CleanButton btnCTA = findViewById(R.id.tv_ad_cta);
        btnCTA.post(new CtaButtonRunnable(this,btnCTA));
        NativeAdLayout adLayout = findViewById(R.id.native_ad_container);
        // Maps each native ad element to its view id in layout_nat_ad_new, and render uses this
        // mapping to fill those views.
        NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(adLayout)
                .titleId(R.id.tv_ad_title)
                .descId(R.id.tv_ad_desc)
                .mediaViewId(R.id.nv_media_view)
                .ctaId(R.id.tv_ad_cta)
                .imageViewId(R.id.nv_image_view)
                .adChoiceId(R.id.iv_ad_choice)
                .iconId(R.id.big_ads_icon);
        NativeAdViewBinder ksyunNativeAdViewBinder = builder.build();
        TextView native_title_txt = findViewById(R.id.tv_ad_title_content);
        // Only the title content view is passed as an extra clickable view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(native_title_txt);
        NativeAdViewHolder adWrapper = NativeAdViewHolder.create(adLayout, ksyunNativeAdViewBinder);
        sAdData.render(this, adWrapper, clickableViews, adPositionId);
    }


    public static void startActivity(Context context,NativeAd data, String adPositionId){
        sAdData = data;
        Intent intent = new Intent(context, NativeRenderActivity.class);
        intent.putExtra(KEY_AD_POSITION_ID,adPositionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_nat_ad_new);
        // An absent or invalid ad closes the page immediately, before any view is bound.
        if (sAdData != null && !sAdData.isInvalid()) {
            if (getIntent() != null) {
                // A missing extra yields null here.
                adPositionId = getIntent().getStringExtra(KEY_AD_POSITION_ID);
            }
            findViewById(R.id.result_ads_close).setOnClickListener(v -> finish());
            getLifeDuration();
        } else {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "nat_wrapper_page";
    }
}
