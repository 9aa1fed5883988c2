/*
 * Finds groups of visually similar images in MediaStore by average hash. start3 takes the content
 * resolver from AppContext.context, marks the finder running and starts two threads. HashThread
 * reads every image row, hashes each micro thumbnail and groups near matches, while PollThread
 * bumps pollTicks every 50 ms until running turns false. HashThread then posts to ResultHandler,
 * which clears running, publishes the groups in the static results and calls the callback. Because
 * both handlers are built inside start3, it must be called on a thread that has a Looper.
 */
package app.cleaner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查找相似图片
 */
public class DuplicateFinder {
    /**
     * Set by start3 and cleared in ResultHandler; it ends PollThread's loop and lets the callback
     * fire at most once per run.
     */
    public boolean running= false;
    public ContentResolver resolver;
    public List<SimilarGroup> groupResults=new ArrayList<>();
    public ResultCallback2  callback;
    public List<MediaFileInfo> imageItems=new ArrayList<>();
    /**
     * Static copy of the last delivered groups, shared by all instances and replaced on each
     * completed run.
     */
    public static List<SimilarGroup> results;
    public int pollTicks=0;
    /**
     * Sum of the MediaStore SIZE column over every row whose file has non-zero length; it is never
     * reset, so repeated start3 calls on one instance keep adding to it.
     */
    public long totalBytes =0;

    public DuplicateFinder(ResultCallback2 callback){
        this.callback=callback;
    }
    public void start3(){
        // AppContext.context must be set before this call, otherwise it throws a
        // NullPointerException.
        resolver= AppContext.context.getContentResolver();
        running=true;
        // Both handlers are created here and bind to the calling thread's Looper, so their
        // messages are handled on that thread.
        new HashThread(new ResultHandler(),this).start();
        new PollThread(new NoopHandler(),this).start();
    }

    /**
     * Receives PollThread's ticks and does nothing with them.
     */
    public class NoopHandler extends Handler{
        public NoopHandler(){ }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public class PollThread extends Thread{
        public final Handler handler;
        public final DuplicateFinder finder;
        public PollThread(Handler handler, DuplicateFinder finder){
            this.handler=handler;
            this.finder=finder;
        }
        @Override
        public void run() {
            super.run();
            // Checks running about every 50 ms, so the loop ends within one sleep after
            // ResultHandler clears it.
            while (finder.running){
                finder.pollTicks++;
                handler.sendEmptyMessage(0);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public class ResultHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The guard makes delivery happen once: a message arriving after running is false is
            // ignored.
            if (running){
                running=false;

                // The static results and groupResults then refer to the same list.
                results=groupResults;
                callback.onResult(results);
            }
        }
    }

    public class HashThread extends  Thread{
        public final Handler handler;
        public final DuplicateFinder finder;
        public HashThread(Handler handler, DuplicateFinder finder){
            this.handler=handler;
            this.finder=finder;
        }
        @Override
        public void run() {
            super.run();
            // Columns are read by index: 0 id, 1 path, 2 display name, 3 MIME type, 4 size; rows
            // come newest modification first.
            Cursor cursor = finder.resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID,

                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.DISPLAY_NAME,
                            MediaStore.Images.Media.MIME_TYPE,
                            MediaStore.Video.Media.SIZE
                    },
                    null, null, MediaStore.MediaColumns.DATE_MODIFIED + "  desc");
            List<MediaFileInfo> json = new ArrayList<>();
            // 循环读取图片
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long size = cursor.getLong(4);
                    String path = cursor.getString(1);
                    //文件大小为 0 为无效文件
                    if (new File(path).length() == 0) {
                        // File.length() also returns 0 for a path that does not exist, so missing
                        // files are dropped too.
                        continue;
                    }
                    MediaFileInfo e = new MediaFileInfo();
                    // dateAdded receives the MediaStore id, which the thumbnail lookup uses later;
                    // duration gets the modification time and dateModified the byte size.
                    e.dateAdded = cursor.getLong(0);//图片 id
                    e.filePath = path;//文件地址
                    File file = new File(path);
                    e.fileName = cursor.getString(2);//文件名称
                    e.duration = file.lastModified();//时间
                    cursor.getString(3);
                    e.dateModified = size;//文件大小
                    finder.totalBytes += cursor.getLong(4);
                    json.add(e);
                }
            }
            //记得关闭游标
            if (cursor != null) cursor.close();

