/*
 * Scans external storage for small image files on two threads and sorts them into five time
 * buckets. start fills groups with five empty lists, reads the size limit from preferences and
 * starts RootScanThread on the storage root, skipping its Android folder, plus AndroidScanThread
 * on that Android folder. Both walk directories recursively, posting progress to handler, and each
 * matching file goes into files and into the group chosen by FormatUtils.bucketIndex. Under lock,
 * whichever thread finishes second sorts files and posts MSG_FINISH, after which ScanHandler
 * publishes the groups; clearing scanning cancels the walk. The object must be built on a thread
 * with a Looper, since handler is created with it.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class FileScanner {
  public long totalSize=0;
  public boolean scanning=false;
  public int maxFilesCount =0;
  public long maxFileSize=0;
  /**
   * Default for the small_picture_size preference, compared against File.length(), so it is in
   * bytes.
   */
  public String smallPictureSizeText="81920";
  public ArrayList<FileItem> fileBacking=new ArrayList<>();
  /**
   * files and groups wrap the backing lists so the two scan threads can add to them concurrently.
   */
  public List<FileItem> files= Collections.synchronizedList(fileBacking);
  public ArrayList<ArrayList<FileItem>> groupBacking=new ArrayList<>();
  public List<ArrayList<FileItem>> groups= Collections.synchronizedList(groupBacking);
  /**
   * Counts scan threads that ended while scanning; the thread that raises it to 2 triggers the
   * finish.
   */
  public int finishedScanners=0;
  public String rootPath;
  public RootScanThread rootScanThread;
  public Thread androidThread;
  public int scannedCount=0;
  public DataCallback.Listener listener;
  public Handler handler=new ScanHandler();
  public int lastReportedCount=0;

  public static List<ArrayList<FileItem>> sharedGroups;
  public static final int SHARED_GROUP_MARKER = 0;
  
  /**
   * Guards finishedScanners and additions to the inner bucket lists, which are not synchronized
   * themselves.
   */
  public Object lock= new Object();

  public FileScanner(DataCallback.Listener listener) {
    this.listener=listener;
  }
  
  public void start(){
    // 创建 5 个分组列表
    groups.clear();
    // Five buckets, so FormatUtils.bucketIndex must return 0 to 4 or groups.get throws.
    for(int i=0;i<5;i++){
      groups.add(new ArrayList<>());
    }
    scanning=true;
    files.clear();
    rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/";
    ScanStats.reset();
    // Both preferences are stored as strings; a non-numeric value makes the parse below throw
    // NumberFormatException before any thread starts.
    SharedPreferences preferences = AppContext.context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    String amountStr=preferences.getString("files_size","100000");
    String smallSizeStr=preferences.getString("small_picture_size",smallPictureSizeText);
    maxFilesCount =Integer.parseInt(amountStr);
    // Files longer than this are skipped: with the default 81920, an 81920-byte file is kept and
    // one of 81921 bytes is not.
    maxFileSize =Long.parseLong(smallSizeStr);
    rootScanThread=new RootScanThread(this,rootPath);
    rootScanThread.start();

    // 为了扫到一些位于/sdcard/Android目录下的图片文件
    androidThread = new AndroidScanThread(this,rootPath+"Android/");
    androidThread.start();

  }


  public class RootScanThread extends Thread{
    public FileScanner fileScanner;
    public String rootPath;
    public RootScanThread(FileScanner parent,String rootPath){

      this.rootPath = rootPath;
      this.fileScanner =parent;
    }
    public final void scanDirectory(String pathname) {
      // Once scanning is false, every further call posts MSG_CANCELED and returns, so cancelling
      // stops the recursion at the next directory.
      if(!scanning){
        Message message=Message.obtain();
        message.what=MSG_CANCELED;
        handler.sendMessage(message);
        return;
      }

      File[] child;
      File root = new File(pathname);

      // A directory is skipped with its whole subtree when its preference key, the path followed
      // by 标记2, holds 重要文件.
      String tagString = AppContext.context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString(pathname+"标记" + 2, "");
      if (!tagString.equals("重要文件")){
        child = root.listFiles();

        // 无权限时 listFiles() 返回 null
        if (child != null) {
          for (File f : child) {

            // Counts every entry, directory or file, and posts one MSG_REPORT per entry.
            scannedCount++;
            Message sendMsg = Message.obtain();
            sendMsg.what = MSG_REPORT;
            handler.sendMessage(sendMsg);

            if (f.isDirectory()) {
              scanDirectory(f.getPath());
            } else {
              long sz = f.length();
              // Size is checked before the name, so large files are dropped without the suffix
              // test.
              if (sz > maxFileSize) {
                continue;
              }
              if (!isImageFile(f.getName())) {
                continue;
              }
              String path = f.getPath();
              FileItem item = new FileItem();
              item.path = path;

              item.lastTime = f.lastModified();
              item.filename = f.getName();
              item.fileLength = sz;
              totalSize += sz;

              item.fileType = 4;
              item.isFile = true;
              files.add(item);
              int b = FormatUtils.bucketIndex(item.lastTime);

              // The bucket comes from the modification time; its list needs lock because only the
              // outer list is synchronized.
              ArrayList<FileItem> group = groups.get(b);
              synchronized (lock){
                group.add(item);
              }


            }
          }
        }
      }
    }


    @Override
    public void run() {
      super.run();
      // Both threads reset the shared progress counters when they start.
      scannedCount=0;
      lastReportedCount=0;

      File[] child;
      File root = new File(rootPath);
      if (root.listFiles() != null) {
        child = root.listFiles();
        Objects.requireNonNull(child);
        for (File f : child) {
          // The top-level Android folder is left to AndroidScanThread, so it is not walked twice.
          if ("Android".equals(f.getName())) {
            continue;
          }
          String pathname = f.getPath();
          scanDirectory(pathname);
        }
      }
      // A cancelled scan never counts as finished, so MSG_FINISH is not sent for it.
      if(fileScanner.scanning){
        synchronized (fileScanner.lock){
          fileScanner.finishedScanners++;

          if (fileScanner.finishedScanners==2){
            // Sorted once by the last finisher, before MSG_FINISH, so the handler and listener see
            // the ordered list.
            Collections.sort(fileScanner.files, new FileLengthComparator());
            Message sendMsg = Message.obtain();
            sendMsg.what=MSG_FINISH;
            handler.sendMessage(sendMsg);
          }
        }
      }

    }

  }

  public class AndroidScanThread extends Thread{
    public FileScanner fileScanner;
    public String androidPath;
    public AndroidScanThread(FileScanner parent,String androidPath){
      this.androidPath =androidPath;
      this.fileScanner =parent;
    }
    /**
     * Same walk as RootScanThread.scanDirectory, with the same cancel check, skip preference and
     * size and suffix filters.
     */
    public final void scanDirectory(String pathname) {
      if(!scanning){
        Message message=Message.obtain();
        message.what=MSG_CANCELED;
        handler.sendMessage(message);
        return;
      }

      File[] child;
      File root = new File(pathname);

      String tagString = AppContext.context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString(pathname+"标记" + 2, "");
      if (!tagString.equals("重要文件")){
        child = root.listFiles();

        // 无权限时 listFiles() 返回 null
        if (child != null) {
          for (File f : child) {
            scannedCount++;
            Message sendMsg = Message.obtain();
            sendMsg.what = MSG_REPORT;
            handler.sendMessage(sendMsg);

            if (f.isDirectory()) {
              scanDirectory(f.getPath());
            } else {
              long sz = f.length();
              if (sz > maxFileSize) {
                continue;
              }
              if (!isImageFile(f.getName())) {
                continue;
              }
              String path = f.getPath();
              FileItem item = new FileItem();
              item.path = path;
              item.lastTime = f.lastModified();
              item.filename = f.getName();
              item.fileLength = sz;
              totalSize += sz;

              item.fileType = 4;
              item.isFile = true;
              files.add(item);
              int b = FormatUtils.bucketIndex(item.lastTime);

              ArrayList<FileItem> group = groups.get(b);
              synchronized (lock){
                group.add(item);
              }

            }
          }
        }
      }
    }


    @Override
    public void run() {
      super.run();
      scannedCount=0;
      lastReportedCount=0;
      // Walks only the Android folder; if listFiles returns null for it, the walk ends at once
      // with no files.
      scanDirectory(androidPath);
      if(fileScanner.scanning){
        synchronized (fileScanner.lock){
          fileScanner.finishedScanners++;

          if (fileScanner.finishedScanners==2){
            Collections.sort(fileScanner.files, new FileLengthComparator());
            Message sendMsg = Message.obtain();
            sendMsg.what=MSG_FINISH;
            handler.sendMessage(sendMsg);
          }
        }
      }

    }

  }


  public boolean isImageFile(final String fileName) {
    // Suffixes are matched case-sensitively, so photo.jpg is accepted while photo.JPG is rejected.
    return fileName.endsWith(".png") || fileName.endsWith(".bmp") || fileName.endsWith(".jpeg") || fileName.endsWith(".webp") || fileName.endsWith("recycle/bins/") || fileName.endsWith(".jpg") || fileName.endsWith(".gif");
  }

  public class ScanHandler extends Handler {
    @SuppressLint({"SetTextI18n", "HandlerLeak"})
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_REPORT:

          int reportGap=600;
          // lastReportedCount moves only once more than 600 entries were scanned since its last
          // move, e.g. from 600 to 1201.
          if (scannedCount- lastReportedCount >reportGap){
            lastReportedCount=scannedCount;

          }
          break;
        case MSG_FINISH:
          // Runs on the handler's thread after both scans have ended.
          scanning=false;
          ScanStats.totalSize =totalSize;
          // totalSize and finishedScanners are reset so the next start begins from zero; the total
          // lives on in ScanStats.
          totalSize=0;
          finishedScanners=0;
          ArrayList<FileItem> lg0=groups.get(0);
          synchronized (lock){
            // Bucket 0 then also holds every scanned file, appended after its own bucket entries.
            lg0.addAll(files);
          }
          // The static copy is the same groups object given to the listener, not a snapshot.
          FileScanner.setSharedGroups(groups);
          if (Objects.nonNull(listener)){
            listener.onResult(groups);
          }
          HashSet<String> paths=new HashSet<>();
          for(int i=0;i<files.size();i++){
            paths.add(files.get(i).path);
          }
          break;
        case MSG_CANCELED:
          // One MSG_CANCELED arrives per scanDirectory call made after cancelling; each just keeps
          // scanning false.
          scanning=false;
          break;
      }
    }
  }

  private static final int MSG_REPORT=0;
  private static final int MSG_FINISH=2;
  private static final int MSG_CANCELED=4;

  /**
   * Stores the given list itself and returns it.
   */
  public static List setSharedGroups(List sharedGroups) {
    FileScanner.sharedGroups = sharedGroups;
    return sharedGroups;
  }

  public static List<ArrayList<FileItem>> getSharedGroups() {
    if (Objects.nonNull(sharedGroups)){
      // Returns a new outer list whose inner bucket lists are still shared; null when no groups
      // were stored.
      return new ArrayList<>(sharedGroups);
    }
    return null;
  }
}
