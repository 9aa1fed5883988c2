/*
 * Adapts ImageLoader6 calls to the Images request API. Each load method turns an Options object
 * into RequestOptions through buildOptions, starts a request from getRequestManager, adds a
 * cross-fade and loads into the ImageView; any exception is printed rather than thrown. loadFile
 * and loadUrl force mode 1 and take the view's scale type before building, while the memory and
 * pause calls forward to Images.get or to the request manager.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import java.io.File;

import app.cleaner.Priority;
import app.cleaner.o0o0OOo0;
import app.cleaner.MultiTransformation;
import app.cleaner.DiskCacheStrategy;
import app.cleaner.CenterCrop;
import app.cleaner.RoundedCorners;
import app.cleaner.DrawableTransitionOptions;
import app.cleaner.BaseRequestOptions;
import app.cleaner.RequestOptions;

/** Image loading implementation of ImageLoader6. */
public class ImageLoader4 implements ImageLoader6 {

  @Override
  public void loadFile(Context context, ImageView face, File file, Options options) {
    // Overwrites the caller's errorResId, so the options object stays in mode 1 after this call.
    options.errorResId = 1;
    loadInternal(context, file, face, options);
  }

  @Override
  public void loadUrl(Context context, ImageView face, String url, Options options) {
    options.errorResId = 1;
    loadInternal(context, url, face, options);
  }

  private void loadInternal(Context context, Object model, ImageView face, Options options) {
    if (options == null) {
      options = Options.ofDefault();
    }
    try {
      // Copying the view's scale type first lets the default mode in buildOptions choose fitCenter
      // or centerCrop from the view.
      options.setScaleType(face.getScaleType());
      RequestOptions requestOptions = buildOptions(options);
      // Activity contexts get the Activity-scoped manager; the cross-fade is enabled through an
      // explicit factory.
      getRequestManager(context).load(model)
              .apply(requestOptions)
              .transition(new DrawableTransitionOptions().crossFade(new CrossFadeFactory.Builder()
                      .setCrossFadeEnabled(true)
                      .build()))
              .into(face);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Every request starts with Priority.HIGH. errorResId selects a mode: 0 and 1 add fixed flags,
   * and any other value also applies animate, size and scale type. A width or height of -1 leaves
   * that dimension unset. Null options get only centerCrop().
   */
  private RequestOptions buildOptions(Options options) {
    RequestOptions requestOptions =
        new RequestOptions().priority(Priority.HIGH);
    if (options != null) {
      switch (options.errorResId) {
        case 0:
          requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000oO);
          break;
        case 1:
          requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000Oo);
          requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000o);
          break;
        default:
          requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000o);
          if (!options.animate) {
            requestOptions.dontAnimate();
          }
          // Any value other than -1, zero included, is passed on.
          if (options.height != -1) {
            requestOptions.O00000oO(options.height);
          }
          if (options.width != -1) {
            requestOptions.O00000Oo(options.width);
          }

          // Only FIT_CENTER (7) and CENTER_CROP (8) change the request; the other six scale types
          // map to 1 to 6 and add nothing, so FIT_XY (2) leaves it untouched.
          switch (ScaleTypeMap.scaleTypeIndex[options.scaleType.ordinal()]) {
            case 7:
              requestOptions.fitCenter();
              break;
            case 8:
              requestOptions.centerCrop();
              break;
          }
          requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000Oo);
          requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000o);
          break;
      }
      // These three calls follow the switch, so every non-null mode ends with the same closing
      // sequence.
      requestOptions.diskCacheStrategy(DiskCacheStrategy.O000000o);
      requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000Oo);
      requestOptions.diskCacheStrategy(DiskCacheStrategy.O00000o);
      // every mode reads the scale index, so a missing scale type fails here
      int scaleIndex = ScaleTypeMap.scaleTypeIndex[options.scaleType.ordinal()];

    } else {
      requestOptions.centerCrop();
    }
    return requestOptions;
  }

  /**
   * The resource id is passed to RoundedCorners and combined with CenterCrop in a
   * MultiTransformation, which is added on top of the options from buildOptions.
   */
  @Override
  public void loadWithPlaceholder(Context context, Object model,
                                  ImageView face, int resId, Options options) {
    try {
      // The view's scale type feeds buildOptions, while the MultiTransformation below adds
      // center-crop and rounded corners on top.
      options.setScaleType(face.getScaleType());
      BaseRequestOptions requestOptions = buildOptions(options);
      requestOptions.transform(
          new MultiTransformation(new CenterCrop(), new RoundedCorners(resId))
      );
      // The view's own context picks the request manager; the context parameter is not used here.
      getRequestManager(face.getContext())
          .load(model)
          .apply(requestOptions)
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(face);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void load(Context context, Object model, ImageView face, Options options) {
    try {

      // Unlike the other loaders this keeps options.scaleType as given, so default mode uses the
      // caller's scale type; null options yield centerCrop only.
      getRequestManager(face.getContext())
          .load(model)
          .apply(buildOptions(options))
          .O00000Oo(new NoopTarget())
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(face);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void clearMemory(Context context) {
    // clearMemory, trimMemory and pause go to Images.get, while resume and stop go to the request
    // manager for the context.
    Images.get(context).clearMemory();
  }

  @Override
  public void trimMemory(Context context, int level) {

    Images.get(context).trimMemory(level);
  }

  @Override
  public void pause(Context context) {
    Images.get(context).pause();
  }

  @Override
  public void resume(Context context) {
    getRequestManager(context).resumeRequests();
  }

  @Override
  public void stop(Context context) {

    // stop pauses requests through the request manager, not through Images.get as pause does.
    getRequestManager(context).pauseRequests();
  }

  /**
   * Maps ImageView.ScaleType to the index switched on in buildOptions.
   */
  public static class ScaleTypeMap {

    /* ScaleType to index. */
    public static final int[] scaleTypeIndex = new int[ImageView.ScaleType.values().length];

    static {
      // Looking up by ordinal keeps buildOptions' case numbers fixed whatever order the enum
      // declares its values in; unlisted slots would stay 0.
      scaleTypeIndex[ImageView.ScaleType.MATRIX.ordinal()] = 1;
      scaleTypeIndex[ImageView.ScaleType.FIT_XY.ordinal()] = 2;
      scaleTypeIndex[ImageView.ScaleType.FIT_START.ordinal()] = 3;
      scaleTypeIndex[ImageView.ScaleType.FIT_END.ordinal()] = 4;
      scaleTypeIndex[ImageView.ScaleType.CENTER.ordinal()] = 5;
      scaleTypeIndex[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 6;
      scaleTypeIndex[ImageView.ScaleType.FIT_CENTER.ordinal()] = 7;
      scaleTypeIndex[ImageView.ScaleType.CENTER_CROP.ordinal()] = 8;
    }
  }

  private o0o0OOo0 getRequestManager(Context context) {
    // The Activity overload is chosen when the context is an Activity; any other context uses the
    // general overload.
    return context instanceof Activity ? Images.with((Activity) context) :
        Images.with(context);
  }
}