            // Writes the enclosing finder's list, which is the same object as finder because
            // start3 passes this.
            imageItems = json;
            // 缩放到 8x8 计算平均哈希
            for(MediaFileInfo it : imageItems) {


                // Rows without a micro thumbnail get no bitmap and keep whatever imageHash they
                // already had, yet still take part in grouping.
                Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(finder.resolver, it.dateAdded, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                if (bitmap != null) {
                    int width = 8;
                    int height = 8;
                    int bitmap_width = bitmap.getWidth();
                    int bitmap_height = bitmap.getHeight();
                    // The factors map any thumbnail size to 8 by 8; for a 96 by 96 thumbnail both
                    // are 8/96, about 0.083.
                    float scaleHeight = ((float) width / bitmap_height);
                    float scaleWidth = ((float) height / bitmap_width);
                    Matrix mtx = new Matrix();
                    mtx.postScale(scaleWidth, scaleHeight);
                    Bitmap scaleBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, false);
                    double p[][] = new double[8][8];
                    for (int x = 0; x < 8; x++)
                        for (int y = 0; y < 8; y++) {
                            int pixel = scaleBm.getPixel(x, y);
                            // Grey value with weights 0.3 red, 0.59 green and 0.11 blue; pure
                            // white gives 255 * 1.0 = 255.
                            p[x][y] = (pixel & 0xff) * 0.11 + ((pixel >> 8) & 0xff) * 0.59
                                    + ((pixel >> 16) & 0xff) * 0.3;
                        }
                    int u = 0;
                    for (int x = 0; x < p[0].length; x++) {
                        for (int y = 0; y < p.length; y++) {
                            // Each grey value is truncated to int before adding, so u is the sum
                            // of 64 whole numbers.
                            u += (int) p[x][y];
                        }
                    }
                    // Integer division truncates the average: u = 8001 gives avg 125.0, not
                    // 125.016.
                    double avg = u / (p[0].length * p.length);
                    byte[] hash = new byte[p[0].length * p.length];
                    StringBuilder sb = new StringBuilder();
                    for (int x = 0; x < p[0].length; x++) {
                        for (int y = 0; y < p.length; y++) {
                            // Pixels at or above the average become 1, so a flat image of one grey
                            // gives all 64 bits set.
                            if (p[x][y] >= avg) {
                                hash[x * p.length + y] = 1;
                                sb.append("1");
                            } else {
                                hash[x * p.length + y] = 0;
                                sb.append("0");
                            }
                        }
                    }
                    // Packs the 64 pixel bits into tag, bit i holding hash[63 - i].
                    long tag = 0;
                    for (int i = 0; i < 64; i++) {
                        tag += (long) hash[63 - i] << i;
                    }

                    it.imageHash = tag;

                    bitmap.recycle();
                    scaleBm.recycle();
                }
            }
            // 哈希汉明距离不超过 5 的图片归为一组
            ArrayList<SimilarGroup> dg=new ArrayList<>();
            // Greedy grouping: each remaining item collects later items within distance 5 of
            // itself, not of other members, and removes them so they join no other group.
            for(int m=0;m<imageItems.size();m++){
                MediaFileInfo from=imageItems.get(m);
                ArrayList<MediaFileInfo> lg = new ArrayList<>();
                lg.add(from);
                long totalSize=0;
                for(int n=m+1;n<imageItems.size();n++){
                    MediaFileInfo merge =imageItems.get(n);
                    long xor=merge.imageHash^from.imageHash;
                    int c=0;
                    // Each pass clears the lowest set bit, so an xor of 0b1011 gives c = 3 after
                    // three passes.
                    while ((xor) != 0) {
                        c++;
                        xor &= (xor - 1);
                    }
                    if (c <= 5)  {
                        totalSize+=merge.dateModified;
                        lg.add(merge);
                        // Removing shifts later items left by one; n-- makes the loop revisit the
                        // index that now holds the next item.
                        imageItems.remove(merge);
                        n--;
                    }
                }
                // Items with no match form no group; m is the index in the shrinking list, so
                // group names follow that position.
                if (lg.size()!=1){
                    SimilarGroup g=new SimilarGroup();
                    // totalSize covers the merged items plus the first item's own size.
                    g.totalSize=totalSize+lg.get(0).dateModified;
                    g.count=lg.size();
                    g.name=StringHelper.groupName("",m);
                    g.files=lg;
                    dg.add(g);
                }
            }
            finder.groupResults=dg;
            // LongAscComparator puts the groups with the largest count first.
            Collections.sort(finder.groupResults,new LongAscComparator());
            // Posted after groupResults is set, so ResultHandler reads the finished, sorted list.
            handler.sendEmptyMessage(0);
        }
    }

}
