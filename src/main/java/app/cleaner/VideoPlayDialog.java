/*
 * Shows a centred confirmation dialog describing one video's title, size, duration and source,
 * with cancel and delete buttons. newInstance packs the four strings into the arguments.
 * onCreateView inflates the layout, bindViews fills the texts and wires the buttons, and onStart
 * sizes the window. A delete tap dismisses the dialog and then notifies the listener set through
 * setListener. playVideo separately opens a file in an external viewer.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.File;

public class VideoPlayDialog extends BaseDialogFragment {
   public VideoPlayDialog.VideoDialogListener listener;
   public Context activity;

   @Override
   public void onSaveInstanceState(Bundle outState) {
   }

   public static VideoPlayDialog newInstance(String title, String size, String duration, String from) {
      VideoPlayDialog dialog = new VideoPlayDialog();
      Bundle arguments = new Bundle();
      arguments.putString("title", title);
      arguments.putString("size", size);
      arguments.putString("duration", duration);
      arguments.putString("from", from);
      dialog.setArguments(arguments);
      return dialog;
   }

   private void bindViews(View root) {
      TextView titleView = (TextView)root.findViewById(R.id.txt_title);
      Button cancelButton = (Button)root.findViewById(R.id.btn_cancel);
      Button deleteButton = (Button)root.findViewById(R.id.btn_del);
      TextView sizeView = (TextView)root.findViewById(R.id.txt_size);
      TextView durationView = (TextView)root.findViewById(R.id.txt_duration);
      TextView fromView = (TextView)root.findViewById(R.id.txt_from);
      if (this.getArguments() != null) {
         // Missing keys fall back to empty strings, so size and source still show their label
         // prefixes. The title view keeps its layout text unless a non-empty title was passed.
         String title = this.getArguments().getString("title", "");
         String size = this.getArguments().getString("size", "");
         String duration = this.getArguments().getString("duration", "");
         String from = this.getArguments().getString("from", "");
         if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
         }

         sizeView.setText(String.format("大小: %s", size));
         durationView.setText(duration);
         fromView.setText(String.format("来自: %s", from));
      }

      cancelButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            VideoPlayDialog.this.dismiss();
         }
      });
      deleteButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            // The dialog is dismissed before the callback, and with no listener set, delete
            // behaves like cancel.
            VideoPlayDialog.this.dismiss();
            VideoPlayDialog.VideoDialogListener callback = VideoPlayDialog.this.listener;
            if (callback != null) {
               callback.onConfirm();
            }

         }
      });
   }

   @Override
   @Nullable
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      // The host activity is kept here because onStart needs a Context to measure the screen and
      // convert dp.
      this.activity = this.getActivity();
      View view = inflater.inflate(R.layout.dialog_video_play, container, true);
      this.bindViews(view);
      return view;
   }

   public int getScreenWidth(Context context) {
      DisplayMetrics metrics = new DisplayMetrics();
      ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
      return metrics.widthPixels;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStyle(0, R.style.common_dialog_style);
   }

   @Override
   public void onStart() {
      super.onStart();
      // Gravity 17 centres the window. The width is the screen width minus a 43 dp margin, and the
      // height of -2 wraps the content. On a 1080 px screen at density 3 the width is 1080 - 129 =
      // 951 px.
      this.getDialog().getWindow().setGravity(17);
      this.getDialog().getWindow().setLayout(this.getScreenWidth(this.activity) - dp2px(this.activity, 43.0F), -2);
   }

   public void setListener(VideoPlayDialog.VideoDialogListener listener) {
      this.listener = listener;
   }

   public void playVideo(String videoFilePath) {
      try {
         File videoFile = new File(videoFilePath);
         Intent intent = new Intent("android.intent.action.VIEW");
         AppContext.setFileDataAndType(intent, videoFile, "video/*");
         // The new-task flag lets the viewer start as its own task. Any failure, such as no app
         // handling the intent, is only printed.
         intent.addFlags(268435456);
         this.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static int dp2px(Context context, float dp) {
      // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
      // 43 dp at density 1.5 is 64.5, which becomes 65.
      return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
   }

   public interface VideoDialogListener {
      void onCancel();

      void onConfirm();
   }
}
